/*
 * Reports the lifecycle of one splash ad view to the AdCheckListener of the SplashLoadListener
 * that created it, using that loader's shared SdkInfo. Unlike the other interaction listeners here
 * it holds no KsAdWrapper, so only the listener is told. A natural end and a skip both become
 * onAdClose and differ only in the boolean. Download tip dialog events are only logged.
 */
package com.elvetor.ad.ks;

import com.kwad.sdk.api.KsSplashScreenAd;
import com.elvetor.ad.utils.XLog;

class SplashInteractionListener implements KsSplashScreenAd.SplashScreenAdInteractionListener{
  final SplashLoadListener loadListener;
  final KsSplashScreenAd splashAd;
   SplashInteractionListener(SplashLoadListener splashLoadListener, KsSplashScreenAd ksSplashScreenAd) {
        this.loadListener = splashLoadListener;
        this.splashAd = ksSplashScreenAd;
    }

    @Override
    public void onAdClicked() {
        XLog.e(loadListener.factory.tag,"onAdClicked "+splashAd);
        if(loadListener.listener!=null){
            loadListener.listener.onAdClick(loadListener.sdkInfo);
        }

    }

    @Override
    public void onAdShowEnd() {
        XLog.e(loadListener.factory.tag,"onAdShowEnd ");
        if(loadListener.listener!=null){
            // A finished display closes with false, while onSkippedAd closes with true.
            loadListener.listener.onAdClose(loadListener.sdkInfo, false);
        }
    }

    @Override
    public void onAdShowError(int i, String s) {
        XLog.e(loadListener.factory.tag,"onAdShowError "+s);
        if(loadListener.listener!=null){
            // The SDK message is passed on unchanged, and the numeric code is dropped.
            loadListener.listener.onAdError(loadListener.sdkInfo, s);
        }
    }

    @Override
    public void onAdShowStart() {
        XLog.e(loadListener.factory.tag,"onAdShowStart ");
        // The shown ad's ECPM is stored before onAdShow so the listener reads the current value.
        if(splashAd!=null) {
            loadListener.sdkInfo.setECPM(String.valueOf(splashAd.getECPM()));
        }
        if(loadListener.listener!=null){
            loadListener.listener.onAdShow(loadListener.sdkInfo);
        }
    }

    @Override
    public void onSkippedAd() {
        XLog.e(loadListener.factory.tag,"onSkippedAd ");
        if(loadListener.listener!=null){
            loadListener.listener.onAdClose(loadListener.sdkInfo, true);
        }

    }

    @Override
    public void onDownloadTipsDialogCancel() {
        XLog.e(loadListener.factory.tag,"onDownloadTipsDialogCancel");
    }

    @Override
    public void onDownloadTipsDialogDismiss() {
        XLog.e(loadListener.factory.tag,"onDownloadTipsDialogDismiss");
    }

    @Override
    public void onDownloadTipsDialogShow() {
        XLog.e(loadListener.factory.tag,"onDownloadTipsDialogShow");
    }
}
