/*
 * Shows one image, given by the url extra, with a toggleable menu to save, share, set as wallpaper
 * or mark as favourite. Save, share and wallpaper all go through performImageAction, which
 * downloads the file into a folder named after the app and, when the download completes, acts on
 * the mode string. The favourite button checks and inserts into the fav table of fav.db, shared
 * with the favourites list. A Timer swipes a two-page banner ViewPager every five seconds through
 * a main-thread Handler, and onDestroy cancels that timer and closes the database.
 */
package dil.heart.hd.gif;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import anushka.sen.wallpapers.hd.photos.R;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestListener;
import com.c.e_2;
import com.c.f.b_2;
import com.c.f_2;
import com.c.j;

import dil.heart.hd.gif.AdFragments.FbBannerFragment;
import dil.heart.hd.gif.AdFragments.FragmentTabAdapter;
import dil.heart.hd.gif.AdFragments.StartAppBannerFragment;

import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class GifViewActivity extends AppCompatActivity {

    ImageButton fabButton, setWallpaperButton, saveButton, shareButton, favoriteButton;
    boolean exitPending = false;
    /**
     * Read once in onCreate from the launching intent; used as the load source, the favourite key
     * and the download source.
     */
    String imageUrl;
    FrameLayout menuLayout;
    SQLiteDatabase database;
    ViewPager viewPager;
    private FragmentTabAdapter bannerAdapter;
    /**
     * Both values are in milliseconds and go to Timer.schedule as the first delay and the repeat
     * period.
     */
    final long initialDelay = 5000;
    final long period = 5000;
    /**
     * pageCount is the number of banner fragments added in onCreate.
     */
    int currentPage = 0, pageCount = 2;
    Timer swipeTimer;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.view_activity);
        imageUrl = getIntent().getStringExtra("url");
        a().a().a(true);
        setTitle(getString(R.string.app_name).toUpperCase());
        final ImageView imageView = findViewById(R.id.image_preview);
        menuLayout = findViewById(R.id.menu_layout);
        fabButton = findViewById(R.id.fab_new);
        setWallpaperButton = findViewById(R.id.set_wallpaper);
        saveButton = findViewById(R.id.save);
        shareButton = findViewById(R.id.share_image);
        favoriteButton = findViewById(R.id.favorite);
        viewPager = findViewById(R.id.viewpager);
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager());
        // Page order fixes the swipe sequence: index 0 is the StartApp banner and 1 the FbBanner,
        // matching pageCount; adding a page needs pageCount raised as well.
        adapter.addFragment(new StartAppBannerFragment(), "Google");
        adapter.addFragment(new FbBannerFragment(), "AppLovin");
        viewPager.setAdapter(adapter);
        this.bannerAdapter = adapter;
        final Handler handler = new Handler();
        // Steps the pager to currentPage and then advances, wrapping to 0 once pageCount is
        // reached: 0, 1, 0, ...
        final Runnable Update = new Runnable() {
            public final void run() {
                // The check comes before the move, so the pager never receives 2: after page 1 the
                // counter is 2, is reset to 0, page 0 is shown and the counter becomes 1.
                if (currentPage == pageCount) {
                    currentPage = 0;
                }
                viewPager.setCurrentItem(currentPage, true);
                currentPage++;
            }
        };
        // The timer runs on a background thread, so each tick is posted to the main-thread
        // handler, which is the only place the pager may be touched. First tick after 5000 ms,
        // then every 5000 ms, until the screen is destroyed.
        swipeTimer = new Timer();
        swipeTimer.schedule(new TimerTask() {
            @Override
            public final void run() {
                handler.post(Update);
            }
        }, initialDelay, period);
        final LottieAnimationView progressView = findViewById(R.id.progress);
        // Permission is requested whenever it is missing, also after an earlier denial.
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The request is asynchronous; onCreate carries on without waiting for the user's
            // answer.
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        }
        // Same database file as the favourites list, so a row inserted here shows up there on its
        // next resume.
        database = openOrCreateDatabase("fav.db", MODE_PRIVATE, null);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                performImageAction(imageUrl, "d");
                Toast.makeText(GifViewActivity.this, "Download Start", Toast.LENGTH_SHORT).show();
            }
        });
        favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // A matching row means the url is already saved; the table has no unique
                // constraint, so this check is what keeps duplicates out. String.valueOf turns a
                // null url into the text "null".
                Cursor cursor = database.rawQuery("select * from fav where url=?", new String[]{String.valueOf(imageUrl)});
                if (cursor != null) {
                    if (cursor.moveToNext()) {
                        Toast.makeText(GifViewActivity.this, "Already Favorite Added!", Toast.LENGTH_SHORT).show();
                    } else {
                        database.execSQL("insert into fav(url) values(?)", new Object[]{String.valueOf(imageUrl)});
                        Toast.makeText(GifViewActivity.this, "Favorite Added!", Toast.LENGTH_SHORT).show();
                    }
                    // Closed after either branch, whether or not a row matched.
                    cursor.close();
                }
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                performImageAction(imageUrl, "s");
                Toast.makeText(GifViewActivity.this, "Share", Toast.LENGTH_SHORT).show();
            }
        });
        setWallpaperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                performImageAction(imageUrl, "set");
                Toast.makeText(GifViewActivity.this, "Wallpaper Set!", Toast.LENGTH_SHORT).show();
            }
        });
        // Loads imageUrl straight into the preview; both listener methods hide the progress
        // animation and return false.
        RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(imageUrl);
        requestBuilder.c = new RequestListener<Drawable>() {
            @Override
            public final boolean a() {
                progressView.setVisibility(View.GONE);
                return false;
            }

            @Override
            public final boolean b() {
                progressView.setVisibility(View.GONE);
                return false;
            }
        };
        requestBuilder.into(imageView);
        fabButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (menuLayout.getVisibility() == View.VISIBLE) {
                    // INVISIBLE, not GONE, so the hidden menu keeps its layout space and the
                    // surrounding views do not shift.
                    menuLayout.setVisibility(View.INVISIBLE);
                } else {
                    menuLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks; the Timer thread would otherwise keep posting swipes for a
        // destroyed screen.
        swipeTimer.cancel();
        database.close();
    }

    public void onBackPressed() {
        // Same two-press exit as the other screens: a second press within 2000 ms leaves.
        if (exitPending) {
            super.onBackPressed();
            return;
        }
        exitPending = true;
        final String MSG = "Please click BACK again to EXITS";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(MSG);
        spannableStringBuilder.setSpan(new RelativeSizeSpan(1.35f), 0, MSG.length(), 0);
        Toast.makeText(this, spannableStringBuilder, Toast.LENGTH_LONG).show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                exitPending = false;
            }
        }, 2000);
    }

    // Downloads the image into the app folder, then saves ("d"), shares ("s") or sets it as wallpaper ("set").
    public final void performImageAction(String url, final String saveOrShareOrSet) {
        // The folder sits at the root of external storage and is named by the app_name string;
        // mkdirs also creates any missing parents.
        final File folder = new File(Environment.getExternalStorageDirectory(), getApplicationContext().getString(R.string.app_name));
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // The file name is the last path segment of the URL, so for a URL ending in /a/b.gif it is
        // b.gif, and two URLs with the same last segment map to the same file.
        final String fileName = new File(url).getName();
        String dirPath = folder.getAbsolutePath();
        b_2 dl = new b_2(url, dirPath, fileName);
        com.c.f.a_2 downloader = new com.c.f.a_2(dl);
        downloader.n = new f_2() {
        };
        downloader.o = new com.c.d_2() {
        };
        downloader.p = new com.c.b_2() {
        };
        downloader.l = new e_2() {
        };
        downloader.m = new com.c.c_2() {
            public final void a() {
                // Built from the same folder and fileName that were given to the download, so it
                // points at the file just written.
                String filePath = String.valueOf(folder) + "/" + fileName;
                File file = new File(filePath);
                Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                // Mode strings are compared exactly; a value other than d, s or set makes this
                // callback do nothing beyond the decode.
                if (saveOrShareOrSet.equals("d")) {
                    Toast.makeText(getApplicationContext(), "Download Folder " + getString(R.string.app_name), Toast.LENGTH_SHORT).show();
                } else if (saveOrShareOrSet.equals("s")) {
                    // The file goes to the share target as a content URI of the app's FileProvider.
                    Uri bmpUri = FileProvider.getUriForFile(GifViewActivity.this, getPackageName() + ".fileprovider", file);
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    // The MIME type is fixed as image/jpeg, whatever the downloaded file's format.
                    intent.setType("image/jpeg");
                    intent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                    startActivity(Intent.createChooser(intent, "Share Image"));
                    Toast.makeText(getApplicationContext(), "Share", Toast.LENGTH_SHORT).show();
                } else if (saveOrShareOrSet.equals("set")){
                    // The toast tells that the wallpaper was set only when setBitmap succeeded.
                    WallpaperManager instance = WallpaperManager.getInstance(getApplicationContext());
                    try {
                        instance.setBitmap(bitmap);
                        Toast.makeText(getApplicationContext(), "Wallpaper Set", Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "error", Toast.LENGTH_SHORT).show();
                    }
                }


            }

            public final void b() {
                // Shown when the download reports an error; no save, share or wallpaper step runs
                // then.
                Toast.makeText(getApplicationContext(), "error", Toast.LENGTH_SHORT).show();
            }
        };
        // Registers the request with the download queue and submits it for execution.
        downloader.q = com.c.g.a_2.a(downloader.b, downloader.c, downloader.d);
        com.c.e.b_2 queue = com.c.e.b_2.a();
        queue.a.put(downloader.q, downloader);
        downloader.s = j.a;
        downloader.e = queue.b.incrementAndGet();
        downloader.f = com.c.a.a_2.a().a.a().submit(new com.c.e.c_2(downloader));
    }


}
