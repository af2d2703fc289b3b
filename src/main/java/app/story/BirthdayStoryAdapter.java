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
import com.midazo.mynameart_wallpaper.R;
import com.facebook.ads.InterstitialAd;

import java.util.List;

import app.util.CropHelper;

/**
 * Lists BirthdayStoryItem thumbnails loaded from item.url. A tap goes through BirthdayStoryClickListener,
 * which forwards state to the editor.
 */
public class BirthdayStoryAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<BirthdayStoryItem> items;

    public InterstitialAd interstitialAd;

    /**
     * Sent as the "state" extra to EditorActivity by BirthdayStoryClickListener. Each story adapter
     * class has its own value.
     */
    public int state = 4;

    public BirthdayStoryAdapter(Context context, List<BirthdayStoryItem> items) {
        this.context = context;
        this.items = items;
    }

    public class BirthdayStoryHolder extends RecyclerView.ViewHolder {

        public ImageView thumbView;
        public ProgressBar progressBar;

        public BirthdayStoryHolder(View itemView) {
            super(itemView);

            thumbView = itemView.findViewById(R.id.thumbView);
            progressBar = itemView.findViewById(R.id.story_progress);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new BirthdayStoryHolder(CropHelper.inflate(viewGroup, R.layout.story_rv_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {

        BirthdayStoryHolder holder = (BirthdayStoryHolder) viewHolder;
        BirthdayStoryItem item = items.get(position);

        // Recycled holders may still have the bar hidden from an earlier row, so it is shown again
        // on every bind.
        holder.progressBar.setVisibility(View.VISIBLE);

        RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                .load(item.url);
        requestBuilder.listener(new BirthdayStoryThumbListener(this, holder));

        requestBuilder.into(holder.thumbView);


        // The field is replaced on every bind. Click handlers read it at click time, so they use
        // the instance from the latest bind.
        if (interstitialAd != null) interstitialAd.destroy();
        interstitialAd = new InterstitialAd(context, "YOUR_PLACEMENT_ID");
        interstitialAd.loadAd();

        // Captures position at bind time. If items shift, the row must be rebound to keep the position
        // right.
        holder.thumbView.setOnClickListener(new BirthdayStoryClickListener(this, position));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
