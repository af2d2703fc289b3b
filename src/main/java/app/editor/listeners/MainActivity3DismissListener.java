/*
 * Dismisses the dialog on a button press; unlike cancel, this does not run the dialog's cancel
 * listener.
 */
package app.editor.listeners;

import android.content.DialogInterface;

import com.midazo.mynameart_wallpaper.activity.MainActivity3;

public class MainActivity3DismissListener implements DialogInterface.OnClickListener {
    public MainActivity3DismissListener(MainActivity3 activity) {}
    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
