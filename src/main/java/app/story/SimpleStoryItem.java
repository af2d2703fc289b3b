package app.story;

/**
 * One image URL for a SimpleStoryAdapter row, stored unchecked, null included.
 */
public class SimpleStoryItem {
    public String imageUrl;

    public SimpleStoryItem(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
