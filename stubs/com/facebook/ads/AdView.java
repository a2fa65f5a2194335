/*
 * Stand-in for the Audience Network's banner AdView: a plain bar that reads "Test ad" once a.b() has
 * loaded it.
 */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView implements a_2 {
    public final com.facebook.ads.internal.a_2 a;
    private c_2 listener;

    public AdView(Context context, String placementId, e size) {
        super(context);
        setHeight(Math.round(size.height * context.getResources().getDisplayMetrics().density));
        setGravity(Gravity.CENTER);
        a = new com.facebook.ads.internal.a_2(context, placementId, "banner", size, null, 1);
        // Unlike the real AdView, which fetches an ad over the network, loading here only sets
        // fixed text and colours.
        a.a(() -> {
            setText("Test ad");
            setTextColor(Color.WHITE);
            setBackgroundColor(Color.rgb(59, 89, 152));
            if (listener != null) {
                listener.a(this);
            }
        });
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }
}
