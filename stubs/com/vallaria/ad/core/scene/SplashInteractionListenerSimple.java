// Stand-in for the in-house YoYo / YoMore ads SDK (com.vallaria.ad.core, absent from the repository): splash events without video.
package com.vallaria.ad.core.scene;

public interface SplashInteractionListenerSimple {
    void onAdShowed();

    void onAdShowFail(int code, String msg);

    void onAdClicked();

    void onAdClosed();

    void onTimeOver();
}
