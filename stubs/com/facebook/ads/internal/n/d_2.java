/*
 * Stand-in for the Audience Network's media cache settings.
 */
package com.facebook.ads.internal.n;

public enum d_2 {
    NONE, ALL
}
