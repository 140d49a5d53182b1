/*
 * Connects one third-party interaction-ad load to the aggregator and to the app. Load results and
 * errors go to the aggregator's AdRequestListener with the config attached, so the aggregator
 * knows which source answered. Click, close and show events skip the aggregator and go straight to
 * the factory's notify methods, with the app listener taken from requester.configCallback. Ready
 * and complete events are ignored.
 */
package com.elvetor.ad.confusion;

import com.elvetor.ad.bean.AdConfigBean;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.interfaces.YyAdListener;
import com.elvetor.ad.main.YyAd;
import com.elvetor.ad.mediation.AdRequestListener;
import com.elvetor.ad.mediation.AdResult;
import com.elvetor.ad.utils.XLog;

class InteractionSourceCallback implements YyAdListener {

    private final InteractionSourceRequester requester;
    /**
     * level and attempt are the aggregator's layer and try numbers for this load; they are used
     * only in log lines.
     */
    private final int level;
    private final int attempt;
    private final AdConfigBean config;
    private final AdRequestListener listener;

    @Override
    public void onAdLoaded(SdkInfo sdkInfo, YyAd yyAd) {
        // sdkInfo is read for logging before listener is checked for null, so it must be non-null
        // here.
        XLog.d("AdFactory", "[" + this.requester.configCallback.requestKey + "]loadInteractionAd 第" + InteractionSourceCallback.this.level + "层，第" + InteractionSourceCallback.this.attempt + "次请求, 自有广告位 = " + sdkInfo.getUuAdId() + ", 三方广告位 = " + InteractionSourceCallback.this.config.getAdPlaceId() + ", 请求成功");
        if (this.listener != null) {
            // The AdResult bundles the config, the ad and this load's sdkInfo, so
            // InteractionAggregateCallback can later log the winning place id.
            this.listener.onSuccess(this.config, new AdResult(this.config, yyAd, sdkInfo));
        }
    }

    @Override
    public void onAdError(SdkInfo sdkInfo, String str) {
        XLog.e("AdFactory", "[" + this.requester.configCallback.requestKey + "]loadInteractionAd 第" + InteractionSourceCallback.this.level + "层，第" + InteractionSourceCallback.this.attempt + "次请求, 自有广告位 = " + sdkInfo.getUuAdId() + ", 三方广告位 = " + InteractionSourceCallback.this.config.getAdPlaceId() + ", 请求失败：" + str);
        if (this.listener != null) {
            // When there is no aggregator listener, the failure is only logged.
            this.listener.onFailed(this.config, str);
        }
    }

    @Override
    public void onAdReady(SdkInfo sdkInfo) {
    }

    @Override
    public void onAdClick(SdkInfo sdkInfo) {
        this.requester.configCallback.factory.notifyAdClick(sdkInfo, this.config, this.requester.configCallback.listener);
    }

    @Override
    public void onAdClose(SdkInfo sdkInfo, boolean z) {
        this.requester.configCallback.factory.notifyAdClose(sdkInfo, z, this.requester.configCallback.listener);
    }

    @Override
    public void onAdShow(SdkInfo sdkInfo) {
        this.requester.configCallback.factory.notifyAdShow(sdkInfo, this.config, this.requester.configCallback.listener);
    }

    @Override
    public void onAdComplete(SdkInfo sdkInfo) {
    }

    InteractionSourceCallback(InteractionSourceRequester requester, int level, int attempt, AdConfigBean config, AdRequestListener listener) {
        this.requester = requester;
        this.level = level;
        this.attempt = attempt;
        this.config = config;
        this.listener = listener;
    }
}
