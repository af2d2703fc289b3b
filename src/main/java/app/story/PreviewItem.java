package app.story;

/**
 * Holds one image URL, which PreviewAdapter loads into a row thumbnail.
 */
public class PreviewItem {

    public String imageUrl;

    public PreviewItem(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
