/*
 * Holds the url that tapping a grid photo hands to GifViewActivity.
 */
package dil.heart.hd.gif.model;

public class Orig {
    private String url;

    public String getUrl()
    {
        return url;
    }
}
