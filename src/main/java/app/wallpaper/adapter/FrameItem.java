package app.wallpaper.adapter;

/**
 * Holds the image location of one frame that FrameAdapter loads into one row.
 */
public class FrameItem {
    public String imageUrl;

    public FrameItem(String str) {
        this.imageUrl = str;
    }
}
