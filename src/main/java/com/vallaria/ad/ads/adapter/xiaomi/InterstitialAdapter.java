/*
 * Plugs an ad network's interstitial ad into the mediation layer's custom-loader contract. load
 * checks the slot, config, SDK init state and host Activity, then starts an InterstitialAd load
 * whose callbacks report success, with a price when client bidding is on, or failure. The
 * mediation layer then calls receiveBidResult to pass the auction outcome to the ad, showAd to
 * display it and onDestroy to release it. All of these act on mInterstitialAd and do nothing while
 * it is null, and the position and slot ids are kept in fields so failure callbacks can report
 * them.
 */
package com.vallaria.ad.ads.adapter.xiaomi;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ThreadUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.interstitial.MediationCustomInterstitialLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.miui.zeus.mimo.sdk.InterstitialAd;
import com.miui.zeus.mimo.sdk.base.BaseAd;
import com.elvetor.ad.utils.XLog;
import com.vallaria.ad.ads.GmConstant;
import com.vallaria.ad.ads.GmReportUtils;

import java.util.Map;

public class InterstitialAdapter extends MediationCustomInterstitialLoader {

    /**
     * Null until load passes its checks, and null again after onDestroy.
     */
    private InterstitialAd mInterstitialAd = null;
    /**
     * Taken from the slot's "positionId" extra; it keeps its previous value, 0 at first, when the
     * key is absent, and it is used only in failure reports.
     */
    private int mPositionId;
    private String mAdPlaceId;

