package com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.main.hud;

import com.brivarix.santa_vs_zombies_2.ZombieActivity;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.MainStateTexturePacker;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.Sprite;

import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

/**
 * The list of the two tasks, opened and closed by the task button. A done task is recorded as
 * an event and gets a check mark; a list made later shows the recorded ones checked.
 */
public class TaskHUD extends Scene {

    // ===========================================================
    // Constants
    // ===========================================================

    private static final String TASK_1_COMPLETE = "task_1_complete";
    private static final String TASK_2_COMPLETE = "task_2_complete";

    // ===========================================================
    // Fields
    // ===========================================================

    private final Sprite taskList;
    private final Sprite firstCheck;
    private final Sprite secondCheck;
    private Runnable onAllTaskComplete;
    private boolean isAllTaskCompleteRun;

    // ===========================================================
    // Constructors
    // ===========================================================

    public TaskHUD() {
        // List 400x220 over the play field; a check mark beside each of its two rows.
        taskList = new Sprite(200, 100, MainStateTexturePacker.hudTextureRegionLibrary.get(8));
        firstCheck = new Sprite(340, 70, MainStateTexturePacker.hudTextureRegionLibrary.get(9));
        secondCheck = new Sprite(340, 140, MainStateTexturePacker.hudTextureRegionLibrary.get(9));
        firstCheck.setVisible(ZombieActivity.database.isEvent(TASK_1_COMPLETE));
        secondCheck.setVisible(ZombieActivity.database.isEvent(TASK_2_COMPLETE));
        taskList.attachChild(firstCheck);
        taskList.attachChild(secondCheck);
        taskList.setVisible(false);
        attachChild(taskList);
    }

    // ===========================================================
    // Methods
    // ===========================================================

    public void setFirstTaskComplete() {
        ZombieActivity.database.setEvent(TASK_1_COMPLETE);
        firstCheck.setVisible(true);
        checkAllTaskComplete();
    }

    public void setSecondTaskComplete() {
        ZombieActivity.database.setEvent(TASK_2_COMPLETE);
        secondCheck.setVisible(true);
        checkAllTaskComplete();
    }

    /**
     * The runnable runs once, when a task completes and both are then done.
     */
    public void runOnAllTaskComplete(Runnable runnable) {
        onAllTaskComplete = runnable;
    }

    private void checkAllTaskComplete() {
        if (!isAllTaskCompleteRun && onAllTaskComplete != null
                && ZombieActivity.database.isEvent(TASK_1_COMPLETE) && ZombieActivity.database.isEvent(TASK_2_COMPLETE)) {
            isAllTaskCompleteRun = true;
            onAllTaskComplete.run();
        }
    }

    void switchTaskList() {
        taskList.setVisible(!taskList.isVisible());
    }

    void closeTaskList() {
        taskList.setVisible(false);
    }

    /**
     * Whether the list is open and holds the point (scene coordinates).
     */
    boolean isTouchOnList(float x, float y) {
        return taskList.isVisible() && taskList.contains(x, y);
    }

    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================

    /**
     * Gets the gestures that start on the open list; a tap on it closes it.
     */
    @Override
    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
        if (pSceneTouchEvent.isActionUp()) {
            closeTaskList();
        }
        return true;
    }

}
