/*
 * Stand-in for the Audience Network's native ad controller: once loaded, its ad has plain test-ad
 * texts. It has no anonymous classes, since e$1 is a class of its own.
 */
package com.facebook.ads.internal.n;

import android.content.Context;
import android.view.View;

import com.facebook.ads.MediaView;
import com.facebook.ads.internal.adapters.ah;
import com.facebook.ads.m$2;

import java.util.List;

public class e {
    /** Ads asked for in one load. */
    public static final int a = 1;

    public final Context b;
    public final String c;
    public final String h_3 = "native";
    public m$2 d;
    public com.facebook.ads.internal.a_2 e_3;
    public boolean f_3;
    public long m;
    public d_2 n;
    public ah.a_2 o;

    public e(Context context, String placementId) {
        b = context;
        c = placementId;
    }

    /** A native ad has no fixed size. */
    public Object b() {
        return null;
    }

    public String g() {
        return "Test Ad";
    }

    public String h() {
        return "A plain test ad.";
    }

    public String i() {
        return "Learn More";
    }

    public String j() {
        return "Shown by the ad stand-in";
    }

    public String k() {
        return "Sponsored";
    }

    public boolean d() {
        return true;
    }

    /** Registers the ad's views for clicks, which the stand-in does not count. */
    public void a(View view, MediaView mediaView, List<View> clickableViews) {
    }

    public void u() {
    }
}
