package app.nameart.editor.adapter;

/**
 * Holds the image location of one Diwali sticker that DiwaliAdapter loads into one row.
 */
public class DiwaliItem {
    public String imageUrl;

    public DiwaliItem(String str) {
        this.imageUrl = str;
    }
}
