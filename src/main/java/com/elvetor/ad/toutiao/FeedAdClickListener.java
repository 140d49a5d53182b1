/*
 * Reports clicks and shows of one self-rendered feed ad, attached by FeedAdLoadListener through
 * GmYyAd.setIAdClick. Each event is logged, then passed to the loader's AdListListener and to the
 * GmYyAd wrapper with the loader's sdkInfo. Before a show is reported, the ecpm of the shown ad is
 * copied into that sdkInfo and passed to TtSdkInitializer.updateMaxEcpm.
 */
package com.elvetor.ad.toutiao;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.elvetor.ad.confusion.TtSdkInitializer;
import com.elvetor.ad.main.IAdClick;
import com.elvetor.ad.utils.XLog;
import com.vallaria.ad.ads.GmYyAd;

class FeedAdClickListener implements IAdClick {

    final FeedAdLoadListener owner;
    final GmYyAd gmYyAd;
    /**
     * The raw feed ad, kept so onAdShow can query its mediation manager for the ecpm of the ad
     * actually shown.
     */
    final TTFeedAd feedAd;

    @Override
    public void onAdClick(View view) {
        XLog.e("TouTiaoAdFactory", "NativeAd onAdClick , adPlaceId " + owner.adPlaceId);
        if (owner.listener != null) {
            owner.listener.onAdClick(owner.sdkInfo);
        }

        if (gmYyAd != null) {
            gmYyAd.setAdClick(owner.sdkInfo);
        }
    }

    @Override
    public void onAdShow() {
        XLog.e("TouTiaoAdFactory", "NativeAd onAdShow , adPlaceId " + owner.adPlaceId);
        // owner.sdkInfo is shared by every ad of the same load, so a show overwrites it with this
        // ad's values, which listeners of sibling ads then also see.
        if (feedAd != null && feedAd.getMediationManager() != null) {
            MediationAdEcpmInfo showEcpm = feedAd.getMediationManager().getShowEcpm();
            if (showEcpm != null) {
                XLog.d("TouTiaoAdFactory", "NativeAd onAdShow position = " + owner.position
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

        // Notified after the update, so the listener reads this show's ecpm values.
        if (owner.listener != null) {
            owner.listener.onAdShow(owner.sdkInfo);
        }

        if (gmYyAd != null) {
            gmYyAd.setAdShow(owner.sdkInfo);
        }
    }

    FeedAdClickListener(FeedAdLoadListener owner, GmYyAd gmYyAd, TTFeedAd ttFeedAd) {
        this.owner = owner;
        this.gmYyAd = gmYyAd;
        this.feedAd = ttFeedAd;
    }

}
