/*
 * Bridges a splash ad from the YoMoreAd SDK into the mediation framework's custom splash loader.
 * load rejects a missing config or slot, and any AdapterConfig init code other than success,
 * before it requests one ad. The loaded SplashAd is stored in mSplashAd and reported as a load
 * success, with its price when the bidding type is 1. It is then given an interaction listener
 * that forwards clicks, closes and shows. receiveBidResult and showAd act on that stored ad only
 * once it exists, and onDestroy releases it; each failure after the request is sent is also
 * reported to GmReportUtils with the position id.
 */
package com.vallaria.ad.ads.adapter.uu.multi;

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
import com.vallaria.ad.core.YoMoreAd;
import com.vallaria.ad.core.scene.SplashAd;
import com.vallaria.ad.core.scene.SplashInteractionListenerSimple;
import com.vallaria.ad.core.scene.SplashLoadListener;

import java.util.List;
import java.util.Map;

public class SplashAdapter extends MediationCustomSplashLoader {

    /**
     * Holds the first ad from the latest successful load. It stays null until onLoaded gets a
     * non-null ad, and onDestroy clears it, so bid reporting and showing do nothing before a load
     * or after destroy.
     */
    private SplashAd mSplashAd;
    /**
     * Set when a load succeeds and never reset here. receiveBidResult reads it to pick the loss
     * code when the mediation reason is neither 1 nor 2.
     */
    private boolean isAdLoadSuccess = false;

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig) {

        if (serviceConfig == null || adSlot == null) {
            callLoadFail(GmConstant.CODE_CONFIG_EMPTY, "配置为空");
            XLog.d(AdapterConfig.TAG, "Splash 配置为空");
            return;
        }

        // AdapterConfig keeps the init result in a static value, so a load that starts before SDK
        // init succeeds fails at once with the current code instead of waiting.
        int initCode = AdapterConfig.getsInitCode();

        if (initCode != GmConstant.CODE_SUCCESS) {
            callLoadFail(initCode, "YoYo sdk没有初始化完成");
            XLog.d(AdapterConfig.TAG, "Splash 没有初始化完成, initCode = " + initCode);
            return;
        }

        // Defaults to 0 when the slot has no extra map or no positionId key. A stored value must
        // be an Integer because it is unboxed directly, and it is only used in the failure
        // reports.
        int positionId = 0;
        if (adSlot != null && adSlot.getMediationAdSlot() != null && adSlot.getMediationAdSlot().getExtraObject() != null) {
            Map<String,Object> extraObject = adSlot.getMediationAdSlot().getExtraObject();
            if (extraObject != null && extraObject.containsKey("positionId")) {
                positionId = (int) extraObject.get("positionId");
            }
        }

        final String adPlaceId = serviceConfig.getADNNetworkSlotId();

        XLog.d(AdapterConfig.TAG, "Splash load adid = " + adPlaceId);
        // Copied into a final local so the anonymous listener can capture it.
        final int finalPositionId = positionId;
        // Requests exactly one ad, and the result arrives through the listener below rather than
        // as a return value.
        YoMoreAd.loadSplashAd(context, AdParams.newBuilder().setAdId(adPlaceId).setAdCount(1).build(), new SplashLoadListener() {
            @Override
            public void onFail(int code, String msg) {
                XLog.d(AdapterConfig.TAG, "Splash onAdFailed code = " + code + ", msg = " + msg);
                callLoadFail(code, msg);
                GmReportUtils.adFailed(finalPositionId, adPlaceId, code, msg, "YoYo", "开屏");
            }

            @Override
            public void onLoaded(List<SplashAd> adList) {
                // A null or empty list and a null first element both become CODE_NO_AD failures,
                // each with its own message so the reports can tell them apart.
                if (adList != null && adList.size() > 0) {
                    mSplashAd = adList.get(0);
                    if (mSplashAd != null) {
                        int ecpm = mSplashAd.getPrice();
                        XLog.d(AdapterConfig.TAG, "Splash onAdReady ecpm = " + ecpm);
                        isAdLoadSuccess = true;
                        // With client bidding the SDK's getPrice value is passed up as the ecpm,
                        // so a price of 350 becomes callLoadSuccess(350). Server bidding reports
                        // success without a price.
                        if (isClientBidding()) {
                            //客户端竞价需要回调ecpm
                            callLoadSuccess(ecpm);
                        } else {
                            //服务端竞价
                            callLoadSuccess();
                        }
                        // The listener is attached after success is reported. Show, click and
                        // close reach the mediation layer, while a show failure and timer expiry
                        // are only logged.
                        mSplashAd.setInteractionListener(new SplashInteractionListenerSimple() {
                            @Override
                            public void onAdClicked() {
                                XLog.d(AdapterConfig.TAG, "Splash onAdClick");
                                callSplashAdClicked();
                            }

                            @Override
                            public void onAdClosed() {
                                XLog.d(AdapterConfig.TAG, "Splash onAdClosed");
                                callSplashAdDismiss();
                            }

                            @Override
                            public void onAdShowFail(int code, String msg) {
                                XLog.d(AdapterConfig.TAG, "Splash onAdShowFail code = " + code + ", msg = " + msg);

                            }

                            @Override
                            public void onAdShowed() {
                                XLog.d(AdapterConfig.TAG, "Splash onAdShow ");
                                callSplashAdShow();
                            }

                            @Override
                            public void onTimeOver() {
                                XLog.d(AdapterConfig.TAG, "Splash onTimeOver");

                            }
                        });
                    } else {
                        XLog.d(AdapterConfig.TAG, "Splash ad is null");
                        callLoadFail(GmConstant.CODE_NO_AD, "ad is null");
                        GmReportUtils.adFailed(finalPositionId, adPlaceId, GmConstant.CODE_NO_AD, "ad is null", "YoYo", "开屏");
                    }
                } else {
                    XLog.d(AdapterConfig.TAG, "Splash ad list is null");
                    callLoadFail(GmConstant.CODE_NO_AD, "ad list is null");
                    GmReportUtils.adFailed(finalPositionId, adPlaceId, GmConstant.CODE_NO_AD, "ad list is null", "YoYo", "开屏");
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the SDK ad and drops the reference, so later bid or show calls find null and
        // skip their work.
        if (mSplashAd != null) {
            mSplashAd.destroy();
            mSplashAd = null;
        }
    }

    @Override
    public void receiveBidResult(boolean b, double winnerPrice, int loseReason, Map<String, Object> adExtraData) {
        super.receiveBidResult(b, winnerPrice, loseReason, adExtraData);
        XLog.d(AdapterConfig.TAG, "Splash receiveBidResult win = " + b + ", winnerPrice = " + winnerPrice + ", loseReason = " + loseReason);
        // 将竞价结果上报给广告方
        if (mSplashAd != null) {
            // A win sends the winner price truncated to int, so 12.9 is sent as 12. A loss passes
            // reason 1 or 2 through unchanged and maps any other reason to 10001 if an ad loaded,
            // or to 2 if none did; for example, reason 3 after a successful load sends 10001.
            if (b) {
                // 上报竞胜
                mSplashAd.bidWin("other", (int) winnerPrice);
            } else {
                // 上报竞败原因
                mSplashAd.bidLoss(loseReason == 1 ? 1 : (loseReason == 2 ? 2 : (isAdLoadSuccess ? 10001 : 2)), "other", (int) winnerPrice);
            }
        }
    }

    @Override
    public void showAd(ViewGroup container) {
        if (mSplashAd != null && container != null) {
            // The ad view is built against the focused activity from ActivityManager, not the
            // container's context. Nothing is added when no activity has focus or that activity is
            // finishing.
            Activity activity = ActivityManager.getInstance().getFocusActivity();
            XLog.d(AdapterConfig.TAG, "Splash showAd FocusActivity = " + activity);
            if (activity != null && !activity.isFinishing()) {
                container.addView(mSplashAd.getAdView(activity, container));
            } else {
                XLog.d(AdapterConfig.TAG, "Splash showAd activity isFinishing");
            }
        }
    }

    /**
     * 竞价类型为 1 时为客户端竞价，否则为服务端竞价
     */
    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }
}
