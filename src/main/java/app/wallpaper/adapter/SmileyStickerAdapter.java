/*
 * Binds a caller-supplied list of SmileyStickerItem entries to image rows. onCreateViewHolder
 * inflates row_smiley_adapter through CropHelper and finds smiley_img once per holder, and
 * onBindViewHolder hands the entry's imageUrl to Glide for that view, so rebinding a recycled row
 * only starts a new image load.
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
 * Shows one SmileyStickerItem image per row from the caller's own list. Taps are handled by the screen's
 * touch listener on the list, not here.
 */
public class SmileyStickerAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * The caller's list itself, not a copy; changes show only after the caller notifies the
     * adapter.
     */
    public List<SmileyStickerItem> items;

    public SmileyStickerAdapter(Context context, List<SmileyStickerItem> list) {
        this.context = context;
        this.items = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = CropHelper.inflate(viewGroup, R.layout.row_smiley_adapter, viewGroup, false);
        return new SmileyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Safe cast: onCreateViewHolder creates only SmileyViewHolder instances.
        SmileyViewHolder smileyViewHolder = (SmileyViewHolder) viewHolder;
        SmileyStickerItem smileyItem = this.items.get(i);
        // Glide cancels any earlier request on this view first, so a recycled row shows this
        // entry's image.
        Glide.with(this.context).load(smileyItem.imageUrl).into(smileyViewHolder.imageView);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public class SmileyViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public SmileyViewHolder(View view) {
            super(view);
            // Looked up once per holder; null if row_smiley_adapter has no smiley_img.
            this.imageView = view.findViewById(R.id.smiley_img);
        }
    }
}
