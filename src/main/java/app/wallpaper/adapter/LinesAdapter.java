/*
 * Shows LinesItem images in a RecyclerView. onCreateViewHolder builds rows from row_lines_adapter,
 * and each holder keeps its lines_img ImageView. onBindViewHolder gives Glide the imageUrl of the
 * item at the bound position to load into that view.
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

public class LinesAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<LinesItem> items;

    public LinesAdapter(Context context, List<LinesItem> list) {
        this.context = context;
        this.items = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = CropHelper.inflate(viewGroup, R.layout.row_lines_adapter, viewGroup, false);
        return new LinesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        LinesViewHolder linesViewHolder = (LinesViewHolder) viewHolder;
        LinesItem linesItem = this.items.get(i);
        // The item at i is read on every bind, so an item changed in place shows once that row is
        // notified.
        Glide.with(this.context).load(linesItem.imageUrl).into(linesViewHolder.imageView);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public class LinesViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public LinesViewHolder(View view) {
            super(view);
            // The view is found once per holder; binding only swaps the image.
            this.imageView = view.findViewById(R.id.lines_img);
        }
    }
}
