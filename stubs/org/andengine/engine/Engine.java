// Stand-in for AndEngine's Engine: holds the scene, the camera and the managers, and runs the
// update loop on the main looper. While started, a Handler posts a frame every 1000/60 ms; each
// frame takes the time since the last one from SystemClock.uptimeMillis(), runs the work queued
// by runOnUpdateThread, then updates the scene. Under Robolectric the looper's clock drives it
// (advance it with ShadowLooper.idleFor; runToEndOfTasks would never end while it runs).
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import java.util.ArrayList;
import java.util.List;

public class Engine {

    private static final long FRAME_MILLIS = 1000 / 60;

    private final Camera mCamera;
    private final TextureManager mTextureManager = new TextureManager();
    private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
    private final List<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Scene mScene;
    private boolean mRunning;
    private long mLastTickMillis;

    private final Runnable mFrame = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            float secondsElapsed = (now - mLastTickMillis) / 1000f;
            mLastTickMillis = now;
            onUpdate(secondsElapsed);
            if (mRunning) {
                mHandler.postDelayed(this, FRAME_MILLIS);
            }
        }
    };

    public Engine(EngineOptions pEngineOptions) {
        mCamera = pEngineOptions.getCamera();
    }

    // ===========================================================
    // Getter & Setter
    // ===========================================================

    public Camera getCamera() {
        return mCamera;
    }

    public Scene getScene() {
        return mScene;
    }

    public void setScene(Scene pScene) {
        mScene = pScene;
    }

    public TextureManager getTextureManager() {
        return mTextureManager;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return mVertexBufferObjectManager;
    }

    // ===========================================================
    // Loop
    // ===========================================================

    /**
     * The runnable runs at the start of the next update.
     */
    public void runOnUpdateThread(Runnable pRunnable) {
        mUpdateThreadRunnables.add(pRunnable);
    }

    public void start() {
        if (!mRunning) {
            mRunning = true;
            mLastTickMillis = SystemClock.uptimeMillis();
            mHandler.postDelayed(mFrame, FRAME_MILLIS);
        }
    }

    public void stop() {
        mRunning = false;
        mHandler.removeCallbacks(mFrame);
    }

    /**
     * One frame: the queued runnables (those queued meanwhile wait for the next frame), then the
     * scene.
     */
    public void onUpdate(float pSecondsElapsed) {
        List<Runnable> runnables = new ArrayList<Runnable>(mUpdateThreadRunnables);
        mUpdateThreadRunnables.clear();
        for (Runnable runnable : runnables) {
            runnable.run();
        }
        if (mScene != null) {
            mScene.onUpdate(pSecondsElapsed);
        }
    }
}
