/*
 * Lists one row per file name that the assets folder "fonts" returns. Each row shows previewText
 * in that font and carries a background that marks whether it is the chosen row. fonts starts as
 * an empty list and the constructor replaces it with the folder listing; if listing throws
 * IOException it stays empty and the list shows no rows. Each bind loads the Typeface from assets
 * again, sets a FontClickListener for the row's position and picks the background from
 * selectedPosition.
 */
package app.wallpaper.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midazo.mynameart_wallpaper.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.CropHelper;

/**
 * One row per font file in assets/fonts, each showing the text in its own font. A tap goes to
 * FontClickListener, which applies the font to the selected text.
 */
public class FontAdapter extends RecyclerView.Adapter {

    /** Told of the picked font through FontClickListener. */
    public interface OnFontSelectedListener {
    }

    public Context context;
    public String previewText;
    public OnFontSelectedListener listener;
    public List<String> fonts = new ArrayList<>();
    /**
     * -1 matches no position, so no row starts highlighted.
     */
    public int selectedPosition = -1;

    public FontAdapter(Context context, String previewText, OnFontSelectedListener listener) {
        this.context = context;
        this.previewText = previewText;
        this.listener = listener;
        try {
            // Arrays.asList gives a fixed-size list backed by the array, so adding or removing
            // fonts would throw.
            this.fonts = Arrays.asList(context.getAssets().list("fonts"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new FontViewHolder(CropHelper.inflate(viewGroup, R.layout.row_font_adapter, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FontViewHolder fontViewHolder = (FontViewHolder) viewHolder;
        fontViewHolder.textView.setText(this.previewText);
        // The listed name is joined to the folder path, e.g. "a.ttf" is loaded from fonts/a.ttf;
        // no Typeface is cached between binds.
        fontViewHolder.textView.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "fonts/" + this.fonts.get(i)));
        // A new listener per bind keeps the index in step with the row's current position after
        // recycling.
        fontViewHolder.itemView.setOnClickListener(new FontClickListener(this, i));
        // Both branches set the background, so a recycled row that was highlighted loses it when
        // bound to another font.
        if (this.selectedPosition == i) {
            fontViewHolder.itemView.setBackgroundResource(R.drawable.bg_selected);
        } else {
            fontViewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public int getItemCount() {
        return this.fonts.size();
    }

    public static class FontViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public FontViewHolder(View view) {
            super(view);
            this.textView = view.findViewById(R.id.font_txt);
        }
    }
}
