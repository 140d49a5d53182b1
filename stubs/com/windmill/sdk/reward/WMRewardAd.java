// Stand-in for the Sigmob ToBid / WindMill SDK (com.windmill.sdk): reward ad; load reports loaded, show reports play start, play end, reward and closed.
package com.windmill.sdk.reward;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * Here load never fails or uses the network, and show plays nothing: it fires play start, play
 * end, reward and closed together in one main-thread post.
 */
public class WMRewardAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final WMRewardAdRequest request;
    private WMRewardAdListener listener;
    private boolean ready;

    public WMRewardAd(Context context, WMRewardAdRequest request) {
        this.context = context;
        this.request = request;
    }

    public void setRewardedAdListener(WMRewardAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            ready = true;
            if (listener != null) {
                listener.onRewardAdLoadSuccess(request.getPlacementId());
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
                listener.onRewardAdPlayStart(placementId);
                listener.onRewardAdPlayEnd(placementId);
                listener.onReward(placementId);
                listener.onRewardAdClosed(placementId);
            }
        });
    }

    public void destroy() {
        listener = null;
        ready = false;
    }
}
