/*
 * Stand-in for Glide's RequestListener: a() when the image failed, b() when it is shown.
 */
package com.bumptech.glide.request;

public interface RequestListener<T> {
    boolean a();

    boolean b();
}
