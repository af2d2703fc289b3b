/*
 * Shows a saved picture full screen and lets the user share it or leave. onCreate reads a file
 * path from the launching intent's picture_path extra, decodes that file into the bitmap field,
 * and wires up the buttons. The four share handlers read that same bitmap, write it as a PNG to
 * one fixed cache file, expose the file through FileProvider and open a SEND chooser. An
 * interstitial ad is created and starts loading at start-up, may be shown by the home button, and
 * is released in onDestroy. Close and back both finish this screen and start StoryMainActivity.
 */
package com.midazo.mynameart_wallpaper.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.FileProvider;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.midazo.mynameart_wallpaper.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

/**
 * All fields are public and are set in onCreate, and the share handlers depend on bitmap having
 * been set there before any click.
 */
public class PreviewAcivity extends AppCompatActivity {

    public ImageView closeButton;
    public ImageView homeButton;


    public FloatingActionButton facebookButton;
    public FloatingActionButton instagramButton;
    public FloatingActionButton whatsappButton;
    public FloatingActionButton otherShareButton;
    public AppCompatImageView previewImageView;
    /**
     * The one decoded picture used by every share button; it stays null when the file is missing
     * or cannot be decoded, and then the preview shows nothing.
     */
    public Bitmap bitmap;
    /**
     * Created and starts loading in onCreate, checked by the home button, and destroyed in
     * onDestroy.
     */
    public InterstitialAd interstitialAd;
    public final String logTag = PreviewAcivity.class.getSimpleName();

