/*
 * Drives four puzzles only by taps on a Device started at a named location with given save events.
 * The checks read the recorded events, MainSaveData.location, the open dialogs and the images that
 * look() reports. Helpers turn a wheel, switch or tile index into the screen point at its centre,
 * using the grid origins and sizes given in each section. The solution arrays are the tap counts
 * or orders each puzzle needs.
 */
package com.brivarix.santa_vs_zombies_2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brivarix.santa_vs_zombies_2.util.savedata.MainSaveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

/** The code lock, the fuse shield's wires, the forest tiles and the pairs game, by taps. */
@RunWith(RobolectricTestRunner.class)
public class PuzzleTest {

    /**
     * Reads whether a named event is recorded in the shared ZombieActivity.database.
     */
    static boolean event(String name) {
        return ZombieActivity.database.isEvent(name);
    }

    /**
     * Matches by prefix, so the position after the path is ignored and all copies of an image are
     * counted wherever they stand.
     */
    static int count(List<String> images, String image) {
        int n = 0;
        for (String s : images) if (s.startsWith(image)) n++;
        return n;
    }

    // ---- barn code lock: wheel i, upper row steps down, lower row steps up

    static void wheel(Device device, int i, int steps) {
        // A negative count taps the upper row and a positive one the lower, one tap per digit
        // step; wheel i stands at x = 231 + 92·i, so wheel 4 is at 599.
        for (int k = 0; k < Math.abs(steps); k++) {
            device.tap(231 + 92 * i, steps < 0 ? 86 : 303);
            // The device advances 0.05 s between taps, so each press is handled before the next.
            device.idle(0.05f);
        }
    }

    @Test
    public void theBarnLockOpensOnItsCodeOnly() {
        Device device = Device.start("code_barn");
        wheel(device, 0, -1); // 0 wraps to 9
        assertTrue(device.look().contains("scenes/barn/anim_code_0/9.png 185.0,41.0"));
        wheel(device, 0, 5); // 9 wraps on to 4
        wheel(device, 1, 1);
        wheel(device, 2, 3);
        wheel(device, 3, 1);
        wheel(device, 4, 3); // 41313
        // 41313 differs from the code only in the last wheel, so after the wait the lock must stay
        // shut and the player must stay at code_barn.
        device.idle(0.6f);
        assertEquals("code_barn", MainSaveData.location);
        assertFalse(event("barn_lock_open"));
        assertTrue(device.look().contains("scenes/barn/anim_code_4/3.png 554.0,41.0"));
        // One more step on wheel 4 gives 41314, which opens the lock and moves the player to
        // chair_barn.
        wheel(device, 4, 1); // 41314
        device.idle(0.6f);
        assertTrue(event("barn_lock_open"));
        assertEquals("chair_barn", MainSaveData.location);
    }

    // ---- fuse shield: the wire window sits at 72.5,28.5; switches are 48x48

    static final float[][] SWITCHES = {{151, 118}, {276, 116}, {355, 118}, {434, 117}, {506, 136}, {276, 170},
            {359, 169}, {433, 168}, {150, 224}, {274, 224}, {364, 247}, {473, 216}, {534, 269}};
    /** Quarter turns a switch needs: source wires 18 and 22 reach all five lights. */
    static final int[] SOLUTION = {1, 0, 3, 1, 1, 2, 0, 1, 2, 0, 0, 0, 3};
    /**
     * Screen points for the shield, the room's light switch and the exit of the wire window.
     */
    static final float[] SHIELD = {430, 150}, LIGHT_SWITCH = {360, 340}, WINDOW_EXIT = {740, 40};

    static void turn(Device device, int i) {
        // The centre of switch i is the window origin plus the switch's offset plus half of 48;
        // switch 0 is tapped at 72.5+151+24 = 247.5 and 28.5+118+24 = 170.5.
        device.tap(72.5f + SWITCHES[i][0] + 24, 28.5f + SWITCHES[i][1] + 24);
        device.idle(0.05f);
    }

