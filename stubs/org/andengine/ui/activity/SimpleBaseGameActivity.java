// Stand-in for AndEngine's SimpleBaseGameActivity: in onCreate it builds the engine from
// onCreateEngineOptions(), calls onCreateResources() and onCreateScene() and sets that scene.
// Its content view is a plain View (the render surface's stand-in, nothing drawn) whose touches
// are scaled from the view's size to the camera's (a view of size 0 counts as camera-sized) and
// handed to the engine's scene as TouchEvents. The engine runs between onResume and onPause.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class SimpleBaseGameActivity extends Activity {

    protected Engine mEngine;

    // ===========================================================
    // Methods for the game
    // ===========================================================

    protected abstract EngineOptions onCreateEngineOptions();

    protected abstract void onCreateResources();

    protected abstract Scene onCreateScene();

    public Engine getEngine() {
        return mEngine;
    }

    public TextureManager getTextureManager() {
        return mEngine.getTextureManager();
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return mEngine.getVertexBufferObjectManager();
    }

    public void runOnUpdateThread(Runnable pRunnable) {
        mEngine.runOnUpdateThread(pRunnable);
    }

    // ===========================================================
    // Life cycle
    // ===========================================================

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        mEngine = new Engine(onCreateEngineOptions());
        onCreateResources();
        mEngine.setScene(onCreateScene());
        setContentView(new View(this) {
            @Override
            public boolean onTouchEvent(MotionEvent pEvent) {
                onViewTouch(this, pEvent);
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mEngine.start();
    }

    @Override
    protected void onPause() {
        mEngine.stop();
        super.onPause();
    }

    private void onViewTouch(View pView, MotionEvent pEvent) {
        Scene scene = mEngine.getScene();
        if (scene == null) {
            return;
        }
        Camera camera = mEngine.getCamera();
        float scaleX = pView.getWidth() == 0 ? 1 : camera.getWidth() / pView.getWidth();
        float scaleY = pView.getHeight() == 0 ? 1 : camera.getHeight() / pView.getHeight();
        scene.onSceneTouchEvent(TouchEvent.obtain(pEvent.getX() * scaleX, pEvent.getY() * scaleY, pEvent.getActionMasked()));
    }
}
