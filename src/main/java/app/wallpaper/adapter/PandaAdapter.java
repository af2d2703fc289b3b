/*
 * Shows PandaItem images in a RecyclerView, one per row. Each row is built from row_panda_adapter,
 * and its holder keeps the panda_img view. Each bind lets Glide load the item's imageUrl into it.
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

public class PandaAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<PandaItem> items;

    public PandaAdapter(Context context, List<PandaItem> list) {
        this.context = context;
        // The caller's list is stored as is, so later changes to it show once the adapter is
        // notified.
        this.items = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = CropHelper.inflate(viewGroup, R.layout.row_panda_adapter, viewGroup, false);
        return new PandaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PandaViewHolder pandaViewHolder = (PandaViewHolder) viewHolder;
        PandaItem pandaItem = this.items.get(i);
        // Glide.with(context) scopes the load to that context's lifecycle.
        Glide.with(this.context).load(pandaItem.imageUrl).into(pandaViewHolder.imageView);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public class PandaViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public PandaViewHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.panda_img);
        }
    }
}
