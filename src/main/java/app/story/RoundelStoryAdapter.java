/*
 * Lists item thumbnails from imageUrl, each with a spinner shown until Glide finishes, and opens
 * the editor on tap. Rows are inflated in onCreateViewHolder and filled in onBindViewHolder, which
 * starts the image load, replaces the one adapter-wide interstitial and attaches a click listener.
 * Because that listener reads ad and state from this adapter when tapped, every row shows the ad
 * made by the most recent bind.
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

import app.util.CropHelper;
import com.midazo.mynameart_wallpaper.R;
import com.facebook.ads.InterstitialAd;

import java.util.List;

/**
 * Binds each RoundelStoryItem URL into a story_rv_item row. A tap goes through RoundelStoryClickListener,
 * which sends state 10.
 */
public class RoundelStoryAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<RoundelStoryItem> items;
    public InterstitialAd ad;
    public int state  = 10;

    public RoundelStoryAdapter(Context context, List<RoundelStoryItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RoundelStoryHolder(CropHelper.inflate(parent, R.layout.story_rv_item, parent, false));
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RoundelStoryHolder holder = (RoundelStoryHolder) viewHolder;
        RoundelStoryItem currentItem = items.get(position);
        // Recycled holders may keep a hidden bar from an earlier row, so it is shown again here;
        // RoundelStoryThumbListener hides it on success or failure.
        holder.progressBar.setVisibility(View.VISIBLE);
        RequestBuilder<Drawable> drawableTypeRequest = Glide.with(context).load(currentItem.imageUrl);
        drawableTypeRequest.listener(new RoundelStoryThumbListener(this,holder));
        drawableTypeRequest.into(holder.thumbView);
        // Each bind frees the prior ad before making a new one.
        if (ad != null) ad.destroy();
        ad = new InterstitialAd(context, "YOUR_PLACEMENT_ID");

// load the ad
        ad.loadAd();
        // Captured now; if items shift without a rebind the editor gets the old index.
        holder.thumbView.setOnClickListener(new RoundelStoryClickListener(this,position));
    }

    @Override
    public int getItemCount() {
        // A null list given to the constructor makes this throw.
        return items.size();
    }

    public class RoundelStoryHolder extends RecyclerView.ViewHolder {
        public ImageView thumbView;
        public ProgressBar progressBar;

        public RoundelStoryHolder(View itemView) {
            super(itemView);
            thumbView = itemView.findViewById(R.id.thumbView);
            progressBar = itemView.findViewById(R.id.story_progress);

        }

        }

}
