/*
 * Bridges the vivo unified splash SDK into the mediation splash loader. load checks the config,
 * the vivo init code and an Activity context, then builds a vivo splash ad whose listener forwards
 * ready, show, click, skip, time-over and failure events to the mediation callbacks. The ready
 * view is kept in adView so that showAd can add it to the host container later. isAdLoadSuccess
 * records that a fill happened, so receiveBidResult can pick the loss reason it sends back to
 * vivo; onDestroy releases the vivo ad.
 */
package com.vallaria.ad.ads.adapter.vivo;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.splash.MediationCustomSplashLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.elvetor.ad.utils.XLog;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;
import com.vallaria.ad.ads.GmConstant;
import com.vallaria.ad.ads.GmReportUtils;

import java.util.Map;

public class VivoSplashAdapter extends MediationCustomSplashLoader {

    /**
     * Created anew by each load call; null before the first load and after onDestroy, and
     * receiveBidResult sends nothing while it is null.
     */
    private UnifiedVivoSplashAd vivoSplashAd;
    /**
     * Set only in onAdReady; receiveBidResult reads it for loss reasons other than 1 and 2.
     */
    private boolean isAdLoadSuccess = false;

    /**
     * The rendered splash view from onAdReady; showAd adds nothing while it is still null.
     */
    private View adView;

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig mediationCustomServiceConfig) {
        // Each guard reports through callLoadFail and returns before any vivo object is built, so
        // vivoSplashAd keeps whatever it held before.
        if(mediationCustomServiceConfig == null || adSlot == null) {
            callLoadFail(GmConstant.CODE_CONFIG_EMPTY, "配置为空");
            XLog.d(VivoAdapterConfig.TAG, "Splash 配置为空");
            return;
        }
        // Any init state other than CODE_SUCCESS, including one still pending, fails the load and
        // passes that state on as the error code.
        int initCode = VivoAdapterConfig.getsInitCode();
        if(initCode != GmConstant.CODE_SUCCESS) {
            callLoadFail(initCode, "vivo sdk没有初始化完成");
            XLog.d(VivoAdapterConfig.TAG, "Splash 没有初始化完成, initCode = " + initCode);
            return;
        }
        // The vivo splash constructor below takes an Activity, so any other kind of context is
        // rejected here.
        if(!(context instanceof Activity)) {
            callLoadFail(GmConstant.CODE_NOT_ACTIVITY, "不是activity");
            XLog.d(VivoAdapterConfig.TAG, "Splash 不是activity");
            return;
        }
        // positionId is an optional value from the slot's extra map and is used only for failure
        // reports; it stays 0 when absent. The cast unboxes an Integer, so any other stored type
        // throws.
        int mPositionId = 0;
        if (adSlot.getMediationAdSlot() != null) {
            Map<String, Object> extraObject = adSlot.getMediationAdSlot().getExtraObject();
            if(extraObject != null && extraObject.containsKey("positionId")) {
                mPositionId = (int) extraObject.get("positionId");
            }
        }
        String adid = mediationCustomServiceConfig.getADNNetworkSlotId();
        XLog.d(VivoAdapterConfig.TAG, "Splash load adid = " + adid);
            AdParams.Builder adParamsBuilder = new AdParams.Builder(adid);
            adParamsBuilder.setFetchTimeout(5000);
            adParamsBuilder.setSplashOrientation(1);
            // Copied into finals so that the anonymous listener can capture them.
            final int positionId = mPositionId;
            final String adPlaceId = adid;
            vivoSplashAd = new UnifiedVivoSplashAd((Activity) context, new UnifiedVivoSplashAdListener() {

                @Override
                public void onAdClick() {
                    XLog.d(VivoAdapterConfig.TAG, "Splash onAdClick");
                    callSplashAdClicked();
                }

                @Override
                public void onAdFailed(@NonNull VivoAdError error) {
                    XLog.d(VivoAdapterConfig.TAG, "Splash onAdFailed " + error);
                    if(error != null) {
                        callLoadFail(error.getCode(), error.getMsg());
                        GmReportUtils.adFailed(positionId, adPlaceId, error.getCode(), error.getMsg(), "vivo", "开屏");
                    } else {
                        callLoadFail(GmConstant.CODE_UNKNOWN, "未知");
                        GmReportUtils.adFailed(positionId, adPlaceId, GmConstant.CODE_UNKNOWN, "未知", "vivo", "开屏");
                    }
                }

                @Override
                public void onAdReady(@NonNull View view) {
                    XLog.d(VivoAdapterConfig.TAG, "Splash onAdReady");
                    adView = view;
                    isAdLoadSuccess = true;
                    // Under client bidding, the price vivo reports for this ad goes along with the
                    // success; otherwise success is reported without a price. The null check
                    // covers the field having been cleared by onDestroy before the callback
                    // arrives.
                    if(isClientBidding()) {//客户端竞价
                        callLoadSuccess(vivoSplashAd != null ? vivoSplashAd.getPrice() : 0);
                    } else {
                        callLoadSuccess();
                    }
                }

                @Override
                public void onAdShow() {
                    XLog.d(VivoAdapterConfig.TAG, "Splash onAdShow ");
                    callSplashAdShow();
                }

                @Override
                public void onAdSkip() {
                    XLog.d(VivoAdapterConfig.TAG, "Splash onAdSkip");
                    // Skip and time-over both end the splash, so both map to the same dismiss
                    // callback.
                    callSplashAdDismiss();
                }

                @Override
                public void onAdTimeOver() {
                    XLog.d(VivoAdapterConfig.TAG, "Splash onAdTimeOver");
                    callSplashAdDismiss();
                }
            }, adParamsBuilder.build());
            vivoSplashAd.loadAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(vivoSplashAd != null) {
            vivoSplashAd.destroy();
            vivoSplashAd = null;
        }
    }

    /**
     * 接收bidding的信息
     * @param isWin 广告位是否竞价成功,
     * @param winnerPrice : 出价，单位为分/千次展示（cpm)，竞价失败时为 0
     * @param loseReason : 未竞价成功原因
     * @param extraData : 额外信息
     */
    @Override
    public void receiveBidResult(boolean isWin, double winnerPrice, int loseReason, Map<String, Object> extraData) {
        super.receiveBidResult(isWin, winnerPrice, loseReason, extraData);
        XLog.d(VivoAdapterConfig.TAG, "Splash receiveBidResult win = " + isWin + ", winnerPrice = " + winnerPrice + ", loseReason = " + loseReason);
        // Without a vivo ad there is nothing to notify, so the result is only logged.
        if(vivoSplashAd != null) {
            if (isWin) {
                // The cast drops the fraction: a winnerPrice of 1234.7 is sent as 1234.
                vivoSplashAd.sendWinNotification((int) winnerPrice);
            } else {
                // Loss reasons 1 and 2 pass through unchanged; any other reason becomes 10001, or
                // 3 if no ad ever became ready. Example: loseReason 5 after onAdReady sends 10001,
                // and before it sends 3.
                int vivoLoseReason = 10001;
                switch (loseReason) {
                    case 1:
                        vivoLoseReason = 1;
                        break;
                    case 2:
                        vivoLoseReason = 2;
                        break;
                    default:
                        vivoLoseReason = 10001;
                        if(!isAdLoadSuccess) {
                            vivoLoseReason = 3;
                        }
                        break;
                }
                vivoSplashAd.sendLossNotification(vivoLoseReason, (int) winnerPrice, 10, "");
            }
        }
    }

    @Override
    public void showAd(ViewGroup adContainer) {
        // Calling this before onAdReady adds nothing to the container.
        if(adView != null) {
            XLog.d(VivoAdapterConfig.TAG, "Splash showAd");
            adContainer.addView(adView);
        }
    }

    /**
     * Bidding type 1 from the base loader picks the priced success path in onAdReady.
     */
    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }
}
