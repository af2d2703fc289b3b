/*
 * Holds the image reference that DesertStoryAdapter passes to Glide's load.
 */
package app.story;

public class DesertStoryItem {

    public String value;

    public DesertStoryItem(String value) {
        this.value = value;
    }
}
