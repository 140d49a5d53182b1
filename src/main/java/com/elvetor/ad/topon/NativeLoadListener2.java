/*
 * Receives the TopOn native load result for one request and turns it into AdListListener
 * callbacks. On success it takes the ad from the factory's mATNative and wraps it in a TopOnAd. It
 * attaches a NativeEventListener that reads this object's fields, then sets the factory's native
 * list to a new one-item list. On failure it formats the AdError into a message.
 */
package com.elvetor.ad.topon;

import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.interfaces.AdListListener;
import com.elvetor.ad.utils.XLog;

import java.util.ArrayList;

class NativeLoadListener2 implements ATNativeNetworkListener {

    /**
     * These fields are package-visible because NativeEventListener reads them directly for the
     * ad's later events.
     */
    final TopOnAdFactory topOnAdFactory;
    final String adPlaceId;
    final int position;
    final SdkInfo sdkInfo;
    final AdListListener listener;

    NativeLoadListener2(TopOnAdFactory topOnDcHelper, String adPlaceId, int position, SdkInfo sdkInfo, AdListListener listener) {
        this.topOnAdFactory = topOnDcHelper;
        this.adPlaceId = adPlaceId;
        this.position = position;
        this.sdkInfo = sdkInfo;
        this.listener = listener;
    }

    @Override
    public void onNativeAdLoaded() {
        XLog.i("TopOnAdFactory", "onNativeAdLoaded");
        // If mATNative or its ad is null, neither onAdListLoaded nor onAdError is called for this
        // request.
        if (topOnAdFactory.mATNative != null) {
            NativeAd nativeAd = topOnAdFactory.mATNative.getNativeAd();

            if (nativeAd != null) {
                TopOnAd topOnAd = new TopOnAd(topOnAdFactory.context, nativeAd, adPlaceId);
                // The event listener is attached before the caller gets the list, so impressions
                // from the first render are caught.
                nativeAd.setNativeEventListener(new NativeEventListener(this, topOnAd));
                // A new list replaces any earlier one. TopOnAdFactory.destroy() releases the items
                // in whichever list is current.
                topOnAdFactory.topOnNativeAdList = new ArrayList<>(1);
                topOnAdFactory.topOnNativeAdList.add(topOnAd);
                XLog.e("TopOnAdFactory", "NativeAd success main, adPlaceId " + adPlaceId);
                if (listener != null) {
                    listener.onAdListLoaded(sdkInfo, topOnAdFactory.topOnNativeAdList);
                }
            }
        }
    }

    @Override
    public void onNativeAdLoadFail(AdError adError) {
        // The message reads like "code is <code>, msg is <desc>", or "unknown" when the SDK passes
        // no error.
        String error;
        if (adError != null) {
            error = "code is " + adError.getCode() + ", msg is " + adError.getDesc();
        } else {
            error = "unknown";
        }
        XLog.e("TopOnAdFactory", "NativeAd onError " + error + ", adPlaceId " + adPlaceId);
        // Like the success path, this calls the listener only when one was passed.
        if (listener != null) {
            listener.onAdError(sdkInfo, error);
        }
    }
}
