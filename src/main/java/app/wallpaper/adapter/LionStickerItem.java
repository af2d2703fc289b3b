package app.wallpaper.adapter;

/**
 * Holds the image location of one lion sticker that LionStickerAdapter loads into one row.
 */
public class LionStickerItem {
    public String imageUrl;

    public LionStickerItem(String str) {
        this.imageUrl = str;
    }
}
