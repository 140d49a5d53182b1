/*
 * Same callbacks again, with load success delivering a UUSplashAd.
 */
package com.zennoro.ad.interfaces;

import com.zennoro.ad.utils.UUSplashAd;

public interface IUUSplashAdListener {
    void onAdClick();

    void onAdClose(boolean z);

    void onAdLoadFailed(int i, String str);

    void onAdLoadSuccess(UUSplashAd uUSplashAd);

    void onAdShow();
}
