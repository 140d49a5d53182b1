/*
 * Wraps a hot splash ad from a separate ad SDK as a custom splash loader for the mediation
 * framework. load checks the shared init code, reads an optional positionId, builds the fetch
 * parameters and creates a HotSplashAd whose listener passes ready, failure, show, click and
 * dismiss events to the framework. receiveBidResult and showAd then act on that same ad until
 * onDestroy releases it.
 */
package com.vallaria.ad.ads.adapter.oppo;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.splash.MediationCustomSplashLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.heytap.msp.mobad.api.ad.HotSplashAd;
import com.heytap.msp.mobad.api.listener.IHotSplashListener;
import com.heytap.msp.mobad.api.params.SplashAdParams;
import com.elvetor.ad.R;
import com.elvetor.ad.confusion.AdSdkManager;
import com.elvetor.ad.utils.ActivityManager;
import com.elvetor.ad.utils.XLog;
import com.vallaria.ad.ads.GmConstant;
import com.vallaria.ad.ads.GmReportUtils;

import java.util.Map;

public class SplashAdapter extends MediationCustomSplashLoader {

    /**
     * Read by onAdReady, receiveBidResult, showAd and onDestroy. Each of them skips the ad while
     * it is null.
     */
    private HotSplashAd mSplashAd;
    /**
     * Set only when the ad is ready, and never reset. It decides the loss reason for unlisted
     * loseReason values.
     */
    private boolean isAdLoadSuccess = false;

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig) {
        // A null slot or config skips building the ad and reports a config-empty failure instead.
        if (serviceConfig != null && adSlot != null) {
            int initCode = AdapterConfigNew.getsInitCode();
            if (initCode != GmConstant.CODE_SUCCESS) {
                callLoadFail(initCode, "oppo sdk没有初始化完成");
                XLog.d(AdapterConfigNew.TAG, "Splash 没有初始化完成, initCode = " + initCode);
                return;
            }
            int positionId = 0;
            if (adSlot.getMediationAdSlot() != null) {
                Map<String, Object> map = adSlot.getMediationAdSlot().getExtraObject();
                // The default is 0. A present value must be a boxed Integer, or the cast throws.
                if (map != null && map.containsKey("positionId")) positionId = (int) map.get("positionId");
            }
            final String adPlaceId = serviceConfig.getADNNetworkSlotId();
            XLog.d(AdapterConfigNew.TAG, "Splash load adid = " + adPlaceId);

            // The fetch timeout is 5000, the preload page is off and the description text comes
            // from getDesc.
            SplashAdParams splashAdParams = new SplashAdParams
                    .Builder()
                    .setFetchTimeout(5000)
                    // 是否展示预加载页面
                    .setShowPreLoadPage(false)
                    // 设置App描述
                    .setDesc(getDesc())
                    .build();
            final int finalPositionId = positionId;
            // No separate load call follows; the listener reports readiness or failure back to the
            // framework.
            mSplashAd = new HotSplashAd(context, adPlaceId, new IHotSplashListener() {
                @Override
                public void onAdShow(String token) {
                    XLog.d(AdapterConfigNew.TAG, "Splash onAdShow ");
                    callSplashAdShow();
                }

                @Override
                public void onAdReady() {
                    // The ECPM stays 0 if the callback runs before the field is assigned.
                    int ecpm = 0;
                    if (mSplashAd != null) ecpm = mSplashAd.getECPM();
                    XLog.d(AdapterConfigNew.TAG, "Splash onAdReady ecpm = " + ecpm);
                    isAdLoadSuccess = true;
                    // Only bidding type 1 reports the ECPM as the load price.
                    if (isClientBidding()) {
                        callLoadSuccess(ecpm);
                    } else callLoadSuccess();
                }

                @Override
                public void onAdFailed(int code, String msg) {
                    XLog.d(AdapterConfigNew.TAG, "Splash onAdFailed code = " + code + ", msg = " + msg);
                    callLoadFail(code, msg);
                    // Failures also go to the report helper with the position id, slot id and
                    // network and ad-type labels.
                    GmReportUtils.adFailed(finalPositionId, adPlaceId, code, msg, "oppo", "开屏");
                }

                @Override
                public void onAdClick() {
                    XLog.d(AdapterConfigNew.TAG, "Splash onAdClick");
                    callSplashAdClicked();
                }

                @Override
                public void onAdDismissed() {
                    XLog.d(AdapterConfigNew.TAG, "Splash onAdSkip");
                    callSplashAdDismiss();
                }
            }, splashAdParams);
        } else {
            callLoadFail(GmConstant.CODE_CONFIG_EMPTY, "配置为空");
            XLog.d(AdapterConfigNew.TAG, "Splash 配置为空");
        }
    }

    @Override
    public void onDestroy() {
        // After the parent's cleanup, the ad is destroyed and cleared, so later calls skip it.
        super.onDestroy();

        if (mSplashAd != null) {
            mSplashAd.destroyAd();
            mSplashAd = null;
        }
    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
        super.receiveBidResult(win, winnerPrice, loseReason, extra);

        XLog.d(AdapterConfigNew.TAG, "Splash receiveBidResult win = " + win
                + ", winnerPrice = " + winnerPrice + ", loseReason = " + loseReason);

        if (mSplashAd != null) {
            if (win) {
                mSplashAd.notifyRankWin(0);
                // The rank-win call passes 0. The winning price is truncated, so 8.6 becomes 8.
                mSplashAd.setBidECPM((int) winnerPrice);
            } else {
                // 1 and 2 pass through. Anything else gives 3 before a successful load and 4
                // after, so 0 after a load sends 4.
                int reason = 4;
                switch (loseReason) {
                    case 1:
                        reason = 1;
                        break;
                    case 2:
                        reason = 2;
                        break;
                    default: {
                        if (!isAdLoadSuccess) reason = 3;
                        break;
                    }
                }
                mSplashAd.notifyRankLoss(reason, "other", (int) winnerPrice);
            }
        }
    }

    @Override
    public void showAd(ViewGroup adContainer) {
        if (mSplashAd != null) {
            final Activity activity = ActivityManager.getInstance().getFocusActivity();
            XLog.d(AdapterConfigNew.TAG, "Splash showAd FocusActivity = " + activity);
            // If no activity has focus, or it is finishing, the ad is not shown and the framework
            // gets no callback.
            if (activity != null && !activity.isFinishing()) mSplashAd.showAd(activity);
            else XLog.d(AdapterConfigNew.TAG, "Splash showAd activity isFinishing");
        }
    }

    /**
     * Picks the splash description from the integer resource common_app_type. Types 1 to 3 choose
     * their own text; any other value keeps the default.
     */
    public static String getDesc() {
        String desc = "欢迎使用";
        try {
            // Any exception, such as a missing resource or an unset application, is swallowed, and
            // the default text is kept.
            final int type = AdSdkManager.application.getResources().getInteger(R.integer.common_app_type);
            switch (type) {
                case 1:
                    desc = "深度清理 安全可靠";
                    break;
                case 2:
                    desc = "让网速飞起来";
                    break;
                case 3:
                    desc = "精准 安全 可靠";
                    break;
            }
        } catch (Exception ignore) {
        }

        return desc;
    }

    /**
     * True only when the framework's bidding type is 1. Both onAdReady and the load price depend
     * on it.
     */
    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }
}
