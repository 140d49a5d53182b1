// Stand-in for the in-house YoYo / YoMore ads SDK (com.vallaria.ad.core, absent from the repository): splash events with video.
package com.vallaria.ad.core.scene;

public interface SplashInteractionListener extends SplashInteractionListenerSimple {
    void onVideoStart();

    void onVideoComplete();

    void onVideoError(int code, String msg);

    void onVideoSkipped();
}
