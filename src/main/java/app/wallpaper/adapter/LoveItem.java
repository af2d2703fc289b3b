/*
 * Holds one image location string that LoveAdapter hands to Glide.
 */
package app.wallpaper.adapter;

public class LoveItem {
    public String imageUrl;

    public LoveItem(String str) {
        this.imageUrl = str;
    }
}
