/*
 * Holds one image location string that FlowerAdapter hands to Glide.
 */
package app.wallpaper.adapter;

public class FlowerItem {
    public String imageUrl;

    public FlowerItem(String str) {
        this.imageUrl = str;
    }
}
