/*
 * Lists PatternItem images in a RecyclerView using the same row layout as ColorAdapter. Each
 * holder finds the color_img_row ImageView, and each bind gives Glide the item's imageUrl to load
 * into it.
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

public class PatternAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<PatternItem> items;

    public PatternAdapter(Context context, List<PatternItem> list) {
        this.context = context;
        this.items = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Sharing row_color_adapter means the pattern rows match the color rows in size and look.
        View view = CropHelper.inflate(viewGroup, R.layout.row_color_adapter, viewGroup, false);
        return new PatternViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PatternViewHolder patternViewHolder = (PatternViewHolder) viewHolder;
        PatternItem patternItem = this.items.get(i);
        // Unlike ColorAdapter, the image here is a loaded picture rather than a background color,
        // and no click listener is attached.
        Glide.with(this.context).load(patternItem.imageUrl).into(patternViewHolder.imageView);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public class PatternViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public PatternViewHolder(View view) {
            super(view);
            // The id must match the shared layout; a missing view would make the Glide call fail.
            this.imageView = view.findViewById(R.id.color_img_row);
        }
    }
}
