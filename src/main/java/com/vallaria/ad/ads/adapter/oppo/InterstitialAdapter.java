/*
 * Bridges a mediation interstitial slot to the network's InterstitialAd. load checks the config,
 * the SDK init state and for a live Activity, and reads an optional positionId from the slot
 * extras. It then builds the ad, attaches a listener and starts loading. The listener turns
 * network events into the mediation load, show, click and close calls, and reports failures with
 * the position and slot ids. mInterstitialAd and isAdLoadSuccess are shared by load, the listener,
 * receiveBidResult, showAd and onDestroy, so bid feedback and showing do nothing before a load or
 * once onDestroy has cleared the ad.
 */
package com.vallaria.ad.ads.adapter.oppo;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.interstitial.MediationCustomInterstitialLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.heytap.msp.mobad.api.ad.InterstitialAd;
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;
import com.elvetor.ad.utils.XLog;
import com.vallaria.ad.ads.GmConstant;
import com.vallaria.ad.ads.GmReportUtils;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * oppo 插屏
 */
public class InterstitialAdapter extends MediationCustomInterstitialLoader {

    /**
     * Set by each load and cleared by onDestroy; the null checks in receiveBidResult and showAd
     * make them no-ops when it is absent.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Becomes true in onAdReady and is never reset; receiveBidResult uses it to report an ad that
     * never loaded as below the floor price.
     */
    private boolean isAdLoadSuccess = false;


    /**
     * Walks up the superclass chain of cls until it reaches superClass, then returns superClass
     * itself. For example, a subclass two levels below InterstitialAd returns InterstitialAd after
     * two steps, and a cls that already equals superClass is returned at once.
     */
    private Class<?> getMathClass(Class<?> cls, Class superClass) {
        if (cls == superClass) {
            return cls;
        }
        Class<?> superQ = cls.getSuperclass();
        XLog.e(AdapterConfigNew.TAG, "getClassJ  cls = " + cls + ", superclass = " + superQ);
        if (superQ == superClass) {
            // 找到子类了
            return superQ;
        }
        // Recursion depth equals the number of inheritance levels between cls and superClass.
        return getMathClass(superQ, superClass);
    }



