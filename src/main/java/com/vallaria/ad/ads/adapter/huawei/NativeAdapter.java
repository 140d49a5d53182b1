/*
 * Loads an HMS native ad for the mediation SDK's custom native loader, wraps it in a
 * HuaweiNativeAd and returns a one-element list through callLoadSuccess. load checks the config
 * and SDK init, then builds a NativeAdLoader with two listeners. The loaded listener creates the
 * wrapper and, under client bidding, sets its bidding price. The AdListener reports request
 * failures and forwards impression, click and close events to that wrapper. The nativeAd and
 * biddingInfo fields are shared by the load callback, the event callbacks and receiveBidResult.
 */
package com.vallaria.ad.ads.adapter.huawei;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BiddingInfo;
import com.huawei.hms.ads.BiddingParam;
import com.huawei.hms.ads.VideoConfiguration;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdConfiguration;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.elvetor.ad.utils.XLog;
import com.vallaria.ad.ads.GmConstant;
import com.vallaria.ad.ads.GmReportUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NativeAdapter extends MediationCustomNativeLoader {
    /**
     * Set only in onNativeAdLoaded; the AdListener event callbacks do nothing while it is null.
     */
    private HuaweiNativeAd nativeAd;
    /**
     * Set only under client bidding once an ad arrives; receiveBidResult forwards it as it stands.
     */
    private BiddingInfo biddingInfo;

    @Override
    public void load(final Context context, AdSlot adSlot, final MediationCustomServiceConfig serviceConfig) {
        if (serviceConfig == null || adSlot == null) {
            callLoadFail(GmConstant.CODE_CONFIG_EMPTY, "配置为空");
            XLog.d(AdapterConfig.TAG, "Native 配置为空");
            return;
        }

        // A non-success init code is passed on unchanged as the failure code.
        int initCode = AdapterConfig.getsInitCode();
        if (initCode != GmConstant.CODE_SUCCESS) {
            callLoadFail(initCode, "huawei sdk没有初始化完成");
            XLog.d(AdapterConfig.TAG, "Native 没有初始化完成, initCode = " + initCode);
            return;
        }

        // Stays 0 without a mediation slot, extra map or key; it is used only in failure reports,
        // and a stored value must be an Integer.
        int positionId = 0;
        if (adSlot.getMediationAdSlot() != null) {
            Map<String, Object> extraObj = adSlot.getMediationAdSlot().getExtraObject();
            if (extraObj != null && extraObj.containsKey("positionId")) {
                positionId = (Integer) extraObj.get("positionId");
            }
        }

        final String adUnitId = serviceConfig.getADNNetworkSlotId();
        XLog.d(AdapterConfig.TAG, "Native load adid = " + adUnitId);

        // The accepted image size is only logged; it is not applied to the request.
        int width = adSlot.getImgAcceptedWidth();
        int height = adSlot.getImgAcceptedHeight();
        XLog.d(AdapterConfig.TAG, "Native load width = " + width + ", height = " + height);

        final int finalPositionId = positionId;
        NativeAdLoader.Builder builder = new NativeAdLoader.Builder(context, adUnitId);

        builder.setNativeAdLoadedListener(new NativeAd.NativeAdLoadedListener() {

            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                XLog.d(AdapterConfig.TAG, "Native onAdReady");
                // The parameter shadows the field, so the wrapper is stored through
                // NativeAdapter.this, where the AdListener callbacks below can reach it.
                if (nativeAd != null) {
                    NativeAdapter.this.nativeAd = new HuaweiNativeAd(context, nativeAd);

                    // Each successful load delivers exactly one ad in this list.
                    List ads = new ArrayList<>();
                    ads.add(NativeAdapter.this.nativeAd);

                    //cpm公布出价
                    if (isClientBidding()) {//C2C
                        // The price is scaled by 100 as in the interstitial adapter, e.g. 2.0
                        // becomes 200.0; a missing BiddingInfo or price sets 0 instead.
                        biddingInfo = nativeAd.getBiddingInfo();
                        XLog.d(AdapterConfig.TAG, "Native biddingInfo = " + biddingInfo);
                        if (biddingInfo != null) {
                            Float price = biddingInfo.getPrice();
                            XLog.d(AdapterConfig.TAG, "Native Price = " + price);
                            if (price != null) {
                                NativeAdapter.this.nativeAd.setBiddingPrice(biddingInfo.getPrice() * 100);
                            } else {
                                NativeAdapter.this.nativeAd.setBiddingPrice(0);
                            }
                        } else {
                            NativeAdapter.this.nativeAd.setBiddingPrice(0);
                        }
                    } else {
                        // Outside client bidding no price is set on the wrapper and biddingInfo is
                        // left as it was.
                        XLog.d(AdapterConfig.TAG, "Native not isClientBidding");
                    }
                    callLoadSuccess(ads);
                } else {
                    XLog.d(AdapterConfig.TAG, "Native onAdReady NativeAd is null");
                    // A null ad is treated as an empty result and reported with
                    // CODE_AD_LIST_EMPTY.
                    callLoadFail(GmConstant.CODE_AD_LIST_EMPTY, "NativeAd is null");
                    GmReportUtils.adFailed(finalPositionId, adUnitId, GmConstant.CODE_AD_LIST_EMPTY, "NativeAd is null", "huawei", "原生");
                }
            }
        }).setAdListener(new AdListener() {
            @Override
            public void onAdFailed(int errorCode) {
                XLog.d(AdapterConfig.TAG, "Native onAdFailed errorCode is " + errorCode);
                // Request failures arrive here, not in the loaded listener.
                callLoadFail(errorCode, "errorCode is " + errorCode);
                GmReportUtils.adFailed(finalPositionId, adUnitId, errorCode, "errorCode is " + errorCode, "huawei", "原生");
            }

            @Override
            public void onAdLoaded() {
                // Success is reported from onNativeAdLoaded, which receives the ad object; this
                // callback only logs.
                XLog.d(AdapterConfig.TAG, "Native onAdLoaded");
            }

            @Override
            public void onAdImpression() {
                XLog.d(AdapterConfig.TAG, "Native onAdShow");
                if (nativeAd != null) {
                    nativeAd.callAdShow();
                }
            }

            @Override
            public void onAdClicked() {
                XLog.d(AdapterConfig.TAG, "Native onAdClick");
                if (nativeAd != null) {
                    nativeAd.callAdClick();
                }
            }

            @Override
            public void onAdLeave() {
                XLog.d(AdapterConfig.TAG, "Native onAdLeave");
            }

            @Override
            public void onAdOpened() {
                XLog.d(AdapterConfig.TAG, "Native onAdOpened");
            }

            @Override
            public void onAdClosed() {
                XLog.d(AdapterConfig.TAG, "Native onAdClose");
                // Closing is forwarded to the wrapper as its dislike event.
                if (nativeAd != null) {
                    nativeAd.callDislikeShow();
                }
            }
        });

        // Video ads start muted.
        VideoConfiguration videoConfiguration = new VideoConfiguration.Builder()
                .setStartMuted(true)
                .build();

        NativeAdConfiguration adConfiguration = new NativeAdConfiguration.Builder()
                .setChoicesPosition(2)
                .setVideoConfiguration(videoConfiguration)
                .setRequestMultiImages(true) //设置开发者对自渲染广告中获取图片的要求，如果设置为true，则会透出多图URL。
                .build();

        NativeAdLoader nativeAdLoader = builder
                .setNativeAdOptions(adConfiguration)
                .build();
        AdParam.Builder paramBuilder = new AdParam.Builder();
        // The bidding parameter is keyed by the same ad unit id the loader was built with.
        paramBuilder.addBiddingParamMap(adUnitId, new BiddingParam());
        paramBuilder.setTMax(1000);
        AdParam adParam = paramBuilder.build();

        // 调用loadAd方法加载广告。
        nativeAdLoader.loadAd(adParam);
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
        XLog.d(AdapterConfig.TAG, "Native receiveBidResult win = " + isWin + ", winnerPrice = " + winnerPrice + ", loseReason = " + loseReason);
        // Passes the last captured BiddingInfo, which is null if no client-bidding load has
        // delivered one.
        AdapterConfig.receiveBidResult(biddingInfo, isWin, winnerPrice, loseReason);
    }

    public boolean isClientBidding() {
        // True only when the mediation bidding type is 1.
        return getBiddingType() == 1;
    }

}
