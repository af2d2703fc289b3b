package app.wallpaper.adapter;

/**
 * Holds the image location of one game sticker that GameStickerAdapter loads into one row.
 */
public class GameStickerItem {
    public String imageUrl;

    public GameStickerItem(String str) {
        this.imageUrl = str;
    }
}
