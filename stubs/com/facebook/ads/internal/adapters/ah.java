/*
 * Stand-in for the Audience Network's ad adapters: a_2 holds the image cache policies.
 */
package com.facebook.ads.internal.adapters;

public class ah {
    public enum a_2 {
        NONE
    }
}
