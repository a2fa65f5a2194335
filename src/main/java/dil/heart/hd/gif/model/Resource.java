/*
 * Holds the options object through which a response's bookmarks are reached.
 */
package dil.heart.hd.gif.model;

public class Resource {
    private Options options;

    public Options getOptions()
    {
        return options;
    }
}
