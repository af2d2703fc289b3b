package app.story;

/**
 * Holds one image URL that StoryRowAdapterSeven loads with Glide.
 */
public class StoryUrlItemB {
    public String url;

    public StoryUrlItemB(String url) {
        this.url = url;
    }
}
