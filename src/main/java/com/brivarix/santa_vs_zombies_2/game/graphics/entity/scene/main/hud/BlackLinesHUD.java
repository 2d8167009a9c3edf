package com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.main.hud;

import android.view.KeyEvent;

import com.brivarix.santa_vs_zombies_2.ZombieActivity;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.monitoring.VisibleMonitoringScene;
import com.brivarix.santa_vs_zombies_2.util.Data;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.util.color.Color;

/**
 * Two black bars just outside the left and right edges of the camera, drawn over everything,
 * so that nothing a location draws past the camera (wide images) shows on a wider screen.
 */
public class BlackLinesHUD extends VisibleMonitoringScene {

    private Rectangle leftLine;
    private Rectangle rightLine;

    @Override
    protected void onLoad() {
        final float width = Data.CAMERA.CAMERA_WIDTH;
        final float height = Data.CAMERA.CAMERA_HEIGHT;
        leftLine = new Rectangle(-width, 0, width, height, ZombieActivity.vertexBufferObjectManager);
        rightLine = new Rectangle(width, 0, width, height, ZombieActivity.vertexBufferObjectManager);
        leftLine.setColor(Color.BLACK);
        rightLine.setColor(Color.BLACK);
        attachChild(leftLine);
        attachChild(rightLine);
    }

    @Override
    protected void onUnload() {
        detachChildren();
        leftLine.dispose();
        rightLine.dispose();
    }

    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {
    }

}
