// Stand-in for the OPPO/HeyTap MobAd SDK (com.heytap.msp.mobad.api): hot splash callbacks.
package com.heytap.msp.mobad.api.listener;

public interface IHotSplashListener {
    void onAdReady();

    void onAdFailed(int code, String msg);

    void onAdShow(String token);

    void onAdClick();

    void onAdDismissed();
}
