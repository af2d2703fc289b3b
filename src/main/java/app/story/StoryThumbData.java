package app.story;

/**
 * One image URL for a StoryPhotoAdapter row, stored unchecked, null included.
 */
public class StoryThumbData {
    public String imageUrl;

    public StoryThumbData(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
