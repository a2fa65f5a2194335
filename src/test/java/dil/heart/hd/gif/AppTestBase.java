/*
 * Base for the Robolectric screen tests: before each test it starts a SearchServer and writes that
 * server's url into the "settings" preferences under Global.SEARCH_URL, the key
 * Global.initRetrofit reads when it builds the API client, so search calls made by the screens go
 * to that server. After each test the server is stopped. Helpers poll the main looper until a
 * condition holds, flatten the grid's rows into one list of cells, read a TextView's text and
 * start MainActivity.
 */
package dil.heart.hd.gif;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dil.heart.hd.gif.Utils.Global;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import searchserver.SearchServer;

/**
 * Runs the stand-in search server on 127.0.0.1 and points the app's search address at it.
 */
public abstract class AppTestBase {
    protected SearchServer server;

    @Before
    public void startServer() throws Exception {
        server = new SearchServer();
        setSearchUrl(server.url());
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    /**
     * commit writes synchronously, so the address is stored before a screen is started; tests that
     * swap the server call this again with the new url.
     */
    static void setSearchUrl(String url) {
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE)
                .edit().putString(Global.SEARCH_URL, url).commit();
    }

    /** Runs the main looper until the condition holds, for 15 seconds at most. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.nanoTime() + 15_000_000_000L;
        while (!condition.getAsBoolean()) {
            // The check comes before each wait, so a condition that already holds returns at once,
            // even after the deadline.
            assertTrue("timed out", System.nanoTime() < deadline);
            Thread.sleep(10);
            // The sleep gives network threads time to finish; idling the main looper then runs
            // whatever they posted there, such as the Retrofit callbacks that Global routes
            // through a main-thread Handler.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** The grid's cells, row by row. */
    static List<View> cells(ViewGroup grid) {
        List<View> cells = new ArrayList<>();
        for (int row = 0; row < grid.getChildCount(); row++) {
            // Each child of the grid is one row LinearLayout built by RecyclerView, so cells come
            // out in position order.
            ViewGroup cellsOfRow = (ViewGroup) grid.getChildAt(row);
            for (int cell = 0; cell < cellsOfRow.getChildCount(); cell++) {
                cells.add(cellsOfRow.getChildAt(cell));
            }
        }
        return cells;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Starts the main screen and waits for its first page. */
    static MainActivity startMain() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> activity.adapter != null);
        return activity;
    }
}
