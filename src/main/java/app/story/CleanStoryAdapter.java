/*
 * On each bind, the row's spinner is shown and Glide loads the item's imageUrl with a
 * CleanStoryThumbListener. The bind also swaps the adapter's one interstitial for a newly loading
 * one and attaches a CleanStoryClickListener for that position. Clicks read interstitialAd and
 * state from this adapter when they happen, so every row uses the ad from the latest bind.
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
 * Binds CleanStoryItem images into story_rv_item rows; a tap opens the editor with state 19.
 */
public class CleanStoryAdapter extends RecyclerView.Adapter {
    /**
     * Null before the first bind; each bind destroys the old ad and stores a new one.
     */
    public InterstitialAd interstitialAd;
    public Context context;
    public List<CleanStoryItem> items;
    /**
     * Sent as the "state" extra; a tap on row 0 sends position=0 and state=19.
     */
    public int state = 19;

    public class CleanStoryHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ProgressBar progressBar;
        public CleanStoryHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.thumbView);
            progressBar = view.findViewById(R.id.story_progress);
        }
    }

    public CleanStoryAdapter(Context context, List<CleanStoryItem> itemsList) {
        this.context = context;
        this.items = itemsList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new CleanStoryHolder(CropHelper.inflate(viewGroup, R.layout.story_rv_item, viewGroup,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The adapter is declared without a holder type, so the cast is needed to reach the
        // thumbnail and spinner.
        CleanStoryHolder cleanHolder = (CleanStoryHolder) holder;
        CleanStoryItem item = items.get(position);

        // A recycled holder may keep its spinner hidden from an earlier load, so it is made
        // visible for each new one.
        cleanHolder.progressBar.setVisibility(View.VISIBLE);
        RequestBuilder<Drawable> glide = Glide.with(context).load(item.imageUrl);
        glide.listener(new CleanStoryThumbListener(this, cleanHolder));
        glide.into(cleanHolder.thumbnail);

        if (interstitialAd != null) interstitialAd.destroy();
        interstitialAd = new InterstitialAd(context, "YOUR_PLACEMENT_ID");
        interstitialAd.loadAd();

        // The position is fixed here and is not updated if rows move without a rebind.
        cleanHolder.thumbnail.setOnClickListener(new CleanStoryClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
