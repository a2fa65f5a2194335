/*
 * Stand-in for the Audience Network's Ad: what a listener is told about.
 */
package com.facebook.ads;

public interface a_2 {
}
