// Stand-in for an ad network's full-screen interstitial: no network and no drawing; each
// showing is logged and counted.
package ads;

import android.util.Log;

public class InterstitialAd {

    private static final String TAG = "Ads";

    private int showCount;

    public void show() {
        showCount++;
        Log.i(TAG, "interstitial shown (" + showCount + ")");
    }

    public int getShowCount() {
        return showCount;
    }
}
