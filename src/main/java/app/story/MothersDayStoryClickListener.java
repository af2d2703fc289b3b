package app.story;

import android.content.Intent;
import android.view.View;

import com.midazo.mynameart_wallpaper.activity.EditorActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Click handler for one MothersDayStoryAdapter row. It reads the adapter's interstitial and state when
 * clicked, not when bound, so it uses the adapter's current ad.
 */
public class MothersDayStoryClickListener implements View.OnClickListener {
    public final MothersDayStoryAdapter adapter;
    /**
     * Row index fixed when the row was bound; sent unchanged as the "position" extra.
     */
    public final int position;

    public MothersDayStoryClickListener(MothersDayStoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        // Open the editor once the interstitial is closed, or at once if no ad is ready.
        if (adapter.interstitialAd.isAdLoaded()) {
            adapter.interstitialAd.show();
            adapter.interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {

                    // With an ad shown, the editor opens only after the ad is dismissed, with the
                    // same extras as the no-ad branch.
                    adapter.context.startActivity(new Intent(adapter.context, EditorActivity.class).putExtra("position", position).putExtra("state",adapter.state));

                }

                @Override
                public void onError(Ad ad, AdError adError) {

                }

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

            adapter.context.startActivity(new Intent(adapter.context, EditorActivity.class).putExtra("position", position).putExtra("state",adapter.state));

        }

    }
}
