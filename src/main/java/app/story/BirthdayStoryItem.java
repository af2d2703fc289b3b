package app.story;

/**
 * Holds one image URL that BirthdayStoryAdapter loads with Glide.
 */
public class BirthdayStoryItem {
    public String url;

    public BirthdayStoryItem(String url) {
        this.url = url;
    }
}
