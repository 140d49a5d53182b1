/*
 * Loads one splash ad from YoYoAd for the mediation SDK's custom splash loader and forwards click,
 * show and close events through the base class's call* methods. load checks the config and the
 * init result, then requests a single ad with the given context. The first ad, when non-null, is
 * kept in mSplashAd and isAdLoadSuccess is set. showAd later adds that ad's view to the supplied
 * container, using the currently focused Activity. receiveBidResult relays bid outcomes to the ad,
 * and onDestroy destroys and drops it. Load failures go both to callLoadFail and to GmReportUtils.
 */
package com.vallaria.ad.ads.adapter.uu;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.splash.MediationCustomSplashLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.elvetor.ad.utils.ActivityManager;
import com.elvetor.ad.utils.XLog;
import com.vallaria.ad.ads.GmConstant;
import com.vallaria.ad.ads.GmReportUtils;
import com.vallaria.ad.core.AdParams;
import com.vallaria.ad.core.YoYoAd;
import com.vallaria.ad.core.scene.SplashAd;
import com.vallaria.ad.core.scene.SplashInteractionListener;
import com.vallaria.ad.core.scene.SplashLoadListener;

import java.util.List;
import java.util.Map;

/**
 * 开屏适配器
 */
public class SplashAdapter extends MediationCustomSplashLoader {

