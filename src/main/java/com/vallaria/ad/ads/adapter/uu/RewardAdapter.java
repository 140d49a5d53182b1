/*
 * Loads one reward video from YoYoAd for the mediation SDK's custom reward loader and passes its
 * lifecycle back through the base class's call* methods. load checks the config, the init result
 * and the hosting Activity, then requests a single ad. The first ad returned is kept in
 * mRewardVideoAd and flagged in isAdLoadSuccess. showAd plays that stored ad, receiveBidResult
 * reports a win or loss to it, and onDestroy drops it, so these calls do nothing until a load has
 * succeeded. Load failures are reported both to the mediation callback and to GmReportUtils.
 */
package com.vallaria.ad.ads.adapter.uu;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem;
import com.elvetor.ad.utils.XLog;
import com.vallaria.ad.ads.GmConstant;
import com.vallaria.ad.ads.GmReportUtils;
import com.vallaria.ad.core.AdParams;
import com.vallaria.ad.core.YoYoAd;
import com.vallaria.ad.core.scene.RewardInteractionListener;
import com.vallaria.ad.core.scene.RewardLoadListener;
import com.vallaria.ad.core.scene.RewardVideoAd;

import java.util.List;
import java.util.Map;

/**
 * Reward 广告适配器
 */
public class RewardAdapter extends MediationCustomRewardVideoLoader {

