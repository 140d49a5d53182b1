/*
 * Loads and shows one full-screen interstitial from the YoYoAd SDK for the mediation framework and
 * relays its events as full-video callbacks. load refuses to run until AdapterConfig reports
 * CODE_SUCCESS and needs a live Activity. It then requests a single ad, and the load listener
 * stores that ad, reports success with or without a price depending on the bidding type, and
 * attaches the event relay. showAd displays the stored ad and receiveBidResult reports the auction
 * result to it; onDestroy drops it, after which both do nothing.
 */
package com.vallaria.ad.ads.adapter.uu;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.fullvideo.MediationCustomFullVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.elvetor.ad.utils.XLog;
import com.vallaria.ad.ads.GmConstant;
import com.vallaria.ad.ads.GmReportUtils;
import com.vallaria.ad.core.AdParams;
import com.vallaria.ad.core.YoYoAd;
import com.vallaria.ad.core.scene.InterstitialAd;
import com.vallaria.ad.core.scene.InterstitialInteractionListener;
import com.vallaria.ad.core.scene.InterstitialLoadListener;

import java.util.List;
import java.util.Map;

public class FullVideoAdapter extends MediationCustomFullVideoLoader {
    /**
     * Set only by a successful load; null before that and after onDestroy.
     */
    private InterstitialAd mInterstitialVideoAd;

    /**
     * Set together with the ad on a successful load and consulted by the loss-code mapping.
     */
    private boolean isAdLoadSuccess = false;

    @Override
    public void load(final Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig) {
        // Each failed precondition is reported through callLoadFail with its own code and ends the
        // load before any request is made.
        if (serviceConfig == null || adSlot == null) {
            callLoadFail(GmConstant.CODE_CONFIG_EMPTY, "配置为空");
            XLog.d(AdapterConfig.TAG, "FullVideo 配置为空");
            return;
        }
        int initCode = AdapterConfig.getsInitCode();
        // The init status itself becomes the failure code, e.g. CODE_DISABLE when the source is
        // disabled, CODE_NOT_INIT while init is pending or after it failed, and CODE_EXCEPTION
        // after it threw.
        if (initCode != GmConstant.CODE_SUCCESS) {
            callLoadFail(initCode, "YoYo sdk 没有初始化完成");
            XLog.d(AdapterConfig.TAG, "FullVideo 没有初始化完成, initCode = " + initCode);
            return;
        }

        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }

        // The SDK load takes an Activity; an application context or a finishing activity fails
        // with CODE_NOT_ACTIVITY.
        if (activity == null || activity.isFinishing()) {
            callLoadFail(GmConstant.CODE_NOT_ACTIVITY, "不是activity");
            XLog.d(AdapterConfig.TAG, "FullVideo 不是activity");
            return;
        }
        int positionId = 0;
        // positionId comes from the mediation slot extras and stays 0 when absent. A present value
        // must be a non-null Integer for the unboxing cast, and it is used only in failure
        // reports.
        if (adSlot.getMediationAdSlot() != null) {
            Map<String, Object> map = adSlot.getMediationAdSlot().getExtraObject();
            if (map != null && map.containsKey("positionId")) {
                positionId = (int) map.get("positionId");
            }
        }

        String adid = serviceConfig.getADNNetworkSlotId();
        XLog.d(AdapterConfig.TAG, "FullVideo load adid = " + adid);

