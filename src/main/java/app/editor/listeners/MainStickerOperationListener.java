/*
 * Handles a StickerView's select, bring-to-front and remove events for MainActivity. The sticker
 * frame, the sticker list and the sticker container are static fields of MainActivity, while the
 * current sticker is an instance field.
 */
package app.editor.listeners;

import android.view.View;

import com.midazo.mynameart_wallpaper.R;
import com.midazo.mynameart_wallpaper.activity.MainActivity;
import app.views.StickerView;

public class MainStickerOperationListener implements StickerView.OperationListener {
    public final MainActivity activity;
    public final StickerView stickerView;

    public MainStickerOperationListener(MainActivity activity, StickerView stickerView) {
        this.activity = activity;
        this.stickerView = stickerView;
    }

    @Override
    public void onSelect(StickerView sticker) {
        // currentSticker must be non-null. It leaves edit mode before the new sticker replaces it.
        activity.currentSticker.setInEdit(false);
        activity.currentSticker = sticker;
        sticker.setInEdit(true);
        // Passing null here calls the activity's selection display with no item.
        activity.showSelectedRecycle(null);
        for (int i = 0; i < MainActivity.stickerFrame.getChildCount(); i++) {
            MainActivity.stickerFrame.getChildAt(i).findViewById(R.id.ll_view1).setBackground(null);
            MainActivity.stickerFrame.getChildAt(i).findViewById(R.id.delete_text).setVisibility(View.INVISIBLE);
            // This runs once per child, so with an empty stickerFrame the text-edit controls are
            // not hidden at all.
            activity.setTextEditVisible(Boolean.FALSE);
        }
    }

    @Override
    public void onBringToFront(StickerView item) {
        int currentIndex = MainActivity.stickerViews.indexOf(item);
        // Moves the item to the end of the list; for example, [a,b,c] with a becomes [b,c,a]. An
        // item already last stays where it is.
        if (currentIndex != MainActivity.stickerViews.size() - 1) {
            MainActivity.stickerViews.add(MainActivity.stickerViews.remove(currentIndex));
        }
    }

    @Override
    public void onRemove() {
        // Removes this listener's own sticker from both the list and the container.
        MainActivity.stickerViews.remove(stickerView);
        MainActivity.stickerContainer.removeView(stickerView);
    }
}
