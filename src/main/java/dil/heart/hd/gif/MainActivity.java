/*
 * Loads a paged image search through Retrofit and shows the results in a shuffled grid, fetching
 * more pages as the outer scroll view nears its end. onCreate starts the StartApp SDK, creates the
 * fav table and sets up the grid, then requests the first page with an empty bookmarks array. Each
 * response stores its first bookmark through PreferenceManager, and the scroll listener sends that
 * bookmark back to get the following page. Both paths keep only results that have images, append
 * them to results, shuffle it and call Global.setAds; a menu item opens the favourites screen.
 */
package dil.heart.hd.gif;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import anushka.sen.wallpapers.hd.photos.R;

import com.airbnb.lottie.LottieAnimationView;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import dil.heart.hd.gif.Adapter.DpAdapter;
import dil.heart.hd.gif.Utils.EndlessParentScrollListener;
import dil.heart.hd.gif.Utils.Global;
import dil.heart.hd.gif.Utils.PreferenceManager;
import dil.heart.hd.gif.model.MyData;
import dil.heart.hd.gif.model.Results;

import java.util.ArrayList;
import java.util.Collections;

public class MainActivity extends AppCompatActivity
{
    DpAdapter adapter;

    RecyclerView recyclerView;

    LottieAnimationView progressView;

    /**
     * Both response callbacks append to this list; the first builds the adapter from it, and the
     * next-page callback notifies that adapter after adding.
     */
    ArrayList<Results> results = new ArrayList<>();

    RelativeLayout loadingLayout,contentLayout;

    SQLiteDatabase database;

    public static String defaultKey = "ganesha";

    /**
     * Sent as request headers on every page request.
     */
    String apiKey = "798637f", pageState = "active", requestedWith = "XMLHttpRequest";

    boolean exitPending = false;



    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        StartAppSDK.init(this, getString(R.string.start_app_aduint), true);
        setContentView(R.layout.activity_main);
        setTitle(getString(R.string.app_name).toUpperCase());
        database = openOrCreateDatabase("fav.db", MODE_PRIVATE, null);
        // Created here as well as on the favourites screen, so the detail screen opened from this
        // grid can insert into fav.
        database.execSQL("create table if not exists fav(id integer primary key autoincrement,url text)");

        loadingLayout = findViewById(R.id.rl1);
        contentLayout = findViewById(R.id.rl2);

        recyclerView = findViewById(R.id.recycler_view);
        progressView = findViewById(R.id.pb);
        recyclerView.setNestedScrollingEnabled(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager();
        gridLayoutManager.g = new FeaturedSpanSizeLookup();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridLayoutManager);

