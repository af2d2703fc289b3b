/*
 * Holds one image URL for a BrushStoryAdapter row, kept as given.
 */
package app.story;

public class BrushStoryItem {
    public String url;

    public BrushStoryItem(String url) {
        this.url = url;
    }
}
