// Stand-in for AndEngine's IResolutionPolicy (nothing is drawn, so it only marks the option).
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
