/*
 * Fills story_rv_item rows from JshineStoryItem URLs: each bind makes the spinner visible, starts
 * a Glide load into the thumbnail, and lets JshineStoryThumbListener hide the spinner once that
 * load ends. The same bind throws away the adapter's current interstitial and loads a new one, so
 * the single interstitialAd field always reflects the latest bind. JshineStoryClickListener reads
 * interstitialAd and state from this adapter when a row is tapped.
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
 * Binds JshineStoryItem images into story_rv_item rows; a tap opens the editor with state 11.
 */
public class JshineStoryAdapter extends RecyclerView.Adapter {
    /**
     * Stays null until onBindViewHolder first runs; a tap before then reaches isAdLoaded on null.
     */
    public InterstitialAd interstitialAd;
    public Context context;
    public List<JshineStoryItem> items;
    public int state = 11;

    public class JshineStoryHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ProgressBar progressBar;
        public JshineStoryHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.thumbView);
            progressBar = view.findViewById(R.id.story_progress);
        }
    }

    public JshineStoryAdapter(Context context, List<JshineStoryItem> list) {
        this.context = context;
        this.items = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new JshineStoryHolder(CropHelper.inflate(viewGroup, R.layout.story_rv_item, viewGroup,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        JshineStoryHolder jshineHolder = (JshineStoryHolder) holder;
        JshineStoryItem item = items.get(position);

        // Made visible on every bind because a reused holder may carry a hidden spinner from its
        // last load.
        jshineHolder.progressBar.setVisibility(View.VISIBLE);
        RequestBuilder<Drawable> glide = Glide.with(context).load(item.imageUrl);
        glide.listener(new JshineStoryThumbListener(this, jshineHolder));
        glide.into(jshineHolder.thumbnail);

        // Destroying before replacing keeps a single ad alive; each new bind drops one that may
        // already be loaded.
        if (interstitialAd != null) interstitialAd.destroy();
        interstitialAd = new InterstitialAd(context, "YOUR_PLACEMENT_ID");
        interstitialAd.loadAd();

        // The position is fixed here and is not updated if rows move without a rebind.
        jshineHolder.thumbnail.setOnClickListener(new JshineStoryClickListener(this, position));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
