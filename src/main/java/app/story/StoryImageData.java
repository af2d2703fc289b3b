package app.story;

/**
 * One image URL for a StoryClipAdapter row, stored unchecked, null included.
 */
public class StoryImageData {
    public String imageUrl;

    public StoryImageData(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
