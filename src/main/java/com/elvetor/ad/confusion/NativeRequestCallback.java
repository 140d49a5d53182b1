/*
 * Issues one native ad request per config bean each time AdAggregator calls load, and counts
 * requests across the whole aggregation. For each bean it resolves the source's DefaultAdFactory
 * and builds private copies of the loader's request and SDK info, tagged with that source. It then
 * announces the start and gives the factory a new NativeAdListener, which sends the result back to
 * the aggregator's AdRequestListener.
 */
package com.elvetor.ad.confusion;

import com.elvetor.ad.bean.AdConfigBean;
import com.elvetor.ad.bean.RequestAdInfo;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.mediation.AdRequestListener;
import com.elvetor.ad.mediation.AdRequester;
import com.elvetor.ad.utils.XLog;

class NativeRequestCallback
implements AdRequester {
    final NativeSourceLoader loader;
    /**
     * A one-element array shared by every load call of one aggregation, used as a mutable running
     * total. NativeSourceLoader creates a new one on each config fetch, so the count restarts
     * there.
     */
    final int[] counter;

    NativeRequestCallback(NativeSourceLoader nativeSourceLoader, int[] counter) {
        this.loader = nativeSourceLoader;
        this.counter = counter;
    }

    @Override
    public void load(AdConfigBean adConfigBean, int layer, int attempt, AdRequestListener adRequestListener) {
        if (adConfigBean != null) {
            // The count rises before the factory lookup, so a bean whose source has no factory
            // still uses up a number. The first request of a run gets requestTimes 1.
            int[] requestCount = this.counter;
            requestCount[0] = requestCount[0] + 1;
            XLog.e("AdFactory", "[" + this.loader.requestId + "]loadNativeAd \u7b2c" + layer + "\u5c42\uff0c\u7b2c" + attempt + "\u6b21\u8bf7\u6c42\uff0c\u603b\u8bf7\u6c42\u6b21\u6570" + this.counter[0] + ", \u81ea\u6709\u5e7f\u544a\u4f4d = " + this.loader.sdkInfo.getUuAdId() + ", \u4e09\u65b9\u5e7f\u544a\u4f4d = " + adConfigBean.getAdPlaceId() + "\uff0c\u5f00\u59cb\u8bf7\u6c42\u5e7f\u544a\u6e90\uff1a" + adConfigBean.getAdSourceName());
            DefaultAdFactory defaultAdFactory = this.loader.factory.createAdFactory(adConfigBean.getAdSourceId());
            if (defaultAdFactory != null) {
                // Each request gets its own clones, so setting version, source, place id and count
                // here leaves the loader's shared originals untouched for other sources.
                RequestAdInfo requestAdInfo = this.loader.requestInfo.clone();
                SdkInfo sdkInfo = this.loader.sdkInfo.clone();
                sdkInfo.setSdkVersion(defaultAdFactory.getSdkVersion());
                sdkInfo.setSource(defaultAdFactory.getSource());
                sdkInfo.setAdPlaceId(adConfigBean.getAdPlaceId());
                sdkInfo.setRequestTimes(this.counter[0]);
                requestAdInfo.setSdkInfo(sdkInfo);
                this.loader.factory.notifyRequestStart(sdkInfo, adConfigBean, this.loader.listener);
                NativeAdListener nativeAdListener = new NativeAdListener(this, layer, attempt, adConfigBean, adRequestListener);
                try {
                    // The express draw-feed flag on the shared request info overrides the bean's
                    // position type. Otherwise type 2 selects the template loader, and 1 or any
                    // other value selects the plain native loader.
                    if (this.loader.requestInfo.isExpressDrawFeedAd()) {
                        defaultAdFactory.loadExpressDrawFeedAd(requestAdInfo, nativeAdListener);
                    } else {
                        int positionType = adConfigBean.getPositionType();
                        if (positionType == 1) {
                            defaultAdFactory.loadNativeAd(requestAdInfo, nativeAdListener);
                        } else if (positionType == 2) {
                            defaultAdFactory.loadNativeTemplateAd(requestAdInfo, nativeAdListener);
                        } else {
                            defaultAdFactory.loadNativeAd(requestAdInfo, nativeAdListener);
                        }
                    }
                }
                catch (Exception exception) {
                    // A synchronous exception from the source becomes a failure for the
                    // aggregator, carrying the exception message, which may be null.
                    XLog.e("AdFactory", "[" + this.loader.requestId + "]loadNativeAd \u7b2c" + layer + "\u5c42\uff0c\u7b2c" + attempt + "\u6b21\u8bf7\u6c42, \u81ea\u6709\u5e7f\u544a\u4f4d = " + this.loader.sdkInfo.getUuAdId() + ", \u4e09\u65b9\u5e7f\u544a\u4f4d = " + adConfigBean.getAdPlaceId() + ", \u8bf7\u6c42\u5931\u8d25\uff1a" + exception.getMessage());
                    if (adRequestListener != null) {
                        adRequestListener.onFailed(adConfigBean, exception.getMessage());
                    }
                }
            }
        }
    }
}
