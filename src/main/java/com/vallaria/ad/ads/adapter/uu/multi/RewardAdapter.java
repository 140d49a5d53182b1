/*
 * Loads one rewarded video from the ad SDK for a mediation slot, reports load success (with the
 * ad's price under client bidding), and relays playback, click, close and reward events back to
 * the mediation layer. load validates the config and the SDK init state, then requires a live
 * Activity, which the SDK loads against. The loaded ad is kept in mRewardVideoAd, where showAd
 * plays it and receiveBidResult reports the bid outcome. onDestroy drops it, which turns both of
 * those into no-ops.
 */
package com.vallaria.ad.ads.adapter.uu.multi;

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
import com.vallaria.ad.core.YoMoreAd;
import com.vallaria.ad.core.scene.RewardInteractionListener;
import com.vallaria.ad.core.scene.RewardLoadListener;
import com.vallaria.ad.core.scene.RewardVideoAd;

import java.util.List;
import java.util.Map;

public class RewardAdapter extends MediationCustomRewardVideoLoader {

    /**
     * Set in the load callback; null until then and after onDestroy.
     */
    private RewardVideoAd mRewardVideoAd;
    private boolean isAdLoadSuccess = false;

    @Override
    public void load(Context context, AdSlot adSlot, final MediationCustomServiceConfig serviceConfig) {
        // Checks run in this order: missing config or slot, then SDK not initialised, then a
        // missing or finishing Activity. Each failure fails the load and stops.
        if (serviceConfig == null || adSlot == null) {
            callLoadFail(GmConstant.CODE_CONFIG_EMPTY, "配置为空");
            XLog.d(AdapterConfig.TAG, "Reward 配置为空");
            return;
        }
        int initCode = AdapterConfig.getsInitCode();
        if (initCode != GmConstant.CODE_SUCCESS) {
            callLoadFail(initCode, "YoYo sdk 没有初始化完成");
            XLog.d(AdapterConfig.TAG, "Reward 没有初始化完成, initCode = " + initCode);
            return;
        }
        // Read from the slot's extra object; it must be an Integer, defaults to 0, and is used
        // only in failure reports.
        int positionId = 0;
        if (adSlot.getMediationAdSlot() != null) {
            Map<String, Object> localExtraParams = adSlot.getMediationAdSlot().getExtraObject();
            if (localExtraParams != null && localExtraParams.containsKey("positionId")) {
                positionId = (Integer) localExtraParams.get("positionId");
            }
        }
        final int finalPositionId = positionId;
        final String adPlaceId = serviceConfig.getADNNetworkSlotId();
        XLog.d(AdapterConfig.TAG, "Reward load adid = " + adPlaceId);
        final Activity activity;
        // A Context that is not an Activity, such as the application context, fails with
        // CODE_NOT_ACTIVITY, as does an Activity that is already finishing.
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = null;
        }
        if (activity == null || activity.isFinishing()) {
            callLoadFail(GmConstant.CODE_NOT_ACTIVITY, "不是activity");
            XLog.d(AdapterConfig.TAG, "Reward 不是activity");
            return;
        }
        // Unlike the native path, no image size is requested; one ad is asked for under the
        // network slot id.
        YoMoreAd.loadRewardVideoAd(activity, AdParams.newBuilder().setAdId(adPlaceId).setAdCount(1).build(), new RewardLoadListener() {
            @Override
            public void onFail(int code, String msg) {
                XLog.d(AdapterConfig.TAG, "Reward onAdFailed " + msg);
                callLoadFail(code, msg);
                GmReportUtils.adFailed(finalPositionId, adPlaceId, code, msg, "YoYo", "激励视频");
            }

            @Override
            public void onLoaded(List<RewardVideoAd> ads) {
                // An empty list or a null first entry counts as no fill, and CODE_NO_AD goes both
                // to callLoadFail and to GmReportUtils.
                if (ads == null || ads.size() <= 0 || ads.get(0) == null) {
                    XLog.d(AdapterConfig.TAG, "Reward ad list is null");
                    callLoadFail(GmConstant.CODE_NO_AD, "ad list is null");
                    GmReportUtils.adFailed(finalPositionId, adPlaceId, GmConstant.CODE_NO_AD, "ad list is null", "YoYo", "激励视频");
                    return;
                }
                XLog.d(AdapterConfig.TAG, "Reward onAdReady");
                mRewardVideoAd = ads.get(0);
                isAdLoadSuccess = true;
                // Under client bidding, the ad's price goes with the success call so the mediation
                // layer can rank it; otherwise success carries no price.
                if (isClientBidding()) {
                    callLoadSuccess(mRewardVideoAd != null ? mRewardVideoAd.getPrice() : 0.0);
                } else {
                    callLoadSuccess();
                }

                mRewardVideoAd.setInteractionListener(new RewardInteractionListener() {
                    // Show and show-failure callbacks are ignored; the mediation show event is
                    // sent from onVideoStart instead.
                    @Override
                    public void onAdShowed() {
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
                    public void onVideoSkipped() {
                        XLog.d(AdapterConfig.TAG, "Reward onVideoSkipped");
                        callRewardVideoSkippedVideo();
                    }

                    @Override
                    public void onVideoError(int code, String msg) {
                        XLog.d(AdapterConfig.TAG, "Reward onVideoError " + msg);
                        callRewardVideoError();
                    }

                    @Override
                    public void onVideoComplete() {
                        XLog.d(AdapterConfig.TAG, "Reward onVideoComplete");
                        callRewardVideoComplete();
                    }

                    @Override
                    public void onAdClosed() {
                        XLog.d(AdapterConfig.TAG, "Reward onAdClose");
                        callRewardVideoAdClosed();
                    }

                    @Override
                    public void onAdClicked() {
                        XLog.d(AdapterConfig.TAG, "Reward onAdClick");
                        callRewardVideoAdClick();
                    }

                    // Every verify callback passes a fixed reward of amount 1 with an empty name,
                    // verified only as the ad SDK reports. The bundle from the ad SDK is
                    // ignored.
                    @Override
                    public void onRewardVerify(boolean isVerify, Bundle bundle) {
                        XLog.d(AdapterConfig.TAG, "Reward onRewardVerify");
                        MediationRewardItem mRewardItem = new MediationRewardItem() {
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
                                return isVerify;
                            }

                            @Override
                            public Map<String, Object> getCustomData() {
                                return null;
                            }
                        };
                        callRewardVideoRewardVerify(mRewardItem);
                    }
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the reference is cleared, which stops later showAd and bid calls from reaching the
        // ad.
        if (mRewardVideoAd != null) {
            mRewardVideoAd = null;
        }
    }

    @Override
    public void receiveBidResult(boolean isWin, double winnerPrice, int loseReason, Map<String, Object> extra) {
        super.receiveBidResult(isWin, winnerPrice, loseReason, extra);
        XLog.d(AdapterConfig.TAG, "Interstitial receiveBidResult win = " + isWin + ", winnerPrice = " + winnerPrice + ", loseReason = " + loseReason);
        if (mRewardVideoAd != null) {
            if (isWin) {
                mRewardVideoAd.bidWin("other", (int) winnerPrice);
            } else {
                int lossCode = 10001;
                if (loseReason == 1) {
                    lossCode = 1;
                } else if (loseReason == 2) {
                    lossCode = 2;
                } else if (!isAdLoadSuccess) {
                    lossCode = 2;
                }
                mRewardVideoAd.bidLoss(lossCode, "other", (int) winnerPrice);
            }
        }
    }

    @Override
    public void showAd(Activity activity) {
        // Before a load succeeds, or after onDestroy, this does nothing; otherwise the ad plays in
        // the given Activity.
        if (mRewardVideoAd != null) {
            XLog.d(AdapterConfig.TAG, "Reward showAd activity = " + activity);
            mRewardVideoAd.show(activity);
        }
    }

    /**
     * Bidding type 1 counts as client bidding, which decides whether load success carries the ad's
     * price.
     */
    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }
}
