package app.story;

/**
 * Mutable single-string holder; the public field can be reassigned after construction.
 */
public class StringHolderA {

    public String value;

    public StringHolderA(String value) {
        this.value = value;
    }
}
