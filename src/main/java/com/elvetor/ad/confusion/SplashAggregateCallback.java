/*
 * Receives the final outcome of an AdAggregator run for a splash request and delivers it through
 * the owning SplashSourceLoader. A result with an ad goes to the app's onAdReceived. For a GmYyAd,
 * the ad's view is then placed into the loader's container if the app confirms the ad is valid. A
 * result without an ad, or an aggregator failure, is reported through notifyAdFailed.
 */
package com.elvetor.ad.confusion;

import android.view.View;

import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.main.YyAd;
import com.elvetor.ad.mediation.AdCallback;
import com.elvetor.ad.mediation.AdResult;
import com.elvetor.ad.utils.XLog;
import com.vallaria.ad.ads.GmYyAd;

class SplashAggregateCallback
implements AdCallback {
    final SplashSourceLoader loader;

    SplashAggregateCallback(SplashSourceLoader splashSourceLoader) {
        this.loader = splashSourceLoader;
    }

    @Override
    public void onSuccess(AdResult adResult) {
        XLog.d("AdFactory", "[" + this.loader.requestId + "]getSplashAd AggregateCallback onSuccess");
        // Nothing happens when either the app listener or the result is null, so neither success
        // nor failure is reported in that case.
        if (this.loader.listener != null && adResult != null) {
            if (adResult.getAd() != null) {
                YyAd yyAd = adResult.getAd();
                SdkInfo sdkInfo = adResult.getSdkInfo();
                this.loader.listener.onAdReceived(sdkInfo, yyAd);
                if (adResult.getConfig() != null) {
                    XLog.d("AdFactory", "[" + this.loader.requestId + "]getSplashAd \u81ea\u6709\u5e7f\u544a\u4f4d = " + this.loader.sdkInfo.getUuAdId() + ", \u4e09\u65b9\u5e7f\u544a\u4f4d = " + adResult.getConfig().getAdPlaceId() + ", \u805a\u5408\u8bf7\u6c42\u6210\u529f");
                } else {
                    XLog.d("AdFactory", "[" + this.loader.requestId + "]getSplashAd \u81ea\u6709\u5e7f\u544a\u4f4d = " + this.loader.sdkInfo.getUuAdId() + ",\u805a\u5408\u8bf7\u6c42\u6210\u529f");
                }
                try {
                    // Only GmYyAd results are attached here, and only after onAdReceived has run.
                    // removeAllViews clears whatever the container held before the view is added.
                    if (yyAd instanceof GmYyAd) {
                        View view = yyAd.getView();
                        if (this.loader.container != null && this.loader.listener.checkAdValid(sdkInfo)) {
                            this.loader.container.removeAllViews();
                            this.loader.container.addView(view);
                        }
                    }
                }
                catch (Exception exception) {
                    // failures while attaching the view are ignored
                }
            } else {
                this.loader.factory.notifyAdFailed(adResult.getSdkInfo(), "\u8fd4\u56de\u5e7f\u544a\u5bf9\u8c61\u4e3a\u7a7a", this.loader.listener);
                XLog.d("AdFactory", "[" + this.loader.requestId + "]getSplashAd \u81ea\u6709\u5e7f\u544a\u4f4d = " + this.loader.sdkInfo.getUuAdId() + ",  \u805a\u5408\u8bf7\u6c42\u5931\u8d25\uff1a\u8fd4\u56de\u5e7f\u544a\u5bf9\u8c61\u4e3a\u7a7a");
            }
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        XLog.d("AdFactory", "[" + this.loader.requestId + "]getSplashAd \u81ea\u6709\u5e7f\u544a\u4f4d = " + this.loader.sdkInfo.getUuAdId() + ", \u805a\u5408\u8bf7\u6c42\u5931\u8d25\uff1a\u8fd4\u56de\u5e7f\u544a\u5bf9\u8c61\u4e3a\u7a7a");
        // The app receives the aggregator's msg with the loader's original sdkInfo, because no
        // per-source copy exists at this point. The code only reaches the log.
        this.loader.factory.notifyAdFailed(this.loader.sdkInfo, msg, this.loader.listener);
    }
}
