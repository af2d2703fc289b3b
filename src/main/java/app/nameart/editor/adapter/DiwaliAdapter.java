/*
 * Feeds a RecyclerView with DiwaliItem images. onCreateViewHolder inflates row_diwali_adapter
 * through CropHelper and keeps its diwali_img view in a DiwaliViewHolder. onBindViewHolder then
 * asks Glide to load the item's imageUrl into that view.
 */
package app.nameart.editor.adapter;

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
 * Shows one DiwaliItem image per row from the caller's own list. Taps are handled by the screen's
 * touch listener on the list, not here.
 */
public class DiwaliAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * The caller's list reference is stored as given, so its later changes show once the adapter
     * is notified.
     */
    public List<DiwaliItem> items;

    public DiwaliAdapter(Context context, List<DiwaliItem> list) {
        this.context = context;
        this.items = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = CropHelper.inflate(viewGroup, R.layout.row_diwali_adapter, viewGroup, false);
        return new DiwaliViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        DiwaliViewHolder diwaliViewHolder = (DiwaliViewHolder) viewHolder;
        DiwaliItem diwaliItem = this.items.get(i);
        // Loading into a recycled ImageView makes Glide replace the request that view held for its
        // earlier row.
        Glide.with(this.context).load(diwaliItem.imageUrl).into(diwaliViewHolder.imageView);
    }

    @Override
    public int getItemCount() {
        // One row per list entry, so an empty list shows no rows.
        return this.items.size();
    }

    public class DiwaliViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public DiwaliViewHolder(View view) {
            super(view);
            // The lookup runs once per holder rather than on every bind.
            this.imageView = view.findViewById(R.id.diwali_img);
        }
    }
}
