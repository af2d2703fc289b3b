/* Stand-in for the Audience Network ad SDK (com.facebook.ads), which is not served here: no ad ever loads. */
package com.facebook.ads;

import android.content.Context;

/** An interstitial that never loads, so callers always take their no-ad path. */
public class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }

    public void destroy() {
    }

    /** Nothing loads, so the listener is never called. */
    public void setAdListener(InterstitialAdListener listener) {
    }
}
