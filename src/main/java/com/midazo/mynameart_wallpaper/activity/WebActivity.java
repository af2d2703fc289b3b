/*
 * Shows the privacy policy page bundled in the app's assets in a WebView, with a banner ad placed
 * in the web_adView container. The banner is created, added and loaded in onCreate and destroyed
 * in onDestroy. The back arrow calls the default back handling, which closes this screen.
 */
package com.midazo.mynameart_wallpaper.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.midazo.mynameart_wallpaper.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class WebActivity extends AppCompatActivity {
    public AdView adView;
    public WebView webView;


    /**
     * Returns the default result, so links open inside this WebView rather than being handed to
     * another app.
     */
    public class CustomWebViewClient extends WebViewClient {
        CustomWebViewClient() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or it throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_web);
        this.adView = new AdView(this, "FB_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) findViewById(R.id.web_adView)).addView(this.adView);
        this.adView.loadAd();
        this.webView = findViewById(R.id.webView1);
        findViewById(R.id.back_arr).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                WebActivity.this.onBackPressed();
            }
        });
        WebSettings webSettings = this.webView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        this.webView.setWebViewClient(new CustomWebViewClient());
        this.webView.loadUrl("file:///android_asset/privacy_policy.html");
    }

    /** The banner is released with the screen, so it no longer holds it. */
    @Override
    public void onDestroy() {
        this.adView.destroy();
        super.onDestroy();
    }
}
