/*
 * Forwards the click and show events of one native ad to the loader's AdListListener and to the
 * ad's KsAdWrapper. The loader is the NativeLoadListener that created this object, and both
 * receivers get its shared SdkInfo.
 */
package com.elvetor.ad.ks;

import android.view.View;

import com.kwad.sdk.api.KsNativeAd;
import com.elvetor.ad.main.IAdClick;

class NativeAdEventListener implements IAdClick {
  final KsAdWrapper wrapper;
  final KsNativeAd nativeAd;
  final NativeLoadListener loadListener;

  NativeAdEventListener(NativeLoadListener nativeLoadListener, KsAdWrapper fsAdWrapper, KsNativeAd ksNativeAd) {
    this.loadListener = nativeLoadListener;
    this.wrapper = fsAdWrapper;
    this.nativeAd = ksNativeAd;
  }

  @Override
  public void onAdClick(View view) {
    if(loadListener.listener!=null){
      loadListener.listener.onAdClick(loadListener.sdkInfo);
    }
    if(wrapper!=null) {
      wrapper.setAdClick(loadListener.sdkInfo);
    }
  }

  @Override
  public void onAdShow() {
    // The shown ad's ECPM replaces whatever the load loop left in the shared SdkInfo before either
    // receiver is notified.
    if(nativeAd!=null) {
      loadListener.sdkInfo.setECPM(String.valueOf(nativeAd.getECPM()));
    }
    if(loadListener.listener!=null){
      loadListener.listener.onAdShow(loadListener.sdkInfo);
    }

    if(wrapper!=null) {
      wrapper.setAdShow(loadListener.sdkInfo);
    }
  }
}
