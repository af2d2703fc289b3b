/*
 * Shows the fixed allcolors palette as RecyclerView rows and can highlight one of them. Each bind
 * paints the row's ImageView with its color and attaches a ColorClickListener that carries the
 * adapter and the position. The row equal to selectedPosition gets bg_selected behind it, and
 * every other row gets a transparent background.
 */
package app.wallpaper.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.midazo.mynameart_wallpaper.R;

import app.util.CropHelper;

public class ColorAdapter extends RecyclerView.Adapter {
    public int[] colors;
    public ColorListener listener;
    /**
     * -1 matches no position, so no row is highlighted until a value from 0 to colors.length - 1
     * is stored.
     */
    public int selectedPosition = -1;

    public interface ColorListener {

        void onColorSelected(int i);
    }

    public ColorAdapter(Context context, String str, ColorListener colorListener) {
        this.listener = colorListener;
        // The palette is read once here. Its length fixes getItemCount, and each position indexes
        // it directly.
        this.colors = context.getResources().getIntArray(R.array.allcolors);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ColorViewHolder(CropHelper.inflate(viewGroup, R.layout.row_color_adapter, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ColorViewHolder colorViewHolder = (ColorViewHolder) viewHolder;
        try {
            // Clearing the drawable leaves the background color as the only thing the ImageView
            // paints.
            colorViewHolder.imageView.setImageDrawable(null);
            colorViewHolder.imageView.setBackgroundColor(this.colors[i]);
            colorViewHolder.imageView.setOnClickListener(new ColorClickListener(this, i));
            // Both branches are needed because holders are recycled. Without the else, a reused
            // row would keep the old highlight.
            if (this.selectedPosition == i) {

                colorViewHolder.backgroundLayout.setBackgroundResource(R.drawable.bg_selected);
            } else {
                colorViewHolder.backgroundLayout.setBackgroundColor(Color.TRANSPARENT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return this.colors.length;
    }

    public static class ColorViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout backgroundLayout;
        public ImageView imageView;

        public ColorViewHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.color_img_row);
            this.backgroundLayout = view.findViewById(R.id.row_bg);
        }
    }
}
