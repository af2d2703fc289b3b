/*
 * Cancels the dialog, then opens the system app-details settings page for this app.
 */
package app.editor.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.midazo.mynameart_wallpaper.activity.MainActivity3;

public class MainActivity3OpenSettingsListener implements DialogInterface.OnClickListener {
    public final MainActivity3 activity;

    public MainActivity3OpenSettingsListener(MainActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface d, int n) {
        d.cancel();
        // Open this app's system settings page
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // Uri.fromParts builds a "package:" URI with this app's package name, which tells the
        // settings page which app to show.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        // Request code 101 lets the activity recognise the return from settings in
        // onActivityResult.
        activity.startActivityForResult(intent, 101);
    }
}
