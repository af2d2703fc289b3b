package app.wallpaper.adapter;

/**
 * Holds the image location of one text pattern that PatternAdapter loads into one row.
 */
public class PatternItem {
    public String imageUrl;

    public PatternItem(String str) {
        this.imageUrl = str;
    }
}
