package com.brivarix.santa_vs_zombies_2;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.brivarix.santa_vs_zombies_2.game.audio.MainStateAudio;
import com.brivarix.santa_vs_zombies_2.game.audio.SoundPacker;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.monitoring.VisibleMonitoringScene;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.main.hud.ToolbarLogicHUD;
import com.brivarix.santa_vs_zombies_2.util.savedata.DataKey;
import com.brivarix.santa_vs_zombies_2.util.savedata.MainSaveData;

import org.andengine.entity.IEntity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.batch.SpriteBatch;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The player's side of the game under Robolectric: starts ZombieActivity, sends it touches in
 * camera coordinates, keys and time, and reads back what a player would see and hear.
 */
public class Device {

    public final ActivityController<ZombieActivity> controller;
    public final ZombieActivity activity;
    private final int[] soundsHeard = new int[SoundPacker.SOUND_COUNT];

    public Device() {
        controller = Robolectric.buildActivity(ZombieActivity.class).setup();
        activity = controller.get();
        idle(0.1f);
    }

    /**
     * A game saved at the location with the events set, its toolbar empty.
     */
    public static Device start(String location, String... events) {
        return startWith(location, new String[0], events);
    }

    /**
     * A game saved at the location with the items in the toolbar and the events set.
     */
    public static Device startWith(String location, String[] items, String... events) {
        Device device = new Device();
        device.save(location, items);
        for (String event : events) ZombieActivity.database.setEvent(event);
        device.play();
        return device;
    }

    /**
     * Ends the activity as the system does: pauses, stops and destroys it.
     */
    public void end() {
        controller.pause().stop().destroy();
    }

    /**
     * A new activity on the same data dir, once this one has ended: the game started again.
     */
    public Device restart() {
        end();
        return new Device();
    }

    // ===========================================================
    // Input
    // ===========================================================

    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    /**
     * Taps the point {x, y}.
     */
    public void tap(float[] at) {
        tap(at[0], at[1]);
    }

    public void drag(float x1, float y1, float x2, float y2) {
        touch(MotionEvent.ACTION_DOWN, x1, y1);
        for (int i = 1; i <= 10; i++) {
            idle(1 / 60f);
            touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
        }
        touch(MotionEvent.ACTION_UP, x2, y2);
    }

