/*
 * Shows the colours of R.array.allcolors as plain swatches and recolours the sticker being edited
 * when one is tapped. The array is read once in the constructor, so its length fixes the row
 * count. Each bind paints a row's background with its colour and attaches a listener that captures
 * that colour. tintEditedSticker walks MainActivity.stickerContainer and, for each StickerView in
 * edit mode that has a bitmap, draws that bitmap through a SRC_ATOP colour filter into a new
 * bitmap of the same size, which replaces mainBitmap.
 */
package app.wallpaper.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.midazo.mynameart_wallpaper.R;
import com.midazo.mynameart_wallpaper.activity.MainActivity;

import app.util.CropHelper;
import app.views.StickerView;

/**
 * The colours of R.array.allcolors in one row. A tap tints the image sticker that is in edit mode
 * in MainActivity.stickerContainer: its picture is redrawn in that colour, keeping its shape.
 */
public class ColorTintAdapter extends RecyclerView.Adapter {
    public int[] colors;

    public ColorTintAdapter(Context context) {
        this.colors = context.getResources().getIntArray(R.array.allcolors);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Reuses ColorAdapter's holder, so row_color_adapter must keep the image view that holder
        // looks up.
        return new ColorAdapter.ColorViewHolder(CropHelper.inflate(viewGroup, R.layout.row_color_adapter, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ColorAdapter.ColorViewHolder colorViewHolder = (ColorAdapter.ColorViewHolder) viewHolder;
        // The colour, not the position, is captured, so the listener tints with the value shown on
        // this row.
        final int color = this.colors[i];
        // Clearing the image leaves the background colour as the only thing the swatch shows.
        colorViewHolder.imageView.setImageDrawable(null);
        colorViewHolder.imageView.setBackgroundColor(color);
        colorViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tintEditedSticker(color);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.colors.length;
    }

    /**
     * Every matching child is tinted, not only the first. With an opaque colour, SRC_ATOP keeps
     * each pixel's alpha and replaces its RGB: a pixel with alpha 128 becomes the chosen colour at
     * alpha 128, and a fully transparent pixel stays transparent, so the outline survives.
     */
    public void tintEditedSticker(int color) {
        for (int i = 0; i < MainActivity.stickerContainer.getChildCount(); i++) {
            View child = MainActivity.stickerContainer.getChildAt(i);
            if (child instanceof StickerView && ((StickerView) child).getEditMode() && ((StickerView) child).mainBitmap != null) {
                StickerView sticker = (StickerView) child;
                Bitmap tinted = Bitmap.createBitmap(sticker.mainBitmap.getWidth(), sticker.mainBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Paint paint = new Paint();
                paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
                new Canvas(tinted).drawBitmap(sticker.mainBitmap, 0, 0, paint);
                // The tinted copy becomes the sticker's bitmap, so a later tint starts from this
                // result; invalidate schedules the redraw.
                sticker.mainBitmap = tinted;
                sticker.invalidate();
            }
        }
    }
}
