/*
 * Drives the game through Device from a chosen start location and toolbar contents, tapping,
 * dragging and walking at screen points. It then checks the toolbar list, the active item, the
 * pictures reported by look(), the sounds and the saved state. Most taps are followed by idle so
 * the engine gets frames to act on them. Toolbar slots sit on the line y = 452, and slot gives the
 * x of each.
 */
package com.brivarix.santa_vs_zombies_2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brivarix.santa_vs_zombies_2.util.savedata.DataKey;
import com.brivarix.santa_vs_zombies_2.util.savedata.MainSaveData;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Things through the activity: picking up, using, stacking and connecting them in the toolbar.
 */
@RunWith(RobolectricTestRunner.class)
public class ThingsTest {

    /**
     * The middle of toolbar slot i.
     */
    private static float slot(int i) {
        // Slot i's x is 42 + 55 i: slot 0 is 42, slot 1 is 97 and slot 3 is 207, the same points
        // ZombieTest.hold taps.
        return 15 + 55 * i + 27;
    }

    @Test
    public void aThingTappedGoesToTheToolbarShowsLargeAndNeverComesBack() {
        Device device = Device.start("cabinet_main");
        // This result is thrown away, so the newSounds check after the tap reads only what
        // newSounds gives next.
        device.newSounds();
        device.tap(515, 176);
        device.idle(0.1f);
        assertEquals(Arrays.asList("arrow"), device.toolbarItems());
        assertTrue(device.newSounds().contains(8));
        // The arrow is drawn from the 256-pixel set at 272,84, and the cabinet's own arrow picture
        // is no longer drawn.
        assertTrue(device.look().contains("things/256/arrow.png 272.0,84.0"));
        assertFalse(device.look().contains("scenes/main/things/cabinet_arrow.png 451.0,112.0"));
        // After 2.5 s more, a second tap at the same point still leaves a single arrow.
        device.idle(2.5f);
        device.tap(515, 176);
        assertEquals(Arrays.asList("arrow"), device.toolbarItems());

        // Out to the room and back in: the arrow is not there again.
        device.walk(35, 213);
        assertEquals("RoomMain", device.location().getClass().getSimpleName());
        device.walk(765, 213);
        assertEquals("CabinetMain", device.location().getClass().getSimpleName());
        // Coming back, the cabinet is built without the arrow picture, and a tap there adds
        // nothing.
        assertFalse(device.look().contains("scenes/main/things/cabinet_arrow.png 451.0,112.0"));
        device.tap(515, 176);
        assertEquals(Arrays.asList("arrow"), device.toolbarItems());
    }

    @Test
    public void aSelectedThingUsedWhereItFitsIsGone() {
        Device device = Device.startWith("cabinet_main", new String[] {"spoon", "tree"});
        // slot(1) is 97, the tree; the active item then shows from the 80-pixel set at 10,10.
        device.tap(slot(1), 452);
        device.idle(0.1f);
        assertEquals("tree", device.activeItem());
        assertTrue(device.look().contains("things/80/tree.png 10.0,10.0"));
        // The door wants a key: the tree stays.
        device.tap(700, 200);
        assertEquals(Arrays.asList("spoon", "tree"), device.toolbarItems());
        // The tree goes on its place.
        device.tap(370, 200);
        device.idle(0.1f);
        assertEquals(Arrays.asList("spoon"), device.toolbarItems());
        assertEquals("-", device.activeItem());
        assertFalse(device.look().contains("things/80/tree.png 10.0,10.0"));
        assertTrue(device.look().contains("scenes/main/things/cabinet_tree.png 263.0,0.0"));
        // The saved game follows.
        device.controller.pause();
        assertEquals("spoon", ZombieActivity.database.getCode(DataKey.TOOLBAR_ITEM + 0, null));
        assertEquals("", ZombieActivity.database.getCode(DataKey.TOOLBAR_ITEM + 1, null));
    }

    @Test
    public void theGnomeSetOnItsPlaceShowsThereAndTheNextTapOpensIt() {
        Device device = Device.startWith("gnome_room", new String[] {"gnome"});
        device.tap(slot(0), 452);
        // Setting the gnome empties the toolbar; the same point tapped again swaps the placed
        // gnome picture for the open one.
        device.tap(400, 212);
        assertTrue(device.toolbarItems().isEmpty());
        assertTrue(device.look().contains("scenes/room/things/gnome_gnome.png 393.0,75.0"));
        device.tap(400, 212);
        assertFalse(device.look().toString().contains("gnome_gnome.png"));
        assertTrue(device.look().contains("scenes/room/things/gnome_open.png 72.0,0.0"));
    }

