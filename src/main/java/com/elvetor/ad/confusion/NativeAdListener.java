/*
 * Receives the outcome of one native ad request that NativeRequestCallback issued for a single
 * config bean, and relays it two ways. Success and error go to the per-request AdRequestListener
 * that the aggregator handed to load. Show and click events go to the owning loader's factory
 * notify methods, along with the loader's AdListListener. Ready, complete and close events are
 * accepted and dropped.
 */
package com.elvetor.ad.confusion;

import com.elvetor.ad.bean.AdConfigBean;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.interfaces.AdListListener;
import com.elvetor.ad.main.YyAd;
import com.elvetor.ad.mediation.AdRequestListener;
import com.elvetor.ad.mediation.AdResult;
import com.elvetor.ad.utils.XLog;

import java.util.List;

class NativeAdListener
implements AdListListener {
    /**
     * Reaches the shared loader in one hop: its factory, its app-facing listener and its request
     * id.
     */
    final NativeRequestCallback requestCallback;
    /**
     * Layer and attempt come from the aggregator's load call and are used only in log lines.
     */
    final int layer;
    final int attempt;
    final AdConfigBean bean;
    final AdRequestListener requestListener;

    NativeAdListener(NativeRequestCallback nativeRequestCallback, int layer, int attempt, AdConfigBean adConfigBean, AdRequestListener adRequestListener) {
        this.requestCallback = nativeRequestCallback;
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
    }

    @Override
    public void onAdListLoaded(SdkInfo sdkInfo, List<YyAd> list) {
        XLog.d("AdFactory", "[" + this.requestCallback.loader.requestId + "]loadNativeAd \u7b2c" + this.layer + "\u5c42\uff0c\u7b2c" + this.attempt + "\u6b21\u8bf7\u6c42, \u81ea\u6709\u5e7f\u544a\u4f4d = " + sdkInfo.getUuAdId() + ", \u4e09\u65b9\u5e7f\u544a\u4f4d = " + this.bean.getAdPlaceId() + ", \u8bf7\u6c42\u6210\u529f");
        // The express flag is read from the first ad only, and the count is the whole list size,
        // so a list of 3 ads sets adNum to 3. An empty or null list leaves sdkInfo unchanged but
        // still takes the success path below.
        if (list != null && list.size() > 0) {
            if (list.get(0) != null) {
                sdkInfo.setNativeExpress(list.get(0).isNativeExpress());
            }
            sdkInfo.setAdNum(list.size());
        }
        // With no request listener the result is only logged. Otherwise the bean, the list and the
        // updated sdkInfo are wrapped together, so the result carries the config that produced it.
        if (this.requestListener != null) {
            AdResult adResult = new AdResult(this.bean, list, sdkInfo);
            this.requestListener.onSuccess(this.bean, adResult);
        }
    }

    @Override
    public void onAdError(SdkInfo sdkInfo, String error) {
        XLog.e("AdFactory", "[" + this.requestCallback.loader.requestId + "]loadNativeAd \u7b2c" + this.layer + "\u5c42\uff0c\u7b2c" + this.attempt + "\u6b21\u8bf7\u6c42, \u81ea\u6709\u5e7f\u544a\u4f4d = " + sdkInfo.getUuAdId() + ", \u4e09\u65b9\u5e7f\u544a\u4f4d = " + this.bean.getAdPlaceId() + ", \u8bf7\u6c42\u5931\u8d25\uff1a" + error);
        if (this.requestListener != null) {
            this.requestListener.onFailed(this.bean, error);
        }
    }
}
