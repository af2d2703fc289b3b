package app.story;

/**
 * Holds one image URL that WhiteChristmasStoryAdapter loads with Glide.
 */
public class WhiteChristmasStoryItem {
    public String url;

    public WhiteChristmasStoryItem(String url) {
        this.url = url;
    }
}
