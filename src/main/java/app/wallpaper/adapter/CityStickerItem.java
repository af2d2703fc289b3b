package app.wallpaper.adapter;

/**
 * Holds the image location of one city sticker that CityStickerAdapter loads into one row.
 */
public class CityStickerItem {
    public String imageUrl;

    public CityStickerItem(String str) {
        this.imageUrl = str;
    }
}
