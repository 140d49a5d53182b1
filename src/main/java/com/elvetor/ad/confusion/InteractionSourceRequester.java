/*
 * Starts one interaction-ad load for a single config chosen by the aggregator. Each call counts
 * itself in a counter shared across the aggregation and looks up the factory for the source. It
 * then stamps cloned requestInfo and sdkInfo with source details, announces the start, and loads
 * through an InteractionSourceCallback that reports back to the aggregator's listener. Exceptions
 * thrown while the load is being started become onFailed, so the aggregator still gets an answer.
 */
package com.elvetor.ad.confusion;

import com.elvetor.ad.bean.AdConfigBean;
import com.elvetor.ad.bean.RequestAdInfo;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.mediation.AdRequestListener;
import com.elvetor.ad.mediation.AdRequester;
import com.elvetor.ad.utils.XLog;

class InteractionSourceRequester implements AdRequester {

    final InteractionConfigCallback configCallback;
    private final int cacheType;
    /**
     * The counter is a one-element array so it can be incremented in place;
     * InteractionConfigCallback creates it for each aggregation, starting at 0.
     */
    private final int[] realRequestCount;

    @Override
    public void load(AdConfigBean adConfigBean, int layer, int times, AdRequestListener adRequestListener) {
        if (adConfigBean != null) {
            // The count rises before the factory lookup, so it counts every non-null config handed
            // in, across all layers and tries.
            realRequestCount[0] = realRequestCount[0] + 1;
            XLog.d("AdFactory", "[" + this.configCallback.requestKey + "]loadInteractionAd 第" + layer + "层，第" + times + "次请求，总请求次数" + realRequestCount[0] + ", 自有广告位 = " + this.configCallback.sdkInfo.getUuAdId() + ", 三方广告位 = " + adConfigBean.getAdPlaceId() + "，开始请求广告源：" + adConfigBean.getAdSourceName());
            DefaultAdFactory factory = this.configCallback.factory.createAdFactory(adConfigBean.getAdSourceId());
            if (factory != null) {
                // The per-source values below are written to the objects returned by clone(), not
                // to configCallback's requestInfo and sdkInfo directly.
                RequestAdInfo requestAdInfo = this.configCallback.requestInfo.clone();
                SdkInfo sdkInfo = this.configCallback.sdkInfo.clone();
                // The shared cache setting only applies to the first request; later ones bypass it
                if (realRequestCount[0] == 1) {
                    // cacheType 2 allows the shared cache, 3 restricts the load to it, and any
                    // other value leaves both flags as cloned. Example: with cacheType 3, the
                    // first load (count 1) gets onlyUseShareCache true, and the second load (count
                    // 2) gets both flags set to false.
                    if (cacheType == 2) {
                        requestAdInfo.setUseShareCache(true);
                    } else if (cacheType == 3) {
                        requestAdInfo.setOnlyUseShareCache(true);
                    }
                } else {
                    requestAdInfo.setUseShareCache(false);
                    requestAdInfo.setOnlyUseShareCache(false);
                }
                sdkInfo.setSdkVersion(factory.getSdkVersion());
                sdkInfo.setSource(factory.getSource());
                sdkInfo.setAdPlaceId(adConfigBean.getAdPlaceId());
                // requestTimes records the overall count for the aggregation, not the per-layer
                // times value.
                sdkInfo.setRequestTimes(realRequestCount[0]);
                requestAdInfo.setSdkInfo(sdkInfo);
                InteractionSourceRequester.this.configCallback.factory.notifyRequestStart(sdkInfo, adConfigBean, InteractionSourceRequester.this.configCallback.listener);
                InteractionSourceCallback interactionSourceCallback = new InteractionSourceCallback(this, layer, times, adConfigBean, adRequestListener);
                try {
                    if (InteractionSourceRequester.this.configCallback.loadType == 5) {
                        factory.loadNewInteractionAd(requestAdInfo, interactionSourceCallback);
                    } else {
                        factory.loadInteractionAd(requestAdInfo, interactionSourceCallback);
                    }
                } catch (Throwable throwable) {
                    XLog.e("AdFactory", "[" + InteractionSourceRequester.this.configCallback.requestKey + "]loadInteractionAd 第" + layer + "层，第" + times + "次请求, 自有广告位 = " + InteractionSourceRequester.this.configCallback.sdkInfo.getUuAdId() + ", 三方广告位 = " + adConfigBean.getAdPlaceId() + ", 请求失败：" + throwable.getMessage());
                    if (adRequestListener != null) {
                        adRequestListener.onFailed(adConfigBean, throwable.getMessage());
                    }
                }
            }
        }
    }

    InteractionSourceRequester(InteractionConfigCallback configCallback, int[] iArr, int i) {
        this.configCallback = configCallback;
        this.realRequestCount = iArr;
        this.cacheType = i;
    }
}
