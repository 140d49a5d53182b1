/*
 * Handles the result of a full-screen video request started by KsAdFactory.loadInteractionAd. On
 * success it writes the first ad's ECPM into the SdkInfo and wraps the ad in a KsAdWrapper. It
 * then attaches a FullScreenInteractionListener that reads this loader's listener and SdkInfo, and
 * passes the wrapper to YyAdListener.onAdLoaded. SDK failures arrive at onError and are forwarded
 * with the SDK message.
 */
package com.elvetor.ad.ks;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.interfaces.YyAdListener;
import com.elvetor.ad.utils.XLog;

import java.util.List;

class FullScreenLoadListener implements KsLoadManager.FullScreenVideoAdListener {
    final KsAdFactory factory;
    final YyAdListener listener;
    final SdkInfo sdkInfo;
    final String placeId;

    @Override
    public void onError(int code, String msg) {
        XLog.e("LogUtil","激励视频⼴告请求失败 code="+code+",msg="+msg);
        if(listener!=null){
            listener.onAdError(sdkInfo, msg);
        }
    }

    FullScreenLoadListener(KsAdFactory factory, YyAdListener listener, SdkInfo sdkInfo, String placeId) {
        this.factory = factory;
         this.listener = listener;
         this.sdkInfo = sdkInfo;
         this.placeId = placeId;
    }

    @Override
    public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
        // Only the first ad in the list is used. A null or empty list, or a null first ad, is
        // reported to the listener as an error.
        if(list!=null&&list.size()>0&&list.get(0)!=null){
            KsFullScreenVideoAd ksFullScreenVideoAd = list.get(0);
            // With a null listener the loaded ad is neither wrapped nor given an interaction
            // listener, and nothing is reported.
            if(listener!=null){
                sdkInfo.setECPM(String.valueOf(ksFullScreenVideoAd.getECPM()));
                KsAdWrapper adWrapper = new KsAdWrapper(factory.context, placeId, ksFullScreenVideoAd);
                adWrapper.setSdkInfo(sdkInfo);
                // The interaction listener is attached before onAdLoaded, so a show started inside
                // that callback already reports its events.
                ksFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new FullScreenInteractionListener(this,adWrapper,ksFullScreenVideoAd));
                listener.onAdLoaded(sdkInfo, adWrapper);
            }

        } else if(listener!=null){
            listener.onAdError(sdkInfo, "no full screen video ad loaded");
        }
    }

    @Override
    public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
        // Only logs; the list is not used here.
        XLog.e(factory.tag,"全屏视频广告请求填充 ");
    }




}
