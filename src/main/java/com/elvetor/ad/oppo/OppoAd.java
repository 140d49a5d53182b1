/*
 * Wraps one loaded OPPO ad of one of three kinds, selected by the constructor that built it, so
 * callers show and release it through YyAd without knowing the kind. Each constructor sets sdkInfo
 * and exactly one ad field, leaving the others null; show and release then branch on whichever
 * field is non-null.
 */
package com.elvetor.ad.oppo;

import android.app.Activity;

import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.main.YyAd;
import com.heytap.msp.mobad.api.ad.InterstitialAd;
import com.heytap.msp.mobad.api.ad.InterstitialVideoAd;
import com.heytap.msp.mobad.api.ad.RewardVideoAd;

/**
 * A loaded OPPO interstitial, video interstitial or reward video, handed to listeners as a YyAd
 * and shown through it. Its events reach the listener the factory set on the ad.
 */
public class OppoAd extends YyAd {
    private InterstitialAd interstitialAd;
    private InterstitialVideoAd interstitialVideoAd;
    private RewardVideoAd rewardVideoAd;

    public OppoAd(SdkInfo sdkInfo, InterstitialAd interstitialAd) {
        this.sdkInfo = sdkInfo;
        this.interstitialAd = interstitialAd;
    }

    public OppoAd(SdkInfo sdkInfo, InterstitialVideoAd interstitialVideoAd) {
        this.sdkInfo = sdkInfo;
        this.interstitialVideoAd = interstitialVideoAd;
    }

    public OppoAd(SdkInfo sdkInfo, RewardVideoAd rewardVideoAd) {
        this.sdkInfo = sdkInfo;
        this.rewardVideoAd = rewardVideoAd;
    }

    @Override
    public boolean isValid() {
        // Valid only means an ad object is still held; the SDK is not asked whether it finished
        // loading, and release turns this false.
        return interstitialAd != null || interstitialVideoAd != null || rewardVideoAd != null;
    }

    @Override
    public boolean show(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.showAd();
        } else if (interstitialVideoAd != null) {
            interstitialVideoAd.showAd();
        } else if (rewardVideoAd != null) {
            rewardVideoAd.showAd();
        } else {
            // Reached after release, or when no ad was set; false tells the caller nothing was
            // shown.
            return false;
        }
        return true;
    }

    @Override
    public void release() {
        // Each held ad is destroyed and then nulled, so a second release does nothing.
        if (interstitialAd != null) {
            interstitialAd.destroyAd();
            interstitialAd = null;
        }
        if (interstitialVideoAd != null) {
            interstitialVideoAd.destroyAd();
            interstitialVideoAd = null;
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.destroyAd();
            rewardVideoAd = null;
        }
    }
}
