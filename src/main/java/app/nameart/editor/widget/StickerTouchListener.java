package app.nameart.editor.widget;

import android.view.MotionEvent;
import android.view.View;

import com.midazo.mynameart_wallpaper.R;
import com.midazo.mynameart_wallpaper.activity.MainActivity;

/**
 * The touch on one text sticker: a touch makes it the selected text, with its frame, its delete
 * icon and the text tools shown, and a drag moves it.
 */
public class StickerTouchListener implements View.OnTouchListener {
    public final MainActivity activity;
    public final String tag;
    private float lastX;
    private float lastY;

    public StickerTouchListener(MainActivity activity, String tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                select(view);
                break;
            case MotionEvent.ACTION_MOVE:
                view.setX(view.getX() + event.getRawX() - lastX);
                view.setY(view.getY() + event.getRawY() - lastY);
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            default:
                break;
        }
        return true;
    }

    /** Only the touched text keeps a frame and a delete icon. */
    public void select(View textSticker) {
        for (int i = 0; i < MainActivity.stickerFrame.getChildCount(); i++) {
            MainActivity.stickerFrame.getChildAt(i).findViewById(R.id.ll_view1).setBackground(null);
            MainActivity.stickerFrame.getChildAt(i).findViewById(R.id.delete_text).setVisibility(View.INVISIBLE);
        }
        activity.selectedTextView = textSticker;
        textSticker.findViewById(R.id.ll_view1).setBackgroundResource(R.drawable.border_textview);
        textSticker.findViewById(R.id.delete_text).setVisibility(View.VISIBLE);
        activity.setTextEditVisible(Boolean.TRUE);
    }
}
