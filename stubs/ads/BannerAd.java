// Stand-in for an ad network's banner view: no network and no drawing; it only logs each time
// the game asks for it to be shown or hidden.
package ads;

import android.util.Log;

public class BannerAd {

    private static final String TAG = "Ads";

    public void show() {
        Log.d(TAG, "banner shown");
    }

    public void hide() {
        Log.d(TAG, "banner hidden");
    }
}
