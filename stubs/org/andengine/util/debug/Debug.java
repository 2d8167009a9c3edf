// Stand-in for AndEngine's Debug: logging to Android's log under the tag "AndEngine".
package org.andengine.util.debug;

import android.util.Log;

public class Debug {

    private static final String TAG = "AndEngine";

    public static void e(Throwable pThrowable) {
        Log.e(TAG, String.valueOf(pThrowable.getMessage()), pThrowable);
    }
}
