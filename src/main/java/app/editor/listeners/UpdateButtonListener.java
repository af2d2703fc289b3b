/*
 * On click, asks the activity's Play update manager to complete a downloaded flexible update,
 * which installs the update and restarts the app. When the manager is null, the click does
 * nothing.
 */
package app.editor.listeners;

import android.view.View;

import com.google.android.play.core.appupdate.AppUpdateManager;

import com.midazo.mynameart_wallpaper.activity.MainActivity3;

public final class UpdateButtonListener implements View.OnClickListener {
    public final MainActivity3 activity;

    @Override
    public final void onClick(View v) {
        AppUpdateManager manager = activity.appUpdateManager;
        if (manager != null) {
            manager.completeUpdate();
        }
    }

    public UpdateButtonListener(MainActivity3 activity) {
        this.activity = activity;
    }
}
