package app.wallpaper.adapter;

/**
 * Holds the image location of one smiley sticker that SmileyStickerAdapter loads into one row.
 */
public class SmileyStickerItem {
    public String imageUrl;

    public SmileyStickerItem(String str) {
        this.imageUrl = str;
    }
}
