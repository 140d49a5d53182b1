/*
 * Wraps the Xiaomi Mimo interstitial ad as a mediation full-screen video loader. load checks the
 * config, the shared init code from AdapterConfig and a live Activity, and stores the position and
 * slot ids in fields. It then loads an InterstitialAd whose listener reports either success, with
 * the price from the ad's extra info under client bidding, or failure. showAd shows the loaded ad
 * on the main thread after a 200 ms delay and forwards show, click, close, completion and render
 * failure to the mediation callbacks. receiveBidResult passes the win price or a mapped loss
 * reason to the ad, and onDestroy releases it.
 */
package com.vallaria.ad.ads.adapter.xiaomi;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ThreadUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.fullvideo.MediationCustomFullVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.miui.zeus.mimo.sdk.InterstitialAd;
import com.miui.zeus.mimo.sdk.base.BaseAd;
import com.elvetor.ad.utils.XLog;
import com.vallaria.ad.ads.GmConstant;
import com.vallaria.ad.ads.GmReportUtils;

import java.util.Map;

public class FullVideoAdapter extends MediationCustomFullVideoLoader {

    /**
     * Replaced on each load; null before load and after onDestroy, and then showAd, getPrice and
     * receiveBidResult do nothing with it.
     */
    private InterstitialAd mInterstitialAd = null;
    /**
     * Kept in fields so that both the load and the show listeners can report failures. It defaults
     * to 0 and keeps its earlier value if a later slot has no positionId.
     */
    private int mPositionId;
    private String mAdPlaceId;

    /**
     * Reads the value under key price from the ad's extra-info map; a null or empty map gives 0. A
     * missing key or a non-Long value makes the cast or the unboxing throw, and the catch turns
     * that into 0.
     */
    private long getPrice() {
        if(mInterstitialAd != null) {
            try {
                Map extraInfo = mInterstitialAd.getMediaExtraInfo();
                long price = 0;
                if(extraInfo != null && !extraInfo.isEmpty()) {
                    price = (Long) extraInfo.get("price");
                    XLog.d(AdapterConfig.TAG, "FullVideo price = " + price);
                }
                return price;
            } catch (Exception e) {
                XLog.d(AdapterConfig.TAG, "FullVideo price Exception = " + e);
                return 0;
            }
        } else {
            return 0;
        }
    }

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig mediationCustomServiceConfig) {
        if(mediationCustomServiceConfig == null || adSlot == null) {
            callLoadFail(GmConstant.CODE_CONFIG_EMPTY, "配置为空");
            XLog.d(AdapterConfig.TAG, "FullVideo 配置为空");
            return;
        }
        int initCode = AdapterConfig.getsInitCode();
        if(initCode != GmConstant.CODE_SUCCESS) {
            callLoadFail(initCode, "小米sdk没有初始化完成");
            XLog.d(AdapterConfig.TAG, "FullVideo 没有初始化完成, initCode = " + initCode);
            return;
        }
        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        // A finishing Activity is rejected along with any context that is not an Activity.
        if (activity == null || activity.isFinishing()) {
            callLoadFail(GmConstant.CODE_NOT_ACTIVITY, "不是activity");
            XLog.d(AdapterConfig.TAG, "FullVideo 不是activity");
            return;
        }
        if (adSlot.getMediationAdSlot() != null) {
            Map<String, Object> extraObject = adSlot.getMediationAdSlot().getExtraObject();
            if(extraObject != null && extraObject.containsKey("positionId")) {
                mPositionId = (int) extraObject.get("positionId");
            }
        }
        mAdPlaceId = mediationCustomServiceConfig.getADNNetworkSlotId();
        XLog.d(AdapterConfig.TAG, "FullVideo load adid = " + mAdPlaceId);
        mInterstitialAd = new InterstitialAd();
        mInterstitialAd.loadAd(mAdPlaceId, new InterstitialAd.InterstitialAdLoadListener() {
            @Override
            public void onAdLoadSuccess() {
                XLog.d(AdapterConfig.TAG, "FullVideo onAdLoadSuccess");
                // Under client bidding, the price is read at load success and passed along with
                // it.
                if(isClientBidding()) {
                    callLoadSuccess(getPrice());
                } else {
                    callLoadSuccess();
                }
            }

            @Override
            public void onAdRequestSuccess() {
                XLog.d(AdapterConfig.TAG, "FullVideo onAdRequestSuccess");
            }

            @Override
            public void onAdLoadFailed(int code, String message) {
                XLog.d(AdapterConfig.TAG, "FullVideo onAdLoadFailed " + message);
                callLoadFail(code, message);
                GmReportUtils.adFailed(mPositionId, mAdPlaceId, code, message, "xiaomi", "新插屏");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mInterstitialAd != null) {
            mInterstitialAd.destroy();
            mInterstitialAd = null;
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
        XLog.d(AdapterConfig.TAG, "FullVideo receiveBidResult win = " + isWin + ", winnerPrice = " + winnerPrice + ", loseReason = " + loseReason);
        if(mInterstitialAd != null) {
            if (isWin) {
                // The cast drops the fraction: a winnerPrice of 350.6 is sent as 350.
                mInterstitialAd.win((long) winnerPrice);
            } else {
                // Loss reason 1 maps to the lower-limit-price type, 2 to timeout, and any other
                // value to other.
                switch (loseReason) {
                    case 1:
                        mInterstitialAd.loss(BaseAd.LossReason.TYPE_LOWER_LIMIT_PRICE);
                        break;
                    case 2:
                        mInterstitialAd.loss(BaseAd.LossReason.TYPE_TIME_OUT);
                        break;
                    default:
                        mInterstitialAd.loss(BaseAd.LossReason.TYPE_OTHER);
                        break;
                }
            }
        }
    }

    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }

    @Override
    public void showAd(Activity activity) {
        // 延时200ms后在主线程展示
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {

            @Override
            public void run() {
                if(mInterstitialAd != null) {
                    XLog.d(AdapterConfig.TAG, "FullVideo showAd activity = " + String.valueOf(activity));
                    mInterstitialAd.show(activity, new InterstitialAd.InterstitialAdInteractionListener() {

                        @Override
                        public void onAdShow() {
                            XLog.d(AdapterConfig.TAG, "FullVideo onAdShow");
                            callFullVideoAdShow();
                        }

                        @Override
                        public void onRenderFail(int code, String message) {
                            XLog.d(AdapterConfig.TAG, "FullVideo onRenderFail " + message);
                            // A render failure at show time is reported as a load failure and also
                            // goes to the failure report with the same ids.
                            callLoadFail(code, message);
                            GmReportUtils.adFailed(mPositionId, mAdPlaceId, code, message, "xiaomi", "新插屏");
                        }

                        @Override
                        public void onAdClosed() {
                            XLog.d(AdapterConfig.TAG, "FullVideo onAdClose");
                            callFullVideoAdClosed();
                        }

                        @Override
                        public void onAdClick() {
                            XLog.d(AdapterConfig.TAG, "FullVideo onAdClick");
                            callFullVideoAdClick();
                        }

                        // Video start, pause and resume are not forwarded; only the video end maps
                        // to callFullVideoComplete.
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
                            XLog.d(AdapterConfig.TAG, "FullVideo onVideoCompletion");
                            callFullVideoComplete();
                        }
                    });
                }
            }
        }, 200);
    }
}
