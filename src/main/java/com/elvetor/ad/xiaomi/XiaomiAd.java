/*
 * Wraps one loaded Xiaomi ad of three kinds, set by the constructor used: an interstitial, a
 * reward video or a template ad, the last marked express and given a context for its container.
 * Interstitial and reward ads are shown with show(activity), while the template ad renders when
 * getView is first called. In each case the SDK's listener turns the network's events into the
 * YyAd callbacks setAdShow, setAdClick, setAdClose and setAdShowFailed, with setRewardVerify for
 * rewards. isValid only checks that an ad is held, and release frees it.
 */
package com.elvetor.ad.xiaomi;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.main.YyAd;
import com.miui.zeus.mimo.sdk.InterstitialAd;
import com.miui.zeus.mimo.sdk.RewardVideoAd;
import com.miui.zeus.mimo.sdk.TemplateAd;

/**
 * A loaded Xiaomi interstitial, reward video or template ad, handed to listeners as a YyAd. Its
 * show, click, close and reward events reach the YyAd callbacks.
 */
public class XiaomiAd extends YyAd {
    private InterstitialAd interstitialAd;
    private RewardVideoAd rewardVideoAd;
    private TemplateAd templateAd;
    private FrameLayout templateView;

    public XiaomiAd(SdkInfo sdkInfo, InterstitialAd interstitialAd) {
        this.sdkInfo = sdkInfo;
        this.interstitialAd = interstitialAd;
    }

    public XiaomiAd(SdkInfo sdkInfo, RewardVideoAd rewardVideoAd) {
        this.sdkInfo = sdkInfo;
        this.rewardVideoAd = rewardVideoAd;
    }

    public XiaomiAd(Context context, SdkInfo sdkInfo, TemplateAd templateAd) {
        this.sdkInfo = sdkInfo;
        this.mContext = context;
        this.templateAd = templateAd;
        this.isNativeExpress = true;
    }

    @Override
    public boolean isValid() {
        // True whenever an ad object is held; the SDK is not asked whether it is ready, and
        // release makes this false.
        return interstitialAd != null || rewardVideoAd != null || templateAd != null;
    }

    /**
     * The template ad renders into a container made on first call.
     */
    @Override
    public View getView() {
        // The null check on templateView makes show run only once; later calls return the same
        // container. Non-template ads give null, while after release a container already made is
        // still returned.
        if (templateAd != null && templateView == null) {
            templateView = new FrameLayout(mContext);
            templateAd.show(templateView, new TemplateAd.TemplateAdInteractionListener() {
                @Override
                public void onAdShow() {
                    setAdShow(sdkInfo);
                }

                @Override
                public void onAdClick() {
                    setAdClick(sdkInfo);
                }

                @Override
                public void onAdDismissed() {
                    setAdClose(sdkInfo, false);
                }

                @Override
                public void onAdRenderFailed(int errorCode, String message) {
                    // Error code and message are joined with an underscore, so code 5 with
                    // "timeout" reports "5_timeout".
                    setAdShowFailed(sdkInfo, errorCode + "_" + message);
                }
            });
        }
        return templateView;
    }

    @Override
    public boolean show(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.show(activity, new InterstitialAd.InterstitialAdInteractionListener() {
                @Override
                public void onAdShow() {
                    setAdShow(sdkInfo);
                }

                @Override
                public void onAdClick() {
                    setAdClick(sdkInfo);
                }

                @Override
                public void onAdClosed() {
                    setAdClose(sdkInfo, false);
                }

                @Override
                public void onRenderFail(int errorCode, String message) {
                    setAdShowFailed(sdkInfo, errorCode + "_" + message);
                }

                // Video progress events are ignored; only show, click, close and render failure
                // are forwarded.
                @Override
                public void onVideoStart() {
                }

                @Override
                public void onVideoPause() {
                }

                @Override
                public void onVideoResume() {
                }

                @Override
                public void onVideoEnd() {
                }
            });
            return true;
        }
        if (rewardVideoAd != null) {
            // A one-element array lets the anonymous listener change the flag, since captured
            // locals must be effectively final; each show starts it at false.
            final boolean[] rewarded = {false};
            rewardVideoAd.showAd(activity, new RewardVideoAd.RewardVideoInteractionListener() {
                @Override
                public void onAdPresent() {
                    setAdShow(sdkInfo);
                }

                @Override
                public void onAdClick() {
                    setAdClick(sdkInfo);
                }

                @Override
                public void onAdDismissed() {
                    // Close reports whether onReward came first, so a video dismissed before its
                    // reward closes with false.
                    setAdClose(sdkInfo, rewarded[0]);
                }

                @Override
                public void onAdFailed(String message) {
                    setAdShowFailed(sdkInfo, message);
                }

                @Override
                public void onVideoStart() {
                }

                @Override
                public void onVideoPause() {
                }

                @Override
                public void onVideoComplete() {
                }

                @Override
                public void onVideoSkip() {
                }

                @Override
                public void onPicAdEnd() {
                }

                @Override
                public void onReward() {
                    // Set before the close arrives so that setAdClose carries true.
                    rewarded[0] = true;
                    setRewardVerify(sdkInfo);
                }
            });
            return true;
        }
        // Reached for template ads, which render through getView, and after release.
        return false;
    }

    @Override
    public void release() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        if (rewardVideoAd != null) {
            // Reward video ads are freed with recycle, the other two kinds with destroy.
            rewardVideoAd.recycle();
            rewardVideoAd = null;
        }
        if (templateAd != null) {
            templateAd.destroy();
            templateAd = null;
        }
    }
}
