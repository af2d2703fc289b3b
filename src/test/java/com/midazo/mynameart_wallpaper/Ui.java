/*
 * Helpers that let Robolectric tests act as a user of the app: they switch the emulated network on
 * or off, press dialog buttons, deny storage permissions on Dexter's screen, send touches and wait
 * for work from other threads. Each step that hands work to the main looper idles it before
 * returning, so a test can check the result on the next line. Dexter's static request must be
 * cleared between tests with resetDexter.
 */
package com.midazo.mynameart_wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterActivity;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** What the tests do as a user: network state, dialog buttons, Dexter's permission screen. */
public final class Ui {
    private Ui() {
    }

    /** Dexter keeps one request in a static; a request a test left open would block the next. */
    static void resetDexter() throws Exception {
        // Reflection on Dexter's private static field; clearing it to null drops any request still
        // pending.
        Field instance = Dexter.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    public static void setOnline(boolean online) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(online ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
    }

    public static void click(AlertDialog dialog, int which) {
        // getButton gives null for a button the dialog never set, so which must name a configured
        // DialogInterface.BUTTON_* button.
        dialog.getButton(which).performClick();
        // AlertDialog delivers the listener call and the dismissal as main-looper messages, so
        // idling runs both.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static AlertDialog latestDialog() {
        // Null when no dialog was shown.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Denies both storage permissions for good through Dexter's own screen. */
    public static void denyStorageForGood(Activity activity) {
        // This takes the started intent off the queue, so the app must have launched Dexter just
        // before and nothing after it.
        Intent dexter = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), dexter.getComponent().getClassName());
        // setup() runs the lifecycle through resume, where the screen asks for its permissions.
        DexterActivity screen = Robolectric.buildActivity(DexterActivity.class, dexter).setup().get();
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        int[] denied = new int[asked.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Each requested permission gets DENIED, fed back with the request's own code.
        screen.onRequestPermissionsResult(shadowOf(screen).getLastRequestedPermission().requestCode, asked, denied);
        // Lets Dexter's result reach the app's listener.
        shadowOf(Looper.getMainLooper()).idle();
    }


    /** Runs the main looper until the condition holds: the database, Glide and downloads answer from their own threads. */
    public static void idleUntil(BooleanSupplier condition) {
        // At most 1000 rounds of 10 ms, about ten seconds; the sleep gives other threads time to
        // post.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the loop, so a condition that first holds in the last round
        // still passes.
        assertTrue("timed out", condition.getAsBoolean());
    }

    public static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, with meta state 0.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
