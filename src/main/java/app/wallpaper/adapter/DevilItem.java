/*
 * Holds one image location string that DevilAdapter hands to Glide.
 */
package app.wallpaper.adapter;

public class DevilItem {
    public String imageUrl;

    public DevilItem(String str) {
        this.imageUrl = str;
    }
}
