/*
 * Lets the user pick and drag one text item on the editor canvas. Each listener holds its item's
 * tag; a press marks that item among all canvasTextLayout children and records the finger, and
 * each move shifts the touched view by the finger's travel since the previous event.
 */
package app.touch;

import android.view.MotionEvent;
import android.view.View;

import com.midazo.mynameart_wallpaper.R;
import com.midazo.mynameart_wallpaper.activity.EditorActivity;

/**
 * Drags a text item of the editor canvas. Touching it shows its frame and delete icon and hides
 * those of the other texts.
 */
public class ViewTouchListener implements View.OnTouchListener {
    public final EditorActivity activity;
    public final String tag;
    private float lastX;
    private float lastY;

    public ViewTouchListener(EditorActivity activity, String tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Children whose tag differs get no background and an invisible delete icon, so
                // exactly the matching items look selected.
                for (int i = 0; i < activity.canvasTextLayout.getChildCount(); i++) {
                    View item = activity.canvasTextLayout.getChildAt(i);
                    boolean touched = tag.equals(item.getTag());
                    item.findViewById(R.id.ll_view1).setBackgroundResource(touched ? R.drawable.border_textview : 0);
                    item.findViewById(R.id.delete_text).setVisibility(touched ? View.VISIBLE : View.INVISIBLE);
                }
                // Raw coordinates are screen-based, so they stay steady while the view moves under
                // the finger; a finger going from 300 to 310 moves a view at x 100 to 110.
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                view.setX(view.getX() + event.getRawX() - lastX);
                view.setY(view.getY() + event.getRawY() - lastY);
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            // Other actions are consumed too, so the gesture keeps reaching this listener.
            default:
                return true;
        }
    }
}
