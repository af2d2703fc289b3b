/*
 * Shows one image thumbnail per item with a spinner until the load ends, and opens the editor on
 * tap. onCreateViewHolder inflates the row, whose holder finds the image and progress bar, and
 * onBindViewHolder starts the Glide load, swaps in a fresh interstitial and attaches a click
 * listener. That listener reads context, ad and state when tapped, so it uses the ad from the
 * latest bind.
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
 * Binds each PinpurStoryItem URL into a story_rv_item row. A tap goes through PinpurStoryClickListener,
 * which sends state 3.
 */
public class PinpurStoryAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<PinpurStoryItem> items;
    public InterstitialAd ad;
    public int state = 3;

    public PinpurStoryAdapter(Context context, List<PinpurStoryItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PinpurStoryHolder(CropHelper.inflate(parent, R.layout.story_rv_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PinpurStoryHolder holder = (PinpurStoryHolder) viewHolder;
        PinpurStoryItem currentItem = items.get(position);
        // Reset on every bind since a recycled holder may still have it hidden;
        // PinpurStoryThumbListener hides it again when the load ends.
        holder.progressBar.setVisibility(View.VISIBLE);
        RequestBuilder<Drawable> drawableTypeRequest = Glide.with(context).load(currentItem.url);
        drawableTypeRequest.listener(new PinpurStoryThumbListener(this, holder));
        drawableTypeRequest.into(holder.thumbView);
        // Releases the previous bind's ad before the single field is replaced.
        if (ad != null) ad.destroy();
        ad = new InterstitialAd(context, "YOUR_PLACEMENT_ID");

// load the ad
        ad.loadAd();
        // The index is fixed here and goes stale if rows move without a rebind.
        holder.thumbView.setOnClickListener(new PinpurStoryClickListener(this,position));
    }

    @Override
    public int getItemCount() {
        // A null list given to the constructor makes this throw.
        return items.size();
    }

    public class PinpurStoryHolder extends RecyclerView.ViewHolder {
        public ImageView thumbView;
        public ProgressBar progressBar;

        public PinpurStoryHolder(View itemView) {
            super(itemView);
            thumbView = itemView.findViewById(R.id.thumbView);
            progressBar = itemView.findViewById(R.id.story_progress);
        }
    }

}
