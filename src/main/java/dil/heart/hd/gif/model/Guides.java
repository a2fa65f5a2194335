/*
 * Holds five text values about one guide entry. Each value is read and written through a plain
 * getter and setter pair with no checks, so any field stays null until it is set.
 */
package dil.heart.hd.gif.model;

public class Guides {
    private String position;

    private String term;

    private String display;

    private String dominant_color;

    private String web_blurred_url;

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public String getDominant_color() {
        return dominant_color;
    }

    public void setDominant_color(String dominant_color) {
        this.dominant_color = dominant_color;
    }

    public String getWeb_blurred_url() {
        return web_blurred_url;
    }

    public void setWeb_blurred_url(String web_blurred_url) {
        this.web_blurred_url = web_blurred_url;
    }

    @Override
    public String toString() {
        // String concatenation prints any unset field as the word null. The prefix is the fixed
        // label ClassPojo rather than this class's name, the same as in the other models here.
        return "ClassPojo [position = " + position + ", term = " + term + ", display = " + display + ", dominant_color = " + dominant_color + ", web_blurred_url = " + web_blurred_url + "]";
    }
}
