/*
 * Stand-in for Glide's RequestBuilder: downloads the image off the main thread, decodes it, sets it
 * on the view on the main thread and then tells the listener c.
 */
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.f.e;
import com.bumptech.glide.request.RequestListener;

import java.io.InputStream;
import java.net.URL;

public class RequestBuilder<T> {
    private final String url;

    public RequestListener<T> c;

    RequestBuilder(String url) {
        this.url = url;
    }

    /**
     * The options are ignored here, whereas Glide applies them to the request.
     */
    public RequestBuilder<T> a(e options) {
        return this;
    }

    public void into(final ImageView view) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                // Left null: the listener hears of the failure.
            }
            final Bitmap image = bitmap;
            main.post(() -> {
                if (image == null) {
                    if (c != null) {
                        c.a();
                    }
                    return;
                }
                view.setImageBitmap(image);
                if (c != null) {
                    c.b();
                }
            });
        }).start();
    }
}
