package app.story;

/**
 * Wrapper for a single URL string. The field is public and can be reassigned.
 */
public class StoryUrlItemD {
    public String url;

    public StoryUrlItemD(String url) {
        this.url = url;
    }
}
