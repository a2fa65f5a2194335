/*
 * Stand-in for the Audience Network's AdIconView: a plain view that keeps its ad as its tag.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdIconView extends View {
    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(l ad) {
        setTag(ad);
    }
}
