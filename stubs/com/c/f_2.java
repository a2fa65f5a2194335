/*
 * Stand-in for PRDownloader's start or resume listener; the stand-in never calls it.
 */
package com.c;

public interface f_2 {
}
