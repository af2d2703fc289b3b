/*
 * Handles a tap on one LoveStoryAdapter row by opening EditorActivity with the row's position and
 * the adapter's state as the "position" and "state" extras. If the adapter's interstitial reports
 * it has loaded, the ad is shown first and the editor opens from the dismissal callback. Otherwise
 * the editor opens at once. The ad and state are read from the adapter at click time, while the
 * position is fixed when the listener is built.
 */
package app.story;

import android.content.Intent;
import android.view.View;

import com.midazo.mynameart_wallpaper.activity.EditorActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Opens EditorActivity for one LoveStoryAdapter row, first showing the adapter's interstitial if
 * it has finished loading.
 */
public class LoveStoryClickListener implements View.OnClickListener {
    /**
     * Kept as a reference, so each click uses whatever interstitial and state the adapter holds at
     * that moment.
     */
    public final LoveStoryAdapter adapter;
    public final int position;

    public LoveStoryClickListener(LoveStoryAdapter loveAdapter, int pos) {
        adapter = loveAdapter;
        position = pos;
    }

    @Override
    public void onClick(View view) {
        // Only an ad that has finished loading delays navigation; an ad that is not loaded yet
        // takes the else branch.
        if (adapter.interstitialAd.isAdLoaded()) {
            adapter.interstitialAd.show();
            // The listener is attached after show(), and in this branch its
            // onInterstitialDismissed is the only place the editor is started.
            adapter.interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onAdLoaded(Ad ad) {
                    adapter.interstitialAd.show();
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Same intent as the else branch, so the editor gets identical extras whether
                    // or not an ad was shown.
                    Intent intent = new Intent(adapter.context, EditorActivity.class);
                    intent.putExtra("position", position);
                    intent.putExtra("state", adapter.state);
                    adapter.context.startActivity(intent);
                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            });
        } else {
            Intent intent = new Intent(adapter.context, EditorActivity.class);
            intent.putExtra("position", position);
            intent.putExtra("state", adapter.state);
            adapter.context.startActivity(intent);
        }
    }
}
