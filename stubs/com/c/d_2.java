/*
 * Stand-in for PRDownloader's pause listener; the stand-in never calls it.
 */
package com.c;

public interface d_2 {
}
