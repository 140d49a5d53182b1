/*
 * Handles the ad config list fetched for a native request and starts loading. When the fetch also
 * yields an AdConfigListBean, the beans go to an AdAggregator: NativeRequestCallback issues each
 * request and NativeAggregateCallback reports the final result. Otherwise the factory's
 * loadNativeWithRetry walks the list and the factory's timeout task is armed. The helper classes
 * read these fields back through their loader reference.
 */
package com.elvetor.ad.confusion;

import com.elvetor.ad.bean.AdConfigBean;
import com.elvetor.ad.bean.AdConfigListBean;
import com.elvetor.ad.bean.RequestAdInfo;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.interfaces.AdListListener;
import com.elvetor.ad.main.IAdSource;
import com.elvetor.ad.mediation.AdAggregator;
import com.elvetor.ad.utils.XLog;

import java.util.List;

class NativeSourceLoader
implements IAdSource {
    final AdFactory factory;
    final SdkInfo sdkInfo;
    final RequestAdInfo requestInfo;
    final AdListListener listener;
    final long requestId;

    NativeSourceLoader(AdFactory adFactory, SdkInfo sdkInfo, AdListListener adListListener, long requestId, RequestAdInfo requestAdInfo) {
        this.factory = adFactory;
        this.sdkInfo = sdkInfo;
        this.listener = adListListener;
        this.requestId = requestId;
        this.requestInfo = requestAdInfo;
    }

    @Override
    public void fail(int code, long id, String error, String message) {
        XLog.e("AdFactory", "loadNativeAd getAdConfigList fail = " + message);
        // A failed config fetch is reported with the caller's original sdkInfo. Code, id and error
        // are not passed on.
        this.factory.notifyAdFailed(this.sdkInfo, message, this.listener);
    }

    @Override
    public void success(List<AdConfigBean> list, AdConfigListBean adConfigListBean) {
        XLog.d("AdFactory", "loadNativeAd getAdConfigList success size = " + list.size());
        if (adConfigListBean != null) {
            // Both branches mark the request id active in the factory's shared map and attach the
            // caller's sdkInfo before any load starts.
            this.factory.activeRequests.put(this.requestId, 1);
            this.requestInfo.setSdkInfo(this.sdkInfo);
            long adPositionTimeout = adConfigListBean.getAdPositionTimeout();
            int adPositionCacheNum = adConfigListBean.getAdPositionCacheNum();
            int[] counter = new int[]{0};
            // Timeout and cache count are read from the config list bean and passed to the
            // aggregator unchanged.
            AdAggregator adAggregator = new AdAggregator(this.requestId, list, adPositionCacheNum, adPositionTimeout, new NativeRequestCallback(this, counter));
            adAggregator.request(new NativeAggregateCallback(this));
        } else {
            this.factory.activeRequests.put(this.requestId, 1);
            this.requestInfo.setSdkInfo(this.sdkInfo);
            this.factory.loadNativeWithRetry(list, 0, this.requestInfo, "\u9996\u6b21\u8bf7\u6c42", this.listener);
            if (this.factory.timeoutTask != null) {
                // The native retry path uses a fixed 15000 ms delay. Nothing is armed when the
                // factory has no timeout task.
                this.factory.handler.postDelayed(this.factory.timeoutTask, 15000L);
            }
        }
    }
}
