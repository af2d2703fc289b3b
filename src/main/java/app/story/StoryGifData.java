package app.story;

/**
 * One image URL string, stored exactly as passed, null included.
 */
public class StoryGifData {
    public String imageUrl;

    public StoryGifData(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
