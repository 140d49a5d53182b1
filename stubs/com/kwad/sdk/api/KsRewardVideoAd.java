// Stand-in for the Kuaishou ads SDK (com.kwad.sdk.api, not served by Maven Central), written from this app's callers.
package com.kwad.sdk.api;

import android.app.Activity;

import java.util.Map;

/** show reports play start, reward verified, play end and page dismissed. */
public class KsRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdClicked();
        void onPageDismiss();
        void onVideoPlayError(int code, int extra);
        void onVideoPlayEnd();
        void onVideoSkipToEnd(long playDuration);
        void onVideoPlayStart();
        void onRewardVerify();
        void onRewardVerify(Map<String, Object> extra);
        void onRewardStepVerify(int taskType, int currentTaskStatus);
        void onExtraRewardVerify(int extraRewardType);
    }

    private RewardAdInteractionListener listener;
    private boolean enable = true;

    public int getECPM() { return 100; }
    public boolean isAdEnable() { return enable; }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        RewardAdInteractionListener l = listener;
        if (l == null || !enable) {
            return;
        }
        enable = false;
        // Grants the reward at once here. The real SDK verifies it only after the video is
        // watched.
        KsAdSDK.post(() -> {
            l.onVideoPlayStart();
            l.onRewardVerify();
            l.onVideoPlayEnd();
            l.onPageDismiss();
        });
    }
}
