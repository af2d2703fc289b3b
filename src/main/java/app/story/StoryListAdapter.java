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
 * Lists StoryPhotoData thumbnails; a tap on a thumbnail is handled by StoryGifClickListener with
 * the bound position.
 */
public class StoryListAdapter extends RecyclerView.Adapter<StoryListAdapter.StoryViewHolder> {

    public List<StoryPhotoData> items;
    public Context context;
    public InterstitialAd interstitialAd;
    /**
     * Per-adapter constant; the sibling story adapters use 9 and 16.
     */
    public int state=17;

    public class StoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbView;
        public ProgressBar progressBar;

        public StoryViewHolder(View itemView) {
            super(itemView);

            thumbView = (ImageView) itemView.findViewById(R.id.thumbView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.story_progress);
        }
    }

    public StoryListAdapter(Context context, List<StoryPhotoData> items) {
        this.context = context;
        this.items = items;


    }

    @Override
    public StoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.story_rv_item, parent, false);

        return new StoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final StoryViewHolder holder, final int position) {
        // position must be within items, whose size getItemCount reports.
        final StoryPhotoData item = items.get(position);

        // Reset on every bind, since a recycled holder may still carry the visibility its previous
        // row left.
        holder.progressBar.setVisibility(View.VISIBLE);

        RequestBuilder<Drawable> d = Glide.with(context).load(item.imageUrl);
        d.listener(new StoryPhotoLoadListener(this,holder));
        d.into(holder.thumbView);

        // Replaced on every bind, so this field always holds the ad from the most recently bound
        // row.
        if (interstitialAd != null) interstitialAd.destroy();
        interstitialAd= new InterstitialAd(context,"YOUR_PLACEMENT_ID");
        interstitialAd.loadAd();


        holder.thumbView.setOnClickListener(new StoryGifClickListener(this, position));

    }


    @Override
    public int getItemCount() {
        return items.size();
    }
}
