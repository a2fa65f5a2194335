/*
 * Stand-in for Glide's request options; the stand-in draws every image as it is, so they change
 * nothing.
 */
package com.bumptech.glide.f;

public class e {
    public e b() {
        return this;
    }

    public e c() {
        return this;
    }
}
