package app.story;

/**
 * Holds one image URL that StoryRowAdapterFour loads with Glide.
 */
public class StoryUrlItem {
    public String url;

    public StoryUrlItem(String url) {
        this.url = url;
    }
}
