/*
 * Checks when the game plays, pauses and resumes sounds through a SoundPool shadow that records
 * each play's sound id, each paused stream and the autoPause and autoResume calls.
 * Device.soundPackerField reaches the game's pool and its sound id table. The tests use these to
 * map a sound number to a pool id and count its pauses. They cover the menu volume toggle and its
 * save, a save with the volume off, and a loop that follows pause and resume. They also cover
 * single sounds at a door, the dog and the street.
 */
package com.brivarix.santa_vs_zombies_2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.media.SoundPool;

import com.brivarix.santa_vs_zombies_2.util.savedata.DataKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSoundPool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SoundTest.PausingSoundPool.class)
public class SoundTest {

    /**
     * The host's pool, which also keeps pauses: each play gets its own stream.
     */
    @Implements(SoundPool.class)
    public static class PausingSoundPool extends ShadowSoundPool {
        /**
         * Sound id of each play in order; a stream id is its 1-based position here, so stream k is
         * streams.get(k - 1).
         */
        final List<Integer> streams = new ArrayList<Integer>();
        /**
         * Sound id of each paused stream, one entry per pause, repeats included.
         */
        final List<Integer> paused = new ArrayList<Integer>();
        int autoPauses, autoResumes;

        @Implementation(minSdk = 34)
        @Override
        protected int _play(int soundId, float left, float right, int priority, int loop, float rate, int playerId) {
            // The parent keeps its own record of the play; the new list size is then returned, so
            // the first stream is 1 and none is 0.
            super._play(soundId, left, right, priority, loop, rate, playerId);
            streams.add(soundId);
            return streams.size();
        }

        @Implementation
        protected void pause(int streamId) {
            // A stream id of 0 or below is ignored, since no play here returns it.
            if (streamId > 0) paused.add(streams.get(streamId - 1));
        }

        @Implementation
        protected void autoPause() {
            autoPauses++;
        }

        @Implementation
        protected void autoResume() {
            autoResumes++;
        }
    }

    private static PausingSoundPool pool() {
        // The @Config on the class installs this shadow, so extracting it from the game's pool
        // gives the recording class.
        return Shadow.extract(Device.soundPackerField("soundPool"));
    }

    /**
     * How often sound n has been paused.
     */
    private static int timesPaused(int n) {
        // soundIds maps sound number n to the pool's id, so every paused stream that played sound
        // n is counted.
        int soundId = ((int[]) Device.soundPackerField("soundIds"))[n];
        return Collections.frequency(pool().paused, soundId);
    }

    /**
     * The menu's gear plays 34 while the volume is on; the volume toggle mutes and unmutes the bank
     * and saves the choice, and after a restart it starts from the save.
     */
    @Test
    public void theVolumeToggleMutesTheMenuAndStartsFromTheSave() {
        Device device = new Device();
        device.idle(1.5f);
        device.tap(177, 342); // the gear opens the settings
        assertEquals(1, device.timesPlayed(34));
        device.idle(0.6f);
        device.tap(181, 402); // volume off
        // Turning the volume off calls autoPause once and saves "false".
        assertEquals(1, pool().autoPauses);
        assertEquals("false", ZombieActivity.database.getCode(DataKey.OPTION_VOLUME, null));
        device.tap(177, 342);
        device.idle(0.6f);
        // With the volume off, the gear's second press plays nothing, so the count stays at 1.
        assertEquals(1, device.timesPlayed(34));

        device = device.restart();
        device.idle(1.5f);
        device.tap(177, 342);
        device.idle(0.6f);
        device.tap(181, 402); // volume on: one press, the toggle started off
        // Volume on calls autoResume once; after the restart the press counts start again, so the
        // gear shows one play.
        assertEquals(1, pool().autoResumes);
        assertEquals("true", ZombieActivity.database.getCode(DataKey.OPTION_VOLUME, null));
        device.tap(177, 342);
        assertEquals(1, device.timesPlayed(34));
    }

    @Test
    public void withTheVolumeSavedOffTheGameIsSilent() {
        // A first device is paused before the save is written, so the next Device starts from the
        // saved volume off.
        new Device().controller.pause();
        ZombieActivity.database.setCode(DataKey.OPTION_VOLUME, false);
        Device device = new Device();
        device.play();
        device.walk(295, 234); // a new location plays 6
        assertEquals("SnowmanEnter", device.location().getClass().getSimpleName());
        // Neither the street loop 47 nor the location sound 6 plays.
        assertEquals(0, device.timesPlayed(47));
        assertEquals(0, device.timesPlayed(6));
        device.controller.pause().resume(); // nothing plays on
        // Resuming with the volume off must not call autoResume.
        assertEquals(0, pool().autoResumes);
    }

    @Test
    public void theStreetLoopPausesWithTheActivityAndGoesOnWhenItResumes() {
        Device device = Device.start("enter_enter");
        assertTrue(device.loops(47));
        // The count at start is taken first, so the check after resume is relative to it.
        int resumes = pool().autoResumes;
        device.controller.pause();
        // Pausing the activity calls autoPause once.
        assertEquals(1, pool().autoPauses);
        device.controller.resume();
        assertEquals(resumes + 1, pool().autoResumes);
    }

    @Test
    public void theDoorWithoutItsKeyPlays11() {
        Device device = Device.start("enter_enter");
        device.tap(420, 200);
        // Without the key the door plays 11 and not 2.
        assertEquals(1, device.timesPlayed(11));
        assertEquals(0, device.timesPlayed(2));
    }

    @Test
    public void theDogBarksUntilTheMeatIsUsed() {
        Device device = Device.startWith("doghouse_yard", new String[] {"meat"});
        // Entering the doghouse plays the bark 4 once, as a loop.
        assertEquals(1, device.timesPlayed(4));
        assertTrue(device.loops(4));
        device.tap(264, 270); // no item in hand: the dog goes on
        assertEquals(0, timesPaused(4));
        device.tap(42, 452); // the meat
        device.tap(264, 270);
        // Only using the meat pauses the bark, and the meat leaves the toolbar.
        assertEquals(1, timesPaused(4));
        assertTrue(device.toolbarItems().isEmpty());
    }

    @Test
    public void theStreetLoopsOutdoorsOnlyAndStopsWhenThePlayerLeavesForTheMenu() {
        Device device = Device.start("enter_enter", "enter_open_door");
        assertEquals(1, device.timesPlayed(47));
        assertTrue(device.loops(47));
        device.walk(420, 200); // indoors
        assertEquals("HomeEnter", device.location().getClass().getSimpleName());
        // Going indoors pauses the street loop once.
        assertEquals(1, timesPaused(47));
        device.walk(400, 395); // back outdoors
        assertEquals(2, device.timesPlayed(47));
        assertTrue(device.loops(47));
        device.walk(400, 395); // outdoors to outdoors: it runs on
        device.walk(765, 213);
        assertEquals("RoomYard", device.location().getClass().getSimpleName());
        // Outdoors to outdoors the loop is not played again, so it stays at two plays.
        assertEquals(2, device.timesPlayed(47));
        device.idle(5.2f); // the yard's zombie wins
        device.tap(400, 317); // the defeat sheet's exit
        assertEquals("menu", device.screen());
        // Leaving for the menu pauses the loop a second time.
        assertEquals(2, timesPaused(47));
    }
}
