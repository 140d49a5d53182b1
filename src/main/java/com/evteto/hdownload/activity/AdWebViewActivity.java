/*
 * newInstance packs the address and a full-screen flag into the intent. onCreate reads both, makes
 * one WebView the whole content and loads the address. Back steps through the page history, and
 * onDestroy destroys the WebView.
 */
package com.evteto.hdownload.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Landing page of a yy_plat web ad: shows the given address in a WebView.
 */
public class AdWebViewActivity extends Activity {

    private static final String EXTRA_URL = "url";
    private static final String EXTRA_FULL_SCREEN = "full_screen";

    private WebView webView;

    public static void newInstance(Context context, String url, boolean fullScreen) {
        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity, such as a
        // service.
        Intent intent = new Intent(context, AdWebViewActivity.class)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_FULL_SCREEN, fullScreen)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra(EXTRA_FULL_SCREEN, false)) {
            // Set before setContentView so the window opens without the status bar.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        webView = new WebView(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps links opening inside this WebView instead of handing them to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String url = getIntent().getStringExtra(EXTRA_URL);
        // A null or empty address closes the screen at once; the WebView created above is still
        // destroyed in onDestroy.
        if (url == null || url.isEmpty()) {
            finish();
            return;
        }
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
