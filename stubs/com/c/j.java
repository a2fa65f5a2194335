/*
 * Stand-in for PRDownloader's request status.
 */
package com.c;

public enum j {
    a
}
