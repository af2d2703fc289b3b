/*
 * Lists HipsterItem pictures in a RecyclerView, one per row. Each row is inflated from
 * row_hipster_adapter, and its holder keeps the hipster_img view. Each bind gives Glide the
 * imageUrl of the item at that position.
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

public class HipsterAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<HipsterItem> items;

    public HipsterAdapter(Context context, List<HipsterItem> list) {
        this.context = context;
        this.items = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = CropHelper.inflate(viewGroup, R.layout.row_hipster_adapter, viewGroup, false);
        // The view type argument is ignored, so every row uses the same layout and holder class.
        return new HipsterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        HipsterViewHolder hipsterViewHolder = (HipsterViewHolder) viewHolder;
        HipsterItem hipsterItem = this.items.get(i);
        // Glide.with(context) ties the request to that context, so an Activity context stops the
        // load when the Activity is destroyed.
        Glide.with(this.context).load(hipsterItem.imageUrl).into(hipsterViewHolder.imageView);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public class HipsterViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public HipsterViewHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.hipster_img);
        }
    }
}
