// Stand-in for the OPPO/HeyTap MobAd SDK (com.heytap.msp.mobad.api): interstitial callbacks; the app's two callers override different overloads, so each has an empty default.
package com.heytap.msp.mobad.api.listener;

public interface IInterstitialAdListener {
    default void onAdReady() {
    }

    default void onAdShow() {
    }

    default void onAdClick() {
    }

    default void onAdClose() {
    }

    default void onAdFailed(String msg) {
    }

    default void onAdFailed(int code, String msg) {
    }

    default void onAdFail(String msg, int code) {
    }
}
