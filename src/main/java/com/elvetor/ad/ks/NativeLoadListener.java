/*
 * Receives native ad results for a request started by KsAdFactory.loadNativeAd. Each list element
 * becomes a KsAdWrapper with a NativeAdEventListener and the shared SdkInfo. The wrappers are
 * stored in factory.ads, which destroy releases, and passed to AdListListener.onAdListLoaded. A
 * null or empty result is reported as "no ad", and SDK errors are forwarded with the SDK message.
 */
package com.elvetor.ad.ks;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.interfaces.AdListListener;
import com.elvetor.ad.utils.XLog;

import java.util.ArrayList;
import java.util.List;

class NativeLoadListener implements KsLoadManager.NativeAdListener {
    final SdkInfo sdkInfo;
    final KsAdFactory factory;
    final String placeId;
    final AdListListener listener;

    @Override
    public void onError(int code, String msg) {
        XLog.e("LogUtil", "yy ad ks fail " + msg);
        if (listener != null) {
            listener.onAdError(sdkInfo, msg);
        }
    }

    NativeLoadListener(KsAdFactory factory, AdListListener listener, SdkInfo sdkInfo, String placeId) {
        this.factory = factory;
        this.listener = listener;
        this.sdkInfo = sdkInfo;
        this.placeId = placeId;
    }

    @Override
    public void onNativeAdLoad(@Nullable List<KsNativeAd> list) {
        if (list != null && !list.isEmpty()) {
            // This replaces the list from any earlier feed or native load, so only the newest
            // wrappers are reachable from destroy.
            factory.ads = new ArrayList<>();
            for(KsNativeAd ksNativeAd:list) {
                if (ksNativeAd != null) {
                    // Because the SdkInfo is shared, the last non-null ad's ECPM remains until a
                    // show event overwrites it.
                    sdkInfo.setECPM(String.valueOf(ksNativeAd.getECPM()));
                }
                // Null elements are still wrapped and added.
                KsAdWrapper adWrapper = new KsAdWrapper(factory.context, placeId, ksNativeAd);
                adWrapper.setIAdClick(new NativeAdEventListener(this,adWrapper,ksNativeAd));
                adWrapper.setSdkInfo(sdkInfo);
                factory.ads.add(adWrapper);
            }
            if(listener!=null){
                listener.onAdListLoaded(sdkInfo, factory.ads);
            }

        } else {
            XLog.e("LogUtil", "yy ad ks fail no ad");
            if(listener!=null){
                listener.onAdError(sdkInfo, "no ad");
            }
        }
    }

}