    /**
     * Set only when a load returns a non-null first ad; it is null before that and after
     * onDestroy.
     */
    private RewardVideoAd mRewardVideoAd;
    /**
     * Read by receiveBidResult to choose the loss code; once set to true it is never reset.
     */
    private boolean isAdLoadSuccess = false;

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig) {
        // Each early exit below reports through callLoadFail before returning. When both the
        // config is null and init has failed, only CODE_CONFIG_EMPTY is reported, because this
        // check runs first.
        if (serviceConfig == null || adSlot == null) {
            callLoadFail(GmConstant.CODE_CONFIG_EMPTY, "配置为空");
            XLog.d(AdapterConfig.TAG, "Reward 配置为空");
            return;
        }
        //初始化结果
        final int initCode = AdapterConfig.getsInitCode();
        // Any init result other than CODE_SUCCESS is passed on as the failure code itself, so the
        // mediation SDK sees the real init result rather than a generic code.
        if (initCode != GmConstant.CODE_SUCCESS) {
            callLoadFail(initCode, "YoYo sdk 没有初始化完成");
            XLog.d(AdapterConfig.TAG, "Reward 没有初始化完成, initCode = " + initCode);
            return;
        }
        //获取额外值的兼容处理
        int positionId = 0;
        // positionId stays 0 when there is no mediation slot, no extra map or no positionId key.
        // It is used only in the GmReportUtils failure reports.
        if (adSlot.getMediationAdSlot() != null) {
            Map<String, Object> map = adSlot.getMediationAdSlot().getExtraObject();
            if (map != null) {
                if (map.containsKey("positionId")) {
                    positionId = (Integer) map.get("positionId");
                }
            }
        }
        final int finalPositionId = positionId;
        final String adPlaceId = serviceConfig.getADNNetworkSlotId();
        XLog.d(AdapterConfig.TAG, "Reward load adid = " + adPlaceId);
        // Reward ads need a live Activity. A non-Activity context or a finishing Activity fails
        // with CODE_NOT_ACTIVITY before any request is made.
        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        if (activity == null || activity.isFinishing()) {
            callLoadFail(GmConstant.CODE_NOT_ACTIVITY, "不是activity");
            XLog.d(AdapterConfig.TAG, "Reward 不是activity");
            return;
        }
        // Exactly one ad is requested, so only ads.get(0) is used below.
        AdParams adParams = AdParams.newBuilder().setAdId(adPlaceId).setAdCount(1).build();
        YoYoAd.loadRewardVideoAd(activity, adParams, new RewardLoadListener() {
            @Override
            public void onLoaded(List<RewardVideoAd> ads) {
                // An empty list or a null first element counts as no fill. It is reported both to
                // the mediation SDK and to the failure report.
                if (ads == null || ads.size() <= 0 || ads.get(0) == null) {
                    XLog.d(AdapterConfig.TAG, "Reward ad list is null");
                    callLoadFail(GmConstant.CODE_NO_AD, "ad list is null");
                    GmReportUtils.adFailed(finalPositionId, adPlaceId, GmConstant.CODE_NO_AD, "ad list is null", "YoYo",
                            "激励视频");
                } else {
                    XLog.d(AdapterConfig.TAG, "Reward onAdReady");
                    mRewardVideoAd = ads.get(0);
                    // The ad and the success flag are stored before success is reported, so showAd
                    // and receiveBidResult can use them as soon as the mediation SDK learns of the
                    // load.
                    isAdLoadSuccess = true;
                    // Bidding type 1 passes the ad's own price as the ecpm; any other bidding type
                    // reports success without a price.
                    if (isClientBidding()) {    //竞价广告需要返回 ecpm
                        callLoadSuccess(mRewardVideoAd != null ? mRewardVideoAd.getPrice() : 0);
                    } else {
                        callLoadSuccess();
                    }
                    // Interaction events are forwarded to the matching mediation callbacks.
                    // onAdShowed and onAdShowFail forward nothing, so the show callback is driven
                    // by onVideoStart.
                    mRewardVideoAd.setInteractionListener(new RewardInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            XLog.d(AdapterConfig.TAG, "Reward onAdClick");
                            callRewardVideoAdClick();
                        }

                        @Override
                        public void onAdShowed() {

                        }

                        @Override
                        public void onAdClosed() {
                            XLog.d(AdapterConfig.TAG, "Reward onAdClose");
                            callRewardVideoAdClosed();
                        }

                        @Override
                        public void onAdShowFail(int code, String msg) {

                        }

                        @Override
                        public void onVideoStart() {
                            XLog.d(AdapterConfig.TAG, "Reward onVideoStart");
                            callRewardVideoAdShow();
                        }

                        @Override
                        public void onVideoComplete() {
                            XLog.d(AdapterConfig.TAG, "Reward onVideoComplete");
                            callRewardVideoComplete();
                        }

                        @Override
                        public void onVideoError(int code, String msg) {
                            XLog.d(AdapterConfig.TAG, "Reward onVideoError " + msg);
                            callRewardVideoError();
                        }

                        @Override
                        public void onRewardVerify(boolean rewardVerify, Bundle bundle) {
                            XLog.d(AdapterConfig.TAG, "Reward onRewardVerify");
                            // A new item is built for each verification, with an empty name, an
                            // amount of 1 and no custom data; only the verify flag comes from
                            // YoYoAd.
                            MediationRewardItem item = new MediationRewardItem() {
                                @Override
                                public String getRewardName() {
                                    return "";
                                }

                                @Override
                                public float getAmount() {
                                    return 1;
                                }

                                @Override
                                public boolean rewardVerify() {
                                    return rewardVerify;
                                }

                                @Override
                                public Map<String, Object> getCustomData() {
                                    return null;
                                }
                            };
                            callRewardVideoRewardVerify(item);
                        }

                        @Override
                        public void onVideoSkipped() {
                            XLog.d(AdapterConfig.TAG, "Reward onVideoSkipped");
                            callRewardVideoSkippedVideo();
                        }
                    });
                }
            }

            @Override
            public void onFail(int code, String msg) {
                XLog.d(AdapterConfig.TAG, "Reward onAdFailed " + msg);
                callLoadFail(code, msg);
                GmReportUtils.adFailed(finalPositionId, adPlaceId, code, msg, "YoYo", "激励视频");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mRewardVideoAd != null) {
            mRewardVideoAd = null;
        }
    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
        // super runs first, then the result is relayed to the stored ad; with no ad held, nothing
        // is relayed.
        super.receiveBidResult(win, winnerPrice, loseReason, extra);
        XLog.d(AdapterConfig.TAG, "Interstitial receiveBidResult win = " + win + ", winnerPrice = " + winnerPrice + ", loseReason = " + loseReason);
        if (mRewardVideoAd != null) {
            if (win) {
                // winnerPrice is truncated to int, so 12.9 is sent as 12.
                mRewardVideoAd.bidWin("other", (int) winnerPrice);
            } else {
                // loseReason 1 maps to 1, and loseReason 2 (or isAdLoadSuccess still false) maps
                // to 2; anything else keeps 10001. For example, loseReason 3 after a successful
                // load sends 10001.
                int toPlatform = 10001;
                if (loseReason == 1) {
                    toPlatform = 1;
                } else {
                    if (loseReason == 2 || !isAdLoadSuccess) {
                        toPlatform = 2;
                    }
                }
                mRewardVideoAd.bidLoss(toPlatform, "other", (int) winnerPrice);
            }
        }
    }

    @Override
    public void showAd(Activity activity) {
        // Does nothing before a successful load or after onDestroy. The ad is shown on the
        // Activity passed here, not on the one used for loading.
        if (mRewardVideoAd != null) {
            XLog.d(AdapterConfig.TAG, "Reward showAd activity = " + activity);
            mRewardVideoAd.show(activity);
        }
    }

    /**
     * Only bidding type 1 counts as client bidding; any other value, including 0, does not.
     */
    public boolean isClientBidding() {
        int num = getBiddingType();
        return num == 1;
    }
}
