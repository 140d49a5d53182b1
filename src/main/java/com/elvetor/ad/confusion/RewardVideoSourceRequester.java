/*
 * Starts one reward-video load for a config picked by the aggregator. Each call bumps a counter
 * shared across the aggregation and looks up the factory for the source. It stamps cloned
 * requestInfo and sdkInfo with the source's version, name, place id and request number, announces
 * the start, and calls loadRewardVideoAd with a RewardVideoSourceCallback. Exceptions thrown
 * during that call become onFailed, so the aggregator still hears back.
 */
package com.elvetor.ad.confusion;

import com.elvetor.ad.bean.AdConfigBean;
import com.elvetor.ad.bean.RequestAdInfo;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.mediation.AdRequestListener;
import com.elvetor.ad.mediation.AdRequester;
import com.elvetor.ad.utils.XLog;

class RewardVideoSourceRequester implements AdRequester {

    final RewardVideoConfigCallback configCallback;
    /**
     * This shared one-element counter is created for each aggregation by
     * RewardVideoConfigCallback; it counts every non-null config across all layers and tries.
     */
    private final int[] realRequestCount;

    @Override
    public void load(AdConfigBean adConfigBean, int layer, int times, AdRequestListener adRequestListener) {
        if (adConfigBean != null) {
            realRequestCount[0] = realRequestCount[0] + 1;
            XLog.e("AdFactory", "[" + this.configCallback.requestKey + "]loadRewardVideoAd 第" + layer + "层，第" + times + "次请求，总请求次数" + realRequestCount[0] + ", 自有广告位 = " + this.configCallback.sdkInfo.getUuAdId() + ", 三方广告位 = " + adConfigBean.getAdPlaceId() + "，开始请求广告源：" + adConfigBean.getAdSourceName());
            DefaultAdFactory factory = this.configCallback.factory.createAdFactory(adConfigBean.getAdSourceId());
            if (factory != null) {
                // No cache flags are set here; they come from requestInfo as
                // RewardVideoConfigCallback left it.
                RequestAdInfo newRequestInfo = this.configCallback.requestInfo.clone();
                SdkInfo newSdkInfo = this.configCallback.sdkInfo.clone();
                newSdkInfo.setSdkVersion(factory.getSdkVersion());
                newSdkInfo.setSource(factory.getSource());
                newSdkInfo.setAdPlaceId(adConfigBean.getAdPlaceId());
                // Example: the third load of an aggregation gets requestTimes 3, even if it is
                // layer 1, try 1.
                newSdkInfo.setRequestTimes(realRequestCount[0]);
                newRequestInfo.setSdkInfo(newSdkInfo);
                RewardVideoConfigCallback rewardVideoConfigCallback = this.configCallback;
                rewardVideoConfigCallback.factory.notifyRequestStart(newSdkInfo, adConfigBean, rewardVideoConfigCallback.listener);
                RewardVideoSourceCallback callback = new RewardVideoSourceCallback(this, layer, times, adConfigBean, adRequestListener);
                try {
                    factory.loadRewardVideoAd(newRequestInfo, callback);
                } catch (Throwable throwable) {
                    // The log reads configCallback's sdkInfo rather than the clone, so it shows
                    // only the own ad id.
                    XLog.e("AdFactory", "[" + this.configCallback.requestKey + "]loadRewardVideoAd 第" + layer + "层，第" + times + "次请求, 自有广告位 = " + this.configCallback.sdkInfo.getUuAdId() + ", 三方广告位 = " + adConfigBean.getAdPlaceId() + ", 请求失败：" + throwable.getMessage());
                    if (adRequestListener != null) {
                        adRequestListener.onFailed(adConfigBean, throwable.getMessage());
                    }
                }
            }
        }
    }

    RewardVideoSourceRequester(RewardVideoConfigCallback configCallback, int[] iArr) {
        this.configCallback = configCallback;
        this.realRequestCount = iArr;
    }
}
