/*
 * Sets up the home screen, asks for the storage permissions and starts an in-app update check.
 * onCreate wires three buttons that each start one screen, calls requestStoragePermissions, and
 * only then creates appUpdateManager, which checkForAppUpdateAvailability reads, so that check
 * must come after the creation. The update lookup result goes to AppUpdateListener, and
 * showUpdateSnackbar offers a restart through UpdateButtonListener. The buttons of the permission
 * dialog and the exit dialog go to listener classes that are each given this activity.
 */
package com.midazo.mynameart_wallpaper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.editor.listeners.AppUpdateListener;
import app.editor.listeners.MainActivity3CancelDialogListener;
import app.editor.listeners.MainActivity3DismissListener;
import app.editor.listeners.MainActivity3ExitListener;
import app.editor.listeners.MainActivity3OpenSettingsListener;
import app.editor.listeners.UpdateButtonListener;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.midazo.mynameart_wallpaper.R;

import java.util.List;

/**
 * The home screen: the entries to name art, story art and the privacy policy.
 */
public class MainActivity3 extends AppCompatActivity {
    /**
     * Null until onCreate creates it; checkForAppUpdateAvailability or anything else using it
     * earlier would throw.
     */
    public AppUpdateManager appUpdateManager;
    public String logTag = "MainActivity3";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);
        // The buttons start their screens without finishing this one, so Back from those screens
        // can come back here.
        findViewById(R.id.name_art).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity3.this, MainActivity2.class));
            }
        });
        findViewById(R.id.privacy_policy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity3.this, WebActivity.class));
            }
        });
        findViewById(R.id.story_art).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity3.this, StoryMainActivity.class));
            }
        });
        // The permission request is made before the update manager exists; neither step waits for
        // the other's result.
        requestStoragePermissions();
        appUpdateManager = AppUpdateManagerFactory.create(this);
        checkForAppUpdateAvailability();
    }

    /**
     * A flexible update starts when one is available; a downloaded one offers the restart.
     */
    public void checkForAppUpdateAvailability() {
        // Only a successful lookup reaches AppUpdateListener; no failure listener is added here,
        // so a failed lookup shows nothing.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new AppUpdateListener(this));
    }

    public void showUpdateSnackbar() {
        // LENGTH_INDEFINITE keeps the bar until its action is tapped or it is dismissed;
        // activity_main3 must contain home_root for the bar to attach.
        Snackbar snackbar = Snackbar.make(findViewById(R.id.home_root), "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("RESTART", new UpdateButtonListener(this));
        snackbar.show();
    }

    /**
     * Saving pictures needs both storage permissions. When one is permanently denied only the
     * settings screen can grant it.
     */
    public void requestStoragePermissions() {
        // Both permissions are checked together; onSameThread makes Dexter call the listener on
        // the thread that called check, here the main thread.
        Dexter.withActivity(this)
                .withPermissions(
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE").withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                // Only a permanent denial gets a dialog, since only the settings screen can grant
                // it then; a plain denial or a grant does nothing here.
                if (report.isAnyPermissionPermanentlyDenied()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity3.this);
                    builder.setTitle("Need Permissions");
                    builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
                    builder.setPositiveButton("GOTO SETTINGS", new MainActivity3OpenSettingsListener(MainActivity3.this));
                    builder.setNegativeButton("Cancel", new MainActivity3CancelDialogListener(MainActivity3.this));
                    builder.show();
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                // Continuing at once shows the system prompt again with no explanation of why the
                // permissions are needed.
                permissionToken.continuePermissionRequest();
            }
        }).withErrorListener(new PermissionRequestErrorListener() {
            @Override
            public void onError(DexterError dexterError) {
                // Dexter errors only produce a toast; the permissions stay as they were.
                Toast.makeText(getApplicationContext(), "Error occurred! ", Toast.LENGTH_LONG).show();
            }
        }).onSameThread().check();
    }

    /**
     * Back asks before leaving the app.
     */
    @Override
    public void onBackPressed() {
        // Leaving happens only through MainActivity3ExitListener; the default Back behaviour is
        // not called here.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do you want to exit?");
        builder.setPositiveButton("Yes", new MainActivity3ExitListener(this));
        builder.setNegativeButton("No", new MainActivity3DismissListener(this));
        builder.create().show();
    }
}
