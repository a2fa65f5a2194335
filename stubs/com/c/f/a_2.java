/*
 * Stand-in for PRDownloader's download request: b, c, d are the URL, folder and file name; m is told
 * how the download ended.
 */
package com.c.f;

import com.c.c_2;
import com.c.d_2;
import com.c.e_2;
import com.c.f_2;
import com.c.j;

import java.util.concurrent.Future;

public class a_2 {
    public final String b, c, d;
    public int e, q;
    public Future<?> f;
    public e_2 l;
    public c_2 m;
    public f_2 n;
    public d_2 o;
    public com.c.b_2 p;
    public j s;

    public a_2(b_2 builder) {
        b = builder.url;
        c = builder.dirPath;
        d = builder.fileName;
    }
}
