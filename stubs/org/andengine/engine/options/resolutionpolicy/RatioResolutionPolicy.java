// Stand-in for AndEngine's RatioResolutionPolicy (nothing is drawn, so it holds nothing).
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy implements IResolutionPolicy {

    public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) {
    }
}
