// Stand-in for the Xiaomi MiMo ads SDK (com.miui.zeus.mimo.sdk): interstitial; load reports requested and loaded, show reports shown, played and closed.
package com.miui.zeus.mimo.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.miui.zeus.mimo.sdk.base.BaseAd;

public class InterstitialAd extends BaseAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String tagId;
    private boolean loaded;

    /**
     * Every load succeeds without any request. The real SDK fetches the ad, so it can also call
     * onAdLoadFailed.
     */
    public void loadAd(String tagId, final InterstitialAdLoadListener listener) {
        this.tagId = tagId;
        handler.post(() -> {
            loaded = true;
            if (listener != null) {
                listener.onAdRequestSuccess();
                listener.onAdLoadSuccess();
                listener.onAdLoadSuccess(this);
            }
        });
    }

    /**
     * Nothing is displayed on the activity. Shown through closed all come in one posted task,
     * while the real SDK shows the ad first.
     */
    public void show(Activity activity, final InterstitialAdInteractionListener listener) {
        if (!loaded) {
            return;
        }
        loaded = false;
        handler.post(() -> {
            if (listener != null) {
                listener.onAdShow();
                listener.onVideoStart();
                listener.onVideoEnd();
                listener.onAdClosed();
            }
        });
    }

    public void destroy() {
        loaded = false;
    }

    public interface InterstitialAdLoadListener {
        default void onAdRequestSuccess() {
        }

        default void onAdLoadSuccess() {
        }

        default void onAdLoadSuccess(InterstitialAd ad) {
        }

        void onAdLoadFailed(int errorCode, String message);
    }

    public interface InterstitialAdInteractionListener {
        void onAdShow();

        void onAdClick();

        void onAdClosed();

        void onRenderFail(int errorCode, String message);

        void onVideoStart();

        void onVideoPause();

        void onVideoResume();

        void onVideoEnd();
    }
}
