/*
 * Stand-in for the Audience Network's AdSize: c is the 50 dp banner.
 */
package com.facebook.ads;

public class e {
    public static final e c = new e(50);

    final int height;

    e(int height) {
        this.height = height;
    }
}
