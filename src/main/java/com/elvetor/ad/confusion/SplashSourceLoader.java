/*
 * Handles the ad config list fetched for a splash request and starts loading. When an
 * AdConfigListBean is present, the beans go to an AdAggregator, which issues requests through
 * SplashRequestCallback and reports through SplashAggregateCallback. Without one, the factory's
 * loadSplashWithRetry is used and the factory's timeout task is armed. The activity, container and
 * timeout are kept so both paths can render into the caller's view.
 */
package com.elvetor.ad.confusion;

import android.app.Activity;
import android.view.ViewGroup;

import com.elvetor.ad.bean.AdConfigBean;
import com.elvetor.ad.bean.AdConfigListBean;
import com.elvetor.ad.bean.RequestAdInfo;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.interfaces.AdCheckListener;
import com.elvetor.ad.main.IAdSource;
import com.elvetor.ad.mediation.AdAggregator;
import com.elvetor.ad.utils.XLog;

import java.util.List;

class SplashSourceLoader
implements IAdSource {
    final AdFactory factory;
    final SdkInfo sdkInfo;
    final RequestAdInfo requestInfo;
    final Activity activity;
    final ViewGroup container;
    final AdCheckListener listener;
    /**
     * The caller-supplied delay for the timeout task on the retry path. Zero or a negative value
     * falls back to 5000 ms.
     */
    final long timeout;
    final long requestId;

    SplashSourceLoader(AdFactory adFactory, SdkInfo sdkInfo, AdCheckListener adCheckListener, long requestId, RequestAdInfo requestAdInfo, Activity activity, ViewGroup viewGroup, long timeout) {
        this.factory = adFactory;
        this.sdkInfo = sdkInfo;
        this.listener = adCheckListener;
        this.requestId = requestId;
        this.requestInfo = requestAdInfo;
        this.activity = activity;
        this.container = viewGroup;
        this.timeout = timeout;
    }

    @Override
    public void fail(int code, long id, String error, String message) {
        XLog.e("AdFactory", "loadSplashAd getAdConfigList fail = " + message);
        this.factory.notifyAdFailed(this.sdkInfo, message, this.listener);
    }

    @Override
    public void success(List<AdConfigBean> list, AdConfigListBean adConfigListBean) {
        XLog.d("AdFactory", "loadSplashAd getAdConfigList success size = " + list.size());
        if (adConfigListBean != null) {
            // Both branches mark the request id active in the factory's shared map and attach the
            // caller's sdkInfo before any load starts.
            this.factory.activeRequests.put(this.requestId, 1);
            this.requestInfo.setSdkInfo(this.sdkInfo);
            long adPositionTimeout = adConfigListBean.getAdPositionTimeout();
            int adPositionCacheNum = adConfigListBean.getAdPositionCacheNum();
            // A new counter for each config fetch, shared by every load call of this aggregation,
            // so requestTimes starts from 1.
            int[] counter = new int[]{0};
            AdAggregator adAggregator = new AdAggregator(this.requestId, list, adPositionCacheNum, adPositionTimeout, new SplashRequestCallback(this, counter));
            adAggregator.request(new SplashAggregateCallback(this));
        } else {
            this.factory.activeRequests.put(this.requestId, 1);
            this.requestInfo.setSdkInfo(this.sdkInfo);
            this.factory.loadSplashWithRetry(this.activity, this.container, list, 0, this.requestInfo, "\u9996\u6b21\u8bf7\u6c42", this.listener);
            if (this.factory.timeoutTask != null) {
                // For example, a timeout of 3000 arms the task after 3000 ms, and a timeout of 0
                // arms it after 5000 ms. Nothing is armed when the factory has no timeout task.
                this.factory.handler.postDelayed(this.factory.timeoutTask, this.timeout <= 0L ? 5000L : this.timeout);
            }
        }
    }
}
