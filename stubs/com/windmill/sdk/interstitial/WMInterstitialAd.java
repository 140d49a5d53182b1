// Stand-in for the Sigmob ToBid / WindMill SDK (com.windmill.sdk): interstitial; load reports loaded, show reports play start, play end and closed.
package com.windmill.sdk.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * Here load never fails or uses the network, and show plays nothing: it fires play start, play end
 * and closed together in one main-thread post.
 */
public class WMInterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final WMInterstitialAdRequest request;
    private WMInterstitialAdListener listener;
    private boolean ready;

    public WMInterstitialAd(Context context, WMInterstitialAdRequest request) {
        this.context = context;
        this.request = request;
    }

    public void setInterstitialAdListener(WMInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            ready = true;
            if (listener != null) {
                listener.onInterstitialAdLoadSuccess(request.getPlacementId());
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity, HashMap<String, String> options) {
        if (!ready) {
            return;
        }
        ready = false;
        final String placementId = request.getPlacementId();
        handler.post(() -> {
            if (listener != null) {
                listener.onInterstitialAdPlayStart(placementId);
                listener.onInterstitialAdPlayEnd(placementId);
                listener.onInterstitialAdClosed(placementId);
            }
        });
    }

    public void destroy() {
        listener = null;
        ready = false;
    }
}
