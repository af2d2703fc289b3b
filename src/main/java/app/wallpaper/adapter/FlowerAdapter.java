/*
 * Displays FlowerItem images in a RecyclerView. onCreateViewHolder inflates row_flower_adapter and
 * wraps it in a holder that finds flower_img. onBindViewHolder reads the item at the bound
 * position and lets Glide load its imageUrl into that view.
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

public class FlowerAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<FlowerItem> items;

    public FlowerAdapter(Context context, List<FlowerItem> list) {
        this.context = context;
        // The list is stored by reference, so later edits to the caller's list are seen here after
        // the adapter is notified.
        this.items = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = CropHelper.inflate(viewGroup, R.layout.row_flower_adapter, viewGroup, false);
        return new FlowerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FlowerViewHolder flowerViewHolder = (FlowerViewHolder) viewHolder;
        FlowerItem flowerItem = this.items.get(i);
        // No placeholder or error image is set, so the row stays blank until the load succeeds.
        Glide.with(this.context).load(flowerItem.imageUrl).into(flowerViewHolder.imageView);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public class FlowerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public FlowerViewHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.flower_img);
        }
    }
}
