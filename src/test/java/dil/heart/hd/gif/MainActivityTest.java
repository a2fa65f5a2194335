package dil.heart.hd.gif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import anushka.sen.wallpapers.hd.photos.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestBase {
    @Test
    public void firstPageFillsTheGridInTwoColumnsWithAdCells() throws Exception {
        MainActivity activity = startMain();
        assertEquals(View.GONE, activity.findViewById(R.id.rl1).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl2).getVisibility());
        ViewGroup grid = activity.findViewById(R.id.recycler_view);
        int[] rowSizes = {1, 2, 2, 1, 2, 2};
        assertEquals(rowSizes.length, grid.getChildCount());
        for (int row = 0; row < rowSizes.length; row++) {
            assertEquals(rowSizes[row], ((ViewGroup) grid.getChildAt(row)).getChildCount());
        }
        List<View> cells = cells(grid);
        assertEquals(10, activity.results.size());
        for (int position = 0; position < cells.size(); position++) {
            View cell = cells.get(position);
            assertTrue(activity.results.get(position).getImages().getlowImage().getUrl().contains("/ganesha-"));
            ImageView photo = cell.findViewById(R.id.iv_photo);
            if (position % 5 == 0) {
                assertNull(photo);
                continue;
            }
            waitFor(() -> photo.getDrawable() != null);
            assertTrue(text(cell, R.id.textView_totviews).matches("\\d+"));
            assertTrue(text(cell, R.id.timestamp).matches("just now|\\d+ \\w+ ago"));
        }
    }
}
