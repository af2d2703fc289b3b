/*
 * Binds each SummerStoryItem's imageUrl into a reused row through Glide, with a spinner that
 * SummerStoryThumbListener hides when the load ends. Every bind also swaps the adapter's single
 * interstitial for a fresh one, and the click listener reads that field and state only when
 * tapped.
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
 * Lists SummerStoryItem thumbnails; a tap on a thumbnail is handled by SummerStoryClickListener
 * with the bound position.
 */
public class SummerStoryAdapter extends RecyclerView.Adapter<SummerStoryAdapter.SummerStoryHolder> {

    public List<SummerStoryItem> items;
    public Context context;
    public InterstitialAd interstitialAd;
    /**
     * Sent as the "state" extra to EditorActivity by SummerStoryClickListener, next to the row
     * position.
     */
    public int state=9;

    public class SummerStoryHolder extends RecyclerView.ViewHolder {
        public ImageView thumbView;
        public ProgressBar progressBar;

        public SummerStoryHolder(View itemView) {
            super(itemView);

            thumbView = itemView.findViewById(R.id.thumbView);
            progressBar = itemView.findViewById(R.id.story_progress);
        }
    }

    public SummerStoryAdapter(Context context, List<SummerStoryItem> items) {
        this.context = context;
        this.items = items;


    }

    @Override
    public SummerStoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SummerStoryHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.story_rv_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final SummerStoryHolder holder, final int position) {
        final SummerStoryItem item = items.get(position);

        // Shown again on every bind, since a recycled holder may still have it hidden from an
        // earlier load.
        holder.progressBar.setVisibility(View.VISIBLE);

        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(item.imageUrl);
        requestBuilder.listener(new SummerStoryThumbListener(this,holder));
        // Glide's into clears any earlier request on this view, so a recycled row does not receive
        // the previous item's image.
        requestBuilder.into(holder.thumbView);

        // One interstitial is shared by all rows: the previous one is destroyed before the field
        // is replaced, so a tap uses whichever ad the latest bind created.
        if (interstitialAd != null) interstitialAd.destroy();
        interstitialAd= new InterstitialAd(context,"YOUR_PLACEMENT_ID");
        interstitialAd.loadAd();

        holder.thumbView.setOnClickListener(new SummerStoryClickListener(this, position));

    }


    @Override
    public int getItemCount() {
        return items.size();
    }
}
