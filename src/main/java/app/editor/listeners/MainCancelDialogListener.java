/*
 * Cancels the dialog when its button is pressed, which also runs any cancel listener set on that
 * dialog.
 */
package app.editor.listeners;

import android.content.DialogInterface;

import com.midazo.mynameart_wallpaper.activity.MainActivity;

public class MainCancelDialogListener implements DialogInterface.OnClickListener {
    public MainCancelDialogListener(MainActivity activity) {
    }
    @Override
    public void onClick(DialogInterface d, int n) {
        d.cancel();
    }
}
