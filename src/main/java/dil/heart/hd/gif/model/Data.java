/*
 * Gives the data's list of search results, or null when absent.
 */
package dil.heart.hd.gif.model;

import java.util.List;

public class Data {
    private List<Results> results;

    public List<Results> getResults()
    {
        return results;
    }
}
