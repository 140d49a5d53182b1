/*
 * Receives the load results of one rewarded video request and passes the ready ad to the caller's
 * listener. The cached flag picks the delivery point: when it is false, onRewardVideoAdLoad does
 * the work; when it is true, onRewardVideoCached(ad) does it. Either path stores the ad on the
 * shared factory fields rewardVideoAd and gmFullScreenAd and wraps it in a GmYyAd. It then copies
 * the best eCPM data into sdkInfo, attaches an interaction callback and calls onAdLoaded. Errors
 * are forwarded as one string that joins the code and the message.
 */
package com.elvetor.ad.toutiao;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.confusion.TtSdkInitializer;
import com.elvetor.ad.interfaces.RewardVideoAdListener;
import com.elvetor.ad.utils.XLog;
import com.vallaria.ad.ads.GmYyAd;

class RewardVideoListener implements TTAdNative.RewardVideoAdListener {
        private static final String TAG = "TouTiaoAdFactory";

        final String adPlaceId;
        final RewardVideoAdListener listener;
        final SdkInfo sdkInfo;
        // true: hand the ad over once its video is cached; false: as soon as it is loaded
        private final boolean cached;
        /**
         * Only used in the eCPM debug log lines, to tell requests apart.
         */
        final int position;
        /**
         * Both load paths write rewardVideoAd and gmFullScreenAd on this shared factory, so a
         * later load replaces the ad an earlier one stored.
         */
        final TouTiaoAdFactory factory;

        RewardVideoListener(TouTiaoAdFactory factory, String adPlaceId, RewardVideoAdListener rewardAdListener, SdkInfo sdkInfo, boolean cached, int position) {
            this.factory = factory;
            this.adPlaceId = adPlaceId;
            this.listener = rewardAdListener;
            this.sdkInfo = sdkInfo;
            this.cached = cached;
            this.position = position;
        }

        @Override
        public void onError(int i, String s) {
            XLog.e(TAG, "RewardVideo onError " + s + ", adPlaceId " + adPlaceId);
            if (listener != null) {
                // The code and message are joined with an underscore, so code 3 with message
                // "timeout" becomes "3_timeout".
                listener.onAdError(sdkInfo, i+"_"+s);
            }
        }

        @Override
		public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
            XLog.e(TAG, "RewardVideo onRewardVideoAdLoad, adPlaceId " + adPlaceId);
            // In cached mode this callback does nothing, and delivery waits for
            // onRewardVideoCached(ad).
            if (cached) return;
            factory.rewardVideoAd = ad;
            // The wrapper is built and stored before the null check, so a null ad still sets the
            // factory fields but the listener is never called.
            factory.gmFullScreenAd = new GmYyAd(factory.context, factory.rewardVideoAd, adPlaceId, factory.adType);
            factory.gmFullScreenAd.setSdkInfo(sdkInfo);
            if (factory.rewardVideoAd != null) {
                // The eCPM fields in sdkInfo are only updated when both the mediation manager and
                // a best eCPM entry exist; otherwise they keep whatever values they had.
                if (factory.rewardVideoAd.getMediationManager() != null) {
                    MediationAdEcpmInfo bestEcpm = factory.rewardVideoAd.getMediationManager().getBestEcpm();
                    if (bestEcpm != null) {
                        XLog.d(TAG, "RewardVideo onRewardVideoAdLoad position = " + position
                                + ", Ecpm = " + bestEcpm.getEcpm()
                                + ", SdkName = " + bestEcpm.getSdkName()
                                + ", SlotId = " + bestEcpm.getSlotId()
                                + ", ReqBiddingType = " + bestEcpm.getReqBiddingType());
                        sdkInfo.setECPM(bestEcpm.getEcpm());
                        sdkInfo.setGromoreSource(bestEcpm.getSdkName());
                        sdkInfo.setGromoreCustomSource(bestEcpm.getCustomSdkName());
                        sdkInfo.setGromoreAdPlaceId(bestEcpm.getSlotId());
                        sdkInfo.setGromoreBiddingType(bestEcpm.getReqBiddingType());
                        // Passes this load's eCPM, keyed by ad place id, to the initializer's
                        // running maximum.
                        TtSdkInitializer.updateMaxEcpm(adPlaceId, bestEcpm.getEcpm());
                    }
                }
                // The callback gets this listener, so it can reach sdkInfo, adPlaceId and the
                // factory during playback.
                factory.rewardVideoAd.setRewardAdInteractionListener(new RewardVideoCallback(this));
                if (listener != null) {
                    // Called after the interaction callback is attached, so the ad handed out
                    // already reports playback events.
                    listener.onAdLoaded(sdkInfo, factory.gmFullScreenAd);
                }
            }
		}

		@Override
		public void onRewardVideoCached() {}

        @Override
        public void onRewardVideoCached(TTRewardVideoAd ad) {
            XLog.e(TAG, "RewardVideo onRewardVideoCached, adPlaceId " + adPlaceId);
            // Mirrors onRewardVideoAdLoad step for step, apart from the callback type attached
            // below.
            if (cached) {
                factory.rewardVideoAd = ad;
                factory.gmFullScreenAd = new GmYyAd(factory.context, factory.rewardVideoAd, adPlaceId, factory.adType);
                factory.gmFullScreenAd.setSdkInfo(sdkInfo);
                if (factory.rewardVideoAd != null) {
                    if (factory.rewardVideoAd.getMediationManager() != null) {
                        MediationAdEcpmInfo bestEcpm = factory.rewardVideoAd.getMediationManager().getBestEcpm();
                        if (bestEcpm != null) {
                            XLog.d(TAG, "RewardVideo onRewardVideoCached position = " + position
                                    + ", Ecpm = " + bestEcpm.getEcpm()
                                    + ", SdkName = " + bestEcpm.getSdkName()
                                    + ", SlotId = " + bestEcpm.getSlotId()
                                    + ", ReqBiddingType = " + bestEcpm.getReqBiddingType());
                            sdkInfo.setECPM(bestEcpm.getEcpm());
                            sdkInfo.setGromoreSource(bestEcpm.getSdkName());
                            sdkInfo.setGromoreCustomSource(bestEcpm.getCustomSdkName());
                            sdkInfo.setGromoreAdPlaceId(bestEcpm.getSlotId());
                            sdkInfo.setGromoreBiddingType(bestEcpm.getReqBiddingType());
                            TtSdkInitializer.updateMaxEcpm(adPlaceId, bestEcpm.getEcpm());
                        }
                    }
                    // Cached mode attaches RewardVideoSimpleCallback, whereas the load path
                    // attaches RewardVideoCallback.
                    factory.rewardVideoAd.setRewardAdInteractionListener(new RewardVideoSimpleCallback(this));
                    if (listener != null) {
                        listener.onAdLoaded(sdkInfo, factory.gmFullScreenAd);
                    }
                }
            }
        }
	}
