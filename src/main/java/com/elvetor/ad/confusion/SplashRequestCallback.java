/*
 * Issues one splash ad request per config bean each time AdAggregator calls load, and counts
 * requests across the aggregation in a shared one-element array. For each bean it resolves the
 * source's DefaultAdFactory, clones the loader's request and SDK info, and tags the copy with that
 * source. It then announces the start and asks the factory to load into the loader's activity and
 * container, passing a SplashAdListener that sends the result back to the aggregator.
 */
package com.elvetor.ad.confusion;

import com.elvetor.ad.bean.AdConfigBean;
import com.elvetor.ad.bean.RequestAdInfo;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.mediation.AdRequestListener;
import com.elvetor.ad.mediation.AdRequester;
import com.elvetor.ad.utils.XLog;

class SplashRequestCallback
implements AdRequester {
    final SplashSourceLoader loader;
    final int[] counter;

    SplashRequestCallback(SplashSourceLoader splashSourceLoader, int[] counter) {
        this.loader = splashSourceLoader;
        this.counter = counter;
    }

    @Override
    public void load(AdConfigBean adConfigBean, int layer, int attempt, AdRequestListener adRequestListener) {
        if (adConfigBean != null) {
            // The count rises before the factory lookup, so a bean with no factory still uses up a
            // number. The next request after it gets a requestTimes one higher.
            int[] requestCount = this.counter;
            requestCount[0] = requestCount[0] + 1;
            XLog.d("AdFactory", "[" + this.loader.requestId + "]getSplashAd \u7b2c" + layer + "\u5c42\uff0c\u7b2c" + attempt + "\u6b21\u8bf7\u6c42\uff0c\u603b\u8bf7\u6c42\u6b21\u6570" + this.counter[0] + ", \u81ea\u6709\u5e7f\u544a\u4f4d = " + this.loader.sdkInfo.getUuAdId() + ", \u4e09\u65b9\u5e7f\u544a\u4f4d = " + adConfigBean.getAdPlaceId() + "\uff0c\u5f00\u59cb\u8bf7\u6c42\u5e7f\u544a\u6e90\uff1a" + adConfigBean.getAdSourceName());
            DefaultAdFactory defaultAdFactory = this.loader.factory.createAdFactory(adConfigBean.getAdSourceId());
            if (defaultAdFactory != null) {
                RequestAdInfo requestAdInfo = this.loader.requestInfo.clone();
                SdkInfo sdkInfo = this.loader.sdkInfo.clone();
                sdkInfo.setSdkVersion(defaultAdFactory.getSdkVersion());
                sdkInfo.setSource(defaultAdFactory.getSource());
                sdkInfo.setAdPlaceId(adConfigBean.getAdPlaceId());
                sdkInfo.setRequestTimes(this.counter[0]);
                requestAdInfo.setSdkInfo(sdkInfo);
                this.loader.factory.notifyRequestStart(sdkInfo, adConfigBean, this.loader.listener);
                SplashAdListener splashAdListener = new SplashAdListener(this, layer, attempt, adConfigBean, adRequestListener);
                try {
                    defaultAdFactory.loadSplashAd(this.loader.activity, requestAdInfo, this.loader.container, splashAdListener);
                }
                catch (Throwable throwable) {
                    // Catches Throwable, not just Exception, so errors raised by the source during
                    // loading also become a failure for the aggregator instead of escaping load.
                    XLog.e("AdFactory", "[" + this.loader.requestId + "]getSplashAd \u7b2c" + layer + "\u5c42\uff0c\u7b2c" + attempt + "\u6b21\u8bf7\u6c42, \u81ea\u6709\u5e7f\u544a\u4f4d = " + this.loader.sdkInfo.getUuAdId() + ", \u4e09\u65b9\u5e7f\u544a\u4f4d = " + adConfigBean.getAdPlaceId() + ", \u8bf7\u6c42\u5931\u8d25\uff1a" + throwable);
                    if (adRequestListener != null) {
                        adRequestListener.onFailed(adConfigBean, throwable.getMessage());
                    }
                }
            }
            else if (adRequestListener != null) {
                // A source id with no factory is reported to the aggregator as a failure naming
                // that id. For example, id 7 gives "no factory for ad source 7".
                adRequestListener.onFailed(adConfigBean, "no factory for ad source " + adConfigBean.getAdSourceId());
            }
        }
    }
}
