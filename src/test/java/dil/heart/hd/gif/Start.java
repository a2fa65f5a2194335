/*
 * Renders the main screen with native graphics at 360 by 720 dp, waits for each photo cell's
 * image, prints each cell's lowImage url, view count and timestamp or marks it as an ad, then
 * draws the window into a bitmap and writes it as a PNG.
 */
package dil.heart.hd.gif;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import anushka.sen.wallpapers.hd.photos.R;

import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: MainActivity against the stand-in search server; prints each grid cell and writes the
 * screen to target/start.png. Run it with the README's start command; it is not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class Start extends AppTestBase {
    @Test
    public void start() throws Exception {
        MainActivity activity = startMain();
        List<View> cells = cells(activity.findViewById(R.id.recycler_view));
        for (int position = 0; position < cells.size(); position++) {
            View cell = cells.get(position);
            ImageView photo = cell.findViewById(R.id.iv_photo);
            // Ad cells have no iv_photo view, so they are reported and skipped.
            if (photo == null) {
                System.out.println("cell " + position + ": ad");
                continue;
            }
            waitFor(() -> photo.getDrawable() != null);
            // results is indexed by cell position, so the cell and its result line up.
            System.out.println("cell " + position + ": " + activity.results.get(position).getImages().getlowImage().getUrl()
                    + " | views " + text(cell, R.id.textView_totviews) + " | " + text(cell, R.id.timestamp));
        }
        View screen = activity.getWindow().getDecorView();
        // Drawing the decor view paints the whole window, which holds real pixels only because of
        // the NATIVE graphics mode.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target folder must already exist relative to the working directory, or the stream
        // fails to open.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/start.png");
    }
}
