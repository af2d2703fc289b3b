/*
 * Every bind also replaces the adapter's one shared interstitial ad and attaches a
 * BrushStoryClickListener holding the row position. That listener reads ad, context and state from
 * this adapter when tapped. BrushStoryThumbListener receives the holder so it can hide that row's
 * progress bar once Glide finishes.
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
 * Binds each BrushStoryItem URL into a story_rv_item row, showing a spinner until the thumbnail
 * load reports back.
 */
public class BrushStoryAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<BrushStoryItem> items;
    public InterstitialAd ad;
    /**
     * Fixed for this adapter. Other adapters in this package use 3, 5, 8 and 10.
     */
    public int state  = 2;

    public BrushStoryAdapter(Context context, List<BrushStoryItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BrushStoryHolder(CropHelper.inflate(parent, R.layout.story_rv_item, parent, false));
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BrushStoryHolder holder = (BrushStoryHolder) viewHolder;
        BrushStoryItem currentItem = items.get(position);
        // Shown again on every bind, because a recycled holder may still have it hidden from its
        // previous row.
        holder.progressBar.setVisibility(View.VISIBLE);
        RequestBuilder<Drawable> drawableTypeRequest = Glide.with(context).load(currentItem.url);
        // The listener is attached before into(), which starts the request.
        drawableTypeRequest.listener(new BrushStoryThumbListener(this,holder));
        drawableTypeRequest.into(holder.thumbView);
        // There is only one ad per adapter. The previous one is destroyed before a new one is
        // made, so the most recently bound row decides which ad every tap sees.
        if (ad != null) ad.destroy();
        ad = new InterstitialAd(context, "YOUR_PLACEMENT_ID");

// load the ad
        ad.loadAd();
        // position is captured now, so if items move without a rebind, a tap sends the old index.
        holder.thumbView.setOnClickListener(new BrushStoryClickListener(this,position));
    }

    @Override
    public int getItemCount() {
        // A null list given to the constructor makes this throw.
        return items.size();
    }

    public class BrushStoryHolder extends RecyclerView.ViewHolder {
        public ImageView thumbView;
        public ProgressBar progressBar;

        public BrushStoryHolder(View itemView) {
            super(itemView);
            // Lookups happen once per holder and are reused on every bind.
            thumbView = itemView.findViewById(R.id.thumbView);
            progressBar = itemView.findViewById(R.id.story_progress);
        }
    }

}
