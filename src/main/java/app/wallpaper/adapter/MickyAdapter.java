/*
 * Displays MickyItem images in a RecyclerView. Rows come from row_micky_adapter, and each holder
 * looks up micky_img once. Binding reads the item at the position and lets Glide load its imageUrl
 * into that view.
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

public class MickyAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<MickyItem> items;

    public MickyAdapter(Context context, List<MickyItem> list) {
        this.context = context;
        // The list is kept by reference, so its size at each call sets getItemCount.
        this.items = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = CropHelper.inflate(viewGroup, R.layout.row_micky_adapter, viewGroup, false);
        return new MickyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MickyViewHolder mickyViewHolder = (MickyViewHolder) viewHolder;
        MickyItem mickyItem = this.items.get(i);
        // Glide loads asynchronously. A new into() on a reused ImageView replaces the request that
        // view had before.
        Glide.with(this.context).load(mickyItem.imageUrl).into(mickyViewHolder.imageView);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public class MickyViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public MickyViewHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.micky_img);
        }
    }
}
