// Stand-in for an ad network's banner view: no network and no drawing; it only remembers
// whether the game asked for it to be shown, and logs each change.
package ads;

import android.util.Log;

public class BannerAd {

    private static final String TAG = "Ads";

    private boolean shown;

    public void show() {
        shown = true;
        Log.d(TAG, "banner shown");
    }

    public void hide() {
        shown = false;
        Log.d(TAG, "banner hidden");
    }

    public boolean isShown() {
        return shown;
    }
}
