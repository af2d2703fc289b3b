/*
 * Holds one image location string that FeatherAdapter hands to Glide.
 */
package app.wallpaper.adapter;

public class FeatherItem {
    public String imageUrl;

    public FeatherItem(String str) {
        this.imageUrl = str;
    }
}
