/*
 * Adapts the OPPO interstitial video ad to the mediation full-video loader. load() needs a valid
 * config and slot, a successful shared SDK init and an Activity that is not finishing. It then
 * builds the ad with a listener that turns SDK events into the mediation call* notifications and
 * reports failures to GmReportUtils. The ad is stored in a field before loading so that later
 * callbacks, receiveBidResult and showAd can reach it. Bid results are sent back to the SDK as a
 * rank win with the winning price, or as a rank loss with a mapped reason code.
 */
package com.vallaria.ad.ads.adapter.oppo;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.fullvideo.MediationCustomFullVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.heytap.msp.mobad.api.ad.InterstitialVideoAd;
import com.heytap.msp.mobad.api.listener.IInterstitialVideoAdListener;
import com.elvetor.ad.utils.XLog;
import com.vallaria.ad.ads.GmConstant;
import com.vallaria.ad.ads.GmReportUtils;

import java.util.Map;

/**
 * OPPO 新插屏适配器
 */

public class FullVideoAdapter extends MediationCustomFullVideoLoader {

    private InterstitialVideoAd mInterstitialVideoAd;
    /**
     * Set by onAdReady and never reset; receiveBidResult uses it to tell a loss caused by a failed
     * load from other losses.
     */
    private boolean isAdLoadSuccess = false;

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig) {

        if (serviceConfig == null || adSlot == null) {
            callLoadFail(GmConstant.CODE_CONFIG_EMPTY, "配置为空");
            XLog.d(AdapterConfigNew.TAG, "FullVideo " + "配置为空");
            return;
        }

        int initCode = AdapterConfigNew.getsInitCode();
        if (initCode != GmConstant.CODE_SUCCESS) {
            callLoadFail(initCode, "oppo sdk 没有初始化完成");
            XLog.d(AdapterConfigNew.TAG, "FullVideo " + "没有初始化完成, initCode = " + initCode);
            return;
        }

        // The SDK ad is built with an Activity, so an application or other context fails the load
        // with CODE_NOT_ACTIVITY.
        Activity mContext = null;
        if (context instanceof Activity) {
            mContext = (Activity) context;
        }

        if (mContext == null || mContext.isFinishing()) {
            callLoadFail(GmConstant.CODE_NOT_ACTIVITY, "不是activity");
            XLog.d(AdapterConfigNew.TAG, "FullVideo " + "不是activity");
            return;
        }

        int positionId = 0;
        if (adSlot.getMediationAdSlot() != null) {
            Map<String, Object> extraObject = adSlot.getMediationAdSlot().getExtraObject();
            if (extraObject != null && extraObject.containsKey("positionId")) {
                positionId = (int) extraObject.get("positionId");
            }
        }

        String adPlaceId = serviceConfig.getADNNetworkSlotId();

        XLog.d(AdapterConfigNew.TAG, "FullVideo " + "load adid = " + adPlaceId);

        final int finalPositionId = positionId;
        InterstitialVideoAd mInteractionAd = new InterstitialVideoAd(mContext, adPlaceId, new IInterstitialVideoAdListener() {
            @Override
            public void onAdReady() {
                isAdLoadSuccess = true;

                XLog.d(AdapterConfigNew.TAG, "FullVideo " + "onAdReady");
                if (isClientBidding()) {
                    // The ECPM is read from the stored field, which was assigned before loadAd, so
                    // it is normally present; it falls back to 0 if the adapter was destroyed.
                    callLoadSuccess(mInterstitialVideoAd != null ? mInterstitialVideoAd.getECPM() : 0);
                } else {
                    callLoadSuccess();
                }
            }

            @Override
            public void onAdClose() {
                XLog.d(AdapterConfigNew.TAG, "FullVideo " + "onAdClose");
                callFullVideoAdClosed();
            }

            @Override
            public void onVideoPlayComplete() {
                XLog.d(AdapterConfigNew.TAG, "FullVideo " + "onVideoCompletion");
                callFullVideoComplete();
            }

            @Override
            public void onAdFailed(String s) {
                XLog.d(AdapterConfigNew.TAG, "FullVideo " + "onAdFailed " + s);

                // The one-argument failure has no code from the SDK, so CODE_UNKNOWN is used both
                // for mediation and for the report.
                callLoadFail(GmConstant.CODE_UNKNOWN, s);

                GmReportUtils.adFailed(finalPositionId, adPlaceId, GmConstant.CODE_UNKNOWN, s,
                        "oppo", "新插屏");
            }

            @Override
            public void onAdFailed(int errorCode, String s) {
                XLog.d(AdapterConfigNew.TAG, "FullVideo " + "onAdFailed " + s);

                callLoadFail(errorCode, s);

                GmReportUtils.adFailed(finalPositionId, adPlaceId, errorCode, s,
                        "oppo", "新插屏");
            }

            @Override
            public void onAdShow() {
                XLog.d(AdapterConfigNew.TAG, "FullVideo " + "onAdShow");
                callFullVideoAdShow();
            }

            @Override
            public void onAdClick() {
                XLog.d(AdapterConfigNew.TAG, "FullVideo " + "onAdClick");
                callFullVideoAdClick();
            }

        });
        // The field must be set before loadAd, because onAdReady and the bid result read it.
        mInterstitialVideoAd = mInteractionAd;
        mInteractionAd.loadAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mInterstitialVideoAd != null) {
            mInterstitialVideoAd.destroyAd();
            mInterstitialVideoAd = null;
        }
    }

    @Override
    public void receiveBidResult(boolean isWin, double winnerPrice, int loseReason, Map<String, Object> extraOffer) {
        super.receiveBidResult(isWin, winnerPrice, loseReason, extraOffer);

        XLog.d(AdapterConfigNew.TAG, "FullVideo receiveBidResult win = " + isWin + ", winnerPrice = " + winnerPrice + ", loseReason = " + loseReason);

        if (mInterstitialVideoAd != null) {
            if (isWin) {
                mInterstitialVideoAd.notifyRankWin(0);
                // The winning price is truncated to int, so 12.9 is reported as 12.
                mInterstitialVideoAd.setBidECPM((int) winnerPrice);
            } else {
                // map the mediation lose reason onto the OPPO loss reason code
                int lossReason = 4;

                // Example: loseReason 5 on an ad that loaded gives 4, and the same loseReason on
                // an ad that never loaded gives 3. Reasons 1 and 2 pass through unchanged whether
                // or not the ad loaded.
                if (loseReason == 1) {
                    lossReason = 1;
                } else if (loseReason == 2) {
                    lossReason = 2;
                } else if (!isAdLoadSuccess) {
                    lossReason = 3;
                }

                mInterstitialVideoAd.notifyRankLoss(lossReason, "other", (int) winnerPrice);
            }
        }
    }

    @Override
    public void showAd(Activity activity) {
        // Unlike the load path, showing does not check that the ad is ready, and the given
        // Activity is only logged.
        if (mInterstitialVideoAd != null) {
            XLog.d(AdapterConfigNew.TAG, "FullVideo " + "showAd activity = " + activity);
            mInterstitialVideoAd.showAd();
        }
    }

    public boolean isClientBidding() {
        // A bidding type of 1 selects client bidding, which makes onAdReady report the ad's ECPM
        // as the price.
        return getBiddingType() == 1;
    }
}
