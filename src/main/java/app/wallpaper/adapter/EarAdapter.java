/*
 * Lists EarItem images in a RecyclerView. Rows are inflated from row_ear_adapter, and each holder
 * keeps its ear_img ImageView. Binding looks up the item at the given position and lets Glide load
 * its imageUrl into that view.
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

public class EarAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<EarItem> items;

    public EarAdapter(Context context, List<EarItem> list) {
        this.context = context;
        this.items = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = CropHelper.inflate(viewGroup, R.layout.row_ear_adapter, viewGroup, false);
        return new EarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        EarViewHolder earViewHolder = (EarViewHolder) viewHolder;
        EarItem earItem = this.items.get(i);
        // Glide.with(context) scopes the request to that context, so loads started from an
        // Activity stop when it is destroyed.
        Glide.with(this.context).load(earItem.imageUrl).into(earViewHolder.imageView);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public class EarViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public EarViewHolder(View view) {
            super(view);
            // The view is found once per holder; later binds only swap the image.
            this.imageView = view.findViewById(R.id.ear_img);
        }
    }
}
