/*
 * Runs MainActivity against SearchServer and checks the grid: the first page's ten results laid
 * out in two columns with full-width ad cells, pages loaded by scrolling until the last bookmark,
 * a page without bookmark, a failed search, opening a photo's original image, the native ad shown
 * in each ad cell and an ad cell rebound to a second ad.
 */
package dil.heart.hd.gif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import anushka.sen.wallpapers.hd.photos.R;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.l;

import dil.heart.hd.gif.Utils.PreferenceManager;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import searchserver.SearchServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestBase {
    @Test
    public void firstPageFillsTheGridInTwoColumnsWithAdCells() throws Exception {
        MainActivity activity = startMain();
        assertEquals(View.GONE, activity.findViewById(R.id.rl1).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl2).getVisibility());
        ViewGroup grid = activity.findViewById(R.id.recycler_view);
        // Positions 0 and 5 are ad cells taking both columns, so they sit alone: 0 | 1 2 | 3 4 | 5
        // | 6 7 | 8 9 gives six rows of 1, 2, 2, 1, 2, 2.
        int[] rowSizes = {1, 2, 2, 1, 2, 2};
        assertEquals(rowSizes.length, grid.getChildCount());
        for (int row = 0; row < rowSizes.length; row++) {
            assertEquals(rowSizes[row], ((ViewGroup) grid.getChildAt(row)).getChildCount());
        }
        List<View> cells = cells(grid);
        assertEquals(10, activity.results.size());
        for (int position = 0; position < cells.size(); position++) {
            View cell = cells.get(position);
            // results is indexed by cell position, ad positions included, so every one of the ten
            // entries has a lowImage url.
            assertTrue(activity.results.get(position).getImages().getlowImage().getUrl().contains("/ganesha-"));
            ImageView photo = cell.findViewById(R.id.iv_photo);
            // Every fifth position, 0 and 5 here, is an ad cell with no iv_photo.
            if (position % 5 == 0) {
                assertNull(photo);
                continue;
            }
            waitFor(() -> photo.getDrawable() != null);
            assertTrue(text(cell, R.id.textView_totviews).matches("\\d+"));
            // The timestamp is relative, such as "just now" or "3 hours ago".
            assertTrue(text(cell, R.id.timestamp).matches("just now|\\d+ \\w+ ago"));
        }
    }

    @Test
    public void scrollingToTheEndLoadsEachNextPageUntilTheEnd() throws Exception {
        MainActivity activity = startMain();
        NestedScrollView scrollView = activity.findViewById(R.id.scrollView);
        for (int total : new int[]{20, 24}) {
            waitFor(() -> {
                // Scrolling again on each poll gives the listener a fresh event once the grid has
                // grown, since it asks for the next page only when not already loading and at the
                // bottom.
                scrollView.scrollTo(0, scrollView.getChildAt(0).getHeight());
                return activity.results.size() == total;
            });
        }
        // Each page went on from the bookmark of the last, so no result came twice.
        assertEquals(24, activity.results.stream().map(r -> r.getImages().getlowImage().getUrl()).distinct().count());
        // The stored cursor is the bookmark text from the last page, its JSON quotes kept.
        assertEquals("\"-end-\"", PreferenceManager.Getnextcursor());
        assertEquals(24, cells(activity.findViewById(R.id.recycler_view)).size());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aPageWithNoBookmarkIsShownAndSendsNoneBack() throws Exception {
        // The first server is stopped and replaced by one whose search responses, under
        // /resource/, carry an empty bookmarks array instead of ["10"].
        server.stop();
        server = new SearchServer() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                MockResponse response = super.dispatch(request);
                return request.getPath().startsWith("/resource/")
                        ? response.setBody(response.getBody().readUtf8().replace("[\"10\"]", "[]")) : response;
            }
        };
        setSearchUrl(server.url());
        MainActivity activity = startMain();
        assertEquals(10, activity.results.size());
        // With no bookmark in the page, the stored cursor is left empty.
        assertEquals("", PreferenceManager.Getnextcursor());
    }

    @Test
    public void failureToastsAndShowsTheLoadingLayout() throws Exception {
        setSearchUrl("http://127.0.0.1:1/");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> "Something went to wrong!!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl1).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rl2).getVisibility());
    }

    @Test
    public void tappingAPhotoOpensItsOriginalImage() throws Exception {
        MainActivity activity = startMain();
        // Cell 1 is the first photo cell, since cell 0 is an ad.
        cells(activity.findViewById(R.id.recycler_view)).get(1).findViewById(R.id.iv_photo).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GifViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(activity.results.get(1).getImages().getOrig().getUrl(), started.getStringExtra("url"));
    }

    @Test
    public void everyAdCellShowsItsLoadedNativeAd() throws Exception {
        MainActivity activity = startMain();
        List<View> cells = cells(activity.findViewById(R.id.recycler_view));
        // 0 and 5 are the two ad positions of the first page.
        for (int position : new int[]{0, 5}) {
            View cell = cells.get(position);
            waitFor(() -> cell.findViewById(R.id.rl).getVisibility() == View.VISIBLE);
            // The icon and media views both carry the same ad object as their tag, whose fields
            // the cell's texts must match.
            l ad = (l) cell.findViewById(R.id.native_ad_icon).getTag();
            assertSame(ad, cell.findViewById(R.id.native_ad_media).getTag());
            assertEquals(activity.getString(R.string.native_placement), ad.a.c);
            assertEquals(ad.a.g(), text(cell, R.id.native_ad_title));
            assertEquals(ad.a.h(), text(cell, R.id.native_ad_body));
            assertEquals(ad.a.j(), text(cell, R.id.native_ad_social_context));
            assertEquals(ad.a.k(), text(cell, R.id.native_ad_sponsored_label));
            assertEquals(ad.a.i(), text(cell, R.id.native_ad_call_to_action));
            assertEquals(View.VISIBLE, cell.findViewById(R.id.native_ad_call_to_action).getVisibility());
            assertTrue(((ViewGroup) cell.findViewById(R.id.ad_choices_container)).getChildAt(0) instanceof AdChoicesView);
        }
    }

    @Test
    public void aReboundAdCellHoldsOnlyItsLastAd() throws Exception {
        MainActivity activity = startMain();
        // One holder bound to position 0 and then 5 must end with only one ad view in its
        // container, not both.
        RecyclerView.ViewHolder holder = activity.adapter.onCreateViewHolder(activity.recyclerView, activity.adapter.SET_AD_POSITIONS);
        activity.adapter.onBindViewHolder(holder, 0);
        activity.adapter.onBindViewHolder(holder, 5);
        // Idling runs whatever the two binds posted, so the count reflects the finished ad loads.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewGroup) holder.itemView.findViewById(R.id.native_ad_container)).getChildCount());
    }
}
