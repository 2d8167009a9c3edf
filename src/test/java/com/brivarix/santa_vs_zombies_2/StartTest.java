/*
 * Checks that a freshly made Device opens on the screen named menu, with gfx/menu.xml drawn at
 * 0,0.
 */
package com.brivarix.santa_vs_zombies_2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void theGameOpensOnTheMainMenu() {
        Device device = new Device();
        assertEquals("menu", device.screen());
        assertTrue(device.look().contains("gfx/menu.xml#0 0.0,0.0"));
    }
}