    @Override
    public void onBackPressed() {
        // The helper runs first, then this screen is replaced. finish() is called before
        // startActivity, but both take effect after this method returns, so the new screen still
        // opens and this one leaves the back stack.
        BackNavigationHelper.navigateBack();
        Intent i = new Intent(this, StoryMainActivity.class);
        finish();
        startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        // Loading starts at once so the ad may be ready by the time home is tapped; isAdLoaded
        // stays false until loading completes.
        this.interstitialAd = new InterstitialAd(this, "FB_INTERSTITIAL_PLACEMENT_ID");
        this.interstitialAd.loadAd();
        this.previewImageView = findViewById(R.id.iv_saved);
        this.homeButton = findViewById(R.id.tb_home);
        this.homeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Only an ad that has finished loading is shown; otherwise control falls through
                // to the direct navigation below.
                if (PreviewAcivity.this.interstitialAd.isAdLoaded()) {
                    PreviewAcivity.this.interstitialAd.show();
                    // When the ad is dismissed, this listener opens MainActivity3; its other
                    // callbacks only write to the log.
                    PreviewAcivity.this.interstitialAd.setAdListener(new InterstitialAdListener() {
                        public void onAdLoaded(Ad ad) {
                            Log.d(PreviewAcivity.this.logTag, "Interstitial ad is loaded and ready to be displayed!");
                            PreviewAcivity.this.interstitialAd.show();
                        }

                        public void onAdClicked(Ad ad) {
                            Log.d(PreviewAcivity.this.logTag, "Interstitial ad clicked!");
                        }

                        public void onError(Ad ad, AdError adError) {
                            Log.e(PreviewAcivity.this.logTag, "Interstitial ad failed to load: " + adError.getErrorMessage());
                        }

                        public void onInterstitialDismissed(Ad ad) {
                            // Unlike close and back, this does not finish the preview, so it stays
                            // on the back stack under MainActivity3.
                            PreviewAcivity.this.startActivity(new Intent(PreviewAcivity.this, MainActivity3.class));
                        }

                        public void onInterstitialDisplayed(Ad ad) {
                            Log.e(PreviewAcivity.this.logTag, "Interstitial ad displayed.");
                        }

                        public void onLoggingImpression(Ad ad) {
                            Log.d(PreviewAcivity.this.logTag, "Interstitial ad impression logged!");
                        }
                    });
                    // The return stops the fallback navigation below from also running while the
                    // ad is on screen.
                    return;
                }
                // Fallback when no ad is ready: MainActivity3 opens at once, with no ad.
                PreviewAcivity.this.startActivity(new Intent(PreviewAcivity.this, MainActivity3.class));
            }
        });
        this.closeButton = findViewById(R.id.tb_close);
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Same replacement as onBackPressed, but without the BackNavigationHelper call.
                Intent i = new Intent(PreviewAcivity.this, StoryMainActivity.class);
                PreviewAcivity.this.finish();
                PreviewAcivity.this.startActivity(i);
            }
        });
        Intent intent = getIntent();
        // The caller passes the picture as a file path in the picture_path extra, not as image
        // data.
        String path = intent.getStringExtra("picture_path");
        File file = new File(path);
        this.bitmap = null;
        // A missing file leaves bitmap null. decodeFile also returns null for data it cannot
        // decode, so the check below covers both cases.
        if (file.exists()) {
            this.bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        }
        if (this.bitmap != null) {
            this.previewImageView.setImageBitmap(this.bitmap);
        }
        // Turns on AppCompat support for vector drawables referenced from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        this.facebookButton = findViewById(R.id.fab_facebook);
        this.instagramButton = findViewById(R.id.fab_instagram);
        this.whatsappButton = findViewById(R.id.fab_whatsapp);
        this.otherShareButton = findViewById(R.id.fab_other);
        this.otherShareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                PreviewAcivity previewAcivity = PreviewAcivity.this;
                Bitmap bitmap = previewAcivity.bitmap;
                Objects.requireNonNull(previewAcivity);
                try {
                    // Every share writes to the same my_images/Image_123.png in the external
                    // cache, replacing the previous one; mkdirs does nothing once the folder
                    // exists.
                    File imagePath = new File(previewAcivity.getExternalCacheDir(), "my_images/");
                    imagePath.mkdirs();
                    File file = new File(imagePath,"Image_123.png");
                    try (FileOutputStream fos = new FileOutputStream(file)) {
                        // PNG is lossless, so the quality value of 100 has no effect; the stream
                        // is flushed before try-with-resources closes it.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                        fos.flush();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                    // The authority is the app's package name, so a FileProvider with exactly that
                    // authority, and paths covering my_images in the external cache, must be
                    // declared. If not, getUriForFile throws, and the outer catch only prints the
                    // stack trace.
                    Uri contentUri = FileProvider.getUriForFile(previewAcivity, previewAcivity.getApplicationContext().getPackageName(), file);
                    Intent shareIntent = new Intent("android.intent.action.SEND");
                    // NEW_TASK lets the receiving app start in its own task.
                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    shareIntent.putExtra("android.intent.extra.STREAM", contentUri);
                    shareIntent.setType("image/*");
                    // A text extra with a store link built from this app's package name is sent
                    // along with the image.
                    shareIntent.putExtra("android.intent.extra.TEXT", "Create your Name Shadow Art from below link : \n\nhttps://play.google.com/store/apps/details?id=" + previewAcivity.getPackageName());
                    // createChooser always shows a picker, even when only one app can handle the
                    // intent.
                    previewAcivity.startActivity(Intent.createChooser(shareIntent, "Share with"));
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            }
        });
        // Same steps as the generic share, but the intent is pinned to the package checked below
        // and typed image/png; when that package is missing, a Toast is shown instead.
        this.whatsappButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                PreviewAcivity previewAcivity = PreviewAcivity.this;
                Bitmap bitmap = previewAcivity.bitmap;
                Objects.requireNonNull(previewAcivity);
                try {
                    // The install check comes first, so the pinned intent is only built when
                    // something can receive it.
                    if (previewAcivity.isAppInstalled("com.whatsapp")) {
                        File imagePath = new File(previewAcivity.getExternalCacheDir(), "my_images/");
                        imagePath.mkdirs();
                        File file = new File(imagePath,"Image_123.png");
                        try (FileOutputStream fos = new FileOutputStream(file)) {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                            fos.flush();
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e2) {
                            e2.printStackTrace();
                        }
                        Uri contentUri = FileProvider.getUriForFile(previewAcivity, previewAcivity.getApplicationContext().getPackageName(), file);
                        Intent shareIntent = new Intent("android.intent.action.SEND");
                        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // setPackage limits the chooser to that single app.
                        shareIntent.setPackage("com.whatsapp");
                        shareIntent.putExtra("android.intent.extra.STREAM", contentUri);
                        shareIntent.setType("image/png");
                        shareIntent.putExtra("android.intent.extra.TEXT", "Create your Name Shadow Art from below link : \n\nhttps://play.google.com/store/apps/details?id=" + previewAcivity.getPackageName());
                        previewAcivity.startActivity(Intent.createChooser(shareIntent, "Share with"));
                        // Return skips the not-installed Toast.
                        return;
                    }
                    Toast.makeText(previewAcivity, "Whatsapp is not installed", Toast.LENGTH_LONG).show();
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            }
        });
        // Same flow as the handler above, for a different package and Toast message.
        this.instagramButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                PreviewAcivity previewAcivity = PreviewAcivity.this;
                Bitmap bitmap = previewAcivity.bitmap;
                Objects.requireNonNull(previewAcivity);
                try {
                    if (previewAcivity.isAppInstalled("com.instagram.android")) {
                        File imagePath = new File(previewAcivity.getExternalCacheDir(), "my_images/");
                        imagePath.mkdirs();
                        File file = new File(imagePath,"Image_123.png");
                        try (FileOutputStream fos = new FileOutputStream(file)) {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                            fos.flush();
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e2) {
                            e2.printStackTrace();
                        }
                        Uri contentUri = FileProvider.getUriForFile(previewAcivity, previewAcivity.getApplicationContext().getPackageName(), file);
                        Intent shareIntent = new Intent("android.intent.action.SEND");
                        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        shareIntent.setPackage("com.instagram.android");
                        shareIntent.putExtra("android.intent.extra.STREAM", contentUri);
                        shareIntent.setType("image/png");
                        shareIntent.putExtra("android.intent.extra.TEXT", "Create your Name Shadow Art from below link : \n\nhttps://play.google.com/store/apps/details?id=" + previewAcivity.getPackageName());
                        previewAcivity.startActivity(Intent.createChooser(shareIntent, "Share with"));
                        return;
                    }
                    Toast.makeText(previewAcivity, "Instagram is not installed", Toast.LENGTH_LONG).show();
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            }
        });

        // Same flow again, for a third package.
        this.facebookButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                PreviewAcivity previewAcivity = PreviewAcivity.this;
                Bitmap bitmap = previewAcivity.bitmap;
                Objects.requireNonNull(previewAcivity);
                try {
                    if (previewAcivity.isAppInstalled("com.facebook.katana")) {
                        File imagePath = new File(previewAcivity.getExternalCacheDir(), "my_images/");
                        imagePath.mkdirs();
                        File file = new File(imagePath,"Image_123.png");
                        try (FileOutputStream fos = new FileOutputStream(file)) {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                            fos.flush();
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e2) {
                            e2.printStackTrace();
                        }
                        Uri contentUri = FileProvider.getUriForFile(previewAcivity, previewAcivity.getApplicationContext().getPackageName(), file);
                        Intent shareIntent = new Intent("android.intent.action.SEND");
                        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        shareIntent.setPackage("com.facebook.katana");
                        shareIntent.putExtra("android.intent.extra.STREAM", contentUri);
                        shareIntent.setType("image/png");
                        shareIntent.putExtra("android.intent.extra.TEXT", "Create your Name Shadow Art from below link : \n\nhttps://play.google.com/store/apps/details?id=" + previewAcivity.getPackageName());
                        previewAcivity.startActivity(Intent.createChooser(shareIntent, "Share with"));
                        return;
                    }
                    Toast.makeText(previewAcivity, "Facebook is not installed", Toast.LENGTH_LONG).show();
                } catch (Exception e3) {
                    e3.printStackTrace();
                }

            }
        });
    }

    /** The interstitial is released with the screen, so it no longer holds it. */
    @Override
    public void onDestroy() {
        this.interstitialAd.destroy();
        super.onDestroy();
    }

    /**
     * Asks PackageManager for the package's info: success means installed, and
     * NameNotFoundException means not. The GET_ACTIVITIES flag only widens what is fetched and
     * does not change the answer. A package hidden by the platform's package visibility rules is
     * also reported as not installed.
     */
    public boolean isAppInstalled(String packageName) {
        try {
            getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
