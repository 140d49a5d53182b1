// Stand-in for the Kuaishou ads SDK (com.kwad.sdk.api, not served by Maven Central), written from this app's callers.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** getView gives a plain view that reports shown once attached, then shown to the end. */
public class KsSplashScreenAd {
    /** How long the stand-in splash stays before it reports its end. */
    public static final long SHOW_MILLIS = 3000;

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();
        void onAdShowError(int code, String extra);
        void onAdShowEnd();
        void onAdShowStart();
        void onSkippedAd();
        void onDownloadTipsDialogShow();
        void onDownloadTipsDialogDismiss();
        void onDownloadTipsDialogCancel();
    }

    public int getECPM() { return 100; }

    /**
     * Offers no skip here, so onSkippedAd never fires, unlike the real splash.
     */
    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        FrameLayout view = new FrameLayout(context);
        view.setContentDescription("ad");
        view.setOnClickListener(v -> listener.onAdClicked());
        KsNativeAd.onAttached(view, () -> {
            listener.onAdShowStart();
            new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(listener::onAdShowEnd, SHOW_MILLIS);
        });
        return view;
    }
}
