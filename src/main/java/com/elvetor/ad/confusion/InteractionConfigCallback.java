/*
 * Handles the answer to an interaction-ad config lookup and starts the actual load. When the list
 * bean is present, it registers requestKey in factory.activeRequests, attaches sdkInfo to
 * requestInfo and hands the config list to an AdAggregator. That aggregator loads each source
 * through InteractionSourceRequester and sends its end result to InteractionAggregateCallback.
 * Without the bean, the code falls back to the factory's retry chain from index 0 plus a 15-second
 * timeout task, and a failed lookup goes straight to notifyAdFailed.
 */
package com.elvetor.ad.confusion;

import com.elvetor.ad.bean.AdConfigBean;
import com.elvetor.ad.bean.AdConfigListBean;
import com.elvetor.ad.bean.RequestAdInfo;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.interfaces.YyAdListener;
import com.elvetor.ad.main.IAdSource;
import com.elvetor.ad.mediation.AdAggregator;
import com.elvetor.ad.utils.XLog;

import java.util.List;

class InteractionConfigCallback implements IAdSource {

    final AdFactory factory;
    final YyAdListener listener;
    /**
     * Selects the loading call for each source: 5 means loadNewInteractionAd, and any other value
     * means loadInteractionAd.
     */
    final int loadType;
    final RequestAdInfo requestInfo;
    final long requestKey;
    final SdkInfo sdkInfo;

    @Override
    public void success(List<AdConfigBean> list, AdConfigListBean adConfigListBean) {
        XLog.d("AdFactory", "loadInteractionAd getAdConfigList success size = " + list.size());
        if (adConfigListBean != null) {
            int cacheType = adConfigListBean.getUseCommonCache();
            factory.activeRequests.put(requestKey, 1);
            requestInfo.setSdkInfo(sdkInfo);
            // A new one-element counter is created for each aggregation, so request numbering
            // starts from zero for every config response.
            new AdAggregator(requestKey, list, adConfigListBean.getAdPositionCacheNum(), adConfigListBean.getAdPositionTimeout(), new InteractionSourceRequester(this, new int[]{0}, cacheType)).request(new InteractionAggregateCallback(this));
            return;
        }
        factory.activeRequests.put(requestKey, 1);
        requestInfo.setSdkInfo(sdkInfo);
        factory.loadInteractionWithRetry(list, 0, requestInfo, "首次请求", loadType, listener);
        // Only the retry path schedules the 15000 ms timeout; the aggregator takes its own timeout
        // from the list bean instead.
        if (factory.timeoutTask != null) {
            factory.handler.postDelayed(factory.timeoutTask, 15000);
        }
    }

    @Override
    public void fail(int i, long j, String str, String s) {
        XLog.e("AdFactory", "loadInteractionAd getAdConfigList fail = " + s);
        factory.notifyAdFailed(sdkInfo, s, listener);
    }

    InteractionConfigCallback(AdFactory factory, SdkInfo sdkInfo, YyAdListener yyAdListener, long j, RequestAdInfo requestAdInfo, int i) {
        this.factory = factory;
        this.sdkInfo = sdkInfo;
        this.listener = yyAdListener;
        this.requestKey = j;
        this.requestInfo = requestAdInfo;
        this.loadType = i;
    }
}
