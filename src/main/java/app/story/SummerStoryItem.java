/*
 * Holds one thumbnail URL that SummerStoryAdapter hands to Glide.
 */
package app.story;

public class SummerStoryItem {
    public String imageUrl;

    public SummerStoryItem(String url) {
        this.imageUrl = url;
    }
}
