package app.story;

/**
 * One image URL string, stored exactly as passed, null included.
 */
public class StoryBannerData {
    public String imageUrl;

    public StoryBannerData(String url) {
        this.imageUrl = url;
    }
}
