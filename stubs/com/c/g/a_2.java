/*
 * Stand-in for PRDownloader's utilities: the id of a download.
 */
package com.c.g;

import java.io.File;

public class a_2 {
    public static int a(String url, String dirPath, String fileName) {
        return (url + File.separator + dirPath + File.separator + fileName).hashCode();
    }
}
