package app.story;

/**
 * Mutable single-string holder; the public field can be reassigned after construction.
 */
public class StringHolderB {

    public String value;

    public StringHolderB(String value) {
        this.value = value;
    }
}
