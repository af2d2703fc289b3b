/*
 * Keeps the editor's shared sticker state in step with a StickerView's events: the active edit
 * view, the order of the editViews list and the contents of the sticker container.
 */
package app.editor.listeners;

import android.view.View;

import com.midazo.mynameart_wallpaper.R;
import com.midazo.mynameart_wallpaper.activity.EditorActivity;
import app.views.StickerView;

public class EditorStickerOperationListener implements StickerView.OperationListener {
    public final EditorActivity activity;
    public final StickerView stickerView;

    public EditorStickerOperationListener(EditorActivity activity, StickerView stickerView) {
        this.activity = activity;
        this.stickerView = stickerView;
    }

    @Override
    public void onSelect(StickerView sticker) {
        // activeEditView must be non-null. The previous view leaves edit mode before the new
        // sticker replaces it.
        activity.activeEditView.setInEdit(false);
        activity.activeEditView = sticker;
        sticker.setInEdit(true);
        // Clears the background and hides the delete button of each child in the dynamic sticker
        // layout, so no text item looks selected while a sticker is.
        for (int i = 0; i < activity.dynamicStickerLayout.getChildCount(); i++) {
            activity.dynamicStickerLayout.getChildAt(i).findViewById(R.id.ll_view1).setBackground(null);
            activity.dynamicStickerLayout.getChildAt(i).findViewById(R.id.delete_text).setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onBringToFront(StickerView item) {
        int currentIndex = activity.editViews.indexOf(item);
        // Moves the item to the end of the list; for example, [a,b,c] with a becomes [b,c,a]. An
        // item already last is left alone.
        if (currentIndex != activity.editViews.size() - 1) {
            activity.editViews.add(activity.editViews.remove(currentIndex));
        }
    }

    @Override
    public void onRemove() {
        activity.editViews.remove(stickerView);
        activity.storyStickerContainer.removeView(stickerView);
    }
}
