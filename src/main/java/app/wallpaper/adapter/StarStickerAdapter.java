/*
 * Binds a caller-supplied list of StarStickerItem entries to image rows. onCreateViewHolder
 * inflates row_star_adapter through CropHelper and finds star_img once per holder, and
 * onBindViewHolder hands the entry's imageUrl to Glide for that view, so rebinding a recycled row
 * only starts a new load.
 */
package app.wallpaper.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.midazo.mynameart_wallpaper.R;

import java.util.List;

import app.util.CropHelper;

/**
 * Shows one StarStickerItem image per row from the caller's own list. Taps are handled by the screen's
 * touch listener on the list, not here.
 */
public class StarStickerAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * The caller's list itself, not a copy; changes show only after the caller notifies the
     * adapter.
     */
    public List<StarStickerItem> items;

    public StarStickerAdapter(Context context, List<StarStickerItem> list) {
        this.context = context;
        this.items = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = CropHelper.inflate(viewGroup, R.layout.row_star_adapter, viewGroup, false);
        return new StarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Safe cast: onCreateViewHolder creates only StarViewHolder instances.
        StarViewHolder starViewHolder = (StarViewHolder) viewHolder;
        StarStickerItem starItem = this.items.get(i);
        // Glide cancels any earlier request on this view first, so a recycled row shows this
        // entry's image.
        Glide.with(this.context).load(starItem.imageUrl).into(starViewHolder.imageView);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public class StarViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public StarViewHolder(View view) {
            super(view);
            // Looked up once per holder; null if row_star_adapter has no star_img.
            this.imageView = view.findViewById(R.id.star_img);
        }
    }
}
