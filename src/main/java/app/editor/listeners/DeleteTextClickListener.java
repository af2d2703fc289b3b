/*
 * Removes the text item view it was built with from the editor's text canvas when its delete
 * button is clicked. Any exception from the removal is printed and ignored.
 */
package app.editor.listeners;

import android.view.View;

import com.midazo.mynameart_wallpaper.activity.EditorActivity;

public class DeleteTextClickListener implements View.OnClickListener {
    public final EditorActivity activity;
    public final View itemView;

    public DeleteTextClickListener(EditorActivity activity, View itemView) {
        this.activity = activity;
        this.itemView = itemView;
    }

    @Override
    public void onClick(View view) {
        try {
            activity.canvasTextLayout.removeView(itemView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
