/*
 * Holds one image location string that KingAdapter hands to Glide.
 */
package app.wallpaper.adapter;

public class KingItem {
    public String imageUrl;

    public KingItem(String str) {
        this.imageUrl = str;
    }
}
