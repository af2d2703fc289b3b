/*
 * On a tap, reads the adapter's interstitialAd at that moment. That is the ad the latest
 * onBindViewHolder created, so all rows share one ad. When it is loaded, the ad is shown and a
 * listener is attached whose dismissal callback builds and starts the editor intent. When it is
 * not loaded, the same intent is built and started straight away.
 */
package app.story;

import android.content.Intent;
import android.view.View;

import com.midazo.mynameart_wallpaper.activity.EditorActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Row click handler for BirthdayStoryAdapter. It opens EditorActivity with the bound position and
 * the adapter's state as extras.
 */
public class BirthdayStoryClickListener implements View.OnClickListener {

    /**
     * Row index captured at bind time and sent unchanged as the "position" extra.
     */
    public final int position;
    public final BirthdayStoryAdapter adapter;

    public BirthdayStoryClickListener(BirthdayStoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // A loaded interstitial is shown first; the editor opens once it is dismissed.
        if (adapter.interstitialAd.isAdLoaded()) {
            adapter.interstitialAd.show();
            adapter.interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {

                    Intent i = new Intent(adapter.context, EditorActivity.class);
                    i.putExtra("position", position);
                    // state is read when the ad closes, not at bind time. With the adapter's
                    // default of 4, a tap on row 2 sends position=2 and state=4.
                    i.putExtra("state", adapter.state);
                    adapter.context.startActivity(i);
                }

                @Override
                public void onError(Ad ad, AdError adError) {

                }

                // Shows the ad again if it reports a load while this listener is attached.
                @Override
                public void onAdLoaded(Ad ad) {
                    adapter.interstitialAd.show();
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
        }

        else {
            Intent i = new Intent(adapter.context, EditorActivity.class);
            i.putExtra("position", position);
            i.putExtra("state", adapter.state);
            adapter.context.startActivity(i);
        }

    }
}
