/*
 * Checks navigation shared by the screens: the fav menu item opens FavActivity, a second back
 * press within two seconds leaves MainActivity, FavActivity and GifViewActivity while a later one
 * only shows the toast again, and the up arrow on the two inner screens is handled with
 * MainActivity as the parent.
 */
package dil.heart.hd.gif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;

import anushka.sen.wallpapers.hd.photos.R;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest extends AppTestBase {
    @Test
    public void favMenuItemOpensTheFavorites() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.fav);
        assertEquals(FavActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesEachScreen() {
        // Granting storage keeps GifViewActivity from stopping on a permission request during the
        // loop.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        for (Class<? extends Activity> screen : List.of(MainActivity.class, FavActivity.class, GifViewActivity.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            // Clearing toasts per screen makes the count of two below refer to that screen's
            // presses only.
            ShadowToast.reset();
            activity.onBackPressed();
            assertEquals("Please click BACK again to EXITS", ShadowToast.getTextOfLatestToast());
            // 2001 ms is just past the two-second window, so the next press counts as a first
            // press again and toasts rather than leaving.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2001));
            activity.onBackPressed();
            assertEquals(2, ShadowToast.shownToastCount());
            assertFalse(activity.isFinishing());
            // This third press comes within two seconds of the second, so the screen finishes.
            activity.onBackPressed();
            assertTrue(activity.isFinishing());
        }
        // Across all three screens, exactly two "back pressed" lines are logged under the StartApp
        // tag.
        assertEquals(2, ShadowLog.getLogsForTag("StartApp").stream().filter(log -> log.msg.equals("back pressed")).count());
    }

    @Test
    public void upArrowReturnsToTheMainScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        for (Class<? extends Activity> screen : List.of(FavActivity.class, GifViewActivity.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            // The arrow is handled by navigating up to the parent that the manifest names; carrying
            // that out is the framework's part, which Robolectric leaves undone.
            assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
            assertEquals(MainActivity.class.getName(), activity.getParentActivityIntent().getComponent().getClassName());
        }
    }
}
