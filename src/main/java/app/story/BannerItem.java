package app.story;

/**
 * Holds a single image URL, assigned from the constructor argument as given.
 */
public class BannerItem {

    public String imageUrl;

    public BannerItem(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
