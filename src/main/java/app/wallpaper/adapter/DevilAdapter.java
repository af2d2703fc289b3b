/*
 * Fills a RecyclerView with DevilItem images. Each row is created from the row_devil_adapter
 * layout. Each bind passes the item's imageUrl to Glide, which loads it into the holder's
 * devil_img view. The caller's list is kept by reference, not copied.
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

public class DevilAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<DevilItem> items;

    public DevilAdapter(Context context, List<DevilItem> list) {
        this.context = context;
        this.items = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = CropHelper.inflate(viewGroup, R.layout.row_devil_adapter, viewGroup, false);
        return new DevilViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        DevilViewHolder devilViewHolder = (DevilViewHolder) viewHolder;
        DevilItem devilItem = this.items.get(i);
        // No placeholder or error image is set, so the row shows nothing until the load succeeds.
        Glide.with(this.context).load(devilItem.imageUrl).into(devilViewHolder.imageView);
    }

    @Override
    public int getItemCount() {
        // The count is read from the list on every call, so added items appear once the adapter is
        // notified.
        return this.items.size();
    }

    public class DevilViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public DevilViewHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.devil_img);
        }
    }
}
