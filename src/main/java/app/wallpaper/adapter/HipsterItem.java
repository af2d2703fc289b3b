/*
 * Holds one image location string that HipsterAdapter hands to Glide.
 */
package app.wallpaper.adapter;

public class HipsterItem {
    public String imageUrl;

    public HipsterItem(String str) {
        this.imageUrl = str;
    }
}
