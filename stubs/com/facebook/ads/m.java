/*
 * Stand-in for the Audience Network's NativeAdBase: a is its controller, b_2 the media cache flags.
 * It has no anonymous classes, since m$2 is a class of its own.
 */
package com.facebook.ads;

import android.content.Context;

import com.facebook.ads.internal.n.d_2;
import com.facebook.ads.internal.n.e;

public class m implements a_2 {
    public final e a;

    public m(Context context, String placementId) {
        a = new e(context, placementId);
    }

    public enum b_2 {
        ALL(d_2.ALL);

        public final d_2 c;

        b_2(d_2 c) {
            this.c = c;
        }
    }
}
