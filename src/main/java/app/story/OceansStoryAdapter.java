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
 * Lists OceansStoryItem thumbnails loaded from item.url. A tap goes through OceansStoryClickListener,
 * which forwards state to the editor.
 */
public class OceansStoryAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<OceansStoryItem> items;

    public InterstitialAd interstitialAd;

    /**
     * Sent as the "state" extra to EditorActivity by OceansStoryClickListener. Each story adapter
     * class has its own value.
     */
    public int state = 7;

    public OceansStoryAdapter(Context context, List<OceansStoryItem> items) {
        this.context = context;
        this.items = items;
    }

    public class OceansStoryHolder extends RecyclerView.ViewHolder {

        public ImageView thumbView;
        public ProgressBar progressBar;

        public OceansStoryHolder(View itemView) {
            super(itemView);

            thumbView = itemView.findViewById(R.id.thumbView);
            progressBar = itemView.findViewById(R.id.story_progress);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new OceansStoryHolder(CropHelper.inflate(viewGroup, R.layout.story_rv_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {

        OceansStoryHolder holder = (OceansStoryHolder) viewHolder;
        OceansStoryItem item = items.get(position);

        // Recycled holders may still have the bar hidden from an earlier row, so it is shown again
        // on every bind.
        holder.progressBar.setVisibility(View.VISIBLE);

        RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                .load(item.url);
        requestBuilder.listener(new OceansStoryThumbListener(this, holder));

        requestBuilder.into(holder.thumbView);


        // The field is replaced on every bind. Click handlers read it at click time, so they use
        // the instance from the latest bind.
        if (interstitialAd != null) interstitialAd.destroy();
        interstitialAd = new InterstitialAd(context, "YOUR_PLACEMENT_ID");
        interstitialAd.loadAd();

        // Captures position at bind time. If items shift, the row must be rebound to keep the position
        // right.
        holder.thumbView.setOnClickListener(new OceansStoryClickListener(this, position));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
