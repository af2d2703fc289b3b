/*
 * Turns a list of FeatherItem entries into RecyclerView rows, one picture each. Row views come
 * from the row_feather_adapter layout, and each holder keeps its feather_img ImageView. Binding
 * hands the item's imageUrl to Glide for that view.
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

public class FeatherAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<FeatherItem> items;

    public FeatherAdapter(Context context, List<FeatherItem> list) {
        this.context = context;
        this.items = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = CropHelper.inflate(viewGroup, R.layout.row_feather_adapter, viewGroup, false);
        // Each new row gets its own holder. RecyclerView later rebinds that holder to other
        // positions instead of inflating again.
        return new FeatherViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FeatherViewHolder featherViewHolder = (FeatherViewHolder) viewHolder;
        FeatherItem featherItem = this.items.get(i);
        // Position i must be below items.size(), which is the value getItemCount reports.
        Glide.with(this.context).load(featherItem.imageUrl).into(featherViewHolder.imageView);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public class FeatherViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public FeatherViewHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.feather_img);
        }
    }
}
