/*
 * On each bind, the row's spinner is shown and Glide loads the item's imageUrl with a
 * DanyahStoryThumbListener. The bind also replaces the adapter's single interstitial with a new
 * one that begins loading, and sets a click listener bound to that position. The adapter is typed
 * by DanyahStoryHolder, so onBindViewHolder receives the holder without a cast.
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
 * Lists DanyahStoryItem thumbnails; taps go to DanyahStoryClickListener, which reads interstitialAd and
 * state from this adapter at click time.
 */
public class DanyahStoryAdapter extends RecyclerView.Adapter<DanyahStoryAdapter.DanyahStoryHolder> {

    public List<DanyahStoryItem> items;
    public Context context;
    public InterstitialAd interstitialAd;
    /**
     * Sent as the "state" extra; a tap on row 1 sends position=1 and state=16.
     */
    public int state=16;

    public class DanyahStoryHolder extends RecyclerView.ViewHolder {
        public ImageView thumbView;
        public ProgressBar progressBar;

        public DanyahStoryHolder(View itemView) {
            super(itemView);

            thumbView = itemView.findViewById(R.id.thumbView);
            progressBar = itemView.findViewById(R.id.story_progress);
        }
    }

    public DanyahStoryAdapter(Context context, List<DanyahStoryItem> items) {
        this.context = context;
        this.items = items;


    }

    @Override
    public DanyahStoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. Passing parent still
        // gives the view that parent's layout params.
        return new DanyahStoryHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.story_rv_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final DanyahStoryHolder holder, final int position) {
        final DanyahStoryItem item = items.get(position);

        // Shown before every load because a recycled holder may have it hidden from its previous
        // row.
        holder.progressBar.setVisibility(View.VISIBLE);

        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(item.imageUrl);
        requestBuilder.listener(new DanyahStoryThumbListener(this,holder));
        requestBuilder.into(holder.thumbView);

        // Destroying first leaves only the ad from the most recent bind alive in this adapter.
        if (interstitialAd != null) interstitialAd.destroy();
        interstitialAd= new InterstitialAd(context,"YOUR_PLACEMENT_ID");
        interstitialAd.loadAd();

        holder.thumbView.setOnClickListener(new DanyahStoryClickListener(this, position));

    }


    @Override
    public int getItemCount() {
        return items.size();
    }
}
