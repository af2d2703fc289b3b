package app.wallpaper.adapter;

/**
 * Holds the image location of one butterfly sticker that ButterflyStickerAdapter loads into one row.
 */
public class ButterflyStickerItem {
    public String imageUrl;

    public ButterflyStickerItem(String str) {
        this.imageUrl = str;
    }
}
