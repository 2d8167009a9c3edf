package com.brivarix.santa_vs_zombies_2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.brivarix.santa_vs_zombies_2.util.savedata.DataKey;
import com.brivarix.santa_vs_zombies_2.util.savedata.MainSaveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * The main menu, its settings bar and its Reset and Rate dialogs. Camera points come from
 * MenuInterface, SettingsScene, ResetScene, RateScene and gfx/menu.xml (buttons are 2-tile).
 */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    // Button centres once everything has slid in.
    private static final float[] PLAY = {280, 220}, RESET = {280, 276}, GEAR = {177, 342};
    // Panel buttons: panel at (153, 346) when open, buttons at local y 29, 54x54.
    private static final float[] VOLUME = {181, 402}, MORE = {297, 402}, FACEBOOK = {353, 402};
    // Dialog buttons, 140x56 (Rate) and 150x56 (Reset).
    private static final float[] CANCEL = {242, 322}, EXIT = {396, 322}, RATE = {551, 322};
    private static final float[] YES = {306, 316}, NO = {494, 316};
    // Exit of the defeat sheet (sheet at 160,62; button 120x50 at 180,230 on it).
    private static final float[] DEFEAT_EXIT = {400, 317};

    private static final String STORE = "https://play.google.com/store/apps/details?id=com.brivarix.santa_vs_zombies_2";

    /** Where the menu pack's region is drawn, or null. */
    private static String where(Device device, int region) {
        for (String image : device.look()) {
            if (image.startsWith("gfx/menu.xml#" + region + " ") || image.startsWith("gfx/menu.xml#" + region + "[")) {
                return image.substring(image.lastIndexOf(' ') + 1);
            }
        }
        return null;
    }

    private static String saved(String key) {
        return String.valueOf(ZombieActivity.database.getCode(key, "unset"));
    }

    @Test
    public void playAndResetSlideIn() {
        Device device = new Device();
        assertTrue(Float.parseFloat(where(device, 13).split(",")[1]) >= 400);
        assertTrue(Float.parseFloat(where(device, 16).split(",")[1]) >= 480);
        device.idle(1.5f);
        assertEquals("185.0,195.0", where(device, 13));
        assertEquals("147.0,251.0", where(device, 16));
        assertEquals("147.0,312.0", where(device, 20));
    }

    @Test
    public void theGearOpensAndClosesThePanelAndIgnoresPressesWhileItSlides() {
        Device device = new Device();
        device.idle(1.5f);
        assertEquals("153.0,276.0", where(device, 18));
        device.tap(GEAR);
        device.idle(0.1f);
        device.tap(GEAR); // mid-slide: ignored, no sound
        assertEquals(1, device.timesPlayed(34));
        device.idle(0.6f);
        assertEquals("153.0,346.0", where(device, 18));
        assertEquals("154.0,375.0", where(device, 21));

        device.tap(GEAR);
        device.idle(0.6f);
        assertEquals(2, device.timesPlayed(34));
        assertEquals("153.0,276.0", where(device, 18));
        // Closed, the panel buttons take no touches: More now sits at 270..324 x 305..359.
        device.tap(297, 332);
        assertNull(device.startedActivity());
    }

    @Test
    public void moreAndFacebookStartTheirLinks() {
        Device device = new Device();
        device.idle(1.5f);
        device.tap(GEAR);
        device.idle(0.6f);
        device.tap(MORE);
        Intent more = device.startedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("market://search?q=pub:\"Example Studio\"", more.getDataString());
        device.tap(FACEBOOK);
        Intent facebook = device.startedActivity();
        assertEquals(Intent.ACTION_VIEW, facebook.getAction());
        assertEquals("https://www.facebook.com/pages/Example-Studio/000000000000000", facebook.getDataString());
        assertNull(device.startedActivity());
    }

    /**
     * After a reset the game's copy in memory is stale: pausing in the menu does not bring it back.
     */
    @Test
    public void resetYesWipesTheProgressAndKeepsTheSettings() {
        Device device = new Device();
        device.save("room_barn", "coin");
        ZombieActivity.database.setEvent("task_1_complete");
        // what a game left for the menu keeps in memory
        MainSaveData.location = "room_barn";
        MainSaveData.toolbar[0] = "coin";
        device.idle(1.5f);
        device.tap(GEAR);
        device.idle(0.6f);
        device.tap(VOLUME);

        device.tap(RESET);
        assertEquals(Collections.singletonList("ResetScene"), device.dialogs());
        device.tap(PLAY); // the open dialog takes the touch
        assertEquals("menu", device.screen());
        device.tap(YES);
        assertEquals(Collections.emptyList(), device.dialogs());
        assertFalse(ZombieActivity.database.isEvent("task_1_complete"));
        assertEquals("false", saved(DataKey.OPTION_VOLUME));

        device.controller.pause().resume();
        device.play();
        assertEquals("room_enter", MainSaveData.location);
        assertEquals(Collections.emptyList(), device.toolbarItems());
        assertFalse(MainSaveData.optionVolume);
    }

    @Test
    public void resetNoClosesTheDialogAndKeepsTheProgress() {
        Device device = new Device();
        device.save("room_barn", "coin");
        device.idle(1.5f);
        device.tap(RESET);
        device.tap(NO);
        assertEquals(Collections.emptyList(), device.dialogs());
        assertEquals("room_barn", saved(DataKey.LOCATION));
    }

    @Test
    public void backOpensTheRateDialogAndExitClosesTheGame() {
        Device device = new Device();
        device.idle(1.5f);
        device.back();
        assertEquals(Collections.singletonList("RateScene"), device.dialogs());
        device.tap(PLAY); // the open dialog takes the touch
        assertEquals("menu", device.screen());
        device.tap(CANCEL);
        assertEquals(Collections.emptyList(), device.dialogs());
        assertFalse(device.activity.isFinishing());

        device.back();
        device.tap(EXIT);
        assertTrue(device.activity.isFinishing());
        assertTrue(MainSaveData.optionShowReset);
    }

    @Test
    public void rateStartsTheStoreLinkAndThenBackClosesTheGameAlsoAfterARestart() {
        Device device = new Device();
        device.idle(1.5f);
        device.back();
        device.tap(RATE);
        Intent rate = device.startedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE, rate.getDataString());
        assertFalse(MainSaveData.optionShowReset);
        device.controller.pause(); // the store page covers the game
        assertEquals("false", saved(DataKey.OPTION_SHOW_RESET));
        device.controller.resume();
        assertFalse(device.activity.isFinishing());
        device.back();
        assertTrue(device.activity.isFinishing());

        device = device.restart();
        device.idle(1.5f);
        device.back();
        assertEquals(Collections.emptyList(), device.dialogs());
        assertTrue(device.activity.isFinishing());
    }

    @Test
    public void leavingForTheGameAndComingBackStacksNoSecondCopy() {
        Device device = new Device();
        device.save("room_room", "coin"); // a live zombie: the defeat sheet leads back
        device.idle(1.5f);
        List<String> menu = device.look();
        device.play();
        device.idle(6f);
        assertEquals(Collections.singletonList("PaperEndScene"), device.dialogs());
        device.tap(DEFEAT_EXIT);
        assertEquals("menu", device.screen());
        device.idle(1.5f);
        assertEquals(menu, device.look());

        // One gear, one Rate dialog, one Reset dialog.
        int clicks = device.timesPlayed(34);
        device.tap(GEAR);
        assertEquals(clicks + 1, device.timesPlayed(34));
        device.back();
        assertEquals(Collections.singletonList("RateScene"), device.dialogs());
        device.tap(CANCEL);
        assertEquals(Collections.emptyList(), device.dialogs());

        device.tap(RESET);
        assertEquals(Collections.singletonList("ResetScene"), device.dialogs());
        device.tap(NO);

        // Nor a second game: nothing drawn twice.
        device.play();
        List<String> game = device.look();
        assertEquals(game.size(), new HashSet<String>(game).size());
    }
}
