/*
 * Binds LoveStoryItem thumbnails into story_rv_item rows through Glide, keeping each row's spinner
 * up until LoveStoryThumbListener is attached to that load. Every bind swaps in a new interstitial
 * and starts loading it, so the adapter holds one ad at a time, the one from the latest bind. Rows
 * get a LoveStoryClickListener carrying the adapter and the bound position.
 */
package app.story;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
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

/**
 * Lists LoveStoryItem thumbnails; a tap on a thumbnail is handled by LoveStoryClickListener with
 * the bound position.
 */
public class LoveStoryAdapter extends RecyclerView.Adapter<LoveStoryAdapter.LoveStoryHolder> {

    public List<LoveStoryItem> items;
    public Context context;
    public InterstitialAd interstitialAd;
    public int state=17;

    public class LoveStoryHolder extends RecyclerView.ViewHolder {
        public ImageView thumbView;
        public ProgressBar progressBar;

        public LoveStoryHolder(View itemView) {
            super(itemView);

            thumbView = itemView.findViewById(R.id.thumbView);
            progressBar = itemView.findViewById(R.id.story_progress);
        }
    }

    public LoveStoryAdapter(Context context, List<LoveStoryItem> items) {
        this.context = context;
        this.items = items;


    }

    @Override
    public LoveStoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to its parent itself.
        return new LoveStoryHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.story_rv_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final LoveStoryHolder holder, final int position) {
        final LoveStoryItem item = items.get(position);

        // Shown again on each bind because a recycled holder may have it hidden from an earlier
        // load.
        holder.progressBar.setVisibility(View.VISIBLE);

        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(item.imageUrl);
        requestBuilder.listener(new LoveStoryThumbListener(this,holder));
        requestBuilder.into(holder.thumbView);

        // Destroy the ad from the previous bind before replacing it, so only one is ever held.
        if (interstitialAd != null) interstitialAd.destroy();
        interstitialAd= new InterstitialAd(context,"YOUR_PLACEMENT_ID");
        interstitialAd.loadAd();


        // position is captured now; if rows move without a rebind the listener keeps the old
        // index.
        holder.thumbView.setOnClickListener(new LoveStoryClickListener(this, position));

    }


    @Override
    public int getItemCount() {
        return items.size();
    }
}
