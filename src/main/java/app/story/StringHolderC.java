package app.story;

/**
 * Mutable single-string holder; the public field can be reassigned after construction.
 */
public class StringHolderC {

    public String value;

    public StringHolderC(String value) {
        this.value = value;
    }
}
