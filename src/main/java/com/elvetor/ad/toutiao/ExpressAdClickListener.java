/*
 * Relays click and show events of one express feed ad to the owner's list listener and to the
 * wrapping ToutiaoAd, both keyed by the owner's shared sdkInfo. On show, it first copies the ecpm
 * the mediation manager reports for the shown ad into that sdkInfo and passes it to
 * TtSdkInitializer.updateMaxEcpm, so both receivers see the updated values. The two render
 * callbacks have empty bodies.
 */
package com.elvetor.ad.toutiao;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.elvetor.ad.confusion.TtSdkInitializer;
import com.elvetor.ad.utils.XLog;

class ExpressAdClickListener implements TTNativeExpressAd.ExpressAdInteractionListener {

    /**
     * Supplies listListener, sdkInfo, position and adPlaceId; sdkInfo is the same object this
     * class mutates and then hands on.
     */
    final FeedExpressLoadListener owner;
    final ToutiaoAd toutiaoAd;
    final TTNativeExpressAd ttAd;

    @Override
    public void onAdClicked(View view, int i) {
        if (owner.listListener != null) {
            owner.listListener.onAdClick(owner.sdkInfo);
        }

        if (toutiaoAd != null) {
            toutiaoAd.setAdClick(owner.sdkInfo);
        }
    }

    @Override
    public void onAdShow(View view, int i) {
        // When the ad or its mediation manager is null, the ecpm step is skipped but the show is
        // still reported below.
        if (ttAd != null && ttAd.getMediationManager() != null) {
            MediationAdEcpmInfo showEcpm = ttAd.getMediationManager().getShowEcpm();
            if (showEcpm != null) {
                XLog.d("TouTiaoAdFactory", "ExpressAd onAdShow position = " + owner.position
                        + ", Ecpm = " + showEcpm.getEcpm()
                        + ", SdkName = " + showEcpm.getSdkName()
                        + ", SlotId = " + showEcpm.getSlotId()
                        + ", ReqBiddingType = " + showEcpm.getReqBiddingType()
                        + ", SegmentId = " + showEcpm.getSegmentId()
                );
                // Overwrites any earlier values in the shared sdkInfo with those of the ad
                // actually shown, before onAdShow below reads it.
                owner.sdkInfo.setECPM(showEcpm.getEcpm());
                owner.sdkInfo.setGromoreSource(showEcpm.getSdkName());
                owner.sdkInfo.setGromoreCustomSource(showEcpm.getCustomSdkName());
                owner.sdkInfo.setGromoreAdPlaceId(showEcpm.getSlotId());
                owner.sdkInfo.setGromoreBiddingType(showEcpm.getReqBiddingType());

                TtSdkInitializer.updateMaxEcpm(owner.adPlaceId, showEcpm.getEcpm());
            }
        }

        if (owner.listListener != null) {
            owner.listListener.onAdShow(owner.sdkInfo);
        }

        if (toutiaoAd != null) {
            toutiaoAd.setAdShow(owner.sdkInfo);
        }
    }

    @Override
    public void onRenderFail(View view, String s, int i) {

    }

    @Override
    public void onRenderSuccess(View view, float v, float v1) {

    }

    ExpressAdClickListener(FeedExpressLoadListener owner, ToutiaoAd toutiaoAd, TTNativeExpressAd ttAd) {
        this.owner = owner;
        this.toutiaoAd = toutiaoAd;
        this.ttAd = ttAd;
    }

}
