/*
 * Receives the final outcome of an interaction-ad aggregation and passes it to the caller's
 * listener held by the owning InteractionConfigCallback. A result that carries an ad goes to
 * listener.onAdLoaded and is then reported with factory.notifyAdLoaded. A result without an ad, or
 * an aggregation failure, goes to factory.notifyAdFailed. The shared configCallback supplies the
 * listener, factory, requestKey and sdkInfo used in every call and log line.
 */
package com.elvetor.ad.confusion;

import com.elvetor.ad.mediation.AdCallback;
import com.elvetor.ad.mediation.AdResult;
import com.elvetor.ad.utils.XLog;

class InteractionAggregateCallback implements AdCallback {

    private final InteractionConfigCallback configCallback;

    @Override
    public void onSuccess(AdResult adResult) {
        // A null listener or a null result ends the call with nothing reported, not even a
        // failure.
        if (this.configCallback.listener != null && adResult != null) {
            if (adResult.getAd() != null) {
                this.configCallback.listener.onAdLoaded(adResult.getSdkInfo(), adResult.getAd());
                this.configCallback.factory.notifyAdLoaded(adResult.getSdkInfo());
                // Only the log line differs here: when the winning config is known, its
                // third-party place id is logged as well.
                if (adResult.getConfig() != null) {
                    XLog.d("AdFactory", "[" + this.configCallback.requestKey + "]loadInteractionAd 自有广告位 = " + InteractionAggregateCallback.this.configCallback.sdkInfo.getUuAdId() + ", 三方广告位 = " + adResult.getConfig().getAdPlaceId() + ", 聚合请求成功");
                    return;
                }
                XLog.d("AdFactory", "[" + InteractionAggregateCallback.this.configCallback.requestKey + "]loadInteractionAd 自有广告位 = " + InteractionAggregateCallback.this.configCallback.sdkInfo.getUuAdId() + ",聚合请求成功");
                return;
            }
            this.configCallback.factory.notifyAdFailed(adResult.getSdkInfo(), "返回广告对象为空", this.configCallback.listener);
            XLog.d("AdFactory", "[" + this.configCallback.requestKey + "]loadInteractionAd 自有广告位 = " + InteractionAggregateCallback.this.configCallback.sdkInfo.getUuAdId() + ",  聚合请求失败：返回广告对象为空");
        }
    }

    @Override
    public void onFailure(int i, String str) {
        // The failure is reported with the request's own sdkInfo, because no per-source result
        // exists; the code i appears only in the log.
        XLog.d("AdFactory", "[" + this.configCallback.requestKey + "]loadInteractionAd 自有广告位 = " + this.configCallback.sdkInfo.getUuAdId() + ",  聚合请求失败：code = " + i + ", msg = " + str);
        this.configCallback.factory.notifyAdFailed(this.configCallback.sdkInfo, str, this.configCallback.listener);
    }

    InteractionAggregateCallback(InteractionConfigCallback configCallback) {
        this.configCallback = configCallback;
    }
}
