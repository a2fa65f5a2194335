/*
 * Stand-in for the Audience Network's NativeAdListener.
 */
package com.facebook.ads;

public interface n extends c_2 {
}
