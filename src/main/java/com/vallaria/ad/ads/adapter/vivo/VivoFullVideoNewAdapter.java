/*
 * Loads a vivo interstitial video ad as a mediation full-screen video. load checks the config and
 * slot, then the shared init code from VivoAdapterConfig, then that the context is a live
 * Activity. It then builds a UnifiedVivoInterstitialAd with two listeners: one reports ready,
 * show, close, click and load failure, and the other reports video error, completion and caching.
 * The ad is kept in a field that receiveBidResult and showAd use, and onDestroy drops that
 * reference.
 */
package com.vallaria.ad.ads.adapter.vivo;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.fullvideo.MediationCustomFullVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.elvetor.ad.utils.XLog;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.vallaria.ad.ads.GmConstant;
import com.vallaria.ad.ads.GmReportUtils;

import java.util.Map;

public class VivoFullVideoNewAdapter extends MediationCustomFullVideoLoader {

    /**
     * Assigned before loadVideoAd runs, so the ready callback and bid reporting see the same
     * instance. It is null before load and after onDestroy.
     */
    UnifiedVivoInterstitialAd vivoInterstitialAd;
    /**
     * Becomes true in onAdReady and is read only when choosing the loss code.
     */
    private boolean isAdLoadSuccess = false;

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig) {

        if (serviceConfig == null || adSlot == null) {
            callLoadFail(GmConstant.CODE_CONFIG_EMPTY, "配置为空");
            XLog.d(VivoAdapterConfig.TAG, "FullVideo 配置为空");
            return;
        }

        int initCode = VivoAdapterConfig.getsInitCode();

        if (initCode != GmConstant.CODE_SUCCESS) {
            callLoadFail(initCode, "vivo sdk没有初始化完成");
            XLog.d(VivoAdapterConfig.TAG, "FullVideo 没有初始化完成, initCode = " + initCode);
            return;
        }

        // The SDK ad is built with an Activity, so an application context or a finishing activity
        // fails with CODE_NOT_ACTIVITY before any request is made.
        Activity activity = (context instanceof Activity) ? ((Activity) context) : null;
        if (activity == null || activity.isFinishing()) {
            callLoadFail(GmConstant.CODE_NOT_ACTIVITY, "不是activity");
            XLog.d(VivoAdapterConfig.TAG, "FullVideo 不是activity");
            return;
        }
        // Taken from the slot's extra map when a positionId key exists, otherwise 0. A present
        // value must be an Integer since it is unboxed directly.
        int positionId = 0;
        if (adSlot != null && adSlot.getMediationAdSlot() != null && adSlot.getMediationAdSlot().getExtraObject() != null) {
            Map<String, Object> extraObject = adSlot.getMediationAdSlot().getExtraObject();
            if (extraObject != null && extraObject.containsKey("positionId")) {
                positionId = (int) extraObject.get("positionId");
            }
        }

        final String adPlaceId = serviceConfig.getADNNetworkSlotId();
        XLog.d(VivoAdapterConfig.TAG, "FullVideo load adid = " + adPlaceId);
        AdParams adParams = new AdParams.Builder(adPlaceId).build();
        final int finalPositionId = positionId;
        // onAdReady reads vivoInterstitialAd for the price. That works because the field is
        // assigned when the constructor returns, which is before loadVideoAd starts the request.
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(activity, adParams, new UnifiedVivoInterstitialAdListener() {
            @Override
            public void onAdReady() {
                XLog.d(VivoAdapterConfig.TAG, "FullVideo onAdReady");
                isAdLoadSuccess = true;
                // With client bidding the SDK price is passed as the ecpm, or 0.0 if the field has
                // been cleared. Server bidding reports success without a price.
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
                XLog.d(VivoAdapterConfig.TAG, "FullVideo onAdShow");
                callFullVideoAdShow();

            }

            @Override
            public void onAdClose() {
                XLog.d(VivoAdapterConfig.TAG, "FullVideo onAdClose");
                callFullVideoAdClosed();
            }

            @Override
            public void onAdClick() {
                XLog.d(VivoAdapterConfig.TAG, "FullVideo onAdClick");
                callFullVideoAdClick();
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                XLog.d(VivoAdapterConfig.TAG, "FullVideo onAdFailed " + vivoAdError);
                if (vivoAdError != null) {
                    callLoadFail(vivoAdError.getCode(), vivoAdError.getMsg());
                    GmReportUtils.adFailed(finalPositionId,adPlaceId,vivoAdError.getCode(),vivoAdError.getMsg(),"vivo","新插屏");
                } else {
                    // A null error still produces a failure, with CODE_UNKNOWN used for both the
                    // callback and the report.
                    callLoadFail(GmConstant.CODE_UNKNOWN, "未知");
                    GmReportUtils.adFailed(finalPositionId,adPlaceId,GmConstant.CODE_UNKNOWN,"未知","vivo","新插屏");
                }
            }
        });
        // Only video error, completion and caching are forwarded, while start, play and pause are
        // left empty.
        vivoInterstitialAd.setMediaListener(new MediaListener() {
            @Override
            public void onVideoStart() {
            }

            @Override
            public void onVideoPlay() {
            }

            @Override
            public void onVideoPause() {
            }

            @Override
            public void onVideoError(VivoAdError vivoAdError) {
                XLog.d(VivoAdapterConfig.TAG, "FullVideo onVideoError " + vivoAdError);
                callFullVideoError();
            }

            @Override
            public void onVideoCompletion() {
                XLog.d(VivoAdapterConfig.TAG, "FullVideo onVideoCompletion");
                callFullVideoComplete();
            }

            @Override
            public void onVideoCached() {
                XLog.d(VivoAdapterConfig.TAG, "FullVideo onVideoCached");
                callAdVideoCache();
            }
        });
        // Starts the video ad request, whose outcome arrives through onAdReady or onAdFailed.
        vivoInterstitialAd.loadVideoAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the reference is dropped, so later bid and show calls skip their work.
        if (vivoInterstitialAd != null) {
            vivoInterstitialAd = null;
        }
    }

    @Override
    public void receiveBidResult(boolean b, double winnerPrice, int loseReason, Map<String, Object> adExtraData) {
        super.receiveBidResult(b, winnerPrice, loseReason, adExtraData);
        XLog.d(VivoAdapterConfig.TAG, "FullVideo receiveBidResult win = " + b + ", winnerPrice = " + winnerPrice + ", loseReason = " + loseReason);
        // 将竞价结果上报给广告方
        if (vivoInterstitialAd != null) {
            // A win sends the winner price truncated to int. A loss passes reason 1 or 2 through
            // and maps any other reason to 10001 when the ad loaded, otherwise to 3; for example,
            // reason 5 with no load sends 3.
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
        // Shows with the activity given by the mediation layer rather than the one used at load.
        // Nothing happens if the ad was never built or has been dropped.
        if (vivoInterstitialAd != null) {
            XLog.d(VivoAdapterConfig.TAG, "FullVideo showAd activity = " + activity);
            vivoInterstitialAd.showVideoAd(activity);
        }
    }

    /**
     * 竞价类型为 1 时为客户端竞价，否则为服务端竞价
     */
    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }
}
