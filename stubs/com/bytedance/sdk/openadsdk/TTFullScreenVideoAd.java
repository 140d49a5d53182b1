// Stand-in for the Pangle/CSJ + GroMore ads SDK (com.bytedance.sdk.openadsdk, not served by Maven Central), written from this app's callers.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/** show reports shown, video complete and closed. */
public class TTFullScreenVideoAd {
    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onSkippedVideo();
    }

    private final MediationBaseManager manager;
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd(AdSlot slot) {
        this.manager = new MediationBaseManager(slot.getCodeId(), true);
    }

    public MediationBaseManager getMediationManager() { return manager; }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        showFullScreenVideoAd(activity, null, null);
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String scenesName) {
        FullScreenVideoAdInteractionListener l = listener;
        if (l == null) {
            return;
        }
        // No screen opens and no video plays here: shown, complete and closed are reported at
        // once, where the real ad first plays full screen.
        StandInAds.post(() -> {
            l.onAdShow();
            l.onVideoComplete();
            l.onAdClose();
        });
    }
}
