/*
 * Holds one image URL string, stored as given without checks.
 */
package app.story;

public class DanyahStoryItem {
    public String imageUrl;

    public DanyahStoryItem(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
