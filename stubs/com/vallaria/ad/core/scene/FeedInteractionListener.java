// Stand-in for the in-house YoYo / YoMore ads SDK (com.vallaria.ad.core, absent from the repository): feed ad events with video.
package com.vallaria.ad.core.scene;

public interface FeedInteractionListener extends FeedInteractionListenerSimple {
    void onVideoStart();

    void onVideoComplete();

    void onVideoError(int code, String msg);

    void onVideoSkipped();
}
