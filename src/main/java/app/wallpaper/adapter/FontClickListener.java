/*
 * Handles a tap on one font row. It marks that position as the adapter's selection and asks the
 * adapter to rebind. It then builds a Typeface from the app assets and sets it on the realtext and
 * flipedtext views inside the activity's selectedTextView.
 */
package app.wallpaper.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.midazo.mynameart_wallpaper.R;
import com.midazo.mynameart_wallpaper.activity.MainActivity;

public class FontClickListener implements View.OnClickListener {
    public final int position;
    public final FontAdapter owner;

    public FontClickListener(FontAdapter fontAdapter, int i) {
        this.owner = fontAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view){
        owner.selectedPosition = this.position;
        // Rebinding every row lets the adapter redraw its rows against the new selectedPosition.
        owner.notifyDataSetChanged();
        FontAdapter.OnFontSelectedListener listener = owner.listener;
        String fontName = owner.fonts.get(this.position);
        // Applies the chosen font to both the normal and the mirrored text
        MainActivity.FontPicker.OnFontPicked callback = (MainActivity.FontPicker.OnFontPicked) listener;
        TextView realText = callback.owner.activity.selectedTextView.findViewById(R.id.realtext);
        TextView flippedText = callback.owner.activity.selectedTextView.findViewById(R.id.flipedtext);
        // Font names are file names under the fonts assets folder, e.g. "a.ttf" becomes
        // "fonts/a.ttf".
        Typeface typeface = Typeface.createFromAsset(callback.owner.activity.getAssets(), "fonts/" + fontName);
        realText.setTypeface(typeface);
        flippedText.setTypeface(typeface);
    }
}
