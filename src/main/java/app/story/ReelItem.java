package app.story;

/**
 * Holds one image URL, which ReelAdapter loads into a row thumbnail.
 */
public class ReelItem {
    public String imageUrl;

    public ReelItem(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
