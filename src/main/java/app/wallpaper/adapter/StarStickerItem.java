package app.wallpaper.adapter;

/**
 * Holds the image location of one star sticker that StarStickerAdapter loads into one row.
 */
public class StarStickerItem {
    public String imageUrl;

    public StarStickerItem(String str) {
        this.imageUrl = str;
    }
}
