package app.story;

/**
 * One image URL for a JshineStoryAdapter row, stored unchecked, null included.
 */
public class JshineStoryItem {
    public String imageUrl;

    public JshineStoryItem(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
