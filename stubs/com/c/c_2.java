/*
 * Stand-in for PRDownloader's download listener: a() when the file is written, b() on an error.
 */
package com.c;

public interface c_2 {
    void a();

    void b();
}
