/*
 * Feeds SimpleStoryItem entries to a RecyclerView using story_rv_item rows made of a thumbnail
 * plus a spinner. onBindViewHolder shows the spinner and has Glide load item.imageUrl into the
 * thumbnail, with SimpleStoryThumbListener clearing the spinner afterwards. It then swaps the
 * adapter-wide interstitial for a newly loading one and sets a SimpleStoryClickListener on the
 * thumbnail. That listener pulls context, interstitialAd and state back from this adapter on each
 * tap.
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
 * Binds SimpleStoryItem images into story_rv_item rows; a tap opens the editor with state 1, the
 * lowest state value these adapters use.
 */
public class SimpleStoryAdapter extends RecyclerView.Adapter {
    /**
     * One ad for the whole list, replaced on each bind; null before the first bind.
     */
    public InterstitialAd interstitialAd;
    public Context context;
    public List<SimpleStoryItem> items;
    public int state = 1;

    public class SimpleStoryHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ProgressBar progressBar;
        public SimpleStoryHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.thumbView);
            progressBar = view.findViewById(R.id.story_progress);
        }
    }

    public SimpleStoryAdapter(Context context, List<SimpleStoryItem> itemsList) {
        this.context = context;
        this.items = itemsList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new SimpleStoryHolder(CropHelper.inflate(viewGroup, R.layout.story_rv_item, viewGroup,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast matches onCreateViewHolder, which only builds SimpleStoryHolder.
        SimpleStoryHolder simpleHolder = (SimpleStoryHolder) holder;
        SimpleStoryItem item = items.get(position);

        // Shown again on each bind, since a recycled row may still have it hidden from an earlier
        // load.
        simpleHolder.progressBar.setVisibility(View.VISIBLE);
        RequestBuilder<Drawable> glide = Glide.with(context).load(item.imageUrl);
        glide.listener(new SimpleStoryThumbListener(this, simpleHolder));
        glide.into(simpleHolder.thumbnail);

        // Destroys the previous ad before replacing the reference. For example, binding ten rows
        // leaves one ad, the one created by the tenth bind.
        if (interstitialAd != null) interstitialAd.destroy();
        interstitialAd = new InterstitialAd(context, "YOUR_PLACEMENT_ID");
        interstitialAd.loadAd();

        // The position is fixed here and is not updated if rows move without a rebind.
        simpleHolder.thumbnail.setOnClickListener(new SimpleStoryClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
