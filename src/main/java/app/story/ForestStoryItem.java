package app.story;

/**
 * Holds one image URL, which ForestStoryAdapter loads into a row thumbnail.
 */
public class ForestStoryItem {

    public String imageUrl;

    public ForestStoryItem(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
