package app.story;

/**
 * Holds one image URL, which RoundelStoryAdapter loads into a row thumbnail.
 */
public class RoundelStoryItem {

    public String imageUrl;

    public RoundelStoryItem(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
