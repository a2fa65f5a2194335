/*
 * Stand-in for PRDownloader's cancel listener; the stand-in never calls it.
 */
package com.c;

public interface b_2 {
}
