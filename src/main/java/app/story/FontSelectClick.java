/*
 * Handles a tap on one font row: it marks that row as selected in the adapter and redraws the
 * list, then loads the chosen font file from the app's assets. It then applies that typeface to
 * the text view in each child of the editor's canvas text layout.
 */
package app.story;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.midazo.mynameart_wallpaper.R;
import com.midazo.mynameart_wallpaper.activity.EditorActivity.FontPicker.EditorFontHolder;

public class FontSelectClick implements View.OnClickListener {

    public final int position;
    public final FontListAdapter adapter;

    public FontSelectClick(FontListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // The index is stored before notifyDataSetChanged, so the rows redrawn by that call
        // already see the new selection.
        adapter.selectedIndex = position;
        adapter.notifyDataSetChanged();
        EditorFontHolder editorFontHolder = (EditorFontHolder) adapter.fontHolder;
        String font = adapter.fonts.get(position);

        // The file is read from the fonts folder in the assets, so a list entry "a.ttf" loads
        // "fonts/a.ttf". One Typeface object is shared by every child.
        Typeface typeface = Typeface.createFromAsset(editorFontHolder.owner.activity.getAssets(), "fonts/" + font);

        // Apply the chosen font to every text view on the canvas.
        int i;
        for (i = 0; i < editorFontHolder.owner.activity.canvasTextLayout.getChildCount(); i++) {
            View parent = editorFontHolder.owner.activity.canvasTextLayout.getChildAt(i);
            TextView textView = parent.findViewById(R.id.realtext);
            textView.setTypeface(typeface);
        }

    }
}
