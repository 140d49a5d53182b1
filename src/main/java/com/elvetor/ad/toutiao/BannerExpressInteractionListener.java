/*
 * Relays a banner express ad's interaction and render events to the activity listener. All state
 * comes from the BannerExpressLoadListener that created it: sdkInfo, container, position, ad place
 * id and the factory's current expressAd. On show, the shown ad's mediation eCPM data goes into
 * sdkInfo before the show is reported, and a successful render places the ad view into the
 * container.
 */
package com.elvetor.ad.toutiao;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.elvetor.ad.confusion.TtSdkInitializer;
import com.elvetor.ad.interfaces.BaseAdListener;
import com.elvetor.ad.utils.XLog;

class BannerExpressInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    private static final String TAG = "TouTiaoAdFactory";

    final BannerExpressLoadListener loadListener;

    BannerExpressInteractionListener(BannerExpressLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onAdClicked(View view, int i) {
        BaseAdListener bannerAdListener = loadListener.activityListener;
        if (null != bannerAdListener) {
            bannerAdListener.onAdClick(loadListener.sdkInfo);
        }
    }

    @Override
    public void onAdShow(View view, int i) {
        // Each level is null-checked. If the ad, its mediation manager or the show eCPM is
        // missing, sdkInfo keeps the best-eCPM values the load listener stored.
        if (loadListener.factory.expressAd != null) {
            if (loadListener.factory.expressAd.getMediationManager() != null) {
                // The show eCPM replaces the values that the load listener wrote into this same
                // sdkInfo.
                MediationAdEcpmInfo ecpmInfo = loadListener.factory.expressAd.getMediationManager().getShowEcpm();
                if (ecpmInfo != null) {
                    XLog.d(TAG, "Banner onAdShow position = " + loadListener.position + ", Ecpm = " + ecpmInfo.getEcpm() + ", SdkName = " + ecpmInfo.getSdkName() + ", SlotId = " + ecpmInfo.getSlotId() + ", ReqBiddingType = " + ecpmInfo.getReqBiddingType() + ", SegmentId = " + ecpmInfo.getSegmentId());
                    loadListener.sdkInfo.setECPM(ecpmInfo.getEcpm());
                    loadListener.sdkInfo.setGromoreSource(ecpmInfo.getSdkName());
                    loadListener.sdkInfo.setGromoreCustomSource(ecpmInfo.getCustomSdkName());
                    loadListener.sdkInfo.setGromoreAdPlaceId(ecpmInfo.getSlotId());
                    loadListener.sdkInfo.setGromoreBiddingType(ecpmInfo.getReqBiddingType());
                    TtSdkInitializer.updateMaxEcpm(loadListener.adPlaceId, ecpmInfo.getEcpm());
                }
            }
        }

        BaseAdListener bannerAdListener = loadListener.activityListener;
        if (null != bannerAdListener) {
            bannerAdListener.onAdShow(loadListener.sdkInfo);
        }
    }

    @Override
    public void onRenderFail(View view, String s, int i) {
        BaseAdListener bannerAdListener = loadListener.activityListener;
        if (null != bannerAdListener) {
            // Code and message are joined with an underscore, so code 102 with message "timeout"
            // becomes "102_timeout".
            bannerAdListener.onAdError(loadListener.sdkInfo, i + "_" + s);
        }
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        // When the SDK passes no view, the ad's own express view is used; this relies on the load
        // listener having set factory.expressAd before calling render.
        if (view == null) {
            view = loadListener.factory.expressAd.getExpressAdView();
        }
        if (view != null && loadListener.container != null) {
            // Clearing first leaves exactly one banner view in the container. If either the view
            // or the container is null, nothing is shown.
            loadListener.container.removeAllViews();
            loadListener.container.addView(view);
            loadListener.container.setVisibility(View.VISIBLE);
        }
    }
}
