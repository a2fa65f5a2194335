package dil.heart.hd.gif.Utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.startapp.android.publish.adsCommon.StartAppAd;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Global {
    /**
     * Setting in the "settings" preferences that holds the search address; the real site by default.
     */
    public static final String SEARCH_URL = "search_url";

    public static ApiInterface initRetrofit(Context context) {
        // Read on each call, so a changed setting applies to the next service built.
        String baseUrl = context.getSharedPreferences("settings", Context.MODE_PRIVATE)
                .getString(SEARCH_URL, "https://www.pinterest.com/");
        // Responses are handed to the callbacks on the main thread, which owns the views.
        Handler handler = new Handler(Looper.getMainLooper());
        // Retrofit's builder throws unless the address ends in a slash.
        return new Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(handler::post)
                .build().create(ApiInterface.class);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void setAds(Context context) {
        new StartAppAd(context).showAd();
    }
}
