/* Stand-in for the Audience Network ad SDK (com.facebook.ads), which is not served here: no ad ever loads. */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** An empty banner: it takes no room and loadAd() fetches nothing. */
public class AdView extends FrameLayout implements Ad {
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}