    @Test
    public void theShieldWindowLoadedWithBrokenGlassComesOnTopAndTheSwitchFailsUntilSolved() {
        // The saved events already leave the lock open, the shield open and the glass broken, so
        // one tap on the shield reaches the window.
        Device device = Device.start("shield_enter", "enter_shield_lock_open", "enter_shield_open", "enter_shield_glass_broke");
        // This first call clears earlier sounds, so the check after the tap sees only what the tap
        // played.
        device.newSounds();
        device.tap(LIGHT_SWITCH[0], LIGHT_SWITCH[1]);
        device.idle(0.1f);
        // While the wires are unsolved, the switch plays 36 and records no enter_light_on.
        assertTrue(device.newSounds().contains(36));
        assertFalse(event("enter_light_on"));
        device.tap(SHIELD[0], SHIELD[1]);
        device.idle(0.1f);
        assertEquals(Collections.singletonList("GameWindow"), device.dialogs());
        List<String> look = device.look();
        int window = look.indexOf("scenes/enter/game_window.jpg 72.5,28.5");
        // look() lists images in drawing order, so the window coming after the broken glass means
        // it is drawn over it.
        assertTrue(window > look.indexOf("scenes/enter/things/shield_glass_broke.png 292.0,0.0"));
    }

    @Test
    public void theHammerBreaksTheGlassAndTheSolvedWiresLetTheLightOn() {
        // The hammer is in the toolbar but the glass is still whole.
        Device device = Device.startWith("shield_enter", new String[] {"hummer"}, "enter_shield_lock_open", "enter_shield_open");
        device.tap(42, 452); // the hammer in hand
        device.newSounds();
        device.tap(SHIELD[0], SHIELD[1]);
        device.idle(0.1f);
        // The first tap with the hammer breaks the glass and plays 44; only the second tap on the
        // shield opens the window.
        assertTrue(event("enter_shield_glass_broke"));
        assertTrue(device.newSounds().contains(44));
        device.tap(SHIELD[0], SHIELD[1]);
        device.idle(0.1f);
        assertEquals(Collections.singletonList("GameWindow"), device.dialogs());
        // Switch i gets SOLUTION[i] quarter turns in index order, 14 taps in all; switches 1, 6,
        // 9, 10 and 11 stay as they are.
        for (int i = 0; i < SOLUTION.length; i++) for (int k = 0; k < SOLUTION[i]; k++) turn(device, i);
        List<String> look = device.look();
        // Five green lights and no red one mean every light is reached.
        assertEquals(5, count(look, "scenes/enter/game/green_light.png"));
        assertEquals(0, count(look, "scenes/enter/game/red_light.png"));
        device.tap(WINDOW_EXIT[0], WINDOW_EXIT[1]);
        device.idle(0.1f);
        assertEquals(Collections.emptyList(), device.dialogs());
        device.newSounds();
        device.tap(LIGHT_SWITCH[0], LIGHT_SWITCH[1]);
        device.idle(0.1f);
        // Once the wires are solved, the switch plays 35 instead of 36, records the event and
        // shows one green light on the shield.
        assertTrue(device.newSounds().contains(35));
        assertTrue(event("enter_light_on"));
        assertEquals(1, count(device.look(), "scenes/enter/things/shield_green_light.png"));
    }

    // ---- forest tiles: 100x100 at column x and row y; taps each needs to stand upright

