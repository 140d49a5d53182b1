/*
 * Receives the final outcome of a reward-video aggregation and passes it to the app's
 * RewardVideoAdListener held by RewardVideoConfigCallback. A result with an ad is logged, passed
 * to listener.onAdLoaded and then announced with factory.notifyAdLoaded. A result without an ad,
 * and any aggregation failure, are sent to factory.notifyAdFailed together with the listener.
 */
package com.elvetor.ad.confusion;

import com.elvetor.ad.mediation.AdCallback;
import com.elvetor.ad.mediation.AdResult;
import com.elvetor.ad.utils.XLog;

class RewardVideoAggregateCallback implements AdCallback {

    private final RewardVideoConfigCallback configCallback;

    @Override
    public void onSuccess(AdResult adResult) {
        // With no listener or no result, the method returns silently and no failure is reported.
        if (this.configCallback.listener != null && adResult != null) {
            if (adResult.getAd() != null) {
                if (adResult.getConfig() != null) {
                    XLog.d("AdFactory", "[" + this.configCallback.requestKey + "]loadRewardVideoAd 自有广告位 = " + RewardVideoAggregateCallback.this.configCallback.sdkInfo.getUuAdId() + ", 三方广告位 = " + adResult.getConfig().getAdPlaceId() + ", 聚合请求成功");
                } else {
                    XLog.d("AdFactory", "[" + this.configCallback.requestKey + "]loadRewardVideoAd 自有广告位 = " + RewardVideoAggregateCallback.this.configCallback.sdkInfo.getUuAdId() + ",聚合请求成功");
                }
                this.configCallback.listener.onAdLoaded(adResult.getSdkInfo(), adResult.getAd());
                this.configCallback.factory.notifyAdLoaded(adResult.getSdkInfo());
                return;
            }
            this.configCallback.factory.notifyAdFailed(adResult.getSdkInfo(), "返回广告对象为空", this.configCallback.listener);
            XLog.e("AdFactory", "[" + this.configCallback.requestKey + "]loadRewardVideoAd 自有广告位 = " + RewardVideoAggregateCallback.this.configCallback.sdkInfo.getUuAdId() + ", 聚合请求失败：返回广告对象为空");
        }
    }

    @Override
    public void onFailure(int i, String str) {
        // The failure is reported with the request's own sdkInfo, because no per-source result
        // exists; the code i appears only in the log.
        XLog.e("AdFactory", "[" + this.configCallback.requestKey + "]loadRewardVideoAd 自有广告位 = " + this.configCallback.sdkInfo.getUuAdId() + ",  聚合请求失败：code = " + i + ", msg = " + str);
        this.configCallback.factory.notifyAdFailed(this.configCallback.sdkInfo, str, this.configCallback.listener);
    }

    RewardVideoAggregateCallback(RewardVideoConfigCallback configCallback) {
        this.configCallback = configCallback;
    }
}
