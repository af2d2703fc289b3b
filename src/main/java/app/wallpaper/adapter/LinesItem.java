/*
 * Holds one image location string that LinesAdapter hands to Glide.
 */
package app.wallpaper.adapter;

public class LinesItem {
    public String imageUrl;

    public LinesItem(String str) {
        this.imageUrl = str;
    }
}
