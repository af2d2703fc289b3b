package app.wallpaper.adapter;

/**
 * Holds the image location of one angel sticker that AngleStickerAdapter loads into one row.
 */
public class AngleStickerItem {
    public String imageUrl;

    public AngleStickerItem(String str) {
        this.imageUrl = str;
    }
}
