/*
 * Holds one image location string that ChristmasAdapter hands to Glide.
 */
package app.wallpaper.adapter;

public class ChristmasItem {
    public String imageUrl;

    public ChristmasItem(String str) {
        this.imageUrl = str;
    }
}
