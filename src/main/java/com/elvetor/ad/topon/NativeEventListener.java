/*
 * Relays impression and click events from one loaded native ad to the caller's AdListListener and
 * to its TopOnAd wrapper. Both targets receive the SdkInfo held by the NativeLoadListener2 that
 * created this object. On an impression, that SdkInfo is first filled with the winning network's
 * eCPM, source and slot. The factory then records the place's peak eCPM, the listeners are
 * notified, and the position's show count goes up. Video callbacks do nothing.
 */
package com.elvetor.ad.topon;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventListener;
import com.elvetor.ad.utils.SPUtils;
import com.elvetor.ad.utils.XLog;

class NativeEventListener implements ATNativeEventListener {
    /**
     * Supplies adPlaceId, position, the shared SdkInfo, the caller's listener and the factory;
     * these fields are read directly rather than copied.
     */
    final NativeLoadListener2 outerListener;
    /**
     * Can be null, so every use below is guarded.
     */
    final TopOnAd topOnAd;

    NativeEventListener(NativeLoadListener2 outerListener, TopOnAd topOnAd) {
        this.outerListener = outerListener;
        this.topOnAd = topOnAd;
    }

    @Override
    public void onAdImpressed(ATNativeAdView ATNativeAdView, ATAdInfo entity) {
        XLog.e("TopOnAdFactory", "NativeAd onAdShow , adPlaceId " + outerListener.adPlaceId);
        // A null entity leaves SdkInfo unchanged, but the listeners are still told of the show and
        // the count is still bumped.
        if (entity != null) {
            XLog.d("TopOnAdFactory", "NativeAd position = " + outerListener.position
                    + ", Ecpm = " + entity.getEcpm() * 100
                    + ", SdkName = " + entity.getNetworkName()
                    + ", SdkId = " + entity.getNetworkFirmId()
                    + ", SlotId = " + entity.getNetworkPlacementId());
            // Stored as text of the eCPM times 100, so an eCPM of 1.5 becomes "150.0".
            outerListener.sdkInfo.setECPM("" + entity.getEcpm() * 100);
            String sdkId = outerListener.topOnAdFactory.mapNetworkFirmId(entity.getNetworkFirmId());
            outerListener.sdkInfo.setGromoreSource(sdkId);
            outerListener.sdkInfo.setGromoreCustomSource(entity.getNetworkName());
            outerListener.sdkInfo.setGromoreAdPlaceId(entity.getNetworkPlacementId());
            // Passes the unscaled eCPM, because updateMaxEcpm does its own scaling.
            outerListener.topOnAdFactory.updateMaxEcpm(outerListener.adPlaceId, entity.getEcpm());
        }
        // SdkInfo is filled before this call, so the listener sees the network details of this
        // impression.
        if (outerListener.listener != null) {
            outerListener.listener.onAdShow(outerListener.sdkInfo);
        }
        if (topOnAd != null) {
            topOnAd.setAdShow(outerListener.sdkInfo);
        }
        // TopOnAdFactory.applyUserSegment reads this count back as "etimes" on the next request
        // for the position.
        SPUtils.addAdShowTimes(outerListener.position);
    }

    @Override
    public void onAdClicked(ATNativeAdView view, ATAdInfo adInfo) {
        XLog.e("TopOnAdFactory", "NativeAd onAdClick , adPlaceId " + outerListener.adPlaceId);
        if (outerListener.listener != null) {
            outerListener.listener.onAdClick(outerListener.sdkInfo);
        }
        if (topOnAd != null) {
            topOnAd.setAdClick(outerListener.sdkInfo);
        }
    }

    /**
     * The three video callbacks are left empty, so video progress is not reported.
     */
    @Override
    public void onAdVideoStart(ATNativeAdView view) {

    }

    @Override
    public void onAdVideoProgress(ATNativeAdView view, int progress) {

    }

    @Override
    public void onAdVideoEnd(ATNativeAdView view) {

    }

}