    /**
     * Assigned from ads.get(0) even when that element is null; only a non-null value lets showAd
     * and receiveBidResult act.
     */
    private SplashAd mSplashAd;
    /**
     * Read by receiveBidResult when choosing the loss code; it is never reset to false.
     */
    private boolean isAdLoadSuccess = false;

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig) {
        // The config check runs before the init check, so when both fail only CODE_CONFIG_EMPTY is
        // reported.
        if (serviceConfig == null || adSlot == null) {
            callLoadFail(GmConstant.CODE_CONFIG_EMPTY, "配置为空");
            XLog.d(AdapterConfig.TAG, "Splash 配置为空");
            return;
        }
        //初始化结果
        final int initCode = AdapterConfig.getsInitCode();
        // A non-success init result is forwarded as the failure code itself.
        if (initCode != GmConstant.CODE_SUCCESS) {
            callLoadFail(initCode, "YoYo sdk没有初始化完成");
            XLog.d(AdapterConfig.TAG, "Splash 没有初始化完成, initCode = " + initCode);
            return;
        }
        //获取额外值的兼容处理
        int positionId = 0;
        // positionId stays 0 unless the slot's extra map carries the key. It only feeds the
        // failure reports.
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
        XLog.d(AdapterConfig.TAG, "Splash load adid = " + adPlaceId);
        AdParams adParams = AdParams.newBuilder().setAdId(adPlaceId).setAdCount(1).build();
        // Unlike the reward adapter, no Activity is required at load time: the context is passed
        // straight to YoYoAd, and an Activity is found later in showAd.
        YoYoAd.loadSplashAd(context, adParams, new SplashLoadListener() {
            @Override
            public void onLoaded(List<SplashAd> ads) {
                // A null or empty list counts as no fill. A null first element is handled
                // separately below, with the message "ad is null".
                if (ads == null || ads.size() <= 0) {
                    XLog.d(AdapterConfig.TAG, "Splash ad list is null");
                    callLoadFail(GmConstant.CODE_NO_AD, "ad list is null");
                    GmReportUtils.adFailed(finalPositionId, adPlaceId, GmConstant.CODE_NO_AD, "ad list is null", "YoYo", "开屏");
                } else {
                    mSplashAd = ads.get(0);
                    if (mSplashAd != null) {
                        // The price is read once and serves both as the logged value and, for
                        // bidding type 1, as the ecpm passed to callLoadSuccess.
                        int ecpm = mSplashAd.getPrice();
                        XLog.d(AdapterConfig.TAG, "Splash onAdReady ecpm = " + ecpm);
                        isAdLoadSuccess = true;
                        if (isClientBidding()) {    //竞价广告需要返回 ecpm
                            callLoadSuccess(ecpm);
                        } else {
                            callLoadSuccess();
                        }
                        // Only click, show and close reach the mediation SDK; show-failure, video
                        // and time-over events are only logged.
                        mSplashAd.setInteractionListener(new SplashInteractionListener() {
                            @Override
                            public void onAdClicked() {
                                XLog.d(AdapterConfig.TAG, "Splash onAdClick");
                                callSplashAdClicked();
                            }

                            @Override
                            public void onAdShowed() {
                                XLog.d(AdapterConfig.TAG, "Splash onAdShow ");
                                callSplashAdShow();
                            }

                            @Override
                            public void onAdShowFail(int code, String msg) {
                                XLog.d(AdapterConfig.TAG, "Splash onAdShowFail code = " + code + ", msg = " + msg);
                            }

                            @Override
                            public void onAdClosed() {
                                XLog.d(AdapterConfig.TAG, "Splash onAdClosed");
                                callSplashAdDismiss();
                            }

                            @Override
                            public void onVideoStart() {
                                XLog.d(AdapterConfig.TAG, "Splash callVideoStart");
                            }

                            @Override
                            public void onVideoComplete() {
                                XLog.d(AdapterConfig.TAG, "Splash onVideoComplete");
                            }

                            @Override
                            public void onVideoError(int code, String msg) {
                                XLog.d(AdapterConfig.TAG, "Splash onVideoError code = " + code + ", msg =" + msg);
                            }

                            @Override
                            public void onVideoSkipped() {
                                XLog.d(AdapterConfig.TAG, "Splash onVideoSkipped");
                            }

                            @Override
                            public void onTimeOver() {
                                XLog.d(AdapterConfig.TAG, "Splash onTimeOver");
                            }
                        });
                    } else {
                        XLog.d(AdapterConfig.TAG, "Splash ad is null");
                        callLoadFail(GmConstant.CODE_NO_AD, "ad is null");
                        GmReportUtils.adFailed(finalPositionId, adPlaceId, GmConstant.CODE_NO_AD, "ad is null", "YoYo",
                                "开屏");
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                XLog.d(AdapterConfig.TAG, "Splash onAdFailed code = " + code + ", msg = " + msg);
                callLoadFail(code, msg);
                GmReportUtils.adFailed(finalPositionId, adPlaceId, code, msg, "YoYo", "开屏");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mSplashAd != null) {
            // The ad is destroyed before the reference is cleared. After that, showAd and
            // receiveBidResult do nothing.
            mSplashAd.destroy();
            mSplashAd = null;
        }
    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
        // super runs first; the ad receives the result only if a non-null ad was loaded.
        super.receiveBidResult(win, winnerPrice, loseReason, extra);
        XLog.d(AdapterConfig.TAG, "Splash receiveBidResult win = " + win + ", winnerPrice = " + winnerPrice + ", loseReason = " + loseReason);
        if (mSplashAd != null) {
            if (win) {
                // winnerPrice is cast to int and loses its fraction, so 8.75 is sent as 8.
                mSplashAd.bidWin("other", (int) winnerPrice);
            } else {
                // loseReason 1 maps to 1, and loseReason 2 (or isAdLoadSuccess still false) maps
                // to 2; any other reason keeps 10001. For example, loseReason 2 sends 2.
                int toPlatform = 10001;
                if (loseReason == 1) {
                    toPlatform = 1;
                } else {
                    if (loseReason == 2 || !isAdLoadSuccess) {
                        toPlatform = 2;
                    }
                }
                mSplashAd.bidLoss(toPlatform, "other", (int) winnerPrice);
            }
        }
    }

    @Override
    public void showAd(ViewGroup container) {
        // Needs both a loaded ad and a non-null container; otherwise it returns without a
        // callback.
        if (mSplashAd != null && container != null) {
            // The ad view is built with the focused Activity from ActivityManager rather than the
            // container's context. When no Activity has focus, or that Activity is finishing,
            // nothing is added.
            Activity focusActivity = ActivityManager.getInstance().getFocusActivity();
            XLog.d(AdapterConfig.TAG, "Splash showAd FocusActivity = " + focusActivity);
            if (focusActivity != null && !focusActivity.isFinishing()) {
                container.addView(mSplashAd.getAdView(focusActivity, container));
            } else {
                XLog.d(AdapterConfig.TAG, "Splash showAd activity isFinishing");
            }
        }
    }

    /**
     * Bidding type 1 is client bidding; any other value makes load report success without an ecpm.
     */
    public boolean isClientBidding() {
        int num = getBiddingType();
        return num == 1;
    }
}
