/*
 * Binds a caller-supplied list of ButterflyStickerItem entries to image rows. onCreateViewHolder
 * inflates row_butterfly_adapter through CropHelper and looks up its butterfly_img view once per
 * holder, and onBindViewHolder then asks Glide to load the entry's imageUrl into that view, so
 * scrolling only starts new image loads.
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
 * Shows one ButterflyStickerItem image per row from the caller's own list. Taps are handled by the screen's
 * touch listener on the list, not here.
 */
public class ButterflyStickerAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * The caller's list itself, not a copy; getItemCount and onBindViewHolder both read it, so
     * changes show only after the caller notifies the adapter.
     */
    public List<ButterflyStickerItem> items;

    public ButterflyStickerAdapter(Context context, List<ButterflyStickerItem> list) {
        this.context = context;
        this.items = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = CropHelper.inflate(viewGroup, R.layout.row_butterfly_adapter, viewGroup, false);
        return new ButterflyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder creates only ButterflyViewHolder instances.
        ButterflyViewHolder butterflyViewHolder = (ButterflyViewHolder) viewHolder;
        ButterflyStickerItem butterflyItem = this.items.get(i);
        // Glide replaces any earlier request on this recycled view, so a row does not end up with
        // the previous entry's image.
        Glide.with(this.context).load(butterflyItem.imageUrl).into(butterflyViewHolder.imageView);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public class ButterflyViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ButterflyViewHolder(View view) {
            super(view);
            // Found once here so binding does no view search; if the layout lacks butterfly_img
            // this is null.
            this.imageView = view.findViewById(R.id.butterfly_img);
        }
    }
}
