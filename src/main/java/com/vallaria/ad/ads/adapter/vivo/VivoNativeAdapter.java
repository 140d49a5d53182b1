/*
 * Loads a vivo native express ad for the mediation layer and reports the outcome through the
 * loader callbacks. load checks the config, then SDK initialization, then that an Activity is
 * available; each failed check makes one callLoadFail call and returns. It then builds ad
 * parameters from the slot and starts the request. The vivo listener later creates a VivoNativeAd,
 * reports it with callLoadSuccess, and forwards show, close and click events to it. Only express
 * rendering is served. receiveBidResult uses the view and the load flag saved in onAdReady to send
 * win or loss notices back to vivo.
 */
package com.vallaria.ad.ads.adapter.vivo;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.elvetor.ad.utils.ActivityManager;
import com.elvetor.ad.utils.XLog;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vallaria.ad.ads.GmConstant;
import com.vallaria.ad.ads.GmReportUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VivoNativeAdapter extends MediationCustomNativeLoader{

    private UnifiedVivoNativeExpressAd nativeExpressAd;
    /**
     * Set in onAdReady; receiveBidResult sends no notice while it is null, for example when the
     * result arrives before any ad is ready.
     */
    private VivoNativeExpressView nativeExpressView;
    /**
     * Set in onAdReady; show, close and click events are dropped while it is null.
     */
    private VivoNativeAd vivoNativeAd;

    /**
     * Set in onAdReady and never reset; receiveBidResult picks loss code 3 only while it is false.
     */
    private boolean isAdLoadSuccess = false;

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig mediationCustomServiceConfig) {
        if (mediationCustomServiceConfig == null || adSlot == null) {
            callLoadFail(GmConstant.CODE_CONFIG_EMPTY, "配置为空");
            XLog.d(VivoAdapterConfig.TAG, "Native 配置为空");
            return;
        }

        // Initialization must have finished with CODE_SUCCESS before any request is made;
        // otherwise the init code itself becomes the failure code.
        int initCode = VivoAdapterConfig.getsInitCode();
        if (initCode != GmConstant.CODE_SUCCESS) {
            callLoadFail(initCode, "vivo sdk没有初始化完成");
            XLog.d(VivoAdapterConfig.TAG, "Native 没有初始化完成, initCode = " + initCode);
            return;
        }

        Activity activity;
        // The vivo native ad constructor takes an Activity. A non-Activity context falls back to
        // the current Activity from ActivityManager, and the load fails if there is none.
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = ActivityManager.getInstance().getCurrentActivity();
            if (activity == null) {
                callLoadFail(GmConstant.CODE_NOT_ACTIVITY, "不是activity");
                XLog.d(VivoAdapterConfig.TAG, "Native 不是activity");
                return;
            }
        }

        // positionId defaults to 0 and is used only in failure reports. A "positionId" extra must
        // hold an Integer, because the cast unboxes it, and a null or other type throws.
        int positionId = 0;
        if (adSlot.getMediationAdSlot() != null) {
            Map<String, Object> extraObject = adSlot.getMediationAdSlot().getExtraObject();
            if (extraObject != null && extraObject.containsKey("positionId")) {
                positionId = (int) extraObject.get("positionId");
            }
        }

        String adid = mediationCustomServiceConfig.getADNNetworkSlotId();
        XLog.d(VivoAdapterConfig.TAG, "Native load adid = " + adid);

        // Sizes of zero or less leave the builder's size unset; for example, width 360 with height
        // 0 sets only the width.
        int width = adSlot.getImgAcceptedWidth();
        int height = adSlot.getImgAcceptedHeight();
        XLog.d(VivoAdapterConfig.TAG, "Native load width = " + width + ", height = " + height);
        AdParams.Builder builder = new AdParams.Builder(adid);
        builder.setVideoPolicy(1);
        if(width > 0) {
            builder.setNativeExpressWidth(width);
        }
        if(height > 0) {
            builder.setNativeExpressHegiht(height);
        }
        // A self-render slot fails with CODE_AD_TYPE_ERROR, and no vivo request is made.
        if (isExpressRender()) {
            final int finalPositionId = positionId;
            nativeExpressAd = new UnifiedVivoNativeExpressAd(activity,builder.build(), new UnifiedVivoNativeExpressAdListener() {

                @Override
                public void onAdFailed(VivoAdError vivoAdError) {
                    XLog.d(VivoAdapterConfig.TAG, "Native onAdFailed " + vivoAdError);
                    // Each failure both notifies mediation and goes to GmReportUtils with the slot
                    // id and position; a null error uses CODE_UNKNOWN.
                    if (vivoAdError != null) {
                        callLoadFail(vivoAdError.getCode(), vivoAdError.getMsg());
                        GmReportUtils.adFailed(finalPositionId, adid, vivoAdError.getCode(), vivoAdError.getMsg(), "vivo", "原生");
                    } else {
                        callLoadFail(GmConstant.CODE_UNKNOWN, "未知");
                        GmReportUtils.adFailed(finalPositionId, adid, GmConstant.CODE_UNKNOWN, "未知", "vivo", "原生");
                    }

                }

                @Override
                public void onAdReady(VivoNativeExpressView vivoNativeExpressView) {
                    XLog.d(VivoAdapterConfig.TAG, "Native onAdReady");
                    isAdLoadSuccess = true;
                    nativeExpressView = vivoNativeExpressView;
                    // A fresh wrapper is made on each ready callback and handed to mediation as a
                    // one-element list.
                    vivoNativeAd = new VivoNativeAd(nativeExpressView);
                    // Under client bidding the wrapper carries the vivo price for mediation to
                    // compare; a null view gives price 0.
                    if (isClientBidding()) {
                        vivoNativeAd.setBiddingPrice(nativeExpressView != null ? nativeExpressView.getPrice() : 0);
                    }
                    List<MediationCustomNativeAd> list = new ArrayList<>();
                    list.add(vivoNativeAd);
                    callLoadSuccess(list);
                }

                @Override
                public void onAdShow(VivoNativeExpressView vivoNativeExpressView) {
                    XLog.d(VivoAdapterConfig.TAG, "Native onAdShow");
                    if (vivoNativeAd != null) {
                        vivoNativeAd.callAdShow();
                    }
                }

                @Override
                public void onAdClose(VivoNativeExpressView vivoNativeExpressView) {
                    XLog.d(VivoAdapterConfig.TAG, "Native onAdClose");
                    if (vivoNativeAd != null) {
                        // A vivo close removes the ad's view from its parent through the wrapper.
                        vivoNativeAd.callDislikeShow();
                    }
                }

                @Override
                public void onAdClick(VivoNativeExpressView vivoNativeExpressView) {
                    XLog.d(VivoAdapterConfig.TAG, "Native onAdClick");
                    if (vivoNativeAd != null) {
                        vivoNativeAd.callAdClick();
                    }
                }
            });
            nativeExpressAd.loadAd();
        } else {
            callLoadFail(GmConstant.CODE_AD_TYPE_ERROR, "不支持自渲染广告");
            XLog.d(VivoAdapterConfig.TAG, "Native 不支持自渲染广告");
        }
    }


    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extraInfo) {
        super.receiveBidResult(win, winnerPrice, loseReason, extraInfo);
        XLog.d(VivoAdapterConfig.TAG, "Native receiveBidResult win = " + win + ", winnerPrice = " + winnerPrice + ", loseReason = " + loseReason);
        // winnerPrice is truncated to int for both notices, so 12.7 is sent as 12.
        if (nativeExpressView != null) {
            if (win) {
                nativeExpressView.sendWinNotification((int) winnerPrice);
            } else {
                // map the bidding loss reason to a vivo loss code
                int code = 10001;
                // loseReason 1 sends code 1 and 2 sends code 2. Any other reason keeps 10001 once
                // an ad was ready, or sends 3 if none was.
                switch (loseReason) {
                    case 1:
                        code = 1;
                        break;

                    case 2:
                        code = 2;
                        break;

                    default:
                        if (!isAdLoadSuccess) {
                            code  = 3;
                        }
                        break;
                }
                nativeExpressView.sendLossNotification(code, (int) winnerPrice, 10, "");
            }
        }
    }

    /**
     * True when the mediation bidding type is 1; only then is the vivo price attached to the
     * loaded ad.
     */
    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }
}
