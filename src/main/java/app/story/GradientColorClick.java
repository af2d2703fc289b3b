/*
 * Applies the tapped swatch's drawable as the background of EditorActivity's static template
 * layout.
 */
package app.story;

import android.view.View;

import com.midazo.mynameart_wallpaper.activity.EditorActivity;

public class GradientColorClick implements View.OnClickListener {

    public final GradientColor item;
    public final GradientColorAdapter adapter;

    public GradientColorClick(GradientColorAdapter adapter, GradientColor item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The field is static, so it must be set before a tap.
        EditorActivity.templateLayout.setBackground(adapter.context.getResources().getDrawable(item.drawableRes));
    }
}
