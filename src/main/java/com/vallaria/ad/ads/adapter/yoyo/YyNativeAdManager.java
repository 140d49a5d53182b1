/*
 * Requests bid ads for an ad place ID and hands them to a listener as YyNativeAd objects. The ID
 * is split into an id, a type name and an optional numeric option, turned into a request by
 * BeanUtils, and sent through getWxAd on the API at HOST using the io scheduler. Each bid in a
 * non-empty response is wrapped in its own YyNativeAd and delivered on the UI thread. An ID that
 * is too short, an empty bid list or a request error goes to onAdLoadFailed with a GmConstant
 * code.
 */
package com.vallaria.ad.ads.adapter.yoyo;

import com.blankj.utilcode.util.ThreadUtils;
import com.elvetor.ad.api.ApiClientFactory;
import com.elvetor.ad.api.IAdApi;
import com.elvetor.ad.utils.XLog;
import com.elvetor.ad.utils.XPropertyUtils;
import com.vallaria.ad.ads.GmConstant;
import com.vallaria.ad.ads.adapter.yoyo.bean.BidResponseBean;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Description: 运营代码 自动竞价代码
 */
public class YyNativeAdManager {

    public static String TAG = "YyNativeAdManager";

    public static String HOST = provider.DeviceIdProvider.baseUrl();

    public interface YyAdLoadListener {
        void onAdLoaded(ArrayList<YyNativeAd> ads);

        void onAdLoadFailed(int errCode, String msg);
    }

    /**
     * 运营代码 自动竞价 请求广告
     */
    public void requestYyAd(final String adPlaceId, final int adCount, final YyAdLoadListener listener) {
        XLog.d(TAG, "requestYyAd adPlaceId = " + adPlaceId + ", adCount = " + adCount);
        // Example: "a_b_2" gives id "a", type "b" and option 2. "a_b_x" keeps option 0 because the
        // parse error is swallowed, extra segments after the third are ignored, and "a" with no
        // underscore fails at once on the calling thread.
        String[] arr = adPlaceId.split("_");
        String id = "";
        String typeName = "";
        int option = 0;
        if (arr.length >= 3) {
            id = arr[0];
            typeName = arr[1];
            try {
                option = Integer.valueOf(arr[2]);
            } catch (Exception e) {

            }
        } else if (arr.length >= 2) {
            id = arr[0];
            typeName = arr[1];
        } else {
            if (listener != null) {
                listener.onAdLoadFailed(GmConstant.CODE_CONFIG_EMPTY, "广告位为空");
            }
            return;
        }
        // The request runs on the io scheduler. Success and the error callback are both posted
        // to the UI thread.
        ApiClientFactory.getInstance().createApi(HOST, IAdApi.class)
                .getWxAd(BeanUtils.INSTANCE.buildBidRequestBean(id, typeName, option, adCount))
                .subscribeOn(Schedulers.io())
                .subscribe(bean -> ThreadUtils.runOnUiThread(() -> {
                    if (listener != null) {
                        // A null response, a null list or an empty list reports
                        // CODE_AD_LIST_EMPTY. With a null listener, the result is dropped without
                        // any report.
                        if (bean != null && bean.getBidList() != null && bean.getBidList().size() > 0) {
                            ArrayList<YyNativeAd> ads = new ArrayList<>();
                            for (BidResponseBean.BidBaseBean bidBean : bean.getBidList()) {
                                ads.add(new YyNativeAd(bidBean));
                            }
                            listener.onAdLoaded(ads);
                        } else {
                            listener.onAdLoadFailed(GmConstant.CODE_AD_LIST_EMPTY, "广告列表为空");
                        }
                    }
                }), throwable -> {
                    XLog.e(TAG, "getWxAd throwable: " + throwable);
                    if (listener != null) {
                        // throwable.getMessage() can be null, so the listener may receive a null
                        // message.
                        ThreadUtils.runOnUiThread(() -> listener.onAdLoadFailed(GmConstant.CODE_EXCEPTION, throwable.getMessage()));
                    }
                });
    }
}
