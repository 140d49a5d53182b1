/*
 * Handles the events of one reward video ad once RewardLoadListener has attached this object.
 * Click, dismiss, play error, play start and reward verification go to that loader's
 * RewardVideoAdListener and to the ad's KsAdWrapper, each with the loader's shared SdkInfo.
 * Skip-to-end, step verification and play end are only logged under the factory tag. Both
 * onRewardVerify overloads do the same work, so a reward is reported once for each of them the SDK
 * calls.
 */
package com.elvetor.ad.ks;

import com.kwad.sdk.api.KsRewardVideoAd;
import com.elvetor.ad.utils.XLog;

import java.util.Map;

class RewardInteractionListener implements KsRewardVideoAd.RewardAdInteractionListener {
    final RewardLoadListener loadListener;
    final KsAdWrapper wrapper;
    final KsRewardVideoAd rewardVideoAd;

    RewardInteractionListener(RewardLoadListener loadListener, KsAdWrapper fsAdWrapper, KsRewardVideoAd ksRewardVideoAd) {
        this.loadListener = loadListener;
        this.wrapper = fsAdWrapper;
        this.rewardVideoAd = ksRewardVideoAd;
    }

    @Override
    public void onAdClicked() {
        if (loadListener.listener != null) {
            loadListener.listener.onAdClick(loadListener.sdkInfo);
        }
        if (wrapper != null) {
            wrapper.setAdClick(loadListener.sdkInfo);
        }

    }

    @Override
    public void onPageDismiss() {
        // Dismissal is reported to both receivers as a close with true.
        if (loadListener.listener != null) {
            loadListener.listener.onAdClose(loadListener.sdkInfo, true);
        }
        if (wrapper != null) {
            wrapper.setAdClose(loadListener.sdkInfo, true);
        }
    }

    @Override
    public void onRewardVerify() {
        XLog.e(loadListener.factory.tag, "onRewardVerify ");
        if (loadListener.listener != null) {
            loadListener.listener.onRewardVerify(loadListener.sdkInfo);
        }
        if (wrapper != null) {
            wrapper.setRewardVerify(loadListener.sdkInfo);
        }
    }

    @Override
    public void onVideoPlayError(int i, int i1) {
        // The error codes are dropped, and both receivers get the fixed text "play error".
        if (loadListener.listener != null) {
            loadListener.listener.onAdError(loadListener.sdkInfo, "play error");
        }
        if (wrapper != null) {
            wrapper.setAdShowFailed(loadListener.sdkInfo, "play error");
        }
    }

    @Override
    public void onVideoPlayStart() {
        // The ECPM is refreshed from this ad before the show is reported.
        if (rewardVideoAd != null) {
            loadListener.sdkInfo.setECPM(String.valueOf(rewardVideoAd.getECPM()));
        }
        if (loadListener.listener != null) {
            loadListener.listener.onAdShow(loadListener.sdkInfo);
        }

        if (wrapper != null) {
            wrapper.setAdShow(loadListener.sdkInfo);
        }
    }

    @Override
    public void onRewardVerify(Map<String, Object> extraData) {
        XLog.e(loadListener.factory.tag, "onRewardVerify ");
        if (loadListener.listener != null) {
            loadListener.listener.onRewardVerify(loadListener.sdkInfo);
        }
        if (wrapper != null) {
            wrapper.setRewardVerify(loadListener.sdkInfo);
        }
    }

    @Override
    public void onExtraRewardVerify(int count) {

    }

    @Override
    public void onVideoSkipToEnd(long playDuration) {
        // The play duration is only logged, and no close or reward is reported here.
        XLog.e(loadListener.factory.tag, "onVideoSkipToEnd " + (playDuration));
    }

    @Override
    public void onRewardStepVerify(int taskType, int currentTaskStatus) {
        // Only logged; a step result grants nothing through the listener.
        XLog.e(loadListener.factory.tag, "onRewardStepVerify taskType, = " + taskType + ", currentTaskStatus = " + currentTaskStatus);
    }

    @Override
    public void onVideoPlayEnd() {
        XLog.e(loadListener.factory.tag, "onVideoPlayEnd");
    }
}
