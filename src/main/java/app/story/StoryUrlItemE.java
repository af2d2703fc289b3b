package app.story;

/**
 * Wrapper for a single URL string. The field is public and can be reassigned.
 */
public class StoryUrlItemE {
    public String url;

    public StoryUrlItemE(String url) {
        this.url = url;
    }
}
