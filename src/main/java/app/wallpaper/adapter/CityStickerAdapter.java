/*
 * Binds a caller-supplied list of CityStickerItem entries to image rows. onCreateViewHolder
 * inflates row_city_adapter through CropHelper and finds its city_img view once per holder, and
 * onBindViewHolder passes the entry's imageUrl to Glide for that view, so a recycled row only
 * starts a new load.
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
 * Shows one CityStickerItem image per row from the caller's own list. Taps are handled by the screen's
 * touch listener on the list, not here.
 */
public class CityStickerAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * The caller's list itself, not a copy; any change to it shows only after the caller notifies
     * the adapter.
     */
    public List<CityStickerItem> items;

    public CityStickerAdapter(Context context, List<CityStickerItem> list) {
        this.context = context;
        this.items = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = CropHelper.inflate(viewGroup, R.layout.row_city_adapter, viewGroup, false);
        return new CityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Safe cast: onCreateViewHolder makes only CityViewHolder instances.
        CityViewHolder cityViewHolder = (CityViewHolder) viewHolder;
        CityStickerItem cityItem = this.items.get(i);
        // Glide drops any earlier request on this recycled view before loading the new URL.
        Glide.with(this.context).load(cityItem.imageUrl).into(cityViewHolder.imageView);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public class CityViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public CityViewHolder(View view) {
            super(view);
            // Looked up once per holder; null if row_city_adapter has no city_img.
            this.imageView = view.findViewById(R.id.city_img);
        }
    }
}
