/*
 * Receives the result of one express template request and turns it into calls on an
 * AdListListener. A non-empty batch becomes a list of BaiduYyAd objects, each marked as a float ad
 * and given the shared SdkInfo plus its own ExpressInteractionListener for later click and
 * exposure events. The whole list is reported at once. An empty batch, a failure or a no-ad answer
 * is reported as an error, while video download and landing page events are only logged.
 */
package com.elvetor.ad.baidu;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.interfaces.AdListListener;
import com.elvetor.ad.main.YyAd;
import com.elvetor.ad.utils.XLog;

import java.util.ArrayList;
import java.util.List;

class ExpressLoadListener implements BaiduNativeManager.ExpressAdListener {

    /**
     * Factory whose context is passed to each wrapper.
     */
    final BaiduAdFactory factory;
    final String adPlaceId;
    final AdListListener listener;
    final SdkInfo sdkInfo;

    ExpressLoadListener(BaiduAdFactory factory, String adPlaceId, AdListListener listener, SdkInfo sdkInfo) {
        this.factory = factory;
        this.adPlaceId = adPlaceId;
        this.listener = listener;
        this.sdkInfo = sdkInfo;
    }

    @Override
    public void onLpClosed() {
        XLog.e("BaiduAdFactory", "getNativeAd onLpClosed");
    }

    @Override
    public void onNativeFail(int reasonCode, String message, ExpressResponse expressResponse) {
        XLog.e("BaiduAdFactory", "getNativeAd onNativeFail: " + message);
        if (listener != null) {
            listener.onAdError(sdkInfo, message);
        }
    }

    @Override
    public void onNoAd(int reasonCode, String message, ExpressResponse expressResponse) {
        XLog.e("BaiduAdFactory", "getNativeAd onNoAd:" + message);
        if (listener != null) {
            listener.onAdError(sdkInfo, message);
        }
    }

    @Override
    public void onVideoDownloadFailed() {
        XLog.e("BaiduAdFactory", "getNativeAd onVideoDownloadFailed");
    }

    @Override
    public void onVideoDownloadSuccess() {
        XLog.e("BaiduAdFactory", "getNativeAd onVideoDownloadSuccess");
    }

    @Override
    public void onNativeLoad(List<ExpressResponse> ads) {
        int size = ads.size();
        XLog.e("BaiduAdFactory", "getNativeAd onNativeLoad size = " + size);
        // An empty batch is treated as an error: with size 0 the listener gets "no ad" rather than
        // an empty list.
        if (size > 0) {

            List<YyAd> list = new ArrayList<>(size);
            for (ExpressResponse response : ads) {
                boolean isFloatAd = true;
                BaiduYyAd data = new BaiduYyAd(factory.context, adPlaceId, response, new ExpressInteractionListener(this, response), isFloatAd);
                data.setSdkInfo(sdkInfo);
                list.add(data);
            }
            XLog.e("BaiduAdFactory", "getNativeAd success");
            if (listener != null) {
                listener.onAdListLoaded(sdkInfo, list);
            }
        } else {
            XLog.e("BaiduAdFactory", "getNativeAd no ad");
            if (listener != null) {
                listener.onAdError(sdkInfo, "no ad");
            }
        }
    }
}
