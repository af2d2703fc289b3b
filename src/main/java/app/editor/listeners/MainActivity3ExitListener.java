/*
 * Closes the app from a dialog button. finishAffinity finishes this activity and the activities
 * below it in the task that share its affinity, and finish is then called on the activity.
 */
package app.editor.listeners;

import android.content.DialogInterface;

import com.midazo.mynameart_wallpaper.activity.MainActivity3;

public class MainActivity3ExitListener implements DialogInterface.OnClickListener {
    public final MainActivity3 activity;

    public MainActivity3ExitListener(MainActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        activity.finishAffinity();
        activity.finish();
    }
}
