/*
 * Same callbacks as the interaction listener, except that load success hands back a UUNativeAd.
 */
package com.zennoro.ad.interfaces;

import com.zennoro.ad.utils.UUNativeAd;

public interface IUUNativeAdListener {
    void onAdClick();

    void onAdClose(boolean z);

    void onAdLoadFailed(int i, String str);

    void onAdLoadSuccess(UUNativeAd uUNativeAd);

    void onAdShow();
}
