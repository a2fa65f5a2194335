/*
 * Stand-in for the Audience Network's AdChoicesView: a plain label.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class AdChoicesView extends TextView {
    public AdChoicesView(Context context, l ad) {
        super(context);
        setText("AdChoices");
    }
}
