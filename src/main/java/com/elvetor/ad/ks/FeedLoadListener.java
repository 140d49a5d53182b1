/*
 * Receives feed ad results from KsLoadManager for one request started by
 * KsAdFactory.loadExpressDrawFeedAd. Each returned ad becomes a KsAdWrapper with a
 * FeedAdEventListener and the shared SdkInfo. The wrappers are collected in factory.ads, where
 * KsAdFactory.destroy can release them, and the list is then passed to
 * AdListListener.onAdListLoaded. A null or empty result is reported as the error "no ad", and SDK
 * errors are forwarded with the SDK message.
 */
package com.elvetor.ad.ks;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.interfaces.AdListListener;
import com.elvetor.ad.utils.XLog;

import java.util.ArrayList;
import java.util.List;

class FeedLoadListener implements KsLoadManager.FeedAdListener{
  final KsAdFactory factory;
  final SdkInfo sdkInfo;
  final String placeId;
  final AdListListener listener;

    @Override
    public void onError(int code, String msg) {
        XLog.e("LogUtil", "yy ad ks fail " + msg);
        if (listener != null) {
            listener.onAdError(sdkInfo, msg);
        }
    }

    FeedLoadListener(KsAdFactory factory, AdListListener adListListener, SdkInfo sdkInfo, String adPlaceId) {
        this.factory = factory;
         this.listener = adListListener;
         this.sdkInfo = sdkInfo;
         this.placeId = adPlaceId;
    }

    @Override
    public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
        if (list != null && !list.isEmpty()) {
            // A new list replaces the one from any earlier feed or native load, so destroy's loop
            // only reaches the wrappers of the latest load.
            factory.ads = new ArrayList<>();
            for(KsFeedAd ksFeedAd:list) {
                if (ksFeedAd != null) {
                    // Every wrapper shares this one SdkInfo. After the loop its ECPM holds the
                    // last non-null ad's value until a show event overwrites it.
                    sdkInfo.setECPM(String.valueOf(ksFeedAd.getECPM()));
                }
                // A null element is still wrapped and added to the list.
                KsAdWrapper adWrapper = new KsAdWrapper(factory.context, placeId, ksFeedAd);
                adWrapper.setIAdClick(new FeedAdEventListener(this,adWrapper,ksFeedAd));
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
