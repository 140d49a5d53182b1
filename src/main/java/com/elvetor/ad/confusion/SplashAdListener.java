/*
 * Receives the outcome of one splash ad request that SplashRequestCallback issued for a single
 * config bean. The received ad, or the error, is passed to the aggregator's AdRequestListener.
 * Click, show and close events go straight to the factory's notify methods with the app's
 * AdCheckListener. It also answers validity checks by deferring to that app listener.
 */
package com.elvetor.ad.confusion;

import com.elvetor.ad.bean.AdConfigBean;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.interfaces.AdCheckListener;
import com.elvetor.ad.main.YyAd;
import com.elvetor.ad.mediation.AdRequestListener;
import com.elvetor.ad.mediation.AdResult;
import com.elvetor.ad.utils.XLog;

class SplashAdListener
implements AdCheckListener {
    /**
     * Reaches the shared loader in one hop: its factory, its app listener and its request id.
     */
    final SplashRequestCallback requestCallback;
    final int layer;
    final int attempt;
    final AdConfigBean bean;
    final AdRequestListener requestListener;

    SplashAdListener(SplashRequestCallback splashRequestCallback, int layer, int attempt, AdConfigBean adConfigBean, AdRequestListener adRequestListener) {
        this.requestCallback = splashRequestCallback;
        this.layer = layer;
        this.attempt = attempt;
        this.bean = adConfigBean;
        this.requestListener = adRequestListener;
    }

    @Override
    public void onAdReady(SdkInfo sdkInfo) {
    }

    @Override
    public void onAdClick(SdkInfo sdkInfo) {
        this.requestCallback.loader.factory.notifyAdClick(sdkInfo, this.bean, this.requestCallback.loader.listener);
    }

    @Override
    public void onAdComplete(SdkInfo sdkInfo) {
    }

    @Override
    public void onAdShow(SdkInfo sdkInfo) {
        this.requestCallback.loader.factory.notifyAdShow(sdkInfo, this.bean, this.requestCallback.loader.listener);
    }

    @Override
    public void onAdClose(SdkInfo sdkInfo, boolean flag) {
        // The close flag is forwarded unchanged. The native listener drops close events, but the
        // splash listener reports them.
        this.requestCallback.loader.factory.notifyAdClose(sdkInfo, flag, this.requestCallback.loader.listener);
    }

    @Override
    public void onAdReceived(SdkInfo sdkInfo, YyAd yyAd) {
        XLog.d("AdFactory", "[" + this.requestCallback.loader.requestId + "]getSplashAd \u7b2c" + this.layer + "\u5c42\uff0c\u7b2c" + this.attempt + "\u6b21\u8bf7\u6c42, \u81ea\u6709\u5e7f\u544a\u4f4d = " + sdkInfo.getUuAdId() + ", \u4e09\u65b9\u5e7f\u544a\u4f4d = " + this.bean.getAdPlaceId() + ", \u8bf7\u6c42\u6210\u529f");
        // With no request listener the received ad is only logged and never reaches the
        // aggregator. Otherwise it is wrapped as a single ad, not a list.
        if (this.requestListener != null) {
            AdResult adResult = new AdResult(this.bean, yyAd, sdkInfo);
            this.requestListener.onSuccess(this.bean, adResult);
        }
    }

    @Override
    public void onAdError(SdkInfo sdkInfo, String error) {
        XLog.e("AdFactory", "[" + this.requestCallback.loader.requestId + "]getSplashAd \u7b2c" + this.layer + "\u5c42\uff0c\u7b2c" + this.attempt + "\u6b21\u8bf7\u6c42, \u81ea\u6709\u5e7f\u544a\u4f4d = " + sdkInfo.getUuAdId() + ", \u4e09\u65b9\u5e7f\u544a\u4f4d = " + this.bean.getAdPlaceId() + ", \u8bf7\u6c42\u5931\u8d25\uff1a" + error);
        if (this.requestListener != null) {
            this.requestListener.onFailed(this.bean, error);
        }
    }

    /**
     * Apart from the source excluded below, the app listener decides validity. With no app
     * listener, every ad is judged invalid.
     */
    @Override
    public boolean checkAdValid(SdkInfo sdkInfo) {
        // ad source 12 is never treated as valid here
        if (this.bean.getAdSourceId() == 12) {
            return false;
        }
        if (this.requestCallback.loader.listener != null) {
            return this.requestCallback.loader.listener.checkAdValid(sdkInfo);
        }
        return false;
    }
}
