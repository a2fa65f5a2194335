package dil.heart.hd.gif.Utils;

/**
 * Keeps the bookmark of the last search page, which the next page request sends back.
 */
public class PreferenceManager {
    /**
     * Held only in memory, so it is empty again after the process restarts.
     */
    private static String nextcursor = "";

    public static void Setnextcursor(String cursor) {
        nextcursor = cursor;
    }

    public static String Getnextcursor() {
        return nextcursor;
    }
}
