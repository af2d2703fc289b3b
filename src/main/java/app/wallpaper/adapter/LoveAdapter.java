/*
 * Fills a RecyclerView with LoveItem images, one per row. Rows are inflated from
 * row_love1_adapter, and the holder keeps the love_img view. Each bind hands the item's imageUrl
 * to Glide for that view.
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

public class LoveAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<LoveItem> items;

    public LoveAdapter(Context context, List<LoveItem> list) {
        this.context = context;
        this.items = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = CropHelper.inflate(viewGroup, R.layout.row_love1_adapter, viewGroup, false);
        // A holder is created only when RecyclerView has none to recycle; existing holders are
        // rebound instead.
        return new LoveViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        LoveViewHolder loveViewHolder = (LoveViewHolder) viewHolder;
        LoveItem loveItem = this.items.get(i);
        // No placeholder or error image is set, so a recycled row is blank until its new load
        // completes.
        Glide.with(this.context).load(loveItem.imageUrl).into(loveViewHolder.imageView);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public class LoveViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public LoveViewHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.love_img);
        }
    }
}
