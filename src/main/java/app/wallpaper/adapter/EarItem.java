/*
 * Holds one image location string that EarAdapter hands to Glide.
 */
package app.wallpaper.adapter;

public class EarItem {
    public String imageUrl;

    public EarItem(String str) {
        this.imageUrl = str;
    }
}
