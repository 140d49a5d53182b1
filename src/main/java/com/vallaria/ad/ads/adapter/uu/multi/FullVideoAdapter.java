/*
 * Loads one YoMoreAd interstitial ad into the mediation framework's full-screen video slot and
 * passes its events on as full-video callbacks. load first checks the config, then the shared init
 * status in AdapterConfig, then that the context is a live Activity, and only then requests an ad.
 * The first ad returned is kept in mInterstitialVideoAd and reported as loaded, with its price
 * when client bidding is on. showAd and receiveBidResult act only on that stored ad, so they do
 * nothing before a successful load or after onDestroy.
 */
package com.vallaria.ad.ads.adapter.uu.multi;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.fullvideo.MediationCustomFullVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.elvetor.ad.utils.XLog;
import com.vallaria.ad.ads.GmConstant;
import com.vallaria.ad.ads.GmReportUtils;
import com.vallaria.ad.core.AdParams;
import com.vallaria.ad.core.YoMoreAd;
import com.vallaria.ad.core.scene.InterstitialAd;
import com.vallaria.ad.core.scene.InterstitialInteractionListener;
import com.vallaria.ad.core.scene.InterstitialLoadListener;

import java.util.List;
import java.util.Map;

public class FullVideoAdapter extends MediationCustomFullVideoLoader {
    /**
     * Set when an ad arrives; receiveBidResult uses it to choose a lose reason.
     */
    private boolean isAdLoadSuccess = false;
    /**
     * The loaded ad; null until onLoaded gets an ad, and null again after onDestroy.
     */
    private InterstitialAd mInterstitialVideoAd;

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig mediationCustomServiceConfig) {
        // The checks run in the order config, init, Activity; the first one that fails reports its
        // code and the rest are skipped.
        if (mediationCustomServiceConfig == null || adSlot == null) {
            callLoadFail(GmConstant.CODE_CONFIG_EMPTY, "配置为空");
            XLog.d(AdapterConfig.TAG, "FullVideo 配置为空");
            return;
        }
        int initCode = AdapterConfig.getsInitCode();
        // AdapterConfig's status code is passed through as the load error, for example
        // CODE_DISABLE when the source is disabled.
        if (initCode != GmConstant.CODE_SUCCESS) {
            callLoadFail(initCode, "YoYo sdk 没有初始化完成");
            XLog.d(AdapterConfig.TAG, "FullVideo 没有初始化完成, initCode = " + initCode);
            return;
        }
        Context contextTemp = context;
        // The SDK load needs an Activity, so any other context or a finishing Activity fails with
        // CODE_NOT_ACTIVITY.
        if (!(contextTemp instanceof Activity) || ((Activity) contextTemp).isFinishing()) {
            callLoadFail(GmConstant.CODE_NOT_ACTIVITY, "不是activity");
            XLog.d(AdapterConfig.TAG, "FullVideo 不是activity");
            return;
        }
        // positionId defaults to 0 and is used only in failure reports. A value stored under that
        // key must be an Integer, or the cast throws.
        int positionId = 0;
        if (adSlot.getMediationAdSlot() != null) {
            Map<String, Object> map = adSlot.getMediationAdSlot().getExtraObject();
            if (map != null && map.containsKey("positionId")) {
                positionId = ((Integer) map.get("positionId")).intValue();
            }
        }
        final int finalPositionId = positionId;
        final String adid = mediationCustomServiceConfig.getADNNetworkSlotId();
        XLog.d(AdapterConfig.TAG, "FullVideo load adid = " + adid);
        // Requests exactly one ad for the network slot id that the framework configured.
        YoMoreAd.loadInterstitialAd((Activity) context, AdParams.newBuilder().setAdId(adid).setAdCount(1).build(), new InterstitialLoadListener() {
            public void onLoaded(List<InterstitialAd> list) {
                // An empty list or a null first element counts as no fill, reported with
                // CODE_NO_AD like an SDK failure.
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    XLog.d(AdapterConfig.TAG, "FullVideo onAdFailed " + "ad list is null");
                    FullVideoAdapter.this.callLoadFail(GmConstant.CODE_NO_AD, "ad list is null");
                    GmReportUtils.adFailed(finalPositionId, adid, GmConstant.CODE_NO_AD, "ad list is null", "YoYo", "新插屏");
                    return;
                }
                FullVideoAdapter.this.mInterstitialVideoAd = list.get(0);
                FullVideoAdapter.this.isAdLoadSuccess = true;
                XLog.d(AdapterConfig.TAG, "FullVideo onAdReady");
                // With client bidding (bidding type 1), the ad's own price goes with the load
                // success so the framework can compare bids.
                if (FullVideoAdapter.this.isClientBidding()) {
                    FullVideoAdapter.this.callLoadSuccess(FullVideoAdapter.this.mInterstitialVideoAd != null ? FullVideoAdapter.this.mInterstitialVideoAd.getPrice() : 0.0d);
                } else {
                    FullVideoAdapter.this.callLoadSuccess();
                }
                // The listener is attached after load success is reported. It maps show, click,
                // close, completion, skip and video-error events onto the full-video callbacks;
                // show failure and video start are not passed on.
                FullVideoAdapter.this.mInterstitialVideoAd.setInteractionListener(new InterstitialInteractionListener() {
                    public void onAdClicked() {
                        XLog.d(AdapterConfig.TAG, "FullVideo onAdClick");
                        FullVideoAdapter.this.callFullVideoAdClick();
                    }

                    public void onAdShowed() {
                        XLog.d(AdapterConfig.TAG, "FullVideo onAdShow");
                        FullVideoAdapter.this.callFullVideoAdShow();
                    }

                    public void onAdShowFail(int code, String msg) {
                    }

                    public void onAdClosed() {
                        XLog.d(AdapterConfig.TAG, "FullVideo onAdClose");
                        FullVideoAdapter.this.callFullVideoAdClosed();
                    }

                    public void onVideoStart() {
                    }

                    public void onVideoError(int code, String msg) {
                        FullVideoAdapter.this.callFullVideoError();
                    }

                    public void onVideoComplete() {
                        XLog.d(AdapterConfig.TAG, "FullVideo onVideoCompletion");
                        FullVideoAdapter.this.callFullVideoComplete();
                    }

                    public void onVideoSkipped() {
                        FullVideoAdapter.this.callFullVideoSkippedVideo();
                    }
                });
            }

            // SDK failures pass their own code and message to the framework unchanged and are also
            // sent to GmReportUtils.
            public void onFail(int errCode, String errMsg) {
                XLog.d(AdapterConfig.TAG, "FullVideo onAdFailed " + errMsg);
                FullVideoAdapter.this.callLoadFail(errCode, errMsg);
                GmReportUtils.adFailed(finalPositionId, adid, errCode, errMsg, "YoYo", "新插屏");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the reference turns later showAd and receiveBidResult calls into no-ops.
        if (this.mInterstitialVideoAd != null) {
            this.mInterstitialVideoAd = null;
        }
    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> adm) {
        super.receiveBidResult(win, winnerPrice, loseReason, adm);
        XLog.d(AdapterConfig.TAG, "FullVideo receiveBidResult win = " + win + ", winnerPrice = " + winnerPrice + ", loseReason = " + loseReason);
        // Bid results are ignored while no ad is held. A win is passed on with the price cast to
        // int, so 12.9 becomes 12.
        if (this.mInterstitialVideoAd != null) {
            if (win) {
                this.mInterstitialVideoAd.bidWin("other", (int) winnerPrice);
                return;
            }
            int tempLoseReason;
            // Lose reasons 1 and 2 pass through unchanged. Any other reason becomes 10001 if an ad
            // was loaded and 2 otherwise; for example, reason 3 after a successful load is sent as
            // 10001.
            if (loseReason == 1) {
                tempLoseReason = 1;
            } else if (loseReason == 2) {
                tempLoseReason = 2;
            } else if (this.isAdLoadSuccess) {
                tempLoseReason = 10001;
            } else {
                tempLoseReason = 2;
            }
            this.mInterstitialVideoAd.bidLoss(tempLoseReason, "other", (int) winnerPrice);
        }
    }

    /**
     * Only bidding type 1 counts as client bidding; any other type reports load success without a
     * price.
     */
    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }

    @Override
    public void showAd(Activity activity) {
        // Without a loaded ad this returns silently, and no show or error callback follows.
        if (this.mInterstitialVideoAd != null) {
            XLog.d(AdapterConfig.TAG, "FullVideo showAd activity = " + activity);
            this.mInterstitialVideoAd.show(activity);
        }
    }
}
