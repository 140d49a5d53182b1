/*
 * Loads a vivo interstitial through loadAd as a mediation interstitial. The guards run in the same
 * order as the full-video adapter: config and slot, then the shared init code, then a live
 * Activity. A single listener reports ready (with a price under client bidding), show, close,
 * click and load failure. receiveBidResult reports win or loss on the stored ad, and showAd
 * rebinds that ad to the show-time activity through VivoActivityUtils before showing it.
 */
package com.vallaria.ad.ads.adapter.vivo;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.interstitial.MediationCustomInterstitialLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.elvetor.ad.utils.XLog;
import com.elvetor.ad.vivo.VivoActivityUtils;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.vallaria.ad.ads.GmConstant;
import com.vallaria.ad.ads.GmReportUtils;

import java.util.Map;

public class VivoInterstitialNewAdapter extends MediationCustomInterstitialLoader {

    /**
     * Kept after load for bid reporting and showing, and cleared by onDestroy.
     */
    UnifiedVivoInterstitialAd vivoInterstitialAd;
    /**
     * Set in onAdReady, and decides between loss codes 10001 and 3 in receiveBidResult.
     */
    private boolean isAdLoadSuccess = false;

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig) {

        if (serviceConfig == null || adSlot == null) {
            callLoadFail(GmConstant.CODE_CONFIG_EMPTY, "配置为空");
            XLog.d(VivoAdapterConfig.TAG, "Interstitial 配置为空");
            return;
        }

        int initCode = VivoAdapterConfig.getsInitCode();

        if (initCode != GmConstant.CODE_SUCCESS) {
            callLoadFail(initCode, "vivo sdk没有初始化完成");
            XLog.d(VivoAdapterConfig.TAG, "Interstitial 没有初始化完成, initCode = " + initCode);
            return;
        }

        // The ad is tied to an Activity when it is built, so a non-Activity or finishing context
        // fails with CODE_NOT_ACTIVITY before any request.
        Activity activity = (context instanceof Activity) ? ((Activity) context) : null;
        if (activity == null || activity.isFinishing()) {
            callLoadFail(GmConstant.CODE_NOT_ACTIVITY, "不是activity");
            XLog.d(VivoAdapterConfig.TAG, "FullVideo 不是activity");
            return;
        }

        // Defaults to 0 and is only used in failure reports. A present value must be an Integer
        // because it is unboxed directly.
        int positionId = 0;
        if (adSlot != null && adSlot.getMediationAdSlot() != null && adSlot.getMediationAdSlot().getExtraObject() != null) {
            Map<String, Object> extraObject = adSlot.getMediationAdSlot().getExtraObject();
            if (extraObject != null && extraObject.containsKey("positionId")) {
                positionId = (int) extraObject.get("positionId");
            }
        }

        final String adPlaceId = serviceConfig.getADNNetworkSlotId();
        XLog.d(VivoAdapterConfig.TAG, "Interstitial load adid = " + adPlaceId);
        AdParams adParams = new AdParams.Builder(adPlaceId).build();
        final int finalPositionId = positionId;
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(activity, adParams, new UnifiedVivoInterstitialAdListener() {
            @Override
            public void onAdReady() {
                XLog.d(VivoAdapterConfig.TAG, "Interstitial onAdReady");
                isAdLoadSuccess = true;
                // With client bidding the SDK price is passed as the ecpm, with 0.0 if the field
                // is null. Server bidding reports success without a price.
                if (isClientBidding()) {
                    //客户端竞价需要回调ecpm
                    callLoadSuccess(vivoInterstitialAd != null ? vivoInterstitialAd.getPrice() : 0.0);
                } else {
                    //服务端竞价
                    callLoadSuccess();
                }
            }

            @Override
            public void onAdShow() {
                XLog.d(VivoAdapterConfig.TAG, "Interstitial onAdShow");
                callInterstitialShow();

            }

            @Override
            public void onAdClose() {
                XLog.d(VivoAdapterConfig.TAG, "Interstitial onAdClose");
                callInterstitialClosed();

            }

            @Override
            public void onAdClick() {
                XLog.d(VivoAdapterConfig.TAG, "Interstitial onAdClick");
                callInterstitialAdClick();

            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                XLog.d(VivoAdapterConfig.TAG, "Interstitial onAdFailed " + vivoAdError);
                if (vivoAdError != null) {
                    callLoadFail(vivoAdError.getCode(), vivoAdError.getMsg());
                    GmReportUtils.adFailed(finalPositionId,adPlaceId,vivoAdError.getCode(),vivoAdError.getMsg(),"vivo","插屏");
                } else {
                    callLoadFail(GmConstant.CODE_UNKNOWN, "未知");
                    GmReportUtils.adFailed(finalPositionId,adPlaceId,GmConstant.CODE_UNKNOWN,"未知","vivo","插屏");
                }
            }
        });

        // Starts the request, and results come back through the listener above.
        vivoInterstitialAd.loadAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (vivoInterstitialAd != null) {
            vivoInterstitialAd = null;
        }
    }

    @Override
    public void receiveBidResult(boolean b, double winnerPrice, int loseReason, Map<String, Object> adExtraData) {
        super.receiveBidResult(b, winnerPrice, loseReason, adExtraData);
        XLog.d(VivoAdapterConfig.TAG, "Interstitial receiveBidResult win = " + b + ", winnerPrice = " + winnerPrice + ", loseReason = " + loseReason);
        // 将竞价结果上报给广告方
        if (vivoInterstitialAd != null) {
            // A win sends the winner price truncated to int. A loss keeps reason 1 or 2 and maps
            // others to 10001 after a load, or to 3 without one; for example, reason 4 after
            // onAdReady sends 10001.
            if (b) {
                // 上报竞胜
                vivoInterstitialAd.sendWinNotification((int) winnerPrice);
            } else {
                // 上报竞败原因
                String seatId = "";
                vivoInterstitialAd.sendLossNotification(loseReason == 1 ? 1 : (loseReason == 2 ? 2 : (isAdLoadSuccess ? 10001 : 3)), (int) winnerPrice, 10, seatId);
            }
        }
    }

    @Override
    public void showAd(Activity activity) {
        if (vivoInterstitialAd != null) {
            XLog.d(VivoAdapterConfig.TAG, "Interstitial showAd activity = " + activity);

            // Rebinds the ad to the activity given at show time, since the ad was built with the
            // context activity seen at load.
            VivoActivityUtils.updateActivity(activity, vivoInterstitialAd);
            // Any Throwable from showAd is caught and logged, so a show failure neither reaches
            // the caller nor produces a mediation callback.
            try {
                vivoInterstitialAd.showAd();
                XLog.e(VivoAdapterConfig.TAG, "updateActivityAndShow showAd " + vivoInterstitialAd);
            } catch (Throwable e) {
                XLog.e(VivoAdapterConfig.TAG, "updateActivityAndShow showAd Throwable : " + e);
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
