package com.brivarix.santa_vs_zombies_2.game.graphics.texture;

import com.brivarix.santa_vs_zombies_2.game.ILoadManager;

import org.andengine.entity.Entity;

/**
 * A frame animation entity: the timing, the frame shown, and show/hide. Subclasses say how many
 * frames there are and how a frame is shown.
 * <p>
 * A new animation starts hidden (invisible and ignoring updates), like a scene: callers load and
 * attach it first and show it, or start it with showOnStart, when it should appear.
 */
public abstract class EasyAnimationMain extends Entity implements ILoadManager {

    /**
     * One frame: the image path, the size of its atlas, and where it is drawn.
     */
    public static class TextureInfo {
        public final String path;
        public final int width;
        public final int height;
        public final float x;
        public final float y;

        public TextureInfo(String path, int width, int height, float x, float y) {
            this.path = path;
            this.width = width;
            this.height = height;
            this.x = x;
            this.y = y;
        }
    }

    // ===========================================================
    // Fields
    // ===========================================================

    private boolean isShow;
    private boolean isAnimate;
    private boolean isLoop;
    private float frameTime;
    /**
     * Seconds the current frame has been shown.
     */
    private float frameElapsed;
    private int frame;
    private Runnable onEnd;

    // ===========================================================
    // Constructors
    // ===========================================================

    public EasyAnimationMain() {
        setVisible(false);
        setIgnoreUpdate(true);
    }

    // ===========================================================
    // Methods
    // ===========================================================

    protected abstract int getFrameCount();

    /**
     * Makes frame the one drawn.
     */
    protected abstract void onFrameChange(int frame);

    public void show() {
        if (!isShow) {
            isShow = true;
            setVisible(true);
            setIgnoreUpdate(false);
        }
    }

    public void hide() {
        if (isShow) {
            isShow = false;
            setVisible(false);
            setIgnoreUpdate(true);
        }
    }

    public boolean isShow() {
        return isShow;
    }

    public void startAnimation(float frameTime, boolean showOnStart, boolean loop) {
        startAnimation(frameTime, showOnStart, loop, 0, null);
    }

    /**
     * Shows startFrame and then each next frame every frameTime seconds. Without loop, the run
     * ends after the last frame's time: onAnimationEnd runs, then onEnd if given.
     */
    public void startAnimation(float frameTime, boolean showOnStart, boolean loop, int startFrame, Runnable onEnd) {
        this.frameTime = frameTime;
        this.isLoop = loop;
        this.onEnd = onEnd;
        if (showOnStart) {
            show();
        }
        setFrame(startFrame);
        frameElapsed = 0;
        isAnimate = true;
    }

    /**
     * Stops the run and shows frame.
     */
    public void stop(int frame) {
        isAnimate = false;
        setFrame(frame);
    }

    /**
     * @return - the frame shown.
     */
    public int getAnimationState() {
        return frame;
    }

    /**
     * Called when a run that does not loop has shown its last frame.
     */
    protected void onAnimationEnd() {
    }

    private void setFrame(int frame) {
        this.frame = frame;
        onFrameChange(frame);
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
        if (isAnimate) {
            frameElapsed += pSecondsElapsed;
            while (isAnimate && frameElapsed >= frameTime) {
                frameElapsed -= frameTime;
                if (frame + 1 < getFrameCount()) {
                    setFrame(frame + 1);
                } else if (isLoop) {
                    setFrame(0);
                } else {
                    isAnimate = false;
                    onAnimationEnd();
                    if (onEnd != null) {
                        onEnd.run();
                    }
                }
            }
        }
    }

}
