/*
 * Stand-in for the Audience Network's AdListener: a(ad) when the ad has loaded.
 */
package com.facebook.ads;

public interface c_2 {
    void a(a_2 ad);
}
