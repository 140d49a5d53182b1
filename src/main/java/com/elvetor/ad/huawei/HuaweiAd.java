package com.elvetor.ad.huawei;

import android.app.Activity;

import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.main.YyAd;
import com.huawei.hms.ads.InterstitialAd;
import com.huawei.hms.ads.reward.RewardAd;

/**
 * A loaded Huawei interstitial or reward ad, handed to listeners as a YyAd and shown through it.
 * Its events reach the listener the factory set on the ad.
 */
public class HuaweiAd extends YyAd {
    /**
     * Only one of the two is set, by whichever constructor built the ad.
     */
    private InterstitialAd interstitialAd;
    private RewardAd rewardAd;

    public HuaweiAd(SdkInfo sdkInfo, InterstitialAd interstitialAd) {
        this.sdkInfo = sdkInfo;
        this.interstitialAd = interstitialAd;
    }

    public HuaweiAd(SdkInfo sdkInfo, RewardAd rewardAd) {
        this.sdkInfo = sdkInfo;
        this.rewardAd = rewardAd;
    }

    /**
     * Valid only while the held ad reports loaded; after release both are null, so false.
     */
    @Override
    public boolean isValid() {
        return (interstitialAd != null && interstitialAd.isLoaded()) || (rewardAd != null && rewardAd.isLoaded());
    }

    /**
     * Returns true as soon as an ad object is held, without asking its load state, so call isValid
     * first.
     */
    @Override
    public boolean show(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.show(activity);
            return true;
        }
        if (rewardAd != null) {
            rewardAd.show(activity);
            return true;
        }
        return false;
    }

    /**
     * After release, isValid and show both answer false.
     */
    @Override
    public void release() {
        interstitialAd = null;
        if (rewardAd != null) {
            rewardAd.destroy();
            rewardAd = null;
        }
    }
}
