// Stand-in for the OPPO/HeyTap MobAd SDK (com.heytap.msp.mobad.api): video interstitial callbacks; the app's two callers override different overloads, so each has an empty default.
package com.heytap.msp.mobad.api.listener;

public interface IInterstitialVideoAdListener {
    default void onAdReady() {
    }

    default void onAdShow() {
    }

    default void onAdClick() {
    }

    default void onAdClose() {
    }

    default void onVideoPlayComplete() {
    }

    default void onAdFailed(String msg) {
    }

    default void onAdFailed(int code, String msg) {
    }

    default void onAdFailed(String msg, int code) {
    }
}
