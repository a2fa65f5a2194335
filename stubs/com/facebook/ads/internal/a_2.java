/*
 * Stand-in for the Audience Network's ad loader: b() loads the ad, which the stand-in does at once,
 * and tells the listener on the main thread.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class a_2 {
    private Runnable listener;

    public a_2(Context context, String placementId, String placementType, Object size, Object extra, int count) {
    }

    public void a(Runnable listener) {
        this.listener = listener;
    }

    /**
     * Never fails, unlike a real ad load.
     */
    public void b() {
        new Handler(Looper.getMainLooper()).post(listener);
    }
}
