/*
 * Holds a response's bookmarks array, which may come back empty.
 */
package dil.heart.hd.gif.model;

public class Options {
    private String[] bookmarks;

    public String[] getBookmarks()
    {
        return bookmarks;
    }
}
