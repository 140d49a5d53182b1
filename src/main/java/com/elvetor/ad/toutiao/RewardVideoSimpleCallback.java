/*
 * Relays reward-video events to the RewardVideoListener's listener and, when present, the
 * factory's gmFullScreenAd. On show, the shown ad's mediation eCPM data goes into sdkInfo before
 * the show is reported. onAdShow resets both duplicate guards, so one instance can report one
 * reward and one skip close per show. Neither reward callback writes an error code or message into
 * sdkInfo.
 */
package com.elvetor.ad.toutiao;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.elvetor.ad.confusion.TtSdkInitializer;
import com.elvetor.ad.interfaces.BaseAdListener;
import com.elvetor.ad.interfaces.RewardVideoAdListener;
import com.elvetor.ad.utils.XLog;

class RewardVideoSimpleCallback implements com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener {
    private static final String TAG = "TouTiaoAdFactory";

    final RewardVideoListener rewardVideoListener;

    /**
     * Cleared on each onAdShow and set by the first valid reward callback after it.
     */
    private boolean rewardReported;

    /**
     * Cleared on each onAdShow; set only by onSkippedVideo.
     */
    private boolean closeReported;

    RewardVideoSimpleCallback(RewardVideoListener rewardVideoListener) {
        this.rewardVideoListener = rewardVideoListener;
    }


    @Override
    public void onAdShow() {
        XLog.e(TAG, "RewardVideo onAdShow, adPlaceId " + rewardVideoListener.adPlaceId);
        // Resetting here scopes both guards to one show. For example, the sequence reward, show,
        // reward reports both rewards, because the reset falls between them.
        rewardReported = false;
        closeReported = false;
        if (rewardVideoListener.factory.rewardVideoAd != null) {
            if (rewardVideoListener.factory.rewardVideoAd.getMediationManager() != null) {
                // The show eCPM data is written into sdkInfo before onAdShow is reported, so both
                // receivers see it.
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

        // The listener is told of the show even when no eCPM data was found.
        BaseAdListener baseAdListener = rewardVideoListener.listener;
        if (baseAdListener != null) {
            baseAdListener.onAdShow(rewardVideoListener.sdkInfo);
        }

        if (rewardVideoListener.factory.gmFullScreenAd != null) {
            rewardVideoListener.factory.gmFullScreenAd.setAdShow(rewardVideoListener.sdkInfo);
        }
    }

    @Override
    public void onAdVideoBarClick() {
        XLog.e(TAG, "RewardVideo onAdVideoBarClick, adPlaceId " + rewardVideoListener.adPlaceId);
        // Clicks are not deduplicated; each one reaches both receivers.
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
        // After a skip has reported a close, this close is not repeated to the listener, but
        // gmFullScreenAd always gets setAdClose.
        if (baseAdListener != null && !closeReported) {
            baseAdListener.onAdClose(rewardVideoListener.sdkInfo, true);
        }

        if (rewardVideoListener.factory.gmFullScreenAd != null) {
            rewardVideoListener.factory.gmFullScreenAd.setAdClose(rewardVideoListener.sdkInfo, true);
        }
    }


    @Override
    public void onVideoComplete() {
        // Completion is only logged.
        XLog.e(TAG, "RewardVideo onVideoComplete, adPlaceId " + rewardVideoListener.adPlaceId);
    }

    @Override
    public void onVideoError() {
        XLog.e(TAG, "RewardVideo onVideoError, adPlaceId " + rewardVideoListener.adPlaceId);
        // Playback errors go only to gmFullScreenAd, as a show failure with the fixed reason
        // "onVideoError()".
        if (rewardVideoListener.factory.gmFullScreenAd != null) {
            rewardVideoListener.factory.gmFullScreenAd.setAdShowFailed(rewardVideoListener.sdkInfo, "onVideoError()");
        }
    }


    /**
     * Both this method and onRewardVerify can notify both receivers. When both fire for one reward,
     * only the first to report it notifies them.
     */
    @Override
    public void onRewardArrived(boolean rewardVerify, int rewardType, Bundle extraInfo) {
        XLog.e(TAG, "RewardVideo onRewardArrived rewardVerify = " + rewardVerify  + ", adPlaceId " + rewardVideoListener.adPlaceId);
        // rewardType and extraInfo are not read, and sdkInfo is passed on unchanged.
        if (!rewardVerify || rewardReported) {
            return;
        }
        rewardReported = true;

        RewardVideoAdListener listener = rewardVideoListener.listener;
        if (null != listener) {
            listener.onRewardVerify(rewardVideoListener.sdkInfo);
        }

        if (rewardVideoListener.factory.gmFullScreenAd != null) {
            rewardVideoListener.factory.gmFullScreenAd.setRewardVerify(rewardVideoListener.sdkInfo);
        }
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {//rewardVerify：是否有效。rewardAmount：奖励的数量。rewardName：奖励的名称。errorCode：错误码。errorMsg：错误消息。
        XLog.e(TAG, "RewardVideo onRewardArrived rewardVerify = " + rewardVerify  + ", adPlaceId " + rewardVideoListener.adPlaceId);
        // rewardAmount, rewardName and the error arguments are not read; only the verify flag and
        // the shared guard decide whether to report.
        if (!rewardVerify || rewardReported) {
            return;
        }
        // The flag is shared with onRewardArrived, so whichever of the two runs first after a show
        // reports the reward.
        rewardReported = true;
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
        if (baseAdListener != null && !closeReported) {
            // Marking before notifying means a later onAdClose in the same show skips the
            // listener.
            closeReported = true;
            baseAdListener.onAdClose(rewardVideoListener.sdkInfo, true);
        }
    }
}
