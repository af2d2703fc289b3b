/*
 * Shows a scrolling list of sticker images: each row gets a holder with one ImageView, and binding
 * loads that position's image URL into it through Glide. The adapter keeps the given list and
 * context as passed, so the item count and each bind read the caller's list directly.
 */
package app.story;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.util.CropHelper;

import com.midazo.mynameart_wallpaper.R;

import java.util.List;

public class StickerAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<StickerData> items;

    public class StickerHolder extends RecyclerView.ViewHolder {
        public ImageView stickerImage;
        public StickerHolder(View view) {
            super(view);
            stickerImage = view.findViewById(R.id.story_sticker_image);
        }
    }

    public StickerAdapter(Context activity, List<StickerData> list) {
        this.context = activity;
        this.items = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new StickerHolder(CropHelper.inflate(viewGroup, R.layout.story_sticker_item, viewGroup,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only creates StickerHolder instances.
        StickerHolder stickerHolder = (StickerHolder) viewHolder;
        StickerData data = items.get(position);

        RequestBuilder<Drawable> glide = Glide.with(context).load(data.imageUrl);
        // Loading into a recycled ImageView replaces Glide's earlier request for that view, so a
        // reused row does not keep showing an old image.
        glide.into(stickerHolder.stickerImage);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
