/*
 * Cancels the dialog, then opens the system app-details settings page for this app's package.
 */
package app.editor.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.midazo.mynameart_wallpaper.activity.MainActivity;

public class MainOpenSettingsListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public MainOpenSettingsListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface d, int n) {
        d.cancel();
        // Open this app's system settings page
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        // Starting for a result with request code 101 lets MainActivity react when the user comes
        // back from settings.
        activity.startActivityForResult(intent, 101);
    }
}