    @Test
    public void theForestTilePuzzleCompletesWhenEveryTileIsUpright() {
        // These three events make the stone's tile window open on a tap at 400,250.
        Device device = Device.start("stone_forest", "stone_open_moss", "stone_open_mosaic", "forest_set_element");
        device.tap(400, 250);
        device.idle(0.1f);
        assertEquals(Collections.singletonList("GameWindow"), device.dialogs());
        // Six columns by three rows make 18 tiles, one for each entry of taps.
        float[] x = {91, 194, 298, 401, 505, 609}, y = {56, 158, 262};
        int[] taps = {2, 2, 0, 2, 1, 3, 1, 3, 3, 3, 2, 3, 2, 3, 2, 2, 3, 3};
        for (int i = 0; i < taps.length; i++) {
            for (int k = 0; k < taps[i]; k++) {
                // Just before the very last tap the puzzle must still be unsolved and open, so
                // only the final tap finishes it.
                if (i == taps.length - 1 && k == taps[i] - 1) {
                    assertFalse(event("forest_game_complete"));
                    assertEquals(1, device.dialogs().size());
                }
                // Tile i lies in column i % 6 and row i / 6 and is tapped at its centre; tile 7 is
                // tapped at 194+50, 158+50.
                device.tap(x[i % 6] + 50, y[i / 6] + 50);
                device.idle(0.05f);
            }
        }
        // Completion records the event and also closes the window.
        assertTrue(event("forest_game_complete"));
        assertEquals(Collections.emptyList(), device.dialogs());
    }

    // ---- pairs game in zombie_main: tile i (88x76) at column x, row y

    static final int[] PICTURE = {0, 1, 2, 3, 4, 5, 6, 7, 5, 8, 6, 9, 10, 8, 11, 4, 2, 0, 3, 1, 9, 10, 7, 11};
    /**
     * The grid is six columns by four rows, 24 tiles; PICTURE gives each tile's picture, and each
     * of 0 to 11 appears exactly twice, for example 5 at tiles 5 and 8.
     */
    static final float[] PX = {121, 214, 309, 401, 492, 586}, PY = {73, 157, 247, 326};

    static void flip(Device device, int i) {
        // The offsets 44 and 38 are half of 88 and 76, so the tap hits the tile's centre.
        device.tap(PX[i % 6] + 44, PY[i / 6] + 38);
        device.idle(0.05f);
    }

    static boolean faceUp(Device device, int i) {
        // A tile counts as face up when its picture's region is drawn at the tile's corner; float
        // text gives, for example, "121.0,73.0".
        return device.look().contains("gfx/main_game.xml#" + PICTURE[i] + " " + PX[i % 6] + "," + PY[i / 6]);
    }

    @Test
    public void thePairsGameKeepsMatchesOpenAndTurnsOthersBack() {
        Device device = Device.start("zombie_main");
        device.tap(600, 170);
        device.idle(0.1f);
        assertEquals(Collections.singletonList("GameMain"), device.dialogs());
        flip(device, 0);
        flip(device, 1);
        assertTrue(faceUp(device, 0) && faceUp(device, 1));
        flip(device, 5); // a third tap only turns the two back
        assertFalse(faceUp(device, 0) || faceUp(device, 1) || faceUp(device, 5));
        // Tiles 5 and 8 both show picture 5, so they stay open.
        flip(device, 5);
        flip(device, 8); // a pair
        flip(device, 0);
        flip(device, 2);
        // Tiles 0 and 2 differ, so this third tap only turns them back and leaves tile 3 closed.
        flip(device, 3);
        assertTrue(faceUp(device, 5) && faceUp(device, 8));
        assertFalse(faceUp(device, 0) || faceUp(device, 2));
        // The eleven remaining pairs, taken two taps per pair: 0 with 17, 1 with 19 and so on,
        // which makes twelve pairs with 5 and 8.
        int[] rest = {0, 17, 1, 19, 2, 16, 3, 18, 4, 15, 6, 10, 7, 22, 9, 13, 11, 20, 12, 21, 14, 23};
        for (int i : rest) flip(device, i);
        assertTrue(event("main_game_complete"));
        assertEquals(Collections.emptyList(), device.dialogs());
        // Finishing the game closes it and shows the zombie key in the room.
        assertTrue(device.look().contains("scenes/main/things/zombie_key.png 514.0,143.0"));
    }
}
