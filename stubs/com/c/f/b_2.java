/*
 * Stand-in for PRDownloader's request builder: where a URL is to be saved.
 */
package com.c.f;

public class b_2 {
    final String url, dirPath, fileName;

    public b_2(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }
}