    @Test
    public void mirrorsStackAndTheMirrorWantsAllSix() {
        // Five mirrors given apart merge into one entry named by the first, mirror_1, counted x5.
        // It sits after coin, though mirror_1 was given first.
        Device device = Device.startWith("mirror_room", new String[] {"mirror_1", "coin", "mirror_2", "mirror_3", "mirror_4", "mirror_5"},
                "room_zombie_dead");
        // A stack takes the last slot when it grows.
        assertEquals(Arrays.asList("coin", "mirror_1 x5"), device.toolbarItems());
        // slot(1) holds the stack; used on the mirror at 600,200 with only five, nothing is taken
        // and room_mirror_input stays unset.
        device.tap(slot(1), 452);
        device.tap(600, 200);
        assertEquals(Arrays.asList("coin", "mirror_1 x5"), device.toolbarItems());
        assertFalse(ZombieActivity.database.isEvent("room_mirror_input"));

        // The sixth from the chair joins the stack.
        device.walk(400, 395);
        device.walk(217, 227);
        assertEquals("ChairRoom", device.location().getClass().getSimpleName());
        // The sixth is taken at the chair, the count goes to 6 and the stack stays the active
        // item, so it is still held back at the mirror.
        device.tap(356, 151);
        assertEquals(Arrays.asList("coin", "mirror_1 x6"), device.toolbarItems());
        assertEquals("mirror_1", device.activeItem());
        device.idle(2.5f);
        device.walk(400, 395);
        device.walk(485, 80);
        assertEquals("MirrorRoom", device.location().getClass().getSimpleName());
        device.newSounds();
        // With six, the whole stack is used at once, the event is set and sound 38 is among the
        // new sounds.
        device.tap(600, 200);
        assertTrue(ZombieActivity.database.isEvent("room_mirror_input"));
        assertEquals(Arrays.asList("coin"), device.toolbarItems());
        assertTrue(device.newSounds().contains(38));
    }

    @Test
    public void aThingBroughtOntoAnotherConnectsOnlyByARecipe() {
        Device device = Device.startWith("cabinet_main", new String[] {"coin", "arrow", "spoon", "crossbow_not_loaded"});
        // Coin dragged onto spoon (42 to 152) has no recipe, so the four stay as they were.
        device.drag(slot(0), 452, slot(2), 452);
        assertEquals(Arrays.asList("coin", "arrow", "spoon", "crossbow_not_loaded"), device.toolbarItems());
        // crossbow_not_loaded (207) dropped onto arrow (97) does connect: both leave, and the
        // crossbow is added at the end, after spoon, and shown large.
        device.drag(slot(3), 452, slot(1), 452);
        device.idle(0.1f);
        assertEquals(Arrays.asList("coin", "spoon", "crossbow"), device.toolbarItems());
        assertTrue(device.look().contains("things/256/crossbow.png 272.0,84.0"));
    }

    /**
     * Where a thing lies over a bigger hotspot, the location registers the thing first and a tap
     * at its middle takes it; the balcony's box opens at its picture, and the gift beside it is
     * taken.
     */
    @Test
    public void aThingOverAHotspotIsTakenAtItsMiddle() {
        Device device = Device.start("room_barn");
        device.newSounds();
        device.tap(128, 262); // the ladder, over the table's hotspot
        assertEquals(Arrays.asList("ladder"), device.toolbarItems());
        assertTrue(device.newSounds().contains(8));
        // Taking the ladder does not move the player: the saved location is still room_barn.
        assertEquals("room_barn", MainSaveData.location);

        // The first device is ended before the second starts, since both would use the static
        // MainSaveData and ZombieActivity.database.
        device.end();
        device = Device.start("balcony_inside_yard");
        device.tap(450, 191); // the box
        assertTrue(device.look().contains("scenes/yard/things/balcony_inside_glass.png 440.0,181.0"));
        device.newSounds();
        device.tap(291, 253); // the gift
        assertTrue(device.toolbarItems().contains("gift"));
        assertTrue(device.newSounds().contains(8));
    }
}
