/*
 * Receives the banner dislike dialog's events and forwards only a chosen reason, passing the load
 * listener's sdkInfo to its activity listener; cancel and show are ignored.
 */
package com.elvetor.ad.toutiao;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.elvetor.ad.interfaces.ActivityAdListener;

class BannerDislikeListener implements TTAdDislike.DislikeInteractionCallback{
    final BannerExpressLoadListener loadListener;

    BannerDislikeListener(BannerExpressLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        // The position, value and enforce arguments are not read; only the fact that a reason was
        // selected is reported.
        ActivityAdListener listener = loadListener.activityListener;
        if (listener != null) {
            listener.onAdPrepare(loadListener.sdkInfo);
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onShow() {

    }
}
