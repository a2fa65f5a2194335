/*
 * Stand-in for the Audience Network's bridge from a native ad's controller to its listener.
 */
package com.facebook.ads;

public class m$2 {
    private final m ad;
    private final n listener;

    public m$2(m ad, n listener) {
        this.ad = ad;
        this.listener = listener;
    }

    public void a() {
        listener.a(ad);
    }
}
