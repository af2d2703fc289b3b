package app.editor.listeners;

import android.view.View;

import com.midazo.mynameart_wallpaper.activity.EditorActivity;

public class DeleteTextClickListener implements View.OnClickListener {
    public final EditorActivity activity;
    public final View view1;

    public DeleteTextClickListener(EditorActivity activity, View view1) {
        this.activity = activity;
        this.view1 = view1;
    }

    @Override
    public void onClick(View view) {
        try {
            // Removes the whole inflated item, not the clicked icon. Any exception is printed and
            // the item stays on the canvas.
            activity.canvasTextLayout.removeView(view1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
