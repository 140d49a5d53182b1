// Stand-in for the Pangle/CSJ + GroMore ads SDK (com.bytedance.sdk.openadsdk, not served by Maven Central), written from this app's callers.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/** A template ad: render() reports rendered, then shown once its view is attached; a tap reports clicked. */
public class TTNativeExpressAd {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onRenderFail(View view, String msg, int code);
        void onRenderSuccess(View view, float width, float height);
    }

    public interface ExpressVideoAdListener {
        void onVideoLoad();
        void onVideoError(int errorCode, int extraCode);
        void onVideoAdStartPlay();
        void onVideoAdPaused();
        void onVideoAdContinuePlay();
        void onProgressUpdate(long current, long duration);
        void onVideoAdComplete();
        void onClickRetry();
    }

    private final Context context;
    private final AdSlot slot;
    private final MediationBaseManager manager;
    private ExpressAdInteractionListener listener;
    private View view;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
        this.manager = new MediationBaseManager(slot.getCodeId(), true);
    }

    public MediationBaseManager getMediationManager() { return manager; }

    /** 3 = large image. */
    public int getImageMode() { return 3; }

    public View getExpressAdView() {
        if (view == null) {
            view = StandInAds.adView(context);
        }
        return view;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) { this.listener = listener; }
    /**
     * The listener is dropped, so no video event is ever sent; the real SDK calls it as a video ad
     * loads, plays, pauses, progresses and completes.
     */
    public void setVideoAdListener(ExpressVideoAdListener listener) { }
    public void setSlideIntervalTime(int millis) { }
    /**
     * Ignored here, so no dislike dialog or callback ever happens, unlike the real SDK.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) { }

    public void render() {
        View v = getExpressAdView();
        ExpressAdInteractionListener l = listener;
        if (l == null) {
            return;
        }
        v.setOnClickListener(clicked -> l.onAdClicked(clicked, 2));
        StandInAds.post(() -> l.onRenderSuccess(v, slot.getExpressViewAcceptedWidth(), slot.getExpressViewAcceptedHeight()));
        TTNativeAd.onAttached(v, () -> l.onAdShow(v, 2));
    }

    public void destroy() {
        view = null;
    }
}
