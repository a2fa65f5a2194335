/*
 * Stand-in for Glide's shortened entry point: c_2.b(context) is Glide.with(context).
 */
package com.bumptech.glide;

import android.content.Context;

public class c_2 {
    public static Glide b(Context context) {
        return Glide.with(context);
    }
}
