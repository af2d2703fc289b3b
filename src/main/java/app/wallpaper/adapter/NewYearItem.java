/*
 * Holds one image location string that NewYearAdapter hands to Glide.
 */
package app.wallpaper.adapter;

public class NewYearItem {
    public String imageUrl;

    public NewYearItem(String str) {
        this.imageUrl = str;
    }
}
