/*
 * Plays through using held things on the old man and on zombies: a trade, the defeat that follows
 * when a room_main zombie is left five seconds, and kills by axe, chainsaw and crossbow. Time is
 * driven by idle in seconds, and plays of each sound id are counted with timesPlayed. The red
 * overlay's alpha, read with rectangleAlpha, shows whether the threat is still on.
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

/** Using things at hotspots, and the zombies: defeat without the weapon, the kill with it. */
@RunWith(RobolectricTestRunner.class)
public class ZombieTest {

    /**
     * Events given to start in enter_enter; with them, a walk at 420,200 reaches room_main, as the
     * defeat test checks.
     */
    static final String[] TO_ROOM_MAIN = {"enter_light_on", "enter_open_door"};

    /** Taps toolbar slot i, making its item the active one. */
    static void hold(Device device, int slot) {
        // Slot i's middle: slot 0 at 42 and slot 1 at 97, the same x as ThingsTest.slot.
        device.tap(42 + 55 * slot, 452);
        device.idle(0.05f);
    }

    /** The red overlay, as look() writes it: its alpha reads -1 when it is not on the screen. */
    static final String RED_OVERLAY = "800x425 rgb(1.0,0.0,0.0)";

    @Test
    public void theOldManTradesTheShovelForTheCoinOnly() {
        Device device = Device.startWith("oldman_enter", new String[] {"key_2", "coin"});
        device.tap(500, 200); // nothing in hand
        hold(device, 0);
        // The key is offered: there is no trade, and the toolbar and the enter_get_shovel event
        // stay as before.
        device.tap(500, 200); // the key
        device.idle(0.1f);
        assertEquals(Arrays.asList("key_2", "coin"), device.toolbarItems());
        assertFalse(ZombieActivity.database.isEvent("enter_get_shovel"));
        hold(device, 1);
        // The coin buys the shovel, which takes the coin's slot, index 1, rather than going to the
        // end.
        device.tap(500, 200);
        device.idle(0.1f);
        assertEquals(Arrays.asList("key_2", "shovel"), device.toolbarItems());
        assertTrue(ZombieActivity.database.isEvent("enter_get_shovel"));
        // The old man's picture still shows here, but back in room_enter his figure is no longer
        // drawn.
        assertTrue(device.look().contains("scenes/enter/oldman.jpg 0.0,0.0"));
        device.walk(WalkingTest.BACK[0], WalkingTest.BACK[1]);
        assertEquals("room_enter", MainSaveData.location);
        assertFalse(device.look().toString().contains("room_oldman.png"));
    }

    @Test
    public void withoutTheWeaponTheDefeatSheetShowsAfterFiveSecondsAndLeadsToTheMenu() {
        Device device = Device.start("enter_enter", TO_ROOM_MAIN);
        device.walk(420, 200);
        device.idle(2.4f);
        // Leaving after 2.4 s and waiting 3 s more passes 5.4 s in all without a sheet, so leaving
        // stops the count.
        device.walk(WalkingTest.BACK[0], WalkingTest.BACK[1]); // away before the 5 s: nothing follows
        device.idle(3f);
        assertEquals(Collections.emptyList(), device.dialogs());
        device.tap(420, 200); // back in: the 5 s start anew
        // 2.55 s after coming back, the red overlay's alpha is between 0.4 and 0.6, near the
        // halfway point of five seconds.
        device.idle(2.55f);
        assertEquals("room_main", MainSaveData.location);
        float half = device.rectangleAlpha(RED_OVERLAY);
        assertTrue("overlay halfway: " + half, half > 0.4f && half < 0.6f);
        // At about 4.85 s there is no sheet and sound 33 has not played. By 5.15 s the
        // PaperEndScene sheet is up and 33 has played once.
        device.idle(2.3f);
        assertEquals(Collections.emptyList(), device.dialogs());
        assertEquals(0, device.timesPlayed(33));
        device.idle(0.3f);
        assertEquals(Collections.singletonList("PaperEndScene"), device.dialogs());
        assertEquals(1, device.timesPlayed(33));
        device.tap(400, 317); // the sheet's exit
        device.idle(1f);
        assertEquals("menu", device.screen());
    }

