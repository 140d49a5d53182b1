/*
 * Handles the splash load for KsAdFactory.loadSplashAd. When an ad arrives, it first asks the
 * AdCheckListener whether the ad is still wanted. It then records the ECPM and calls onAdReceived.
 * Next it gets the ad's view with a SplashInteractionListener attached and fills the container
 * with that view. SDK errors and a null ad are reported through onAdError.
 */
package com.elvetor.ad.ks;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.interfaces.AdCheckListener;
import com.elvetor.ad.utils.XLog;

class SplashLoadListener implements KsLoadManager.SplashScreenAdListener {
    final AdCheckListener listener;
    final SdkInfo sdkInfo;
    final ViewGroup container;
    final KsAdFactory factory;

    SplashLoadListener(KsAdFactory factory, AdCheckListener listener, SdkInfo sdkInfo, ViewGroup container) {
        this.factory = factory;
        this.listener = listener;
        this.sdkInfo = sdkInfo;
        this.container = container;
    }

    @Override
    public void onError(int code, String msg) {
        XLog.e(factory.tag,"onError "+msg);
        if (listener != null) {
            listener.onAdError(sdkInfo, msg);
        }
    }

    @Override
    public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {

        // With a null listener the validity check is skipped and the ad is shown.
        if (listener != null ) {
            // If the ad is not wanted, the method returns silently: no error, no view and no later
            // callbacks.
            if(!listener.checkAdValid(sdkInfo)){
                XLog.e(factory.tag,"getSplashAd 不需要展示");
                return;
            }

        }

        if(ksSplashScreenAd==null) {
            XLog.e(factory.tag, "onADLoaded null ad");
            if (listener != null) {
                listener.onAdError(sdkInfo, "splash ad is null");
            }
            return;
        }
        sdkInfo.setECPM(String.valueOf(ksSplashScreenAd.getECPM()));
        XLog.e(factory.tag, "onADLoaded "+ksSplashScreenAd);
        if(listener!=null) {
            // No ad object is passed to the listener; the second argument is null.
            listener.onAdReceived(sdkInfo, null);
        }
        // 获取开屏视图
        View view = ksSplashScreenAd.getView(factory.context, new SplashInteractionListener(this, ksSplashScreenAd));
        // 将视图对象添加到容器上
        if (container != null) {
            // Existing children are removed first so the splash is the only view, sized to fill
            // the container.
            container.removeAllViews();
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(view);
        }

    }

    @Override
    public void onRequestResult(int code) {
        // The result code is only logged.
        XLog.e(factory.tag,"开屏广告请求填充 "+code);
    }


}
