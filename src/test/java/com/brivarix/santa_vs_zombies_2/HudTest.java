package com.brivarix.santa_vs_zombies_2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The game HUD through the activity: game start, the task list and the win sheet, the ads.
 */
@RunWith(RobolectricTestRunner.class)
public class HudTest {

    private static final String TOOLBAR_STRIP = "gfx/hud.xml#0 0.0,425.0";
    private static final String TASK_LIST = "gfx/hud.xml#8 200.0,100.0";
    /**
     * The black full-screen pre-game screen, as look() writes it; it lies at 0.0,0.0. Missing, its
     * alpha reads -1, which fails every check on it below.
     */
    private static final String PRE_GAME_SCREEN = "800x480 rgb(0.0,0.0,0.0)";

    @Test
    public void playOpensTheSavedGameBehindTheStartSheet() {
        Device device = new Device();
        device.save("cabinet_main", "mirror_1", "arrow", "mirror_2");
        device.idle(1.5f);
        device.tap(280, 220);
        device.idle(0.1f);
        assertEquals("game", device.screen());
        assertEquals(Arrays.asList("PaperStartScene"), device.dialogs());
        assertTrue(device.rectangleAlpha(PRE_GAME_SCREEN, "0.0,0.0") > 0.9f);
        assertFalse(device.look().contains(TOOLBAR_STRIP));
        // Saved items come back, the mirrors stacked in one slot; the location is there at once.
        assertEquals(Arrays.asList("arrow", "mirror_1 x2"), device.toolbarItems());
        assertEquals("CabinetMain", device.location().getClass().getSimpleName());
        assertEquals(1f, device.location().getAlpha(), 0f);
        assertEquals(0, device.timesPlayed(6));

        device.idle(1.5f);
        assertEquals(0.5f, device.rectangleAlpha(PRE_GAME_SCREEN, "0.0,0.0"), 0.1f);
        device.idle(2f);
        assertEquals(0f, device.rectangleAlpha(PRE_GAME_SCREEN, "0.0,0.0"), 0f);
        assertFalse(device.look().contains(TOOLBAR_STRIP));
        device.tap(400, 200);
        device.idle(1f);
        assertEquals(Arrays.asList(), device.dialogs());
        assertTrue(device.look().contains(TOOLBAR_STRIP));
        assertTrue(device.look().contains("things/80/arrow.png 17.5,427.5"));
        assertEquals(0, device.timesPlayed(6));
    }

    @Test
    public void bothTasksDoneShowTheWinSheetASecondLaterAndItsExitLeadsToTheMenu() {
        Device device = Device.startWith("cabinet_main", new String[] {"ornam"}, "task_1_complete", "main_set_tree", "main_set_gifts");

        // The task button opens the list, which shows the recorded task checked, and closes it.
        device.tap(745, 30);
        device.idle(0.1f);
        assertTrue(device.look().contains(TASK_LIST));
        assertTrue(device.look().contains("gfx/hud.xml#9 540.0,170.0"));
        assertFalse(device.look().contains("gfx/hud.xml#9 540.0,240.0"));
        device.tap(745, 30);
        device.idle(0.1f);
        assertFalse(device.look().contains(TASK_LIST));

        // The ornaments on the tree with the gifts there finish the second task.
        device.tap(42, 452);
        device.tap(370, 200);
        assertTrue(ZombieActivity.database.isEvent("task_2_complete"));
        assertEquals(Arrays.asList(), device.toolbarItems());
        device.idle(0.9f);
        assertFalse(device.dialogs().contains("PaperFinishScene"));
        device.idle(0.2f);
        assertEquals(Arrays.asList("PaperFinishScene"), device.dialogs());
        assertFalse(device.look().contains(TOOLBAR_STRIP));

        device.tap(400, 317);
        device.idle(0.1f);
        assertEquals("menu", device.screen());
    }

    @Test
    public void theBannerShowsInTheGameAndTheInterstitialEveryMinuteThere() {
        Device device = new Device();
        assertEquals("", lastBanner());
        // A live zombie here: the defeat sheet comes after 5 s.
        device.save("room_room");
        device.play();
        assertEquals("banner shown", lastBanner());
        assertEquals(0, interstitials());
        device.idle(1f);
        assertEquals(Arrays.asList("PaperEndScene"), device.dialogs());
        assertEquals(1, device.timesPlayed(33));
        device.idle(60f);
        assertEquals(1, interstitials());
        device.idle(60f);
        assertEquals(2, interstitials());

        device.tap(400, 317);
        device.idle(0.1f);
        assertEquals("menu", device.screen());
        assertEquals("banner hidden", lastBanner());
        device.idle(60f);
        assertEquals(2, interstitials());

        // A second game asks for the banner again and runs one timer.
        device.play();
        assertEquals("banner shown", lastBanner());
        device.idle(60f);
        assertEquals(3, interstitials());
    }

    /**
     * The ad stand-ins' log: the last banner change ("" if none), and the interstitials shown.
     */
    private static String lastBanner() {
        String banner = "";
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            if (item.msg.startsWith("banner ")) banner = item.msg;
        }
        return banner;
    }

    private static int interstitials() {
        int shown = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            if (item.msg.equals("interstitial shown")) shown++;
        }
        return shown;
    }
}
