/*
 * Checks how taps move the player between locations, read back from MainSaveData.location. It
 * covers which hotspot or HUD button leads where, a new location fading in while taps are dropped,
 * and the mirror and teleport passing through a white full-screen flash in both directions.
 */
package com.brivarix.santa_vs_zombies_2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brivarix.santa_vs_zombies_2.util.savedata.MainSaveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Walking between locations: hotspots, the HUD's back/left/right buttons, fade, flash (the street sound: SoundTest). */
@RunWith(RobolectricTestRunner.class)
public class WalkingTest {

    // HUD buttons (GameElementsHUD): back 350,370 100x50, left 5,178 and right 735,178 60x70
    static final float[] BACK = {400, 395}, LEFT = {35, 213}, RIGHT = {765, 213};

    @Test
    public void hotspotsAndButtonsLeadWhereTheLocationSays() {
        Device device = Device.start("room_enter");
        device.walk(510, 110); // the door hotspot, above the old man
        assertEquals("enter_enter", MainSaveData.location);
        device.walk(LEFT); // enter_enter has no left button
        assertEquals("enter_enter", MainSaveData.location);
        // BACK returns to room_enter; from there LEFT steps to room_mesh, RIGHT steps back, and a
        // second RIGHT goes on to room_yard.
        device.walk(BACK);
        assertEquals("room_enter", MainSaveData.location);
        device.walk(LEFT);
        assertEquals("room_mesh", MainSaveData.location);
        device.walk(RIGHT);
        assertEquals("room_enter", MainSaveData.location);
        device.walk(RIGHT);
        assertEquals("room_yard", MainSaveData.location);
    }

    @Test
    public void theNewLocationFadesInAndTapsMeanwhileAreDropped() {
        Device device = Device.start("room_enter");
        device.newSounds();
        device.tap(510, 110);
        device.tap(BACK[0], BACK[1]); // still loading
        device.idle(0.1f);
        // 0.1 s after the door tap the new location's alpha lies strictly between 0 and 0.5. At
        // 0.45 s it is still below 1, and by 0.55 s it is fully 1, so the fade ends within that
        // span.
        float early = device.location().getAlpha();
        assertTrue("fading in: " + early, early > 0 && early < 0.5f);
        assertTrue(device.newSounds().contains(6));
        device.idle(0.25f);
        device.tap(BACK[0], BACK[1]); // fading
        device.idle(0.1f);
        float late = device.location().getAlpha();
        assertTrue("still fading: " + late, late > early && late < 1);
        device.idle(0.1f);
        assertEquals(1f, device.location().getAlpha(), 0);
        assertEquals("enter_enter", MainSaveData.location);
        // the old location has gone from the screen
        assertFalse(device.look().toString().contains("scenes/enter/room.jpg"));
        device.walk(BACK);
        assertEquals("room_enter", MainSaveData.location);
    }

    @Test
    public void mirrorAndTeleportUseAWhiteFlashBothWays() {
        Device device = Device.start("mirror_room", "room_mirror_input");
        // Each pass leaves by one way and returns by the other. room_mirror_input is given to
        // start here; ThingsTest sees it set once the mirror gets all six mirrors.
        for (String to : new String[] {"room_teleport", "mirror_room"}) {
            device.newSounds();
            if (to.equals("room_teleport")) device.tap(600, 200); else device.tap(BACK[0], BACK[1]);
            device.idle(0.3f);
            // 0.3 s in, an 800x480 white rectangle covers the screen, and sound 12 is the only new
            // sound apart from the zombies'.
            assertTrue(device.look().toString().contains("rectangle 800x480 rgb(1.0,1.0,1.0)"));
            assertEquals("[12]", zombieFree(device.newSounds()));
            device.tap(BACK[0], BACK[1]); // dropped during the flash
            // One second after the tap the player has arrived, the white rectangle is gone and the
            // location is fully opaque.
            device.idle(0.7f);
            assertEquals(to, MainSaveData.location);
            assertFalse(device.look().toString().contains("rgb(1.0,1.0,1.0)"));
            assertEquals(1f, device.location().getAlpha(), 0);
        }
    }

    /** The sounds without the zombies' random ones (30..32). */
    static String zombieFree(java.util.List<Integer> sounds) {
        // removeIf changes the given list itself, and both ends of the range are removed, so [12,
        // 31, 30] becomes "[12]".
        sounds.removeIf(n -> n >= 30 && n <= 32);
        return sounds.toString();
    }
}
