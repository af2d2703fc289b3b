/*
 * Binds KingItem pictures to RecyclerView rows. The constructor takes an ArrayList and keeps it as
 * a List. Rows come from row_king_adapter, and each bind gives Glide the item's imageUrl to load
 * into the king_img view.
 */
package app.wallpaper.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.midazo.mynameart_wallpaper.R;

import java.util.ArrayList;
import java.util.List;

import app.util.CropHelper;

public class KingAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<KingItem> items;

    public KingAdapter(Context context, ArrayList<KingItem> kingItems) {
        this.context = context;
        // The list is kept by reference, so the adapter and its caller share one list.
        this.items = kingItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = CropHelper.inflate(viewGroup, R.layout.row_king_adapter, viewGroup, false);
        return new KingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        KingViewHolder kingViewHolder = (KingViewHolder) viewHolder;
        KingItem kingItem = this.items.get(i);
        // This runs each time a row scrolls into view, so the same imageUrl can be requested many
        // times. Glide serves the repeats from its caches.
        Glide.with(this.context).load(kingItem.imageUrl).into(kingViewHolder.imageView);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public class KingViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public KingViewHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.king_img);
        }
    }
}
