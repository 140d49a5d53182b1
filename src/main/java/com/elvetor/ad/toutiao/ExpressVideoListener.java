/*
 * Receives the video playback callbacks that ExpressDrawLoadListener registers on a draw express
 * ad; every callback body is empty, so playback events cause no logging or reporting.
 */
package com.elvetor.ad.toutiao;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

class ExpressVideoListener implements TTNativeExpressAd.ExpressVideoAdListener {

    /**
     * Set by the constructor to the load listener that registered this object.
     */
    final ExpressDrawLoadListener owner;

    @Override
    public void onVideoLoad() {

    }

    @Override
    public void onVideoError(int i, int i1) {

    }

    @Override
    public void onVideoAdStartPlay() {

    }

    @Override
    public void onVideoAdPaused() {

    }

    @Override
    public void onVideoAdContinuePlay() {

    }

    @Override
    public void onProgressUpdate(long l, long l1) {

    }

    @Override
    public void onVideoAdComplete() {

    }

    @Override
    public void onClickRetry() {

    }

    ExpressVideoListener(ExpressDrawLoadListener owner) {
        this.owner = owner;
    }
}
