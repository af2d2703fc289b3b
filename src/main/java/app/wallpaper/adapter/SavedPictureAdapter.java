/*
 * Shows saved pictures as thumbnails. Each entry of paths is loaded by Glide into the ivThumb view
 * of its row. Tapping a row starts SaveActivity through ThumbClickListener, using that row's
 * position.
 */
package app.wallpaper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.midazo.mynameart_wallpaper.R;

import java.util.ArrayList;

public final class SavedPictureAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList<String> paths;

    public SavedPictureAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SavedPictureViewHolder(LayoutInflater.from(this.context).inflate(R.layout.activity_meaning_theme_child_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SavedPictureViewHolder savedPictureViewHolder = (SavedPictureViewHolder) viewHolder;
        Glide.with(this.context).load(this.paths.get(i)).into(savedPictureViewHolder.imageView);
        // A new listener is made on each bind so the position it carries matches the row just
        // bound.
        savedPictureViewHolder.itemView.setOnClickListener(new ThumbClickListener(this, i));
    }

    @Override
    public int getItemCount() {
        return this.paths.size();
    }

    @Override
    public long getItemId(int i) {
        // The id is the position itself, so an item's id changes whenever entries before it are
        // added or removed.
        return i;
    }

    @Override
    public int getItemViewType(int i) {
        // Returning the position makes every row its own view type. RecyclerView then never reuses
        // a holder for another position and creates one per row.
        return i;
    }

    public static final class SavedPictureViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public SavedPictureViewHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.ivThumb);
        }
    }
}
