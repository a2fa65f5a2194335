/*
 * Stand-in for PRDownloader's progress listener; the stand-in never calls it.
 */
package com.c;

public interface e_2 {
}
