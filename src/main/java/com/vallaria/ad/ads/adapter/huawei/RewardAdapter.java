/*
 * Wraps the HMS reward video ad so the mediation framework can load and show it as a custom
 * network. load() checks the slot and service config, and checks the init code that AdapterConfig
 * reports. It then reads an optional positionId for failure reports and starts an ad request for
 * the network slot id. Listener callbacks become the mediation call* notifications, and load
 * failures are also sent to GmReportUtils. When client bidding is on, the BiddingInfo taken after
 * load sets the price given to callLoadSuccess. receiveBidResult later hands that same BiddingInfo
 * to AdapterConfig. onDestroy releases the ad and clears the bidding state.
 */
package com.vallaria.ad.ads.adapter.huawei;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BiddingInfo;
import com.huawei.hms.ads.BiddingParam;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdListener;
import com.elvetor.ad.utils.XLog;
import com.vallaria.ad.ads.GmConstant;
import com.vallaria.ad.ads.GmReportUtils;

import java.util.Map;

/**
 * 华为 激励视频适配器
 */

public class RewardAdapter extends MediationCustomRewardVideoLoader {

    /**
     * Set by each load() and read by showAd, the load callback and onDestroy; null before the
     * first load and after onDestroy.
     */
    private RewardAd rewardVideoAd;
    /**
     * Captured once per ad when it is loaded and reused by receiveBidResult; it stays null when
     * the ad never reports loaded.
     */
    private BiddingInfo biddingInfo;

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig) {

        if (serviceConfig == null || adSlot == null) {
            callLoadFail(GmConstant.CODE_CONFIG_EMPTY, "配置为空");
            XLog.d(AdapterConfig.TAG, "Reward " + "配置为空");
            return;
        }

        // Loading is refused unless the shared SDK init code is exactly CODE_SUCCESS, and the
        // caller receives that code as the failure code.
        int initCode = AdapterConfig.getsInitCode();
        if (initCode != GmConstant.CODE_SUCCESS) {
            callLoadFail(initCode, "huawei sdk没有初始化完成");
            XLog.d(AdapterConfig.TAG, "Reward " + "没有初始化完成, initCode = " + initCode);
            return;
        }

        // positionId defaults to 0 and is used only in failure reports; a value under the
        // "positionId" key must be an Integer, or the cast throws ClassCastException.
        int positionId = 0;
        if (adSlot.getMediationAdSlot() != null) {
            Map<String, Object> extraObject = adSlot.getMediationAdSlot().getExtraObject();
            if (extraObject != null && extraObject.containsKey("positionId")) {
                positionId = (int) extraObject.get("positionId");
            }
        }

        String adPlaceId = serviceConfig.getADNNetworkSlotId();

        XLog.d(AdapterConfig.TAG, "Reward " + "load adid = " + adPlaceId);

        // A one-element array is used so the anonymous listener can change this flag, which makes
        // sure callRewardVideoAdShow fires once even though both the opened and the started
        // callbacks can trigger it.
        final boolean[] isAdShow = {false};

        final int finalPositionId = positionId;
        rewardVideoAd = new RewardAd(context, adPlaceId);
        rewardVideoAd.setRewardAdListener(new RewardAdListener() {
            @Override
            public void onRewarded(Reward reward) {
                XLog.d(AdapterConfig.TAG, "Reward " + "onRewardVerify");

                // The mediation layer is told that the reward passed verification, with an empty
                // name, amount 0 and no custom data; nothing from the HMS Reward object is passed
                // on.
                MediationRewardItem rewardItem = new MediationRewardItem() {
                    @Override
                    public String getRewardName() {
                        return "";
                    }

                    @Override
                    public float getAmount() {
                        return 0f;
                    }

                    @Override
                    public boolean rewardVerify() {
                        return true;
                    }

                    @Override
                    public Map<String, Object> getCustomData() {
                        return null;
                    }
                };

                callRewardVideoRewardVerify(rewardItem);
            }

            @Override
            public void onRewardAdOpened() {
                XLog.d(AdapterConfig.TAG, "Reward " + "onRewardAdOpened");
                if (!isAdShow[0]) {
                    isAdShow[0] = true;
                    callRewardVideoAdShow();
                }
            }

            @Override
            public void onRewardAdFailedToLoad(int errorCode) {
                XLog.d(AdapterConfig.TAG, "Reward " + "onRewardAdFailedToLoad errorCode is " + errorCode);

                callLoadFail(errorCode, "errorCode is " + errorCode);

                GmReportUtils.adFailed(finalPositionId, adPlaceId, errorCode, "errorCode is " + errorCode,
                        "huawei", "激励视频");
            }

            @Override
            public void onRewardAdClosed() {
                XLog.d(AdapterConfig.TAG, "Reward " + "onAdClose");
                callRewardVideoAdClosed();
            }

            @Override
            public void onRewardAdLoaded() {
                XLog.d(AdapterConfig.TAG, "Reward " + "onAdReady");

                // Only in client bidding mode is a price sent with the success call; in every
                // other path plain callLoadSuccess is used.
                if (isClientBidding()) {
                    if (biddingInfo == null) {
                        if (rewardVideoAd != null && rewardVideoAd.isLoaded()) {
                            biddingInfo = rewardVideoAd.getBiddingInfo();
                        } else {
                            XLog.d(AdapterConfig.TAG, "Reward " + "not isLoaded");
                        }
                    }
                    XLog.d(AdapterConfig.TAG, "Reward " + "biddingInfo = " + biddingInfo);
                    if (biddingInfo != null) {
                        Float price = biddingInfo.getPrice();
                        XLog.d(AdapterConfig.TAG, "Reward " + "Price = " + price);
                        if (price != null) {
                            // The network price is scaled by 100 before it reaches mediation, so a
                            // price of 1.5 is reported as 150.
                            callLoadSuccess(biddingInfo.getPrice() * 100f);
                        } else {
                            callLoadSuccess();
                        }
                    } else {
                        callLoadSuccess();
                    }
                } else {
                    XLog.d(AdapterConfig.TAG, "Reward " + "not isClientBidding");
                    callLoadSuccess();
                }
            }

            @Override
            public void onRewardAdStarted() {
                XLog.d(AdapterConfig.TAG, "Reward " + "onRewardAdStarted");
                if (!isAdShow[0]) {
                    isAdShow[0] = true;
                    callRewardVideoAdShow();
                }
            }

            @Override
            public void onRewardAdCompleted() {
                XLog.d(AdapterConfig.TAG, "Reward " + "onVideoCached");
                callRewardVideoComplete();
            }

            @Override
            public void onRewardAdLeftApp() {
                XLog.d(AdapterConfig.TAG, "Reward " + "onRewardAdLeftApp");
            }
        });

        // Each request carries an empty BiddingParam keyed by the slot id and a TMax of 1000.
        AdParam adParam = new AdParam.Builder().addBiddingParamMap(adPlaceId, new BiddingParam()).setTMax(1000).build();
        rewardVideoAd.loadAd(adPlaceId, adParam);

        // This catches an ad that already reports loaded when loadAd returns; otherwise
        // biddingInfo is filled later in onRewardAdLoaded, if at all.
        if (biddingInfo == null) {
            if (rewardVideoAd != null && rewardVideoAd.isLoaded()) {
                biddingInfo = rewardVideoAd.getBiddingInfo();
            } else {
                XLog.d(AdapterConfig.TAG, "Reward " + "not isLoaded2");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the reference makes a later showAd do nothing instead of touching a destroyed
        // ad.
        if (rewardVideoAd != null) {
            rewardVideoAd.destroy();
            rewardVideoAd = null;
        }

        biddingInfo = null;
    }

    @Override
    public void receiveBidResult(boolean isWin, double winnerPrice, int loseReason, Map<String, Object> extraOffer) {
        super.receiveBidResult(isWin, winnerPrice, loseReason, extraOffer);

        XLog.d(AdapterConfig.TAG, "Reward " + "receiveBidResult win = " + isWin + ", winnerPrice = " + winnerPrice + ", loseReason = " + loseReason);
        // The stored biddingInfo may be null here when the ad never loaded or onDestroy already
        // ran.
        AdapterConfig.receiveBidResult(biddingInfo, isWin, winnerPrice, loseReason);
    }

    @Override
    public void showAd(Activity activity) {
        if (rewardVideoAd != null) {
            // When the ad is not loaded yet, the show request is only logged and no failure
            // callback is sent.
            if (rewardVideoAd.isLoaded()) {
                XLog.d(AdapterConfig.TAG, "Reward " + "showAd activity = " + activity);
                rewardVideoAd.show(activity);
            } else {
                XLog.d(AdapterConfig.TAG, "Reward " + "showAd not isLoaded ");
            }
        }
    }

    public boolean isClientBidding() {
        // A bidding type of 1 selects client bidding, which makes load pass a price and changes
        // how the bid result is used.
        return getBiddingType() == 1;
    }
}
