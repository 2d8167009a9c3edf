// Stand-in for an ad network's full-screen interstitial: no network and no drawing; each
// showing is logged.
package ads;

import android.util.Log;

public class InterstitialAd {

    private static final String TAG = "Ads";

    public void show() {
        Log.i(TAG, "interstitial shown");
    }
}
