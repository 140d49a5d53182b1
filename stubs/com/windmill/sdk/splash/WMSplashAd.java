// Stand-in for the Sigmob ToBid / WindMill SDK (com.windmill.sdk): splash; loadAdOnly reports loaded, showAd puts a plain view in the container given, reports it shown, then closes.
package com.windmill.sdk.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/**
 * Here loadAdOnly never fails or uses the network, and showAd adds a blank View with no skip or
 * click, closing it after a fixed SHOW_MILLIS.
 */
public class WMSplashAd {
    static final long SHOW_MILLIS = 3000L;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final WMSplashAdRequest request;
    private WMSplashAdListener listener;
    private boolean ready;

    public WMSplashAd(Activity activity, WMSplashAdRequest request, WMSplashAdListener listener) {
        this.activity = activity;
        this.request = request;
        this.listener = listener;
    }

    public void loadAdOnly() {
        handler.post(() -> {
            ready = true;
            if (listener != null) {
                listener.onSplashAdSuccessLoad(request.getPlacementId());
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd(final ViewGroup container) {
        if (!ready || container == null) {
            return;
        }
        ready = false;
        final String placementId = request.getPlacementId();
        final View view = new View(container.getContext());
        container.removeAllViews();
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        handler.post(() -> {
            if (listener != null) {
                listener.onSplashAdSuccessPresent(placementId);
            }
            handler.postDelayed(() -> {
                container.removeView(view);
                if (listener != null) {
                    listener.onSplashAdClosed(placementId);
                }
            }, SHOW_MILLIS);
        });
    }

    public void destroy() {
        listener = null;
        ready = false;
    }
}
