/*
 * Drives GifViewActivity on images served by SearchServer: the image shows or fails with the
 * progress hidden either way, a favourite is stored once, save, share and set-wallpaper all work
 * from the downloaded file, a denied storage permission is asked for again, leaving the screen
 * ends its banner Timer thread, a failed download toasts "error", the menu button toggles the
 * action menu and the banner pager holds two banners and steps between them.
 */
package dil.heart.hd.gif;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import anushka.sen.wallpapers.hd.photos.R;

import dil.heart.hd.gif.AdFragments.FragmentTabAdapter;
import dil.heart.hd.gif.AdFragments.StartAppBannerFragment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GifViewActivityTest extends AppTestBase {
    /**
     * Each image is asked for under img/orig/ganesha-01/ on the test server, with the name picked
     * by the test.
     */
    private Intent intentFor(String image) {
        return new Intent(RuntimeEnvironment.getApplication(), GifViewActivity.class)
                .putExtra("url", server.url() + "img/orig/ganesha-01/" + image);
    }

    private GifViewActivity open(String image) {
        // Granting storage beforehand keeps the screen from asking for it, which the denial test
        // relies on it doing otherwise.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(GifViewActivity.class, intentFor(image)).setup().get();
    }

    private static void waitForToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void imageIsShownAndProgressHiddenEvenWhenItFails() throws Exception {
        GifViewActivity activity = open("teal.png");
        waitFor(() -> activity.findViewById(R.id.progress).getVisibility() == View.GONE);
        assertNotNull(((ImageView) activity.findViewById(R.id.image_preview)).getDrawable());
        // missing.png is a name the server has no file for, so the load fails and the preview
        // stays empty.
        GifViewActivity failed = open("missing.png");
        waitFor(() -> failed.findViewById(R.id.progress).getVisibility() == View.GONE);
        assertNull(((ImageView) failed.findViewById(R.id.image_preview)).getDrawable());
    }

    @Test
    public void favoriteIsStoredOnce() throws Exception {
        Robolectric.buildActivity(MainActivity.class).create();
        GifViewActivity activity = open("teal.png");
        activity.findViewById(R.id.favorite).performClick();
        assertEquals("Favorite Added!", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.favorite).performClick();
        // The second tap finds the URL already stored and adds no row, which the count of one
        // below confirms.
        assertEquals("Already Favorite Added!", ShadowToast.getTextOfLatestToast());
        try (Cursor cursor = activity.database.rawQuery("select url from fav", null)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals(activity.imageUrl, cursor.getString(0));
        }
    }

    @Test
    public void saveShareAndWallpaperUseTheDownloadedImage() throws Exception {
        GifViewActivity activity = open("teal.png");
        // Saving writes into a folder named after the app under external storage, keeping the
        // image's file name.
        File file = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name) + "/teal.png");
        activity.findViewById(R.id.save).performClick();
        waitForToast("Download Folder " + activity.getString(R.string.app_name));
        // The saved bytes must equal the file SearchServer serves, read from a path relative to
        // the working directory.
        assertArrayEquals(Files.readAllBytes(new File("stubs/searchserver/img/teal.png").toPath()), Files.readAllBytes(file.toPath()));

        activity.findViewById(R.id.share_image).performClick();
        // Sharing starts its chooser only after work off the main thread, hence the wait rather
        // than a direct read.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image goes out as a content Uri, and reading it through the resolver must give the
        // saved file's bytes.
        assertEquals("content", stream.getScheme());
        try (InputStream shared = activity.getContentResolver().openInputStream(stream)) {
            assertArrayEquals(Files.readAllBytes(file.toPath()), shared.readAllBytes());
        }

        activity.findViewById(R.id.set_wallpaper).performClick();
        waitForToast("Wallpaper Set");
        // The system wallpaper must be a bitmap 240 pixels wide, the width expected of the served
        // teal.png.
        assertEquals(240, shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
    }

    @Test
    public void storagePermissionIsAskedForAgainAfterADenial() {
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        // A true rationale flag makes the system report an earlier denial, and no grant is made,
        // so the screen must request the permission again.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        GifViewActivity activity = Robolectric.buildActivity(GifViewActivity.class, intentFor("teal.png")).setup().get();
        assertArrayEquals(new String[]{permission}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void leavingTheScreenStopsTheBannerTimer() throws Exception {
        // Threads alive before the screen starts are recorded so the Timer thread it creates can
        // be told apart.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ActivityController<GifViewActivity> controller = Robolectric.buildActivity(GifViewActivity.class, intentFor("teal.png")).setup();
        // java.util.Timer names its threads "Timer-" followed by a number.
        Thread timer = Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread.getName().startsWith("Timer-") && !before.contains(thread)).findFirst().get();
        controller.pause().stop().destroy();
        // join waits at most five seconds; a thread still alive afterwards means the timer was not
        // cancelled.
        timer.join(5000);
        assertFalse(timer.isAlive());
    }

    @Test
    public void failedDownloadToastsError() throws Exception {
        open("missing.png").findViewById(R.id.save).performClick();
        waitForToast("error");
    }

    @Test
    public void menuButtonTogglesTheActionMenu() {
        GifViewActivity activity = open("teal.png");
        View menu = activity.findViewById(R.id.menu_layout);
        // The menu starts INVISIBLE, and each tap of fab_new flips it between INVISIBLE and
        // VISIBLE.
        assertEquals(View.INVISIBLE, menu.getVisibility());
        activity.findViewById(R.id.fab_new).performClick();
        assertEquals(View.VISIBLE, menu.getVisibility());
        activity.findViewById(R.id.fab_new).performClick();
        assertEquals(View.INVISIBLE, menu.getVisibility());
    }

    @Test
    public void bannerPagerHoldsBothBannersAndSteps() throws Exception {
        GifViewActivity activity = open("teal.png");
        ViewPager pager = activity.findViewById(R.id.viewpager);
        FragmentTabAdapter adapter = (FragmentTabAdapter) pager.getAdapter();
        // Page 0 is the StartApp banner and page 1 holds the Facebook banner's container.
        assertTrue(adapter.getItem(0) instanceof StartAppBannerFragment);
        assertEquals(0, pager.getCurrentItem());
        ViewGroup banner = adapter.getItem(1).getView().findViewById(R.id.banner_container);
        // The container must hold exactly one AdView whose text reads "Test ad".
        waitFor(() -> banner.getChildCount() == 1 && "Test ad".equals(((com.facebook.ads.AdView) banner.getChildAt(0)).getText().toString()));
        // The timer's first step, after 5 s, goes to page 0; the next, 5 s later, to the Facebook banner.
        waitFor(() -> pager.getCurrentItem() == 1);
    }
}
