/*
 * Stand-in for PRDownloader's download task: writes the URL into the request's file, leaves the
 * queue and tells the request's listener on the main thread.
 */
package com.c.e;

import android.os.Handler;
import android.os.Looper;

import com.c.f.a_2;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class c_2 implements Runnable {
    private final a_2 request;

    public c_2(a_2 request) {
        this.request = request;
    }

    @Override
    public void run() {
        boolean written;
        try (InputStream in = new URL(request.b).openStream()) {
            Files.copy(in, new File(request.c, request.d).toPath(), StandardCopyOption.REPLACE_EXISTING);
            written = true;
        } catch (Exception e) {
            written = false;
        }
        b_2.a().a.remove(request.q);
        final boolean done = written;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (done) {
                request.m.a();
            } else {
                request.m.b();
            }
        });
    }
}
