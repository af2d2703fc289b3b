/*
 * Shows background images in a RecyclerView, one per row. Each row comes from the shared color row
 * layout, and its ImageView is filled by Glide from the matching item's imageUrl. The caller's
 * list is kept by reference and sets both the row count and the positions.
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

public class BackgroundAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<BackgroundItem> items;

    public BackgroundAdapter(Context context, List<BackgroundItem> list) {
        this.context = context;
        this.items = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The ColorAdapter row layout is reused here, so the ImageView is found under the same
        // color_img_row id.
        return new BackgroundViewHolder(CropHelper.inflate(viewGroup, R.layout.row_color_adapter, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BackgroundViewHolder backgroundViewHolder = (BackgroundViewHolder) viewHolder;
        BackgroundItem backgroundItem = this.items.get(i);
        // Glide loads the image off the main thread. Calling into() again on a recycled ImageView
        // replaces that view's earlier request.
        Glide.with(this.context).load(backgroundItem.imageUrl).into(backgroundViewHolder.imageView);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public class BackgroundViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public BackgroundViewHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.color_img_row);
        }
    }
}
