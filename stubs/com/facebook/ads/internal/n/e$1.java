/*
 * Stand-in for the Audience Network's native ad controller's load listener: hands the loaded ad on.
 */
package com.facebook.ads.internal.n;

public class e$1 implements Runnable {
    private final e controller;

    public e$1(e controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.d.a();
    }
}
