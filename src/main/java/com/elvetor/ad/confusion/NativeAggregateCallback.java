/*
 * Receives the final outcome of an AdAggregator run for a native request and reports it to the app
 * through the owning NativeSourceLoader. A result that carries an ad list is delivered to the
 * loader's listener and then announced with notifyAdLoaded. A result without ads, or an aggregator
 * failure, is reported through notifyAdFailed.
 */
package com.elvetor.ad.confusion;

import com.elvetor.ad.main.YyAd;
import com.elvetor.ad.mediation.AdCallback;
import com.elvetor.ad.mediation.AdResult;
import com.elvetor.ad.utils.XLog;

import java.util.List;

class NativeAggregateCallback
implements AdCallback {
    final NativeSourceLoader loader;

    NativeAggregateCallback(NativeSourceLoader nativeSourceLoader) {
        this.loader = nativeSourceLoader;
    }

    @Override
    public void onSuccess(AdResult adResult) {
        // With no app listener, a successful aggregate outcome is dropped entirely, including the
        // empty-result failure report.
        if (this.loader.listener != null) {
            if (adResult != null && adResult.getAds() != null) {
                List<YyAd> list = adResult.getAds();
                this.loader.listener.onAdListLoaded(adResult.getSdkInfo(), list);
                // Runs only after the listener already has the list, using the per-source sdkInfo
                // from the result rather than the loader's own.
                this.loader.factory.notifyAdLoaded(adResult.getSdkInfo());
                if (adResult.getConfig() != null) {
                    XLog.d("AdFactory", "[" + this.loader.requestId + "]loadNativeAd \u81ea\u6709\u5e7f\u544a\u4f4d = " + this.loader.sdkInfo.getUuAdId() + ", \u4e09\u65b9\u5e7f\u544a\u4f4d = " + adResult.getConfig().getAdPlaceId() + ", \u805a\u5408\u8bf7\u6c42\u6210\u529f");
                } else {
                    XLog.d("AdFactory", "[" + this.loader.requestId + "]loadNativeAd \u81ea\u6709\u5e7f\u544a\u4f4d = " + this.loader.sdkInfo.getUuAdId() + ",\u805a\u5408\u8bf7\u6c42\u6210\u529f");
                }
            } else {
                this.loader.factory.notifyAdFailed(adResult.getSdkInfo(), "\u8fd4\u56de\u5e7f\u544a\u5bf9\u8c61\u4e3a\u7a7a", this.loader.listener);
                XLog.d("AdFactory", "[" + this.loader.requestId + "]loadNativeAd \u81ea\u6709\u5e7f\u544a\u4f4d = " + this.loader.sdkInfo.getUuAdId() + ",  \u805a\u5408\u8bf7\u6c42\u5931\u8d25\uff1a\u8fd4\u56de\u5e7f\u544a\u5bf9\u8c61\u4e3a\u7a7a");
            }
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        XLog.d("AdFactory", "[" + this.loader.requestId + "]loadNativeAd \u81ea\u6709\u5e7f\u544a\u4f4d = " + this.loader.sdkInfo.getUuAdId() + ",  \u805a\u5408\u8bf7\u6c42\u5931\u8d25\uff1acode = " + code + ", msg = " + msg);
        // Failure is reported with the loader's original sdkInfo, because no per-source copy
        // exists at this point. The app receives the aggregator's msg, and the code only reaches
        // the log.
        this.loader.factory.notifyAdFailed(this.loader.sdkInfo, msg, this.loader.listener);
    }
}
