package app.story;

/**
 * Holds one image URL, which HighlightAdapter loads into a row thumbnail.
 */
public class HighlightItem {

    public String imageUrl;

    public HighlightItem(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
