// Stand-in for the in-house YoYo / YoMore ads SDK (com.vallaria.ad.core, absent from the repository): native ad events without video.
package com.vallaria.ad.core.scene;

public interface NativeInteractionListenerSimple {
    void onAdShowed();

    void onAdShowFail(int code, String msg);

    void onAdClicked();

    void onAdClosed();
}
