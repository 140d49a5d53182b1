/*
 * Wraps one loaded WindMill ad of three kinds: native data, an interstitial or a reward ad, each
 * set by the matching constructor together with a context and the express flag. The material
 * getters read only the native data and return empty text for the other kinds or after release.
 * Validity asks the SDK's isReady for interstitial and reward ads, and show plays only those two;
 * a native ad cannot be shown through it.
 */
package com.elvetor.ad.tobid;

import android.app.Activity;
import android.content.Context;

import com.elvetor.ad.main.YyAd;
import com.windmill.sdk.interstitial.WMInterstitialAd;
import com.windmill.sdk.natives.WMNativeAdData;
import com.windmill.sdk.reward.WMRewardAd;

import java.util.HashMap;
import java.util.List;

/**
 * A loaded WindMill native ad, interstitial or reward video, handed to listeners as a YyAd: the
 * native ad's material is read through it, the others are shown through it.
 */
public class WindmillAd extends YyAd {
    private WMNativeAdData nativeAdData;
    private WMInterstitialAd interstitialAd;
    private WMRewardAd rewardAd;

    public WindmillAd(Context context, WMNativeAdData nativeAdData, boolean isNativeExpress) {
        this.mContext = context;
        this.nativeAdData = nativeAdData;
        this.isNativeExpress = isNativeExpress;
    }

    public WindmillAd(Context context, WMInterstitialAd interstitialAd, boolean isNativeExpress) {
        this.mContext = context;
        this.interstitialAd = interstitialAd;
        this.isNativeExpress = isNativeExpress;
    }

    public WindmillAd(Context context, WMRewardAd rewardAd, boolean isNativeExpress) {
        this.mContext = context;
        this.rewardAd = rewardAd;
        this.isNativeExpress = isNativeExpress;
    }

    @Override
    public String getTitle() {
        return nativeAdData != null ? nativeAdData.getTitle() : "";
    }

    @Override
    public String getDescription() {
        return nativeAdData != null ? nativeAdData.getDesc() : "";
    }

    @Override
    public String getButtonText() {
        return nativeAdData != null ? nativeAdData.getCTAText() : "";
    }

    @Override
    public String getIconUrl() {
        return nativeAdData != null ? nativeAdData.getIconUrl() : "";
    }

    @Override
    public String getImgUrl1() {
        if (nativeAdData == null) {
            return "";
        }
        // Only the first image URL is used; a null or empty list gives empty text, as does a
        // missing native ad.
        List<String> images = nativeAdData.getImageUrlList();
        return images != null && !images.isEmpty() ? images.get(0) : "";
    }

    @Override
    public boolean isValid() {
        // Checked in this order, but only one field is ever set, since each constructor fills a
        // single one.
        if (interstitialAd != null) {
            return interstitialAd.isReady();
        }
        if (rewardAd != null) {
            return rewardAd.isReady();
        }
        return nativeAdData != null;
    }

    @Override
    public boolean show(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.show(activity, new HashMap<>());
            return true;
        }
        if (rewardAd != null) {
            rewardAd.show(activity, new HashMap<>());
            return true;
        }
        // A native ad, or a released one, ends here and nothing is shown.
        return false;
    }

    @Override
    public void release() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        if (rewardAd != null) {
            rewardAd.destroy();
            rewardAd = null;
        }
        // Native data gets no destroy call here; dropping the reference makes the getters return
        // empty text and isValid false.
        nativeAdData = null;
    }
}
