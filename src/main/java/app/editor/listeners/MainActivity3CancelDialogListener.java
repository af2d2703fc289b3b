/*
 * Cancels the dialog when its button is pressed, which also runs any cancel listener set on that
 * dialog.
 */
package app.editor.listeners;

import android.content.DialogInterface;

import com.midazo.mynameart_wallpaper.activity.MainActivity3;

public class MainActivity3CancelDialogListener implements DialogInterface.OnClickListener {
    public MainActivity3CancelDialogListener(MainActivity3 activity) {}
    @Override
    public void onClick(DialogInterface d, int n) {
        d.cancel();
    }
}
