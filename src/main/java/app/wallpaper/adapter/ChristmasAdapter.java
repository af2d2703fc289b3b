/*
 * Binds a list of ChristmasItem entries to RecyclerView rows, one image per row.
 * onCreateViewHolder builds each row from the row_cristmas_adapter layout, and the holder looks up
 * its ImageView once. onBindViewHolder then asks Glide to load the item's imageUrl into that view.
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

public class ChristmasAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<ChristmasItem> items;

    public ChristmasAdapter(Context context, List<ChristmasItem> list) {
        this.context = context;
        this.items = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = CropHelper.inflate(viewGroup, R.layout.row_cristmas_adapter, viewGroup, false);
        return new ChristmasViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ChristmasViewHolder christmasViewHolder = (ChristmasViewHolder) viewHolder;
        // Position i indexes the list directly, and getItemCount gives the bound. The list must
        // not shrink without notifying the adapter.
        ChristmasItem christmasItem = this.items.get(i);
        Glide.with(this.context).load(christmasItem.imageUrl).into(christmasViewHolder.imageView);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public class ChristmasViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ChristmasViewHolder(View view) {
            super(view);
            // The view is looked up once per holder, so binding needs no findViewById call for
            // each row shown.
            this.imageView = view.findViewById(R.id.cristmas_img);
        }
    }
}
