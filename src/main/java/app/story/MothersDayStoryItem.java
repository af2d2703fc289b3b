/*
 * Holds the image source string that MothersDayStoryAdapter passes to Glide.
 */
package app.story;

public class MothersDayStoryItem {

    public String value;

    public MothersDayStoryItem(String value) {
        this.value = value;
    }
}
