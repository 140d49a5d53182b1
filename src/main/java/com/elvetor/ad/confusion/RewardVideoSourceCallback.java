/*
 * Connects one third-party reward-video load to the aggregator and to the app. Loaded and error
 * events go to the aggregator's AdRequestListener with the config attached. Reward, click, close
 * and show events go directly to the factory's notify methods, together with the app's listener
 * from requester.configCallback. Ready and complete events are dropped.
 */
package com.elvetor.ad.confusion;

import com.elvetor.ad.bean.AdConfigBean;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.interfaces.RewardVideoAdListener;
import com.elvetor.ad.main.YyAd;
import com.elvetor.ad.mediation.AdRequestListener;
import com.elvetor.ad.mediation.AdResult;
import com.elvetor.ad.utils.XLog;

class RewardVideoSourceCallback implements RewardVideoAdListener {

    private final RewardVideoSourceRequester requester;
    /**
     * level and attempt come from the aggregator's layer and times arguments and appear only in
     * log lines.
     */
    private final int level;
    private final int attempt;
    private final AdConfigBean config;
    private final AdRequestListener listener;

    @Override
    public void onAdLoaded(SdkInfo sdkInfo, YyAd yyAd) {
        // sdkInfo is dereferenced for logging first, so a null sdkInfo throws before the
        // aggregator is told anything.
        XLog.e("AdFactory", "[" + this.requester.configCallback.requestKey + "]loadRewardVideoAd 第" + RewardVideoSourceCallback.this.level + "层，第" + RewardVideoSourceCallback.this.attempt + "次请求, 自有广告位 = " + sdkInfo.getUuAdId() + ", 三方广告位 = " + RewardVideoSourceCallback.this.config.getAdPlaceId() + ", 请求成功");
        if (this.listener != null) {
            // The AdResult pairs the config with the ad and this load's sdkInfo, so the aggregate
            // callback can log the winning place id.
            this.listener.onSuccess(this.config, new AdResult(this.config, yyAd, sdkInfo));
        }
    }

    @Override
    public void onAdError(SdkInfo sdkInfo, String str) {
        XLog.e("AdFactory", "[" + this.requester.configCallback.requestKey + "]loadRewardVideoAd 第" + RewardVideoSourceCallback.this.level + "层，第" + RewardVideoSourceCallback.this.attempt + "次请求, 自有广告位 = " + sdkInfo.getUuAdId() + ", 三方广告位 = " + RewardVideoSourceCallback.this.config.getAdPlaceId() + ", 请求失败：" + str);
        if (this.listener != null) {
            // When there is no aggregator listener, the failure is only logged.
            this.listener.onFailed(this.config, str);
        }
    }

    @Override
    public void onAdReady(SdkInfo sdkInfo) {
    }

    @Override
    public void onRewardVerify(SdkInfo sdkInfo) {
        // Reward verification skips the aggregator and reaches the app listener through the
        // factory.
        this.requester.configCallback.factory.notifyRewardVerify(sdkInfo, this.requester.configCallback.listener);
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

    RewardVideoSourceCallback(RewardVideoSourceRequester requester, int level, int attempt, AdConfigBean config, AdRequestListener listener) {
        this.requester = requester;
        this.level = level;
        this.attempt = attempt;
        this.config = config;
        this.listener = listener;
    }
}
