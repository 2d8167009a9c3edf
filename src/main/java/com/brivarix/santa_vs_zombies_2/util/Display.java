package com.brivarix.santa_vs_zombies_2.util;

/**
 * Adapter that scales the display size to a fixed ideal height.
 */
public class Display{
    /**
     * Application screen width
     */
    private float mWidth;
    /**
     * Application screen height
     */
    private float mHeight;

    final float idealHeight = 480;

    protected android.view.Display defaultDispaly;

    public Display(android.view.Display defaultDispaly){
        this.defaultDispaly = defaultDispaly;

        updateDisplay();
    }

    /**
     * Computes the application size in landscape orientation
     * from a fixed 480x800 base size.
     */
    private void updateDisplay(){
        // The result does not depend on the display passed in. After the swap w=800 and h=480, so
        // the factor is 480/480 = 1 and the size is always 800x480.
        float w = 480;
        float h = 800;
        // The swap puts the longer side in w, giving a landscape size.
        if (w < h) {
            float tmp;
            tmp    = w;
            w      = h;
            h      = tmp;
        }
        float heightFactor = idealHeight / h;
        mWidth = w * heightFactor;
        mHeight = idealHeight;

    }

    /**
     * Getting display width
     * @return mWidth
     */
    public float getWidth() {
        return mWidth;
    }

    /**
     * Getting display height
     * @return mHeight
     */
    public float getHeight() {
        return mHeight;
    }
}
