// Stand-in for the Huawei Ads Kit (com.huawei.hms.ads): reward ad; load reports loaded, show reports opened, started, completed, rewarded and closed.
package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BiddingInfo;

public class RewardAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private String adId;
    private RewardAdListener listener;
    private boolean loaded;

    public RewardAd(Context context, String adId) {
        this.context = context;
        this.adId = adId;
    }

    public void setRewardAdListener(RewardAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adId, AdParam param) {
        this.adId = adId;
        handler.post(() -> {
            loaded = true;
            if (listener != null) {
                listener.onRewardAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public BiddingInfo getBiddingInfo() {
        return new BiddingInfo(0f, null, null);
    }

    public void show(Activity activity) {
        if (!loaded) {
            return;
        }
        loaded = false;
        // Fires every callback at once with an empty, zero-amount reward; the real ad plays first
        // and rewards only after the user watches enough.
        handler.post(() -> {
            if (listener == null) {
                return;
            }
            listener.onRewardAdOpened();
            listener.onRewardAdStarted();
            listener.onRewardAdCompleted();
            listener.onRewarded(new Reward("", 0));
            listener.onRewardAdClosed();
        });
    }

    public void destroy() {
        listener = null;
        loaded = false;
    }
}
