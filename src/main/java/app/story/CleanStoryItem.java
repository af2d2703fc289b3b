package app.story;

/**
 * One image URL for a CleanStoryAdapter row, stored unchecked, null included.
 */
public class CleanStoryItem {
    public String imageUrl;

    public CleanStoryItem(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
