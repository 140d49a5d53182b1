/*
 * Relays reward-video events to two receivers: the listener held by the shared RewardVideoListener
 * and, when present, the factory's gmFullScreenAd. All request state (sdkInfo, placement id,
 * position, the factory and its rewardVideoAd) is read through that RewardVideoListener.
 * rewardReported lets only the first valid reward from either onRewardVerify or onRewardArrived
 * through. closeReported stops onAdClose from reaching the listener after a skip has already
 * reported a close. Neither flag is ever reset, so an instance reports at most one reward.
 */
package com.elvetor.ad.toutiao;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.elvetor.ad.bean.RewardVideoBean;
import com.elvetor.ad.confusion.TtSdkInitializer;
import com.elvetor.ad.interfaces.BaseAdListener;
import com.elvetor.ad.interfaces.RewardVideoAdListener;
import com.elvetor.ad.utils.XLog;

import java.util.ArrayList;
import java.util.List;

class RewardVideoCallback implements com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener {
    private static final String TAG = "TouTiaoAdFactory";

    final RewardVideoListener rewardVideoListener;

    /**
     * Set by the first valid reward callback and never cleared in this class.
     */
    private boolean rewardReported;

    /**
     * Set only by onSkippedVideo. onAdClose reads it but does not set it, so repeated onAdClose
     * calls each reach the listener unless a skip came first.
     */
    private boolean closeReported;

    RewardVideoCallback(RewardVideoListener rewardVideoListener) {
        this.rewardVideoListener = rewardVideoListener;
    }


    @Override
    public void onAdShow() {
        XLog.e(TAG, "RewardVideo onAdShow, adPlaceId " + rewardVideoListener.adPlaceId);
        if (rewardVideoListener.factory.rewardVideoAd != null) {
            if (rewardVideoListener.factory.rewardVideoAd.getMediationManager() != null) {
                // The show eCPM values replace those in sdkInfo before onAdShow is reported, so
                // both receivers see the shown ad's data.
                MediationAdEcpmInfo ecpmInfo = rewardVideoListener.factory.rewardVideoAd.getMediationManager().getShowEcpm();
                if (ecpmInfo != null) {
                    XLog.d(TAG, "RewardVideo onAdShow position = " + rewardVideoListener.position + ", Ecpm = " + ecpmInfo.getEcpm() + ", SdkName = " + ecpmInfo.getSdkName() + ", SlotId = " + ecpmInfo.getSlotId() + ", ReqBiddingType = " + ecpmInfo.getReqBiddingType() + ", SegmentId = " + ecpmInfo.getSegmentId());
                    rewardVideoListener.sdkInfo.setECPM(ecpmInfo.getEcpm());
                    rewardVideoListener.sdkInfo.setGromoreSource(ecpmInfo.getSdkName());
                    rewardVideoListener.sdkInfo.setGromoreCustomSource(ecpmInfo.getCustomSdkName());
                    rewardVideoListener.sdkInfo.setGromoreAdPlaceId(ecpmInfo.getSlotId());
                    rewardVideoListener.sdkInfo.setGromoreBiddingType(ecpmInfo.getReqBiddingType());
                    TtSdkInitializer.updateMaxEcpm(rewardVideoListener.adPlaceId, ecpmInfo.getEcpm());
                }
            }
        }

        BaseAdListener baseAdListener = rewardVideoListener.listener;
        if (baseAdListener != null) {
            baseAdListener.onAdShow(rewardVideoListener.sdkInfo);
        }

        // gmFullScreenAd is told about shows, clicks, closes and errors whether or not the
        // listener is null.
        if (rewardVideoListener.factory.gmFullScreenAd != null) {
            rewardVideoListener.factory.gmFullScreenAd.setAdShow(rewardVideoListener.sdkInfo);
        }

    }

    @Override
    public void onAdVideoBarClick() {
        // Clicks are not deduplicated; each one reaches both receivers.
        XLog.e(TAG, "RewardVideo onAdVideoBarClick, adPlaceId " + rewardVideoListener.adPlaceId);
        BaseAdListener baseAdListener = rewardVideoListener.listener;
        if (baseAdListener != null) {
            baseAdListener.onAdClick(rewardVideoListener.sdkInfo);
        }

        if (rewardVideoListener.factory.gmFullScreenAd != null) {
            rewardVideoListener.factory.gmFullScreenAd.setAdClick(rewardVideoListener.sdkInfo);
        }
    }

