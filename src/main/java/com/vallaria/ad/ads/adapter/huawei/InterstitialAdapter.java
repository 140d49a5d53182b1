/*
 * Loads one HMS interstitial ad for the mediation SDK's custom-loader contract and reports its
 * lifecycle back through the inherited call* methods. load checks the config and SDK init state,
 * builds the InterstitialAd, attaches a listener, then requests the ad with a bidding parameter.
 * Under client bidding, the loaded ad's BiddingInfo is kept in a field so its price can go out
 * with load success and later be handed to receiveBidResult. showAd only works after load, and
 * onDestroy clears both fields.
 */
package com.vallaria.ad.ads.adapter.huawei;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.interstitial.MediationCustomInterstitialLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BiddingInfo;
import com.huawei.hms.ads.BiddingParam;
import com.huawei.hms.ads.InterstitialAd;
import com.elvetor.ad.utils.XLog;
import com.vallaria.ad.ads.GmConstant;
import com.vallaria.ad.ads.GmReportUtils;

import java.util.Map;

public class InterstitialAdapter extends MediationCustomInterstitialLoader {
    /**
     * Created fresh on each load call; while null, before any load or after onDestroy, showAd does
     * nothing.
     */
    private InterstitialAd interstitialAd;
    /**
     * Read from the loaded ad either right after loadAd returns or in onAdLoaded, and only while
     * still null, so a captured value is kept until onDestroy.
     */
    private BiddingInfo biddingInfo;

    @Override
    public void load(final Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig) {
        // Both inputs are required; failing here reports CODE_CONFIG_EMPTY without touching the
        // HMS SDK.
        if (serviceConfig == null || adSlot == null) {
            callLoadFail(GmConstant.CODE_CONFIG_EMPTY, "配置为空");
            XLog.d(AdapterConfig.TAG, "Interstitial 配置为空");
            return;
        }

        // Any init code other than CODE_SUCCESS is forwarded unchanged as the load failure code.
        int initCode = AdapterConfig.getsInitCode();
        if (initCode != GmConstant.CODE_SUCCESS) {
            callLoadFail(initCode, "华为 sdk没有初始化完成");
            XLog.d(AdapterConfig.TAG, "Interstitial 没有初始化完成, initCode = " + initCode);
            return;
        }

        // Stays 0 when the mediation slot, its extra map or the key is missing; a stored value
        // must be an Integer for the cast to succeed.
        int positionId = 0;
        if (adSlot.getMediationAdSlot() != null) {
            Map<String, Object> extraObj = adSlot.getMediationAdSlot().getExtraObject();
            if (extraObj != null && extraObj.containsKey("positionId")) {
                positionId = (Integer) extraObj.get("positionId");
            }
        }

        String adUnitId = serviceConfig.getADNNetworkSlotId();
        XLog.d(AdapterConfig.TAG, "Interstitial load adid = " + adUnitId);
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdId(adUnitId);

        final int finalPositionId = positionId;
        // A one-element array lets the anonymous listener flip a flag; onAdOpened and
        // onAdImpression both check it, so callInterstitialShow is reported once, whichever fires
        // first.
        final boolean[] isAdShow = {false};
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                XLog.d(AdapterConfig.TAG, "Interstitial onAdClose");
                callInterstitialClosed();
            }

            @Override
            public void onAdFailed(int errorCode) {
                XLog.d(AdapterConfig.TAG, "Interstitial onAdFailed errorCode is " + errorCode);
                // A failure is both returned to the mediation layer and reported with position id,
                // ad unit id and error code.
                callLoadFail(errorCode, "errorCode is " + errorCode);
                GmReportUtils.adFailed(finalPositionId, adUnitId, errorCode, "errorCode is " + errorCode, "huawei", "插屏");
            }

            @Override
            public void onAdLeave() {
                XLog.d(AdapterConfig.TAG, "Interstitial onAdLeave");
            }

