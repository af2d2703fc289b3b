package app.story;

/**
 * Holds one image URL that OceansStoryAdapter loads with Glide.
 */
public class OceansStoryItem {
    public String url;

    public OceansStoryItem(String url) {
        this.url = url;
    }
}
