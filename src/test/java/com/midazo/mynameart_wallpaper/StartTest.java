/*
 * Robolectric tests that drive the splash screen, the home activity and the privacy page the way a
 * launch from the launcher would. Each test builds a real activity and advances the main looper,
 * by explicit durations where delays matter. It then reads what was started from the shadow
 * activity's queue of started intents. The splash tests pin the four-second hand-off. The update
 * test puts a FakeAppUpdateManager into the home's public field after setup, so the update check
 * talks to the fake instead of the Play service.
 */
package com.midazo.mynameart_wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.facebook.ads.AdView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.midazo.mynameart_wallpaper.activity.MainActivity3;
import com.midazo.mynameart_wallpaper.activity.SplashScreenActivity;
import com.midazo.mynameart_wallpaper.activity.WebActivity;

import java.io.InputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Splash, home and the privacy page, as a user meets them from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void freshDexter() throws Exception {
        Ui.resetDexter();
    }

    @Test
    public void splashOnlineOpensHomeAfterFourSeconds() {
        Ui.setOnline(true);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // 3.9 s of main-looper time is just short of the 4 s delay, so nothing may have started
        // yet; the next 200 ms brings the clock to 4.1 s, past the delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(MainActivity3.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The splash must also finish itself after it starts the home activity.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashOfflineAsksToTryAgain() {
        Ui.setOnline(false);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // With the offline setting, the dialog is already up once setup returns; no looper idling
        // is needed.
        AlertDialog dialog = Ui.latestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Please turn on internet connection to continue", ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("Try Again", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        // still offline: the check runs again and shows a new dialog
        Ui.click(dialog, DialogInterface.BUTTON_POSITIVE);
        // Try Again dismisses the current dialog before it checks again, so a second, distinct
        // dialog instance must be the one showing.
        assertFalse(dialog.isShowing());
        assertTrue(Ui.latestDialog() != dialog && Ui.latestDialog().isShowing());

        // back online: Try Again moves on to the home after 4 s
        Ui.setOnline(true);
        Ui.click(Ui.latestDialog(), DialogInterface.BUTTON_POSITIVE);
        // idleFor runs every task due up to the new clock time, so exactly 4 s after the click is
        // enough to release the delayed start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(MainActivity3.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeStartsFlexibleUpdateAndOffersRestartWhenDownloaded() {
        MainActivity3 home = Robolectric.buildActivity(MainActivity3.class).setup().get();
        // The fake is built with the activity as context and assigned after setup, so only calls
        // made from here on reach it.
        FakeAppUpdateManager fake = new FakeAppUpdateManager(home);
        // 2 is the available version code the fake reports.
        fake.setUpdateAvailable(2);
        home.appUpdateManager = fake;
        home.checkForAppUpdateAvailability();
        // The update-info result is delivered through the main looper, so it must be idled before
        // the confirmation dialog can show.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fake.isConfirmationDialogVisible());

        // Accept, start and complete move the fake to a downloaded install status; the second
        // check then sees that status and shows the restart snackbar.
        fake.userAcceptsUpdate();
        fake.downloadStarts();
        fake.downloadCompletes();
        home.checkForAppUpdateAvailability();
        shadowOf(Looper.getMainLooper()).idle();
        Snackbar.SnackbarLayout bar = findSnackbar(home);
        assertNotNull(bar);
        // Pressing the snackbar action must ask the manager to complete the update, which the fake
        // records as its install splash screen being visible.
        bar.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertTrue(fake.isInstallSplashScreenVisible());
    }

    /**
     * Scans only the direct children of the activity's content frame and returns the first
     * SnackbarLayout, or null when none is attached there.
     */
    private static Snackbar.SnackbarLayout findSnackbar(Activity activity) {
        android.view.ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof Snackbar.SnackbarLayout) {
                return (Snackbar.SnackbarLayout) content.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void homePermanentlyDeniedStorageOffersSettings() {
        MainActivity3 home = Robolectric.buildActivity(MainActivity3.class).setup().get();
        Ui.denyStorageForGood(home);
        AlertDialog dialog = Ui.latestDialog();
        assertEquals("Need Permissions", ((android.widget.TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        Ui.click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());

        // A second home instance is used for the positive path, because the first one's dialog was
        // already dismissed through its negative button.
        home = Robolectric.buildActivity(MainActivity3.class).setup().get();
        Ui.denyStorageForGood(home);
        Ui.click(Ui.latestDialog(), DialogInterface.BUTTON_POSITIVE);
        // The settings screen is started for a result. Its intent carries the app-details action
        // and a package: URI naming this app.
        Intent settings = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:com.midazo.mynameart_wallpaper", settings.getDataString());
    }

    @Test
    public void homeBackAsksBeforeExit() {
        MainActivity3 home = Robolectric.buildActivity(MainActivity3.class).setup().get();
        // Back must not finish at once. The negative answer keeps the activity alive, and a second
        // back answered positively finishes it.
        home.onBackPressed();
        AlertDialog dialog = Ui.latestDialog();
        Ui.click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        Ui.click(Ui.latestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(home.isFinishing());
    }

    @Test
    public void privacyPolicyOpensFromHomeAndBackArrowReturns() throws Exception {
        MainActivity3 home = Robolectric.buildActivity(MainActivity3.class).setup().get();
        // Clears intents started during setup, so the next started activity is the one the privacy
        // click produced.
        shadowOf(home).clearNextStartedActivities();
        home.findViewById(R.id.privacy_policy).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        // The intent taken from the home is fed straight into the WebActivity build, so the page
        // sees the extras the home really sent.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, open).setup().get();
        WebView page = web.findViewById(R.id.webView1);
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(page).getLastLoadedUrl());
        // Reads the same asset directly to prove it exists and holds the heading text.
        try (InputStream in = web.getAssets().open("privacy_policy.html")) {
            assertTrue(new String(in.readAllBytes()).contains("Privacy Policy"));
        }
        // The banner container's first child must be an AdView added at runtime.
        assertTrue(((LinearLayout) web.findViewById(R.id.web_adView)).getChildAt(0) instanceof AdView);
        web.findViewById(R.id.back_arr).performClick();
        assertTrue(web.isFinishing());
    }
}