    @Override
    public void onAdClose() {
        XLog.e(TAG, "RewardVideo onAdClose, adPlaceId " + rewardVideoListener.adPlaceId);
        BaseAdListener baseAdListener = rewardVideoListener.listener;
        // If a skip already reported a close, the listener is not told again; gmFullScreenAd is
        // still told below in either case.
        if (baseAdListener != null && !closeReported) {
            baseAdListener.onAdClose(rewardVideoListener.sdkInfo, true);
        }

        if (rewardVideoListener.factory.gmFullScreenAd != null) {
            rewardVideoListener.factory.gmFullScreenAd.setAdClose(rewardVideoListener.sdkInfo, true);
        }
    }


    @Override
    public void onVideoComplete() {
        // Completion is only logged; neither receiver is told.
        XLog.e(TAG, "RewardVideo onVideoComplete, adPlaceId " + rewardVideoListener.adPlaceId);
    }

    @Override
    public void onVideoError() {
        XLog.e(TAG, "RewardVideo onVideoError, adPlaceId " + rewardVideoListener.adPlaceId);
        // A playback error goes only to gmFullScreenAd, as a show failure with the fixed reason
        // "onVideoError()"; the listener is not told.
        if (rewardVideoListener.factory.gmFullScreenAd != null) {
            rewardVideoListener.factory.gmFullScreenAd.setAdShowFailed(rewardVideoListener.sdkInfo, "onVideoError()");
        }
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {//rewardVerify：是否有效。rewardAmount：奖励的数量。rewardName：奖励的名称。errorCode：错误码。errorMsg：错误消息。
        List<RewardVideoBean> rewardVideoBeans = new ArrayList<>();
        rewardVideoBeans.add(new RewardVideoBean(rewardVerify, rewardAmount, rewardName));
        XLog.e(TAG, "RewardVideo onRewardVerify rewardVerify = " + rewardVerify  + ", adPlaceId " + rewardVideoListener.adPlaceId);
        // Invalid rewards are logged but dropped, and a reward already reported by onRewardArrived
        // is not reported a second time.
        if (!rewardVerify || rewardReported) {
            return;
        }
        // The flag is set before any receiver is notified, so any later call of either reward
        // callback returns early.
        rewardReported = true;
        if (rewardVideoListener.sdkInfo != null) {
            // The error fields are copied from the callback arguments.
            rewardVideoListener.sdkInfo.setErrorCode(errorCode);
            rewardVideoListener.sdkInfo.setErrorMsg(errorMsg);
        }
        RewardVideoAdListener listener = rewardVideoListener.listener;
        if (null != listener) {
            listener.onRewardVerify(rewardVideoListener.sdkInfo);
        }

        if (rewardVideoListener.factory.gmFullScreenAd != null) {
            rewardVideoListener.factory.gmFullScreenAd.setRewardVerify(rewardVideoListener.sdkInfo);
        }
    }

    /**
     * This follows the same flow as onRewardVerify, but the error code and message come from
     * extraInfo via RewardBundleParser. If both callbacks fire, only the first to report the reward
     * notifies the receivers.
     */
    @Override
    public void onRewardArrived(boolean rewardVerify, int rewardType, Bundle extraInfo) {
        XLog.e(TAG, "RewardVideo onRewardVerify rewardVerify = " + rewardVerify  + ", adPlaceId " + rewardVideoListener.adPlaceId);
        if (!rewardVerify || rewardReported) {
            return;
        }
        rewardReported = true;
        RewardBundleParser bundleParser = new RewardBundleParser(extraInfo);
        int errorCode = bundleParser.getErrorCode();
        String errorMsg = bundleParser.getErrorMsg();
        // The null check guards only the error fields; the listener and gmFullScreenAd still
        // receive sdkInfo as it is.
        if (rewardVideoListener.sdkInfo != null) {
            rewardVideoListener.sdkInfo.setErrorCode(errorCode);
            rewardVideoListener.sdkInfo.setErrorMsg(errorMsg);
        }
        RewardVideoAdListener listener = rewardVideoListener.listener;
        if (null != listener) {
            listener.onRewardVerify(rewardVideoListener.sdkInfo);
        }

        if (rewardVideoListener.factory.gmFullScreenAd != null) {
            rewardVideoListener.factory.gmFullScreenAd.setRewardVerify(rewardVideoListener.sdkInfo);
        }
    }

    @Override
    public void onSkippedVideo() {
        XLog.e(TAG, "RewardVideo onSkippedVideo, adPlaceId " + rewardVideoListener.adPlaceId);
        BaseAdListener baseAdListener = rewardVideoListener.listener;
        // The first skip reports a close to the listener and marks it, so any later onAdClose
        // skips the listener. gmFullScreenAd is not told about the skip here.
        if (baseAdListener != null && !closeReported) {
            closeReported = true;
            baseAdListener.onAdClose(rewardVideoListener.sdkInfo, true);
        }
    }
}
