/*
 * Receives the result of a Play app-update check for MainActivity3 and acts on it. An available
 * flexible update starts the update flow through the activity's update manager. An update that has
 * finished downloading prompts the user through the activity's snackbar.
 */
package app.editor.listeners;

import android.content.IntentSender;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import com.midazo.mynameart_wallpaper.activity.MainActivity3;

public final class AppUpdateListener implements OnSuccessListener<AppUpdateInfo> {
    public final MainActivity3 activity;

    @Override
    public final void onSuccess(AppUpdateInfo result) {
        // Starts the flexible update flow only when an update is available and a flexible update
        // is allowed. Otherwise a downloaded update shows the snackbar, and any other state is
        // only logged.
        if (result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && result.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))) {
            try {
                // The activity's onActivityResult sees request code 11 for this flow. If the
                // flow's intent cannot be sent, the exception is only printed and no other branch
                // runs.
                activity.appUpdateManager.startUpdateFlowForResult(result, AppUpdateType.FLEXIBLE, activity, 11);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else {
            if (result.installStatus() == InstallStatus.DOWNLOADED) {
                activity.showUpdateSnackbar();
                return;
            }
            Log.e(activity.logTag, "checkForAppUpdateAvailability: something else");
        }
    }

    public AppUpdateListener(MainActivity3 activity) {
        this.activity = activity;
    }
}
