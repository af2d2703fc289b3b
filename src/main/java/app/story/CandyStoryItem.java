package app.story;

/**
 * Holds one image URL, which CandyStoryAdapter loads into a row thumbnail.
 */
public class CandyStoryItem {
    public String imageUrl;

    public CandyStoryItem(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
