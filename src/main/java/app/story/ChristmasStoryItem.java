/*
 * Holds one image URL that ChristmasStoryAdapter hands to Glide for a row.
 */
package app.story;

public class ChristmasStoryItem {

    public String imageUrl;

    public ChristmasStoryItem(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
