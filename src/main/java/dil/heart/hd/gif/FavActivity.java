/*
 * Shows the image URLs stored in the local fav table as a grid and lets the user empty that table
 * from the menu. onCreate opens fav.db, creates the table if it is absent and sets up the grid,
 * then calls loadFavorites, which reads every row into urls and gives a new FavAdapter to the
 * RecyclerView. onResume and the clear action call loadFavorites again, so the list is rebuilt
 * after returning from another screen or after deleting. The database handle is opened once in
 * onCreate and closed in onDestroy, and back must be pressed twice within two seconds to leave.
 */
package dil.heart.hd.gif;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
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

import dil.heart.hd.gif.Adapter.FavAdapter;

import java.util.ArrayList;

public class FavActivity extends AppCompatActivity {
    RelativeLayout loadingLayout,contentLayout;
    LottieAnimationView progressView;
    private RecyclerView recyclerView;
    SQLiteDatabase database;
    FavAdapter adapter;
    /**
     * Filled by loadFavorites from column 1 of each fav row; cleared at the start of every load so
     * repeated loads do not duplicate entries.
     */
    private ArrayList<String> urls = new ArrayList<>();
    /**
     * Set by the first back press and reset 2000 ms later; a press while it is true leaves the
     * screen.
     */
    boolean exitPending = false;
    public void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_main);
        a().a().a(true);
        setTitle(getString(R.string.app_name).toUpperCase());
        // The same fav.db file is written by the detail screen's favourite button, so entries
        // added there appear here on the next resume.
        database = openOrCreateDatabase("fav.db", MODE_PRIVATE, null);
        // Creating the table here lets the select in loadFavorites run on a first launch, before
        // anything has been added.
        database.execSQL("create table if not exists fav(id integer primary key autoincrement,url text)");
        loadingLayout =  findViewById(R.id.rl1);
        contentLayout = findViewById(R.id.rl2);
        recyclerView = findViewById(R.id.recycler_view);
        progressView = findViewById(R.id.pb);
        recyclerView.setNestedScrollingEnabled(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager();
        gridLayoutManager.g = new FeaturedSpanSizeLookup();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridLayoutManager);
        loadFavorites();
    }

    /**
     * Rebuilds the list from scratch each call: clear, read all rows, then install a fresh adapter
     * whenever a cursor comes back.
     */
    private void loadFavorites() {
        urls.clear();
        Cursor cursor = database.rawQuery("select * from fav", null);
        if (cursor != null) {
            // The loading view is hidden and the content shown once the table is read, also when
            // it is empty.
            hideLoadingLayout();
            showContentLayout();
            while (cursor.moveToNext()) {
                // Index 1 follows the create statement's column order (id, url); changing that
                // schema changes which column is read here.
                urls.add(cursor.getString(1));
            }
            cursor.close();
            if (urls.size() > 0) {
                adapter = new FavAdapter(this, urls);
                recyclerView.setAdapter(adapter);
            } else {
                // The empty branch passes a new list rather than urls; both branches replace the
                // previous adapter.
                adapter = new FavAdapter(this, new ArrayList<>());
                recyclerView.setAdapter(adapter);
            }
        }
    }

    public boolean onCreateOptionsMenu(Menu mMenu)
    {
                getMenuInflater().inflate(R.menu.myfmenu, mMenu);
        return true;
    }
    public boolean onOptionsItemSelected(MenuItem paramMenuItem)
    {
        if (paramMenuItem.getItemId() == R.id.clear) {
            // Deletes every row but keeps the table, then reloads so the grid empties at once.
            database.execSQL("delete from fav");
            Toast.makeText(this, "Clear List", Toast.LENGTH_LONG).show();
            loadFavorites();
            return true;
        }
        return super.onOptionsItemSelected(paramMenuItem);
    }
    public void onResume()
    {
        super.onResume();
        loadFavorites();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The handle lives for the whole activity, so loadFavorites must not run after this close.
        database.close();
    }

    public void onBackPressed() {
        if (exitPending) {
            super.onBackPressed();
            return;
        }
        exitPending = true;
        final String MSG = "Please click BACK again to EXITS";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(MSG);
        spannableStringBuilder.setSpan(new RelativeSizeSpan(1.35f), 0, MSG.length(), 0);
        Toast.makeText(this, spannableStringBuilder, Toast.LENGTH_LONG).show();
        // The Handler is created on the main thread, so the reset runs there, 2000 ms after the
        // first press.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                exitPending = false;
            }
        }, 2000);
    }

    private void hideLoadingLayout() {
        loadingLayout.setVisibility(View.GONE);
    }

    private void showContentLayout() {
        contentLayout.setVisibility(View.VISIBLE);
    }
}
