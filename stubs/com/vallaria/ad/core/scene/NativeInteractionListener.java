// Stand-in for the in-house YoYo / YoMore ads SDK (com.vallaria.ad.core, absent from the repository): native ad events with video.
package com.vallaria.ad.core.scene;

public interface NativeInteractionListener extends NativeInteractionListenerSimple {
    void onVideoStart();

    void onVideoComplete();

    void onVideoError(int code, String msg);

    void onVideoSkipped();
}
