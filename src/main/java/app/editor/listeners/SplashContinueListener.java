/*
 * On the dialog's button, asks the splash activity to check the internet connection and then
 * dismisses the dialog. The check starts before the dialog goes away.
 */
package app.editor.listeners;

import android.content.DialogInterface;

import com.midazo.mynameart_wallpaper.activity.SplashScreenActivity;

public class SplashContinueListener implements DialogInterface.OnClickListener {
    public final SplashScreenActivity activity;

    public SplashContinueListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        activity.checkInternetConnection();
        dialog.dismiss();
    }
}
