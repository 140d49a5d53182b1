// Stand-in for the Xiaomi MiMo ads SDK (com.miui.zeus.mimo.sdk): reward video; load reports requested, loaded and cached, show reports presented, played, rewarded and dismissed.
package com.miui.zeus.mimo.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.miui.zeus.mimo.sdk.base.BaseAd;

public class RewardVideoAd extends BaseAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String tagId;
    private boolean loaded;

    public void loadAd(String tagId, final RewardVideoLoadListener listener) {
        this.tagId = tagId;
        handler.post(() -> {
            loaded = true;
            if (listener != null) {
                listener.onAdRequestSuccess();
                listener.onAdLoadSuccess();
                listener.onVideoCached();
            }
        });
    }

    /**
     * The activity is ignored and no video plays. Presented, complete, reward and dismissed all
     * come in one posted task, while the real SDK shows the video in the activity first.
     */
    public void showAd(Activity activity, final RewardVideoInteractionListener listener) {
        if (!loaded) {
            return;
        }
        loaded = false;
        handler.post(() -> {
            if (listener != null) {
                listener.onAdPresent();
                listener.onVideoStart();
                listener.onVideoComplete();
                listener.onReward();
                listener.onAdDismissed();
            }
        });
    }

    public void recycle() {
        loaded = false;
    }

    public interface RewardVideoLoadListener {
        default void onAdRequestSuccess() {
        }

        void onAdLoadSuccess();

        void onAdLoadFailed(int errorCode, String message);

        default void onVideoCached() {
        }
    }

    public interface RewardVideoInteractionListener {
        void onAdPresent();

        void onAdClick();

        void onAdDismissed();

        void onAdFailed(String message);

        void onVideoStart();

        void onVideoPause();

        void onVideoComplete();

        void onVideoSkip();

        void onPicAdEnd();

        void onReward();
    }
}