    /**
     * Replaces the Activity held in the ad's mActivity field by reflection, so the ad shows in the
     * Activity passed to showAd instead of the one given to load. Any reflection error is only
     * logged, so showing still goes ahead.
     */
    private void updateActivity(Activity activity, InterstitialAd interstitialAd) {
        try {
            Class<?> clazz = getMathClass(interstitialAd.getClass(),  InterstitialAd.class);
            XLog.e(AdapterConfigNew.TAG, "updateActivity clazz : " + clazz);
            // getDeclaredField does not search superclasses, which is why the class is first
            // resolved to InterstitialAd itself.
            Field field = clazz.getDeclaredField("mActivity");
            // Lets the write succeed even if the field is not public.
            field.setAccessible(true);
            field.set(interstitialAd, activity);
            XLog.e(AdapterConfigNew.TAG, "updateActivity  field get = " + field.get(interstitialAd));
        } catch (Throwable e) {
            XLog.e(AdapterConfigNew.TAG, "updateActivity  Throwable " + e);
        }

    }

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig) {
        // Each early return reports exactly one load failure and never creates an ad.
        if (serviceConfig == null || adSlot == null) {
            callLoadFail(GmConstant.CODE_CONFIG_EMPTY, "配置为空");
            XLog.d(AdapterConfigNew.TAG, "Interstitial 配置为空");
            return;
        }

        // Any init code other than CODE_SUCCESS is passed through unchanged as the failure code.
        int initCode = AdapterConfigNew.getsInitCode();
        if (initCode != GmConstant.CODE_SUCCESS) {
            callLoadFail(initCode, "oppo sdk 没有初始化完成");
            XLog.d(AdapterConfigNew.TAG, "Interstitial 没有初始化完成, initCode = " + initCode);
            return;
        }

        // The ad is built with an Activity, so a non-Activity context and a finishing Activity
        // both fail with CODE_NOT_ACTIVITY.
        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity)context;
        }
        if (activity == null || activity.isFinishing()) {
            callLoadFail(GmConstant.CODE_NOT_ACTIVITY, "不是activity");
            XLog.d(AdapterConfigNew.TAG, "Interstitial 不是activity");
            return;
        }

        // Stays 0 when there is no mediation slot, no extras map or no positionId key; it is used
        // only in failure reports.
        int positionId = 0;
        if (adSlot.getMediationAdSlot() != null) {
            Map<String, Object> map = adSlot.getMediationAdSlot().getExtraObject();
            if (map != null) {
                if (map.containsKey("positionId")) {
                    // The stored Object is cast to Integer and unboxed.
                    positionId = (int) map.get("positionId");
                }
            }
        }

        // 创建广告Ad对象
        String adPlaceId = serviceConfig.getADNNetworkSlotId();
        XLog.d(AdapterConfigNew.TAG, "Interstitial load adid = " + adPlaceId);
        // Copied into an effectively final local so the anonymous listener can capture it.
        int finalPositionId = positionId;
        mInterstitialAd = new InterstitialAd(activity,  adPlaceId);
        // 设置广告监听器
        mInterstitialAd.setAdListener(new IInterstitialAdListener() {

            @Override
            public void onAdFailed(int errorCode, String errorMsg) {
                XLog.d(AdapterConfigNew.TAG, "Interstitial onAdFailed " + errorMsg);
                // Failure goes both to the mediation framework and to the reporting helper, tagged
                // with the network and format labels.
                callLoadFail(errorCode, errorMsg);
                GmReportUtils.adFailed(finalPositionId, adPlaceId, errorCode, errorMsg, "oppo", "插屏");
            }

            @Override
            public void onAdReady() {
                XLog.d(AdapterConfigNew.TAG, "Interstitial onAdReady");
                isAdLoadSuccess = true;
                // Client bidding needs a price at load time, so the ad's eCPM is passed, or 0 if
                // the ad was already cleared. Server bidding reports success without a price.
                if (isClientBidding()) {
                    // 客户端竞价
                    callLoadSuccess(mInterstitialAd != null ? mInterstitialAd.getECPM() : 0);
                }else {
                    // 服务器竞价
                    callLoadSuccess();
                }
            }

            @Override
            public void onAdShow() {
                XLog.d(AdapterConfigNew.TAG, "Interstitial onAdShow");
                callInterstitialShow();
            }

            @Override
            public void onAdFailed(String errorMsg) {
                XLog.d(AdapterConfigNew.TAG, "Interstitial onAdFailed " + errorMsg);
                callLoadFail(GmConstant.CODE_UNKNOWN, errorMsg);
                GmReportUtils.adFailed(finalPositionId, adPlaceId, GmConstant.CODE_UNKNOWN, errorMsg, "oppo", "插屏");
            }

            @Override
            public void onAdClose() {
                XLog.d(AdapterConfigNew.TAG, "Interstitial onAdClose");
                callInterstitialClosed();
            }

            @Override
            public void onAdClick() {
                XLog.d(AdapterConfigNew.TAG, "Interstitial onAdClick");
                callInterstitialAdClick();
            }
        });
        // 拉取广告
        mInterstitialAd.loadAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the network ad; nulling it makes later showAd and receiveBidResult calls do
        // nothing.
        if (mInterstitialAd != null) {
            mInterstitialAd.destroyAd();
            mInterstitialAd = null;
        }
    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extraOffers) {
        super.receiveBidResult(win, winnerPrice, loseReason, extraOffers);
        XLog.d(AdapterConfigNew.TAG, "Interstitial receiveBidResult win = "+ win + ", winnerPrice = " + winnerPrice + ", loseReason = " + loseReason);
        // 回传竞价结果
        if (mInterstitialAd != null) {
            // On a win the rank argument is always 0, and the winning price is passed truncated to
            // int, e.g. 12.9 becomes 12.
            if (win) {
                mInterstitialAd.notifyRankWin(0);
                mInterstitialAd.setBidECPM((int)winnerPrice);
            } else {
                // reason取值如下：
                // 1 比价失败
                // 2 出价相同
                // 3 未达到底价
                // 4 其他
                int reason = 4;
                // Maps the framework's loseReason onto the network's codes. Values 1 and 2 pass
                // through; any other value becomes 3 if the ad never loaded and stays 4 otherwise.
                // For example, loseReason 3 after onAdReady gives 4, and before it gives 3.
                switch (loseReason) {
                    case 1:
                        reason = 1;
                        break;
                    case 2:
                        reason = 2;
                        break;
                    default:
                        if (!isAdLoadSuccess) {
                            reason = 3;
                        }
                        break;

                }
                // The winner channel is always the literal "other", and the price is truncated to
                // int.
                mInterstitialAd.notifyRankLoss(reason, "other", (int)winnerPrice);
            }
        }
    }

    @Override
    public void showAd(Activity activity) {
        if (mInterstitialAd != null) {
            XLog.d(AdapterConfigNew.TAG, "Interstitial showAd activity = " + activity);
            // Runs before showAd so the ad uses the Activity given here.
            updateActivity(activity, mInterstitialAd);
            mInterstitialAd.showAd();
        }
    }

    /**
     * @return  true：客户端竞价  false：服务器竞价
     */
    public boolean isClientBidding() {
        // A bidding type of 1 means client bidding; every other value is treated as server
        // bidding.
        return getBiddingType() == 1;
    }
}