    @Test
    public void theAxeKillsTheZombieAndOpensTheRoom() {
        Device device = Device.startWith("enter_enter", new String[] {"coin", "axe"}, TO_ROOM_MAIN);
        device.walk(420, 200);
        hold(device, 0);
        device.tap(330, 250); // the coin does nothing
        device.idle(0.2f);
        assertEquals(0, device.timesPlayed(41));
        hold(device, 1);
        // With the axe at the same point, sound 41 plays once, the axe leaves the toolbar, axe
        // animation frames show and the red overlay is still on.
        device.tap(330, 250);
        device.idle(0.2f);
        assertEquals(1, device.timesPlayed(41));
        assertEquals(Collections.singletonList("coin"), device.toolbarItems());
        assertTrue(device.look().toString().contains("scenes/main/anim_axe/"));
        assertTrue(device.rectangleAlpha(RED_OVERLAY) >= 0);
        // 1.2 s later the overlay reads -1, off the screen, the animation has ended and the dead
        // zombie is drawn.
        device.idle(1.2f);
        assertEquals(-1, device.rectangleAlpha(RED_OVERLAY), 0);
        assertFalse(device.look().toString().contains("anim_axe"));
        assertTrue(device.look().contains("scenes/main/things/room_zombie_dead.png 338.0,268.0"));
        device.idle(5f); // the overlay went, so no defeat
        assertEquals(Collections.emptyList(), device.dialogs());
        assertEquals(0, device.timesPlayed(33));
        // The dead zombie's place at 380,260 now leads to zombie_main.
        device.walk(380, 260);
        assertEquals("zombie_main", MainSaveData.location);
    }

    @Test
    public void theChainsawKillsTheForestZombieOnceAndThenCutsTheTree() {
        Device device = Device.startWith("stone_forest", new String[] {"chainsaw"});
        hold(device, 0);
        // The chainsaw is made active before walking, and it is still held when close_forest is
        // reached, since no hold follows.
        device.walk(WalkingTest.BACK[0], WalkingTest.BACK[1]);
        assertEquals("close_forest", MainSaveData.location);
        device.tap(600, 200);
        device.idle(0.1f);
        device.tap(600, 200); // while it dies
        device.idle(2f);
        // Sound 45 has played only once, so the tap during the death starts no second kill; the
        // animation is gone and forest_zombie_dead is set.
        assertEquals(1, device.timesPlayed(45));
        assertFalse(device.look().toString().contains("anim_zombie_dead"));
        assertTrue(ZombieActivity.database.isEvent("forest_zombie_dead"));
        // The tree then falls to the same chainsaw, which leaves the toolbar.
        device.tap(420, 200); // the tree
        device.idle(0.1f);
        assertTrue(device.look().toString().contains("scenes/forest/close_tree_down.jpg"));
        assertEquals(Collections.emptyList(), device.toolbarItems());
    }

    @Test
    public void theCrossbowShotKillsTheKitchenZombie() {
        Device device = Device.startWith("cooker_kitchen", new String[] {"crossbow"});
        hold(device, 0);
        device.walk(WalkingTest.BACK[0], WalkingTest.BACK[1]);
        assertEquals("room_kitchen", MainSaveData.location);
        device.tap(300, 200);
        // At 1 s the gun picture room_gun_0 shows and sound 43 has not played. By 1.8 s it has
        // played once, the overlay is off and the dead zombie is drawn.
        device.idle(1f); // the gun is still rising
        assertEquals(0, device.timesPlayed(43));
        assertTrue(device.look().toString().contains("scenes/kitchen/things/room_gun_0.png"));
        device.idle(0.8f);
        assertEquals(1, device.timesPlayed(43));
        assertEquals(-1, device.rectangleAlpha(RED_OVERLAY), 0);
        assertTrue(device.look().toString().contains("scenes/kitchen/things/room_zombie_dead.png"));
        // 4 s more, 5.8 s in all, bring no sheet, since the zombie died first.
        device.idle(4f);
        assertEquals(Collections.emptyList(), device.dialogs());
        // The path past the zombie to refrigerator_kitchen is open.
        device.walk(560, 100);
        assertEquals("refrigerator_kitchen", MainSaveData.location);
    }
}
