/*
 * Ends the splash screen by starting MainActivity3 and finishing the splash activity. Because the
 * splash activity is finished, pressing back in MainActivity3 does not return to it.
 */
package app.editor.listeners;

import android.content.Intent;

import com.midazo.mynameart_wallpaper.activity.MainActivity3;
import com.midazo.mynameart_wallpaper.activity.SplashScreenActivity;

public class SplashLaunchRunnable implements Runnable {
    public final SplashScreenActivity activity;

    public SplashLaunchRunnable(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, MainActivity3.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
