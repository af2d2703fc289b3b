/*
 * Holds a single URL string, set once in the constructor.
 */
package app.story;

public class PinpurStoryItem {
    public String url;

    public PinpurStoryItem(String url) {
        this.url = url;
    }
}