        NestedScrollView scrollView = findViewById(R.id.scrollView);
        // The listener is put on the NestedScrollView because the grid itself has nested scrolling
        // off and scrolls inside it; onLoadMore's page number and item count are not used in the
        // query.
        scrollView.setOnScrollChangeListener(new EndlessParentScrollListener(gridLayoutManager) {
            @Override
            public void onLoadMore(int current_page, int totalItemsCount) {
                // Same query as the first page, but the stored bookmark is placed in the bookmarks
                // array: a stored value "abc" gives [ "abc"], and an empty stored value gives [ ]
                // as on the first page.
                String encoded_query = "resource/BaseSearchResource/get/?data={\"options\": {\n" +
                        "                    \"query\": \"" + getString(R.string.query)+"\",\n" +
                        "                    \"bookmarks\": [ " + PreferenceManager.Getnextcursor() + "],\n" +
                        "                    \"scope\": \"pins\"\n" +
                        "                }}";
                try {
                    // The progress animation stays visible until either callback runs.
                    progressView.setVisibility(View.VISIBLE);
                    Global.initRetrofit(MainActivity.this).search(apiKey, pageState, requestedWith, encoded_query)
                            .enqueue(new Callback<MyData>() {
                                @Override
                                public void onResponse(Call<MyData> call, Response<MyData> response) {
                                    progressView.setVisibility(View.GONE);
                                    if (response.body() != null) {
                                        String[] bookmarks = response.body().getResource().getOptions().getBookmarks();
                                        // Only the first bookmark is kept, wrapped in quotes so it
                                        // can go straight into the JSON bookmarks array; an empty
                                        // array is sent back empty.
                                        PreferenceManager.Setnextcursor(bookmarks.length > 0 ? "\""+bookmarks[0]+"\"" : "");
                                        // Results without images are skipped, so fewer items can
                                        // be added than the page returned.
                                        for (int i = 0; i < response.body().getResource_response().getData().getResults().size(); i++) {
                                            if (response.body().getResource_response().getData().getResults().get(i).getImages() != null) {
                                                results.add(response.body().getResource_response().getData().getResults().get(i));
                                            }
                                        }
                                        // Shuffles the whole list, so items already on screen are
                                        // reordered along with the new ones.
                                        Collections.shuffle(results);
                                        adapter.notifyDataSetChanged();
                                        adapter.notifyItemInserted(results.size());
                                        Global.setAds(getApplicationContext());
                                    }
                                }

                                @Override
                                public void onFailure(Call<MyData> call, Throwable e) {
                                    progressView.setVisibility(View.GONE);
                                    Global.showToast(MainActivity.this, "Something went to wrong!!");
                                    Global.setAds(getApplicationContext());
                                }
                            });
                } catch (Exception unused) {
                }
            }
        });
        // The first request sends an empty bookmarks array; the bookmark from its response seeds
        // every later page request.
        String encoded_query = "resource/BaseSearchResource/get/?data={\"options\": {\n" +
                "                    \"query\": \"" + getString(R.string.query)+"\",\n" +
                "                    \"bookmarks\": [ ],\n" +
                "                    \"scope\": \"pins\"\n" +
                "                }}";
        showLoadingLayout();
        Call<MyData> firstPage = Global.initRetrofit(this).search(apiKey, pageState, requestedWith, encoded_query);
        // Cleared before the enqueue so the callback starts from an empty list.
        results.clear();
        firstPage.enqueue(new Callback<MyData>() {
            @Override
            public void onResponse(Call<MyData> call, Response<MyData> response) {
                // The loading view is hidden and the content shown on any response, even one with
                // a null body.
                loadingLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
                if (response.body() != null) {
                    String[] bookmarks = response.body().getResource().getOptions().getBookmarks();
                    PreferenceManager.Setnextcursor(bookmarks.length > 0 ? "\""+bookmarks[0]+"\"" : "");
                    for (int i = 0; i < response.body().getResource_response().getData().getResults().size(); i++) {
                        if (response.body().getResource_response().getData().getResults().get(i).getImages() != null) {
                            results.add(response.body().getResource_response().getData().getResults().get(i));
                        }
                    }
                    if (results != null) {
                        Collections.shuffle(results);
                        // The adapter is created only here, once the first page answers; later
                        // pages reuse it through notify calls.
                        adapter = new DpAdapter(MainActivity.this, results);
                        recyclerView.setAdapter(adapter);
                    }
                    Global.setAds(getApplicationContext());
                }

                }

                @Override
                public void onFailure(Call<MyData> call, Throwable e) {
                    // On failure the content is hidden and the loading view shown again; no retry
                    // is made here.
                    contentLayout.setVisibility(View.GONE);
                    showLoadingLayout();
                    Global.showToast(MainActivity.this, "Something went to wrong!!");
                    Global.setAds(getApplicationContext());
                }
            });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        database.close();
    }

    public void onBackPressed() {
        if (exitPending) {
            super.onBackPressed();
            return;
        }
        // The StartApp back hook runs only on the first press of each pair, before the exit toast.
        StartAppAd.onBackPressed(this);
        exitPending = true;
        final String MSG = "Please click BACK again to EXITS";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(MSG);
        spannableStringBuilder.setSpan(new RelativeSizeSpan(1.35f), 0, MSG.length(), 0);
        Toast.makeText(MainActivity.this, spannableStringBuilder, Toast.LENGTH_LONG).show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                exitPending = false;
            }
        }, 2000);
    }

    final void showLoadingLayout() {
        loadingLayout.setVisibility(View.VISIBLE);
    }

    public boolean onCreateOptionsMenu(Menu mMenu)
    {
        getMenuInflater().inflate(R.menu.mainmenu, mMenu);
        return true;
    }
    public boolean onOptionsItemSelected(MenuItem paramMenuItem)
    {
        if (paramMenuItem.getItemId() == R.id.fav) {
            // The favourites screen reloads its table on resume, so entries added from the detail
            // screen appear each time it opens.
            startActivity(new Intent(this, FavActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(paramMenuItem);
    }
}
