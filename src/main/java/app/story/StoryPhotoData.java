package app.story;

/**
 * One image URL string, stored exactly as passed, null included.
 */
public class StoryPhotoData {
    public String imageUrl;

    public StoryPhotoData(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
