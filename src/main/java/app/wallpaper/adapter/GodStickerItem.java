package app.wallpaper.adapter;

/**
 * Holds the image location of one god sticker that GodStickerAdapter loads into one row.
 */
public class GodStickerItem {
    public String imageUrl;

    public GodStickerItem(String str) {
        this.imageUrl = str;
    }
}