    public void back() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /**
     * Seconds of game time, as frames of 1/60 s.
     */
    public void idle(float seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(seconds * 1000)));
    }

    /**
     * Taps, then lets the fade of a new location and its loading frames pass.
     */
    public void walk(float x, float y) {
        tap(x, y);
        idle(0.6f);
    }

    /**
     * Walks by the point {x, y}.
     */
    public void walk(float[] at) {
        walk(at[0], at[1]);
    }

    /**
     * Stores a saved game, as the game itself keeps it: the location and the toolbar's items.
     */
    public void save(String location, String... items) {
        ZombieActivity.database.setCode(DataKey.LOCATION, location);
        for (int i = 0; i < items.length; i++) {
            ZombieActivity.database.setCode(DataKey.TOOLBAR_ITEM + i, items[i]);
        }
    }

    /**
     * Presses Play once the menu has slid in, waits out the pre-game screen and taps the start
     * sheet away.
     */
    public void play() {
        idle(1.5f);
        tap(280, 220);
        idle(3.5f);
        tap(400, 200);
        idle(1f);
    }

    private void touch(int action, float x, float y) {
        View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        float scaleX = view.getWidth() == 0 ? 1 : view.getWidth() / 800f;
        float scaleY = view.getHeight() == 0 ? 1 : view.getHeight() / 480f;
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x * scaleX, y * scaleY, 0);
        activity.dispatchTouchEvent(event);
        event.recycle();
    }

    // ===========================================================
    // What the player sees and hears
    // ===========================================================

    public String screen() {
        if (ZombieActivity.mainState.mMainMenuScene.isShow()) return "menu";
        return ZombieActivity.mainState.mGameScene.isShow() ? "game" : "none";
    }

    public AbstractGameLocation location() {
        return ZombieActivity.mainState.mGameScene.getManagerGameScene().getNowGameLocation();
    }

    public ToolbarLogicHUD toolbar() {
        return ZombieActivity.mainState.mGameScene.getGameHud().getToolbarHUD();
    }

    /**
     * The types in the toolbar, one entry a slot, a stack as type x count.
     */
    public List<String> toolbarItems() {
        List<String> items = new ArrayList<String>();
        if (!screen().equals("game")) return items;
        for (ToolbarLogicHUD.ToolbarItem slot : toolbar().getToolbarItemList()) {
            items.add(slot.item[0].type + (slot.itemsValue > 1 ? " x" + slot.itemsValue : ""));
        }
        return items;
    }

    public String activeItem() {
        if (!screen().equals("game")) return "-";
        ToolbarLogicHUD.ToolbarItem active = toolbar().getToolbarItemActive();
        return active == null ? "-" : active.item[0].type;
    }

    /**
     * The shown dialogs, sheets and puzzle windows, by class name.
     */
    public List<String> dialogs() {
        List<String> names = new ArrayList<String>();
        collectDialogs(ZombieActivity.mainState, names);
        return names;
    }

    private void collectDialogs(IEntity entity, List<String> names) {
        if (!entity.isVisible()) return;
        if (entity instanceof VisibleMonitoringScene && !(entity instanceof AbstractGameLocation)) {
            String name = named(entity.getClass()).getSimpleName();
            if (name.matches("ResetScene|RateScene|Paper.*|GameWindow|GameMain|CodeKitchen")) names.add(name);
        }
        for (int i = 0; i < entity.getChildCount(); i++) collectDialogs(entity.getChildByIndex(i), names);
    }

    private static Class<?> named(Class<?> type) {
        return type.isAnonymousClass() ? named(type.getSuperclass()) : type;
    }

    /**
     * How often sound n has been played since the start.
     */
    public int timesPlayed(int n) {
        return shadowOf(soundPool()).getPathPlaybacks(soundPath(n)).size();
    }

    /**
     * Whether the last playing of sound n loops.
     */
    public boolean loops(int n) {
        List<org.robolectric.shadows.ShadowSoundPool.Playback> playbacks = shadowOf(soundPool()).getPathPlaybacks(soundPath(n));
        return !playbacks.isEmpty() && playbacks.get(playbacks.size() - 1).loop != 0;
    }

    /**
     * The sounds played since the last call.
     */
    public List<Integer> newSounds() {
        List<Integer> sounds = new ArrayList<Integer>();
        for (int n = 0; n < soundsHeard.length; n++) {
            int times = timesPlayed(n);
            if (times > soundsHeard[n]) sounds.add(n);
            soundsHeard[n] = times;
        }
        return sounds;
    }

    private String soundPath(int n) {
        return new File(new File(activity.getCacheDir(), "sounds"), n + ".wav").getPath();
    }

    private static SoundPool soundPool() {
        return (SoundPool) soundPackerField("soundPool");
    }

    /**
     * The named field of the game's SoundPacker, which keeps its pool and sound ids private.
     */
    public static Object soundPackerField(String name) {
        try {
            Field field = SoundPacker.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(MainStateAudio.getSoundPacker());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The activity the game started last and not yet read, or null.
     */
    public Intent startedActivity() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * One line of what a player sees and hears now.
     */
    public String status() {
        StringBuilder line = new StringBuilder("screen=" + screen());
        line.append(" dialogs=").append(dialogs());
        if (screen().equals("game")) {
            line.append(" location=").append(MainSaveData.location);
            line.append(" active=").append(activeItem());
            line.append(" toolbar=").append(toolbarItems());
            line.append(" tasks=").append(ZombieActivity.database.isEvent("task_1_complete") ? "1" : "")
                    .append(ZombieActivity.database.isEvent("task_2_complete") ? "2" : "");
        }
        line.append(" sounds=").append(newSounds());
        Intent intent;
        while ((intent = startedActivity()) != null) {
            line.append(" started=").append(intent.getAction()).append(' ').append(intent.getData());
        }
        if (activity.isFinishing()) line.append(" closed");
        return line.toString();
    }

    /**
     * The alpha of the first rectangle drawn with this size and colour, as look() writes them
     * (e.g. "800x480 rgb(0.0,0.0,0.0)"), or -1 when there is none.
     */
    public float rectangleAlpha(String sizeAndColour) {
        return rectangleAlpha(sizeAndColour, null);
    }

    /**
     * The same for a rectangle at the camera point ("0.0,0.0"), or at any point when at is null.
     */
    public float rectangleAlpha(String sizeAndColour, String at) {
        for (String image : look()) {
            if (image.startsWith("rectangle " + sizeAndColour + " alpha ") && (at == null || image.endsWith(" " + at))) {
                return Float.parseFloat(image.split(" ")[4]);
            }
        }
        return -1;
    }

    /**
     * Every image the screen draws now, in draw order, with its place on the camera.
     */
    public List<String> look() {
        List<String> images = new ArrayList<String>();
        collectImages(activity.getEngine().getScene(), images);
        return images;
    }

    private void collectImages(IEntity entity, List<String> images) {
        if (!entity.isVisible()) return;
        float[] at = entity.convertLocalToSceneCoordinates(0, 0);
        if (entity instanceof Sprite) {
            images.add(((Sprite) entity).getTextureRegion() + " " + at[0] + "," + at[1]);
        } else if (entity instanceof SpriteBatch) {
            for (SpriteBatch.Drawn drawn : ((SpriteBatch) entity).getDrawnRegions()) {
                images.add(drawn.region + " " + (at[0] + drawn.x) + "," + (at[1] + drawn.y));
            }
        } else if (entity instanceof Rectangle) {
            Rectangle rectangle = (Rectangle) entity;
            images.add(String.format("rectangle %.0fx%.0f rgb(%.1f,%.1f,%.1f) alpha %.2f %s,%s", rectangle.getWidth(), rectangle.getHeight(),
                    rectangle.getRed(), rectangle.getGreen(), rectangle.getBlue(), rectangle.getAlpha(), at[0], at[1]));
        }
        for (int i = 0; i < entity.getChildCount(); i++) collectImages(entity.getChildByIndex(i), images);
    }
}
