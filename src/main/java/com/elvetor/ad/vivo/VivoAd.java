/*
 * Wraps one loaded vivo ad so callers can treat it as a YyAd. Each constructor fills one of three
 * slots: interstitial, reward video or native express view. The other methods branch on whichever
 * slot is non-null. show plays an interstitial or reward video, while a native view is taken
 * through getView instead. release clears all three slots, after which isValid is false and show
 * returns false.
 */
package com.elvetor.ad.vivo;

import android.app.Activity;
import android.view.View;

import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.main.YyAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;

/**
 * A loaded vivo interstitial (image or video), reward video or native template view, handed to
 * listeners as a YyAd and shown through it.
 */
public class VivoAd extends YyAd {
    private UnifiedVivoInterstitialAd interstitialAd;
    /**
     * Picks showVideoAd over showAd in show. Only the interstitial constructor sets it, so it
     * stays false for the other two kinds.
     */
    private boolean videoInterstitial;
    private UnifiedVivoRewardVideoAd rewardVideoAd;
    private VivoNativeExpressView expressView;

    public VivoAd(SdkInfo sdkInfo, UnifiedVivoInterstitialAd interstitialAd, boolean videoInterstitial) {
        this.sdkInfo = sdkInfo;
        this.interstitialAd = interstitialAd;
        this.videoInterstitial = videoInterstitial;
    }

    public VivoAd(SdkInfo sdkInfo, UnifiedVivoRewardVideoAd rewardVideoAd) {
        this.sdkInfo = sdkInfo;
        this.rewardVideoAd = rewardVideoAd;
    }

    public VivoAd(SdkInfo sdkInfo, VivoNativeExpressView expressView) {
        this.sdkInfo = sdkInfo;
        this.expressView = expressView;
        // Sets the flag inherited from YyAd for the native case, the one kind that show cannot
        // display.
        this.isNativeExpress = true;
    }

    @Override
    public View getView() {
        return expressView;
    }

    @Override
    public boolean isValid() {
        return interstitialAd != null || rewardVideoAd != null || expressView != null;
    }

    @Override
    public boolean show(Activity activity) {
        // The interstitial is checked before the reward video. Its video variant needs the
        // Activity, but the image variant does not.
        if (interstitialAd != null) {
            if (videoInterstitial) {
                interstitialAd.showVideoAd(activity);
            } else {
                interstitialAd.showAd();
            }
            return true;
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.showAd(activity);
            return true;
        }
        // Reached for a native express view, or for any ad after release.
        return false;
    }

    @Override
    public void release() {
        interstitialAd = null;
        rewardVideoAd = null;
        expressView = null;
    }
}
