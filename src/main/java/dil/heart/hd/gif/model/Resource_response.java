/*
 * Wraps the data object that carries a search page's result list.
 */
package dil.heart.hd.gif.model;

public class Resource_response {
    private Data data;

    public Data getData()
    {
        return data;
    }
}
