/*
 * Holds the image URL for one sticker row in the adapter.
 */
package app.story;

public class StickerData {
    public String imageUrl;

    public StickerData(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
