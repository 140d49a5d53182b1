// Stand-in for the in-house YoYo / YoMore ads SDK (com.vallaria.ad.core, absent from the repository): interstitial events.
package com.vallaria.ad.core.scene;

public interface InterstitialInteractionListener {
    void onAdShowed();

    void onAdShowFail(int code, String msg);

    void onAdClicked();

    void onAdClosed();

    void onVideoStart();

    void onVideoComplete();

    void onVideoError(int code, String msg);

    void onVideoSkipped();
}