        // Copied into an effectively final local so the anonymous listener can capture it.
        int finalPositionId = positionId;
        YoYoAd.loadInterstitialAd(activity, AdParams.newBuilder().setAdId(adid).setAdCount(1).build(), new InterstitialLoadListener() {
            @Override
            public void onFail(int i, String s) {
                XLog.d(AdapterConfig.TAG, "FullVideo onAdFailed " + s);
                callLoadFail(i, s);
                GmReportUtils.adFailed(finalPositionId, adid, i, s, "YoYo", "新插屏");
            }

            @Override
            public void onLoaded(List<InterstitialAd> interstitialAds) {
                // Only the first ad is used, matching the request count of 1; a null or empty list
                // goes out as CODE_NO_AD to both the framework and the failure report.
                if (interstitialAds == null || interstitialAds.size() <= 0 || interstitialAds.get(0) == null) {
                    XLog.d(AdapterConfig.TAG, "FullVideo onAdFailed " + "ad list is null");
                    callLoadFail(GmConstant.CODE_NO_AD, "ad list is null");
                    GmReportUtils.adFailed(finalPositionId, adid, GmConstant.CODE_NO_AD, "ad list is null", "YoYo", "新插屏");

                } else {
                    mInterstitialVideoAd = interstitialAds.get(0);
                    isAdLoadSuccess = true;
                    XLog.d(AdapterConfig.TAG, "FullVideo onAdReady");

                    // With bidding type 1 the ad's own price goes along with the success;
                    // otherwise success is reported without a price.
                    if (isClientBidding()) {
                        callLoadSuccess(mInterstitialVideoAd != null ? mInterstitialVideoAd.getPrice() : 0);
                    } else {
                        callLoadSuccess();
                    }

                    // The relay is attached right after success is reported, and it maps show,
                    // click, close, completion, skip and video error to the matching full-video
                    // callbacks.
                    mInterstitialVideoAd.setInteractionListener(new InterstitialInteractionListener() {
                        @Override
                        public void onAdShowed() {
                            XLog.d(AdapterConfig.TAG, "FullVideo onAdShow");
                            callFullVideoAdShow();
                        }

                        @Override
                        public void onAdShowFail(int code, String message) {
                        }

                        @Override
                        public void onAdClicked() {
                            XLog.d(AdapterConfig.TAG, "FullVideo onAdClick");
                            callFullVideoAdClick();
                        }

                        @Override
                        public void onAdClosed() {
                            XLog.d(AdapterConfig.TAG, "FullVideo onAdClose");
                            callFullVideoAdClosed();
                        }

                        @Override
                        public void onVideoStart() {

                        }

                        @Override
                        public void onVideoComplete() {
                            XLog.d(AdapterConfig.TAG, "FullVideo onVideoCompletion");
                            callFullVideoComplete();
                        }

                        @Override
                        public void onVideoSkipped() {
                            callFullVideoSkippedVideo();
                        }

                        @Override
                        public void onVideoError(int code, String message) {
                            callFullVideoError();
                        }
                    });
                }


            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mInterstitialVideoAd != null) {
            mInterstitialVideoAd = null;
        }
    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> externalABTestBiddingParams) {
        super.receiveBidResult(win, winnerPrice, loseReason, externalABTestBiddingParams);
        XLog.d(AdapterConfig.TAG, "FullVideo receiveBidResult win = " + win + ", winnerPrice = " + winnerPrice + ", loseReason = " + loseReason);
        // With no loaded ad, for example after onDestroy, the bid result is dropped.
        if (mInterstitialVideoAd != null) {
            if (win) {
                // The winning price is truncated to int, e.g. 12.9 becomes 12.
                mInterstitialVideoAd.bidWin("other", (int) winnerPrice);
            } else {
                // Loss code: loseReason 1 sends 1, loseReason 2 or an ad not flagged as loaded
                // sends 2, anything else sends 10001. For example, loseReason 3 on a loaded ad
                // with winnerPrice 50.7 calls bidLoss(10001, "other", 50).
                int price = 10001;
                if (loseReason == 1) {
                    price = 1;
                } else if (loseReason == 2 || !isAdLoadSuccess) {
                    price = 2;
                }
                mInterstitialVideoAd.bidLoss(price, "other", (int) winnerPrice);
            }
        }
    }

    @Override
    public void showAd(Activity activity) {
        // Showing before a successful load or after onDestroy does nothing.
        if (mInterstitialVideoAd != null) {
            XLog.d(AdapterConfig.TAG, "FullVideo showAd activity = " + activity);
            mInterstitialVideoAd.show(activity);
        }
    }


    /**
     * Bidding type 1 selects the priced success callback in load.
     */
    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }
}
