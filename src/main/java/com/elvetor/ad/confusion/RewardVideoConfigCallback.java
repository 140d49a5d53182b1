/*
 * Handles the answer to a reward-video config lookup and starts the load. When the list bean is
 * present, it applies the bean's common-cache mode to requestInfo, marks requestKey active in
 * factory.activeRequests and runs an AdAggregator over the configs. Each config is loaded through
 * RewardVideoSourceRequester, and the outcome is reported to RewardVideoAggregateCallback. Without
 * the bean, the code uses the factory's retry chain from index 0 plus a 15-second timeout task,
 * and a failed lookup goes straight to notifyAdFailed.
 */
package com.elvetor.ad.confusion;

import com.elvetor.ad.bean.AdConfigBean;
import com.elvetor.ad.bean.AdConfigListBean;
import com.elvetor.ad.bean.RequestAdInfo;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.interfaces.RewardVideoAdListener;
import com.elvetor.ad.main.IAdSource;
import com.elvetor.ad.mediation.AdAggregator;
import com.elvetor.ad.utils.XLog;

import java.util.List;

class RewardVideoConfigCallback implements IAdSource {

    final AdFactory factory;
    final RewardVideoAdListener listener;
    final RequestAdInfo requestInfo;
    final long requestKey;
    final SdkInfo sdkInfo;

    @Override
    public void success(List<AdConfigBean> list, AdConfigListBean adConfigListBean) {
        XLog.e("AdFactory", "loadRewardVideoAd getAdConfigList success size = " + list.size());
        if (adConfigListBean != null) {
            int cacheType = adConfigListBean.getUseCommonCache();
            // The flags are set on the shared requestInfo, which the requester clones for each
            // source, so every load in this aggregation starts from them. A value of 2 allows the
            // shared cache, 3 allows only the shared cache, and any other value sets neither flag.
            if (cacheType == 2) {
                this.requestInfo.setUseShareCache(true);
            } else if (cacheType == 3) {
                this.requestInfo.setOnlyUseShareCache(true);
            }
            factory.activeRequests.put(requestKey, 1);
            this.requestInfo.setSdkInfo(sdkInfo);
            // A new one-element counter is created for each aggregation, so requestTimes numbering
            // restarts for every config response.
            new AdAggregator(requestKey, list, adConfigListBean.getAdPositionCacheNum(), adConfigListBean.getAdPositionTimeout(), new RewardVideoSourceRequester(this, new int[]{0})).request(new RewardVideoAggregateCallback(this));
            return;
        }
        factory.activeRequests.put(requestKey, 1);
        requestInfo.setSdkInfo(sdkInfo);
        factory.loadRewardVideoWithRetry(list, 0, requestInfo, "首次请求", listener);
        // Only the retry path schedules the 15000 ms timeout; the aggregator is given the bean's
        // own timeout instead.
        if (factory.timeoutTask != null) {
            factory.handler.postDelayed(factory.timeoutTask, 15000);
        }
    }

    @Override
    public void fail(int i, long j, String str, String s) {
        XLog.e("AdFactory", "loadRewardVideoAd getAdConfigList fail = " + s);
        factory.notifyAdFailed(sdkInfo, s, listener);
    }

    RewardVideoConfigCallback(AdFactory factory, SdkInfo sdkInfo, RewardVideoAdListener rewardVideoAdListener, RequestAdInfo requestAdInfo, long j) {
        this.factory = factory;
        this.sdkInfo = sdkInfo;
        this.listener = rewardVideoAdListener;
        this.requestInfo = requestAdInfo;
        this.requestKey = j;
    }
}
