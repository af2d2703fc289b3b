/*
 * Holds one image location string that PandaAdapter hands to Glide.
 */
package app.wallpaper.adapter;

public class PandaItem {
    public String imageUrl;

    public PandaItem(String str) {
        this.imageUrl = str;
    }
}
