/*
 * Checks the favourites screen against a fav table that each test fills directly in fav.db before
 * starting FavActivity: stored URLs become grid cells whose photos open their own URL, an empty
 * table gives an empty grid, and the clear menu item empties both the table and the grid.
 */
package dil.heart.hd.gif;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import anushka.sen.wallpapers.hd.photos.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FavActivityTest extends AppTestBase {
    /** Starts the favourites screen with these URLs stored. */
    private static FavActivity openWith(String... urls) {
        SQLiteDatabase database = RuntimeEnvironment.getApplication().openOrCreateDatabase("fav.db", 0, null);
        // The table is created here when absent, so rows can go in before the screen has ever
        // opened the database.
        database.execSQL("create table if not exists fav(id integer primary key autoincrement,url text)");
        for (String url : urls) {
            database.execSQL("insert into fav(url) values(?)", new Object[]{url});
        }
        return Robolectric.buildActivity(FavActivity.class).setup().get();
    }

    @Test
    public void listsEveryStoredUrlAndOpensEach() throws Exception {
        // A Set, because the test matches opened URLs without depending on the order the cells
        // appear in.
        Set<String> urls = Set.of(server.url() + "img/orig/a/teal.png", server.url() + "img/orig/b/gold.png");
        FavActivity activity = openWith(urls.toArray(new String[0]));
        // rl1 is the loading layout, which the main screen's failure test expects to stay visible;
        // here it must be hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.rl1).getVisibility());
        List<View> cells = cells(activity.findViewById(R.id.recycler_view));
        assertEquals(2, cells.size());
        Set<String> opened = new HashSet<>();
        for (View cell : cells) {
            cell.findViewById(R.id.iv_photo).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass reads the one
            // started by that pass's click.
            opened.add(shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        }
        assertEquals(urls, opened);
    }

    @Test
    public void emptyTableShowsAnEmptyGrid() {
        FavActivity activity = openWith();
        assertEquals(View.GONE, activity.findViewById(R.id.rl1).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl2).getVisibility());
        assertEquals(0, cells(activity.findViewById(R.id.recycler_view)).size());
    }

    @Test
    public void clearEmptiesTheTableAndTheGrid() {
        FavActivity activity = openWith(server.url() + "img/orig/a/teal.png");
        shadowOf(activity).clickMenuItem(R.id.clear);
        assertEquals("Clear List", ShadowToast.getTextOfLatestToast());
        assertEquals(0, cells(activity.findViewById(R.id.recycler_view)).size());
        // Queries the activity's own database field, proving the rows were deleted and not only
        // dropped from the grid.
        assertEquals(0, activity.database.rawQuery("select * from fav", null).getCount());
    }
}
