/*
 * Holds one image URL for a love story row.
 */
package app.story;

public class LoveStoryItem {
    public String imageUrl;

    public LoveStoryItem(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
