/*
 * Closes the dialog and returns the editor to its option panel. The edit options are shown, and
 * the text tools and check button are hidden.
 */
package app.editor.listeners;

import android.app.Dialog;
import android.view.View;

import com.midazo.mynameart_wallpaper.activity.EditorActivity;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public class SlideInDismissListener implements View.OnClickListener {
    public final EditorActivity activity;
    public final Dialog dialog;

    public SlideInDismissListener(EditorActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.editOptionLayout.setVisibility(View.VISIBLE);
        activity.textToolLayout.setVisibility(View.GONE);
        activity.checkButton.setVisibility(View.GONE);
        // The slide-up plays for 500 ms with no repeat. It runs after the visibility change, so
        // the panel is already visible while it slides in.
        YoYo.with(Techniques.SlideInUp).duration(500).repeat(0).playOn(activity.editOptionLayout);
    }
}
