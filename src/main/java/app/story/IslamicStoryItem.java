/*
 * Holds the image URL that IslamicStoryAdapter hands to Glide for a thumbnail.
 */
package app.story;

public class IslamicStoryItem {
    public String imageUrl;

    public IslamicStoryItem(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
