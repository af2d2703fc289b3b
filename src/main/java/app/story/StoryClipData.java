package app.story;

/**
 * One image URL for a StoryGifAdapter row, stored unchecked, null included.
 */
public class StoryClipData {
    public String imageUrl;

    public StoryClipData(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
