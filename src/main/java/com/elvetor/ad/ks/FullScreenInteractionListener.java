/*
 * Handles the playback events of one full-screen video ad once FullScreenLoadListener has attached
 * this object to the ad. Click, dismiss, play error and play start go to that loader's
 * YyAdListener and to the ad's KsAdWrapper, each with the loader's shared SdkInfo. Skip and play
 * end are only logged.
 */
package com.elvetor.ad.ks;

import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.elvetor.ad.utils.XLog;

class FullScreenInteractionListener implements KsFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    final KsAdWrapper wrapper;
    final KsFullScreenVideoAd videoAd;
    final FullScreenLoadListener loadListener;

    FullScreenInteractionListener(FullScreenLoadListener loadListener, KsAdWrapper fsAdWrapper, KsFullScreenVideoAd videoAd) {
        this.loadListener = loadListener;
        this.wrapper = fsAdWrapper;
        this.videoAd = videoAd;
    }

    @Override
    public void onAdClicked() {
        XLog.e("LogUtil", "onAdClicked");
        if (loadListener.listener != null) {
            loadListener.listener.onAdClick(loadListener.sdkInfo);
        }
        if (wrapper != null) {
            wrapper.setAdClick(loadListener.sdkInfo);
        }
    }

    @Override
    public void onPageDismiss() {
        XLog.e("LogUtil", "onPageDismiss");
        if (loadListener.listener != null) {
            // Dismissal is reported to both the listener and the wrapper as a close with true as
            // the second argument.
            loadListener.listener.onAdClose(loadListener.sdkInfo, true);
        }
        if (wrapper != null) {
            wrapper.setAdClose(loadListener.sdkInfo, true);
        }
    }

    @Override
    public void onSkippedVideo() {
        XLog.e("LogUtil", "onSkippedVideo");
    }

    @Override
    public void onVideoPlayEnd() {
        XLog.e("LogUtil", "onVideoPlayEnd");
    }

    @Override
    public void onVideoPlayError(int play_error, int play_error1) {
        XLog.e("LogUtil", "onVideoPlayError play error");
        // Both SDK error codes are dropped. The listener gets the fixed message "play error", and
        // the wrapper records a show failure with the same text.
        if (loadListener.listener != null) {
            loadListener.listener.onAdError(loadListener.sdkInfo, "play error");
        }
        if (wrapper != null) {
            wrapper.setAdShowFailed(loadListener.sdkInfo, "play error");
        }
    }

    @Override
    public void onVideoPlayStart() {
        XLog.e("LogUtil", "onVideoPlayStart");
        // The ECPM is refreshed from this ad before any notification, so both receivers see the
        // shown ad's value. Here the wrapper is told before the listener, which is the reverse of
        // the order in the other show callbacks of this package.
        if(videoAd!=null) {
            loadListener.sdkInfo.setECPM(String.valueOf(videoAd.getECPM()));
        }

        if (wrapper != null) {
            wrapper.setAdShow(loadListener.sdkInfo);
        }
        if (loadListener.listener != null) {
            loadListener.listener.onAdShow(loadListener.sdkInfo);
        }
    }
}
