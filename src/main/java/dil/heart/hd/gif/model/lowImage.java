/*
 * Holds the url of a result's lowImage, reached through its Images.
 */
package dil.heart.hd.gif.model;

public class lowImage {
    private String url;

    public String getUrl()
    {
        return url;
    }
}
