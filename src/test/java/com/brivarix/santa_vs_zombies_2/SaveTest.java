/*
 * Checks that game progress outlives the activity. One test picks up an item, walks on and
 * restarts the Device; the other loses in the yard and leaves to the menu through the defeat
 * sheet. Both then start play again and compare MainSaveData.location, the location's class and
 * the toolbar.
 */
package com.brivarix.santa_vs_zombies_2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brivarix.santa_vs_zombies_2.util.savedata.MainSaveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SaveTest {

    /**
     * The bucket is drawn at the snowman until it is picked up.
     */
    private static final String BUCKET = "scenes/enter/things/snowman_bucket.png";

    @Test
    public void theGameContinuesAfterTheActivityPauses() {
        Device device = new Device();
        device.play();
        device.walk(295, 234); // the snowman
        assertTrue(device.look().toString().contains(BUCKET));
        device.tap(422, 68); // its bucket
        device.walk(380, 400); // back
        device.walk(510, 110); // the door, above the old man
        assertEquals("enter_enter", MainSaveData.location);

        // The restarted game must resume at the door location with the bucket in the toolbar, and
        // the snowman must no longer show it.
        device = device.restart();
        device.play();
        assertEquals("enter_enter", MainSaveData.location);
        assertEquals("EnterEnter", device.location().getClass().getSimpleName());
        assertEquals(Arrays.asList("bucket"), device.toolbarItems());
        device.walk(380, 400); // back
        device.walk(295, 234); // the snowman
        assertEquals("snowman_enter", MainSaveData.location);
        assertFalse(device.look().toString().contains(BUCKET));
    }

    @Test
    public void leavingForTheMenuSavesTheGame() {
        Device device = new Device();
        device.play();
        device.walk(765, 213); // right: the yard, where a zombie wins in 5 s
        // 5.5 s is past the 5 s the yard's zombie needs.
        device.idle(5.5f);
        assertEquals(Collections.singletonList("PaperEndScene"), device.dialogs());
        device.tap(400, 317); // the sheet's exit
        assertEquals("menu", device.screen());
        // Play must reopen at the yard that was saved on the way out.
        device.play();
        assertEquals("room_yard", MainSaveData.location);
        assertEquals("RoomYard", device.location().getClass().getSimpleName());
    }
}
