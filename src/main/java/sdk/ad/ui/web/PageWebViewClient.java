package sdk.ad.ui.web;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web client of the ad landing page: http(s) links load in the same view, other schemes go to the
 * app that handles them.
 */
public class PageWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        String scheme = uri.getScheme();
        // Returning false lets the WebView load http and https itself, keeping the page in this
        // view.
        if ("http".equals(scheme) || "https".equals(scheme)) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK because the view's context need not be an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            view.getContext().startActivity(intent);
        } catch (Exception ignored) {
        }
        // True even when no app took the link, so the WebView never tries to load a non-web
        // scheme.
        return true;
    }
}
