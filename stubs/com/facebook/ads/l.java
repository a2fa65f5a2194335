/*
 * Stand-in for the Audience Network's NativeAd.
 */
package com.facebook.ads;

import android.content.Context;

public class l extends m {
    public l(Context context, String placementId) {
        super(context, placementId);
    }
}
