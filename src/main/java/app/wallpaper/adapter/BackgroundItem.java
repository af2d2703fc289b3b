package app.wallpaper.adapter;

/**
 * Holds the image location of one background picture that BackgroundAdapter loads into one row.
 */
public class BackgroundItem {
    public String imageUrl;

    public BackgroundItem(String str) {
        this.imageUrl = str;
    }
}
