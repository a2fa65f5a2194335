/*
 * One search result, whose images give both its lowImage and original urls.
 */
package dil.heart.hd.gif.model;

public class Results {
    private Images images;

    public Images getImages()
    {
        return images;
    }
}
