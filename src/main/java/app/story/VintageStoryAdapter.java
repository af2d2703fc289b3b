/*
 * Binds each VintageStoryItem's value into a reused row via Glide, showing a spinner that
 * VintageStoryThumbListener hides when the load ends. Rows are inflated through CropHelper.inflate
 * without being attached, since RecyclerView adds them itself. Each bind also replaces the
 * adapter's one interstitial, which VintageStoryClickListener reads, along with state, when a row
 * is tapped.
 */
package app.story;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.midazo.mynameart_wallpaper.R;
import com.facebook.ads.InterstitialAd;

import java.util.List;

import app.util.CropHelper;

/**
 * Lists VintageStoryItem thumbnails loaded from item.value. Row taps are handled by
 * VintageStoryClickListener.
 */
public class VintageStoryAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<VintageStoryItem> items;

    public InterstitialAd interstitialAd;

    /**
     * Passed as the "state" extra to EditorActivity together with the tapped position.
     */
    public int state = 6;

    public VintageStoryAdapter(Context context, List<VintageStoryItem> items) {
        this.context = context;
        this.items = items;
    }

    public class VintageStoryHolder extends RecyclerView.ViewHolder {

        public ImageView thumbView;
        public ProgressBar progressBar;

        public VintageStoryHolder(View itemView) {
            super(itemView);

            thumbView = itemView.findViewById(R.id.thumbView);
            progressBar = itemView.findViewById(R.id.story_progress);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new VintageStoryHolder(CropHelper.inflate(viewGroup, R.layout.story_rv_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {

        // The cast holds because onCreateViewHolder only ever creates VintageStoryHolder, the
        // adapter being declared without a holder type.
        VintageStoryHolder holder = (VintageStoryHolder) viewHolder;
        VintageStoryItem item = items.get(position);

        // Made visible on every bind, since a recycled holder may have hidden it after an earlier
        // load.
        holder.progressBar.setVisibility(View.VISIBLE);

        RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                .load(item.value);
        requestBuilder.listener(new VintageStoryThumbListener(this, holder));

        requestBuilder.into(holder.thumbView);


        // The previous ad is destroyed before the shared field is replaced, so only the ad from
        // the latest bind stays live.
        if (interstitialAd != null) interstitialAd.destroy();
        interstitialAd = new InterstitialAd(context, "YOUR_PLACEMENT_ID");
        interstitialAd.loadAd();

        // Captures position at bind time. If items shift, the row must be rebound to keep the position
        // right.
        holder.thumbView.setOnClickListener(new VintageStoryClickListener(this, position));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
