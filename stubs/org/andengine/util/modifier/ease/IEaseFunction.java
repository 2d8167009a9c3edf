// Stand-in for AndEngine's IEaseFunction: maps elapsed time to the share (0..1) of a modifier's
// change.
package org.andengine.util.modifier.ease;

public interface IEaseFunction {

    float getPercentage(float pSecondsElapsed, float pDuration);
}