            @Override
            public void onAdOpened() {
                XLog.d(AdapterConfig.TAG, "Interstitial onAdOpened");
                if (!isAdShow[0]) {
                    isAdShow[0] = true;
                    callInterstitialShow();
                }
            }

            @Override
            public void onAdClicked() {
                XLog.d(AdapterConfig.TAG, "Interstitial onAdClick");
                callInterstitialAdClick();
            }

            @Override
            public void onAdImpression() {
                XLog.d(AdapterConfig.TAG, "Interstitial onAdShow");
                if (!isAdShow[0]) {
                    isAdShow[0] = true;
                    callInterstitialShow();
                }
            }

            @Override
            public void onAdLoaded() {
                XLog.d(AdapterConfig.TAG, "Interstitial onAdLoaded");
                // Only client bidding needs a price; other bidding types report a plain success.
                if (isClientBidding()) {//C2C 用广告加载得到cpm公布出价
                    if (biddingInfo == null) {
                        if (interstitialAd != null && interstitialAd.isLoaded()) {
                            biddingInfo = interstitialAd.getBiddingInfo();
                        } else {
                            XLog.d(AdapterConfig.TAG, "Interstitial not isLoaded");
                        }
                    }

                    XLog.d(AdapterConfig.TAG, "Interstitial biddingInfo = " + biddingInfo);
                    if (biddingInfo != null) {
                        Float price = biddingInfo.getPrice();
                        XLog.d(AdapterConfig.TAG, "Interstitial Price = " + price);
                        if (price != null) {
                            // The SDK price is scaled by 100 before it is handed over, e.g. 1.5
                            // becomes 150.0; a missing price or BiddingInfo still reports success,
                            // just without a price.
                            callLoadSuccess(biddingInfo.getPrice() * 100);
                        } else {
                            callLoadSuccess();
                        }
                    } else {
                        callLoadSuccess();
                    }
                } else {
                    XLog.d(AdapterConfig.TAG, "Interstitial not isClientBidding");
                    callLoadSuccess();
                }
            }
        });

        AdParam.Builder builder = new AdParam.Builder();
        // The bidding parameter map is keyed by the same ad unit id that was set on the ad.
        builder.addBiddingParamMap(adUnitId, new BiddingParam());
        builder.setTMax(1000);
        AdParam adParam = builder.build();
        interstitialAd.loadAd(adParam);

        // Covers an ad that already reports loaded when loadAd returns; otherwise onAdLoaded fills
        // biddingInfo later.
        if (biddingInfo == null) {
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                biddingInfo = interstitialAd.getBiddingInfo();
            } else {
                XLog.d(AdapterConfig.TAG, "Interstitial not isLoaded2");
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interstitialAd != null) {
            interstitialAd = null;
        }

        // After this, a receiveBidResult call forwards null.
        biddingInfo = null;
    }

    /**
     * 竞价结果通知
     *
     * @param isWin       竞胜情况，true表示竞胜，false表示竞败
     * @param winnerPrice 竞胜者价格
     * @param loseReason  竞败原因
     * @param extra       附加信息
     */
    @Override
    public void receiveBidResult(boolean isWin, double winnerPrice, int loseReason, Map<String, Object> extra) {
        super.receiveBidResult(isWin, winnerPrice, loseReason, extra);
        XLog.d(AdapterConfig.TAG, "Interstitial receiveBidResult win = " + isWin + ", winnerPrice = " + winnerPrice + ", loseReason = " + loseReason);
        // Forwards whatever BiddingInfo was captured, which is null if no load produced one.
        AdapterConfig.receiveBidResult(biddingInfo, isWin, winnerPrice, loseReason);
    }

    @Override
    public void showAd(Activity activity) {
        if (interstitialAd != null) {
            XLog.d(AdapterConfig.TAG, "Interstitial showAd activity = " + activity);
            interstitialAd.show(activity);
        }
    }

    /**
     * True only when the mediation bidding type is 1; it gates the price path in onAdLoaded.
     */
    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }

}
