package app.story;

/**
 * Holds a single image URL, assigned from the constructor argument as given.
 */
public class OverlayItem {
    public String imageUrl;

    public OverlayItem(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
