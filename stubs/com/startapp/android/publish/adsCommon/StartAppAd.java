/*
 * Stand-in for the StartApp SDK's ads: an interstitial is only logged.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
    public StartAppAd(Context context) {
    }

    public void showAd() {
        Log.i("StartApp", "interstitial");
    }

    public static void onBackPressed(Context context) {
        Log.i("StartApp", "back pressed");
    }
}
