/*
 * Binds a caller-owned list of AngleStickerItem to a RecyclerView: each row inflates
 * row_angle_adapter and Glide loads the item's imageUrl into the row's image. The list is read
 * directly, not copied, so changes show only once the RecyclerView is notified.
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

/**
 * Shows one AngleStickerItem image per row from the caller's own list. Taps are handled by the screen's
 * touch listener on the list, not here.
 */
public class AngleStickerAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<AngleStickerItem> items;

    public AngleStickerAdapter(Context context, List<AngleStickerItem> list) {
        this.context = context;
        this.items = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Not attached to the parent, since the RecyclerView adds the row itself.
        View view = CropHelper.inflate(viewGroup, R.layout.row_angle_adapter, viewGroup, false);
        return new AngleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AngleViewHolder angleViewHolder = (AngleViewHolder) viewHolder;
        // The index must lie within items; getItemCount reports the same list's size.
        AngleStickerItem angleItem = this.items.get(i);
        // Loading into the ImageView replaces Glide's earlier request for that view, so a recycled
        // row does not later show its old image.
        Glide.with(this.context).load(angleItem.imageUrl).into(angleViewHolder.imageView);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public class AngleViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public AngleViewHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.angle_img);
        }
    }
}
