/* Stand-in for the Audience Network ad SDK (com.facebook.ads), which is not served here: no ad ever loads. */
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}
