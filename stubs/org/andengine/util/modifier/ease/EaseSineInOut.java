// Stand-in for AndEngine's EaseSineInOut: the change starts and ends slowly (half a cosine wave).
package org.andengine.util.modifier.ease;

public class EaseSineInOut implements IEaseFunction {

    private static final EaseSineInOut INSTANCE = new EaseSineInOut();

    public static EaseSineInOut getInstance() {
        return INSTANCE;
    }

    public float getPercentage(float pSecondsElapsed, float pDuration) {
        return (float) (1 - Math.cos(Math.PI * pSecondsElapsed / pDuration)) / 2;
    }
}
