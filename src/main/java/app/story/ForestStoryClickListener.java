/*
 * Opens EditorActivity for a tapped ForestStoryAdapter row, with the row position and the
 * adapter's state as extras. If the adapter's ad reports loaded, it is shown first and the editor
 * waits for its dismissal; otherwise the editor starts straight away. Only the position is fixed
 * at construction; the ad and state are read from the adapter when used.
 */
package app.story;

import android.content.Intent;
import android.view.View;

import com.midazo.mynameart_wallpaper.activity.EditorActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class ForestStoryClickListener implements View.OnClickListener{

    public final ForestStoryAdapter adapter;
    public final int position;

    public ForestStoryClickListener(ForestStoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // adapter.ad must be non-null by the time of the click; there is no null check.
        if(adapter.ad.isAdLoaded()) {
            adapter.ad.show();
            // Replaces whatever listener the ad had; onInterstitialDismissed is the only callback
            // here that opens the editor.
            adapter.ad.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial displayed callback
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Interstitial dismissed callback

                    Intent intent = new Intent(adapter.context,EditorActivity.class);
                    intent.putExtra("position",position);
                    intent.putExtra("state",adapter.state);
                    adapter.context.startActivity(intent);

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                }

                @Override
                public void onAdLoaded(Ad ad) {

                    // Shows the ad if another load finishes while this listener is attached.
                    adapter.ad.show();

                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }
            });


        }else{
            Intent intent = new Intent(adapter.context,EditorActivity.class);
            intent.putExtra("position",position);
            intent.putExtra("state",adapter.state);
            adapter.context.startActivity(intent);
        }
    }
}
