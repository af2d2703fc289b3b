/*
 * Holds one image location in value, which VintageStoryAdapter passes to Glide.
 */
package app.story;

public class VintageStoryItem {

    public String value;

    public VintageStoryItem(String value) {
        this.value = value;
    }
}
