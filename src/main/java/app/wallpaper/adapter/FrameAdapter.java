/*
 * Binds a caller-supplied list of FrameItem entries to image rows. onCreateViewHolder inflates
 * row_frame_adapter through CropHelper and finds frame_img once per holder, and onBindViewHolder
 * hands the entry's imageUrl to Glide for that view, so rebinding a recycled row only starts a new
 * load.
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
 * Shows one FrameItem image per row from the caller's own list. Taps are handled by the screen's
 * touch listener on the list, not here.
 */
public class FrameAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * The caller's list itself; changes show only after the caller notifies the adapter.
     */
    public List<FrameItem> items;

    public FrameAdapter(Context context, List<FrameItem> list) {
        this.context = context;
        this.items = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = CropHelper.inflate(viewGroup, R.layout.row_frame_adapter, viewGroup, false);
        return new FrameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Safe cast: onCreateViewHolder creates only FrameViewHolder instances.
        FrameViewHolder frameViewHolder = (FrameViewHolder) viewHolder;
        FrameItem frameItem = this.items.get(i);
        // Glide cancels any earlier request on this view first, so a recycled row never keeps
        // another frame.
        Glide.with(this.context).load(frameItem.imageUrl).into(frameViewHolder.imageView);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public class FrameViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public FrameViewHolder(View view) {
            super(view);
            // Found once per holder; null if row_frame_adapter has no frame_img.
            this.imageView = view.findViewById(R.id.frame_img);
        }
    }
}
