package app.wallpaper.adapter;

import android.view.View;

/**
 * Marks the tapped swatch as chosen, redraws the list so only it is highlighted, and hands its
 * colour to the adapter's listener.
 */
public class ColorClickListener implements View.OnClickListener {
    public final ColorAdapter adapter;
    public final int position;

    public ColorClickListener(ColorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
        adapter.listener.onColorSelected(adapter.colors[position]);
    }
}
