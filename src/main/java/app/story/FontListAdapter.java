package app.story;

import android.content.Context;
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
 * Grid of the fonts in assets/fonts, each row showing the sample text in its own font. A tap goes
 * to FontSelectClick, which reaches the editor through fontHolder.
 */
public class FontListAdapter extends RecyclerView.Adapter<FontListAdapter.FontViewHolder> {

    /** Handed in by the screen that shows the grid; FontSelectClick finds the screen through it. */
    public interface FontListHolder {
    }

    public final Context context;
    public final String text;
    public final FontListHolder fontHolder;
    public final List<String> fonts = new ArrayList<>();
    public int selectedIndex = -1;

    public FontListAdapter(Context context, String text, FontListHolder fontHolder) {
        this.context = context;
        this.text = text;
        this.fontHolder = fontHolder;
        try {
            fonts.addAll(Arrays.asList(context.getAssets().list("fonts")));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public class FontViewHolder extends RecyclerView.ViewHolder {
        public TextView fontText;

        public FontViewHolder(View view) {
            super(view);
            fontText = view.findViewById(R.id.font_text);
        }
    }

    @Override
    public FontViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new FontViewHolder(CropHelper.inflate(viewGroup, R.layout.font_sticker_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(FontViewHolder holder, int position) {
        holder.fontText.setText(text);
        holder.fontText.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + fonts.get(position)));
        holder.fontText.setSelected(position == selectedIndex);
        holder.itemView.setOnClickListener(new FontSelectClick(this, position));
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }
}
