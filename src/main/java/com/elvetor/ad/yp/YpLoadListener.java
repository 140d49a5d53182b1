/*
 * Receives the result of one AdLoader request and passes it to the caller's AdListListener
 * together with the request's SdkInfo. On success, each NativeAd2 is stamped with the request id
 * and wrapped in a YpNativeAd. That ad's click listener points back to this object, so later
 * clicks and shows from any of the ads reach the same listener.
 */
package com.elvetor.ad.yp;

import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.interfaces.AdListListener;
import com.elvetor.ad.main.YyAd;
import com.elvetor.ad.utils.XLog;

import java.util.ArrayList;
import java.util.List;

import app.nativead.AdLoader;
import app.nativead.NativeAd2;

class YpLoadListener implements AdLoader.AdLoadListener {

    final YpNativeAdLoader loader;
    final long requestId;
    final String adPlaceId;
    final AdListListener listener;
    final SdkInfo sdkInfo;

    YpLoadListener(YpNativeAdLoader ypAdLoader, long localRequestId, String mAdPlaceId, AdListListener listener, SdkInfo sdkInfo) {
        loader = ypAdLoader;
        requestId = localRequestId;
        adPlaceId = mAdPlaceId;
        this.listener = listener;
        this.sdkInfo = sdkInfo;
    }

    @Override
    public void onError(String addSlotID, String failedReasons) {
        XLog.e("LogUtil", "yy ad yp fail");
        if (listener != null) {
            listener.onAdError(sdkInfo, "错误码:" + addSlotID + "  错误原因:" + failedReasons);
        }
    }

    @Override
    public void onAdsLoaded(List<NativeAd2> adList) {
        YyAd ad;
        // The result list is sized to the loaded count up front, and an empty load still produces
        // an onAdListLoaded call with no ads.
        int len = adList.size();
        List<YyAd> ads = new ArrayList<>(len);
        for (NativeAd2 adInfo : adList) {
            // 保存当前请求id
            adInfo.setRequestId(requestId);
            ad = new YpNativeAd(adInfo, adPlaceId, new YpAdClickListener(this));
            ads.add(ad);
        }
        XLog.e("LogUtil", "yy ad yp success main");
        if (listener != null) {
            listener.onAdListLoaded(sdkInfo, ads);
        }
    }

}
