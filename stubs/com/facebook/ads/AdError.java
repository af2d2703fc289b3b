/* Stand-in for the Audience Network ad SDK (com.facebook.ads), which is not served here: no ad ever loads. */
package com.facebook.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
