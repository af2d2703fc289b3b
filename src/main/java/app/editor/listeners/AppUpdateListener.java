package app.editor.listeners;

import android.content.IntentSender;
import android.util.Log;

import com.midazo.mynameart_wallpaper.activity.MainActivity3;

public final class AppUpdateListener implements c.e.b.c.a.h.b_2 {
    public final MainActivity3 activity;

    @Override
    public final void a(Object info) {
        MainActivity3 activity = this.activity;
        c.e.b.c.a.a.a_2 result = (c.e.b.c.a.a.a_2) info;
        // Calls d() only when o() returns 2 and j() is non-null. Otherwise an l() of 11 shows the
        // snackbar, and any other value is only logged.
        if (result.o() == 2 && result.j(c.e.b.c.a.a.c_2.c(0)) != null) {
            try {
                activity.appUpdateManager.d(result, 0, activity, 11);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else {
            if (result.l() == 11) {
                activity.showUpdateSnackbar();
                return;
            }
            String str = activity.logTag;
            Log.e(str, "checkForAppUpdateAvailability: something else");
        }
    }

    public AppUpdateListener(MainActivity3 activity) {
        this.activity = activity;
    }
}
