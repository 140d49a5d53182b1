/*
 * Forwards the click, close and show callbacks of one splash ad to the AdCheckListener of the
 * SplashLoadListener that created it, always with that loader's sdkInfo. On show it first copies
 * the ecpm the mediation manager reports for the shown ad into sdkInfo and passes it to
 * TtSdkInitializer.updateMaxEcpm, so the listener receives the updated values. There is no ad
 * wrapper to notify, unlike the feed listeners.
 */
package com.elvetor.ad.toutiao;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.elvetor.ad.confusion.TtSdkInitializer;
import com.elvetor.ad.utils.XLog;

class SplashInteractionListener implements CSJSplashAd.SplashAdListener {

    final SplashLoadListener owner;
    /**
     * The ad this listener was registered on; onSplashAdShow queries this field for ecpm rather
     * than the callback's argument.
     */
    final CSJSplashAd splashAd;

    @Override
    public void onSplashAdClick(CSJSplashAd ad) {
        XLog.e("TouTiaoAdFactory", "SplashAd onAdClicked, adPlaceId " + owner.adPlaceId);
        if (owner.listener != null) {
            owner.listener.onAdClick(owner.sdkInfo);
        }
    }

    @Override
    public void onSplashAdClose(CSJSplashAd ad, int i) {
        XLog.e("TouTiaoAdFactory", "SplashAd onAdSkip, adPlaceId " + owner.adPlaceId);
        if (owner.listener != null) {
            // The flag is true only when close type i equals 1; any other value, e.g. 2, gives
            // false.
            owner.listener.onAdClose(owner.sdkInfo, 1 == i);
        }
    }

    @Override
    public void onSplashAdShow(CSJSplashAd ad) {
        XLog.e("TouTiaoAdFactory", "SplashAd onAdShow, adPlaceId " + owner.adPlaceId);

        // When the ad or its mediation manager is null, the ecpm step is skipped and the show is
        // still reported.
        if (splashAd != null && splashAd.getMediationManager() != null) {
            MediationAdEcpmInfo showEcpm = splashAd.getMediationManager().getShowEcpm();
            if (showEcpm != null) {
                XLog.d("TouTiaoAdFactory", "SplashAd onAdShow position = " + owner.position
                        + ", Ecpm = " + showEcpm.getEcpm()
                        + ", SdkName = " + showEcpm.getSdkName()
                        + ", SlotId = " + showEcpm.getSlotId()
                        + ", ReqBiddingType = " + showEcpm.getReqBiddingType()
                        + ", SegmentId = " + showEcpm.getSegmentId()
                );
                owner.sdkInfo.setECPM(showEcpm.getEcpm());
                owner.sdkInfo.setGromoreSource(showEcpm.getSdkName());
                owner.sdkInfo.setGromoreCustomSource(showEcpm.getCustomSdkName());
                owner.sdkInfo.setGromoreAdPlaceId(showEcpm.getSlotId());
                owner.sdkInfo.setGromoreBiddingType(showEcpm.getReqBiddingType());

                TtSdkInitializer.updateMaxEcpm(owner.adPlaceId, showEcpm.getEcpm());
            }
        }

        if (owner.listener != null) {
            owner.listener.onAdShow(owner.sdkInfo);
        }
    }

    SplashInteractionListener(SplashLoadListener owner, CSJSplashAd splashAd) {
        this.owner = owner;
        this.splashAd = splashAd;
    }
}
