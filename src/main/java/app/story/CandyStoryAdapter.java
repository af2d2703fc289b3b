/*
 * Turns a list of CandyStoryItem URLs into thumbnail rows. onBindViewHolder shows the row's
 * spinner and starts a Glide load whose CandyStoryThumbListener hides the spinner again. It then
 * attaches a click listener that holds the row position. The adapter keeps one shared
 * interstitial, replaced and reloaded on every bind, and CandyStoryClickListener reads it through
 * the public ad field when a row is tapped.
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
 * Binds each CandyStoryItem URL into a story_rv_item row. A tap goes through CandyStoryClickListener, which
 * sends state 8.
 */
public class CandyStoryAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<CandyStoryItem> items;
    public InterstitialAd ad;
    public int state  = 8;

    public CandyStoryAdapter(Context context, List<CandyStoryItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CandyStoryHolder(CropHelper.inflate(parent, R.layout.story_rv_item, parent, false));
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CandyStoryHolder holder = (CandyStoryHolder) viewHolder;
        CandyStoryItem currentItem = items.get(position);
        // Shown on each bind because a recycled holder may still have it hidden by its previous
        // row's load.
        holder.progressBar.setVisibility(View.VISIBLE);
        RequestBuilder<Drawable> drawableTypeRequest = Glide.with(context).load(currentItem.imageUrl);
        drawableTypeRequest.listener(new CandyStoryThumbListener(this,holder));
        drawableTypeRequest.into(holder.thumbView);
        // Destroys the previous bind's ad before replacing it, so only the latest instance stays
        // loaded and any click reads that one.
        if (ad != null) ad.destroy();
        ad = new InterstitialAd(context, "YOUR_PLACEMENT_ID");

// load the ad
        ad.loadAd();
        // The position is captured now, so if rows shift without a rebind the editor receives the
        // old index.
        holder.thumbView.setOnClickListener(new CandyStoryClickListener(this,position));
    }

    @Override
    public int getItemCount() {
        // A null list given to the constructor makes this throw.
        return items.size();
    }

    public class CandyStoryHolder extends RecyclerView.ViewHolder {
        public ImageView thumbView;
        public ProgressBar progressBar;

        public CandyStoryHolder(View itemView) {
            super(itemView);
            thumbView = itemView.findViewById(R.id.thumbView);
            progressBar = itemView.findViewById(R.id.story_progress);
        }
    }

}
