package app.story;

/**
 * Holds one image URL that StoryRowAdapterFifteen loads with Glide.
 */
public class StoryUrlItemC {
    public String url;

    public StoryUrlItemC(String url) {
        this.url = url;
    }
}