    /**
     * Returns the "price" entry of the ad's media extra map. It returns 0 when there is no ad or
     * the map is null or empty, and also when the read throws: a missing key unboxes null and a
     * non-Long value fails the cast, and both are caught below.
     */
    private long getPrice() {
        if (mInterstitialAd != null) {
            try {
                Map<String, Object> mediaExtraInfo = mInterstitialAd.getMediaExtraInfo();
                if (mediaExtraInfo != null && !mediaExtraInfo.isEmpty()) {
                    long price = (long) mediaExtraInfo.get("price");
                    XLog.d(AdapterConfig.TAG, "Interstitial price = " + price);
                    return price;
                }
            } catch (Exception e) {
                XLog.d(AdapterConfig.TAG, "Interstitial price Exception = " + e);
            }
        }
        return 0;
    }

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig) {
        // Each guard fails the load through callLoadFail and returns before any ad is created.
        if (serviceConfig == null || adSlot == null) {
            callLoadFail(GmConstant.CODE_CONFIG_EMPTY, "配置为空");
            XLog.d(AdapterConfig.TAG, "Interstitial 配置为空");
            return;
        }

        // Any code other than CODE_SUCCESS from the shared init state is passed on as the failure
        // code.
        int initCode = AdapterConfig.getsInitCode();
        if (initCode != GmConstant.CODE_SUCCESS) {
            callLoadFail(initCode, "小米sdk没有初始化完成");
            XLog.d(AdapterConfig.TAG, "Interstitial 没有初始化完成, initCode = " + initCode);
            return;
        }

        // An application Context or a finishing Activity ends the load with CODE_NOT_ACTIVITY.
        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }

        if (activity == null || activity.isFinishing()) {
            callLoadFail(GmConstant.CODE_NOT_ACTIVITY, "不是activity");
            XLog.d(AdapterConfig.TAG, "Interstitial 不是activity");
            return;
        }

        if (adSlot.getMediationAdSlot() != null) {
            Map<String, Object> map = adSlot.getMediationAdSlot().getExtraObject();
            if (map != null && map.containsKey("positionId")) {
                mPositionId = (int) map.get("positionId");
            }
        }
        String adId = serviceConfig.getADNNetworkSlotId();
        mAdPlaceId = adId;
        XLog.d(AdapterConfig.TAG, "Interstitial load adid = " + adId);

        // A new ad object replaces the previous reference; the listener reports the outcome
        // asynchronously.
        mInterstitialAd = new InterstitialAd();
        mInterstitialAd.loadAd(adId, new InterstitialAd.InterstitialAdLoadListener() {

            @Override
            public void onAdLoadSuccess() {
                XLog.d(AdapterConfig.TAG, "Interstitial onAdLoadSuccess");
                // For client bidding, a "price" entry of 120 gives callLoadSuccess(120); other
                // slots report success with no price.
                if (isClientBidding()) {
                    callLoadSuccess(getPrice());
                } else {
                    callLoadSuccess();
                }
            }

            @Override
            public void onAdLoadFailed(int errorCode, String errorMessage) {
                XLog.d(AdapterConfig.TAG, "Interstitial onAdLoadFailed " + errorMessage);
                callLoadFail(errorCode, errorMessage);
                // The failure is also sent to the app report with the position id, slot id,
                // network name and ad type label.
                GmReportUtils.adFailed(mPositionId , mAdPlaceId , errorCode , errorMessage, "xiaomi", "插屏");
            }

            @Override
            public void onAdRequestSuccess() {
                XLog.d(AdapterConfig.TAG, "Interstitial onAdRequestSuccess");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mInterstitialAd != null) {
            mInterstitialAd.destroy();
            mInterstitialAd = null;
        }
    }

    //如果是竞价类型广告
    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int lossReason, Map<String, Object> map) {
        super.receiveBidResult(win, winnerPrice, lossReason, map);
        XLog.d(AdapterConfig.TAG, "Interstitial receiveBidResult win = " + win + ", winnerPrice = " + winnerPrice + ", loseReason = " + lossReason);
        if (mInterstitialAd != null) {
            // A win passes winnerPrice truncated to long, so 15.8 becomes 15. A loss maps
            // lossReason 1 to the lower-limit-price reason, 2 to timeout, and any other value,
            // such as 0 or 3, to the other reason.
            if (win) {
                mInterstitialAd.win((long) winnerPrice);
            } else {
                //竞价失败上报
                // BaseAd.LossReason 广告填写的价格不满足要求
                if (lossReason == 1) {
                    mInterstitialAd.loss(BaseAd.LossReason.TYPE_LOWER_LIMIT_PRICE);
                } else if(lossReason == 2) {
                    mInterstitialAd.loss(BaseAd.LossReason.TYPE_TIME_OUT);
                } else {
                    mInterstitialAd.loss(BaseAd.LossReason.TYPE_OTHER);
                }
            }
        }
    }

    /**
     * True only for bidding type 1; it decides whether load success carries a price.
     */
    public boolean isClientBidding() {
        // 1 表示客户端竞价类型
        return getBiddingType() == 1;
    }

    @Override
    public void showAd(final Activity activity) {
        // The show runs on the UI thread after 200 ms, so the null check sees the ad as it is
        // then; an onDestroy in that gap skips the show.
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                if (mInterstitialAd != null) {
                    XLog.d(AdapterConfig.TAG, "Interstitial showAd activity = " + activity);
                    mInterstitialAd.show(activity, new InterstitialAd.InterstitialAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            XLog.d(AdapterConfig.TAG, "Interstitial onAdShow");
                            callInterstitialShow();
                        }

                        @Override
                        public void onAdClick() {
                            XLog.d(AdapterConfig.TAG, "Interstitial onAdClick");
                            callInterstitialAdClick();
                        }

                        @Override
                        public void onAdClosed() {
                            XLog.d(AdapterConfig.TAG, "Interstitial onAdClose");
                            callInterstitialClosed();
                        }

                        @Override
                        public void onVideoStart() {

                        }

                        @Override
                        public void onVideoPause() {

                        }

                        @Override
                        public void onVideoResume() {

                        }

                        @Override
                        public void onVideoEnd() {
                            XLog.d(AdapterConfig.TAG, "Interstitial onVideoCompletion");
                        }

                        @Override
                        public void onRenderFail(int i, String s) {
                            XLog.d(AdapterConfig.TAG, "Interstitial onRenderFail " + s);
                            // A render failure during show goes through the load-failure callback
                            // and the same failure report that load errors use.
                            callLoadFail(i, s);
                            GmReportUtils.adFailed(mPositionId , mAdPlaceId , i , s, "xiaomi", "插屏");
                        }
                    });
                }
            }
        }, 200);
    }
}
