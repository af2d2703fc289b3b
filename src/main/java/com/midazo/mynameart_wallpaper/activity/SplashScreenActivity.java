/*
 * Splash screen that runs SplashLaunchRunnable after four seconds, but only while Wi-Fi or mobile
 * data is connected; otherwise it shows a dialog whose Try Again button is handled by
 * SplashContinueListener. The check runs again on every onResume, and onPause cancels the pending
 * launch and dismisses the dialog. So a screen that leaves and comes back neither posts the launch
 * twice nor stacks dialogs.
 */
package com.midazo.mynameart_wallpaper.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.editor.listeners.SplashLaunchRunnable;
import app.editor.listeners.SplashContinueListener;

import com.midazo.mynameart_wallpaper.R;
import com.facebook.ads.AudienceNetworkAds;

public class SplashScreenActivity extends AppCompatActivity {
    /** The delayed launch and the offline dialog; onPause takes both back, onResume shows them anew. */
    public final Handler handler = new Handler();
    public final SplashLaunchRunnable launch = new SplashLaunchRunnable(this);
    public AlertDialog offlineDialog;

    public void checkInternetConnection() {
        // Only the Wi-Fi and mobile network types are checked; any other transport, such as
        // Ethernet, counts as offline.
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if ((wifiInfo != null && wifiInfo.isConnected()) || (mobileInfo != null && mobileInfo.isConnected())) {
            // The 4000 ms splash delay is counted from the moment the connection check passes.
            handler.postDelayed(launch, 4000);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("No internet Connection");
        builder.setMessage("Please turn on internet connection to continue");
        builder.setPositiveButton("Try Again", new SplashContinueListener(this));
        offlineDialog = builder.create();
        offlineDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        // onCreate runs before the first onResume, so the ad SDK is initialised before the launch
        // can be posted.
        AudienceNetworkAds.initialize(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        checkInternetConnection();
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(launch);
        if (offlineDialog != null)
            offlineDialog.dismiss();
    }
}
