/*
 * Holds one image location string that MickyAdapter hands to Glide.
 */
package app.wallpaper.adapter;

public class MickyItem {
    public String imageUrl;

    public MickyItem(String str) {
        this.imageUrl = str;
    }
}
