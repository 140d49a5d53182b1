/*
 * Handles interaction callbacks of a draw express ad loaded by ExpressDrawLoadListener, passing
 * clicks, shows and render failures to that loader's AdListListener and to the ToutiaoAd made for
 * the same ad. The ad is read from the factory's bannerExpressAd in the constructor, so
 * construction must follow the loader's assignment of that field. On show, the ad's show ecpm is
 * written into the shared sdkInfo and passed to TtSdkInitializer.updateMaxEcpm before either
 * receiver is notified.
 */
package com.elvetor.ad.toutiao;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.elvetor.ad.confusion.TtSdkInitializer;
import com.elvetor.ad.utils.XLog;

class ExpressDrawInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    final ExpressDrawLoadListener owner;
    final ToutiaoAd toutiaoAd;
    final TTNativeExpressAd expressAd;

    @Override
    public void onAdClicked(View view, int i) {
        if (owner.listener != null) {
            owner.listener.onAdClick(owner.sdkInfo);
        }

        if (toutiaoAd != null) {
            toutiaoAd.setAdClick(owner.sdkInfo);
        }
    }

    @Override
    public void onAdShow(View view, int i) {

        // Reads the ad this listener was made for, even if a later load replaced the factory's
        // bannerExpressAd.
        if (expressAd != null && expressAd.getMediationManager() != null) {
            MediationAdEcpmInfo showEcpm = expressAd.getMediationManager().getShowEcpm();
            if (showEcpm != null) {
                XLog.d("TouTiaoAdFactory", "ExpressDrawFeedAd onAdShow position = " + owner.position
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

        if (toutiaoAd != null) {
            toutiaoAd.setAdShow(owner.sdkInfo);
        }
    }

    @Override
    public void onRenderFail(View view, String s, int i) {
        if (owner.listener != null) {
            // The listener gets code and message joined by an underscore, e.g. code 3 with
            // "timeout" gives "3_timeout", while the ToutiaoAd gets the message alone.
            owner.listener.onAdError(owner.sdkInfo, i + "_" + s);
        }

        if (toutiaoAd != null) {
            toutiaoAd.setAdShowFailed(owner.sdkInfo, s);
        }
        XLog.e("LogUtil", "yy ExpressDrawFeedAd tt onRenderFail s = " + s);
    }

    @Override
    public void onRenderSuccess(View view, float v, float v1) {
        XLog.e("LogUtil", "yy ExpressDrawFeedAd tt onRenderSuccess");
    }

    ExpressDrawInteractionListener(ExpressDrawLoadListener owner, ToutiaoAd toutiaoAd) {
        this.owner = owner;
        this.toutiaoAd = toutiaoAd;
        // Read once here; if the factory's field is null at this moment, onAdShow skips the ecpm
        // step for the life of this listener.
        this.expressAd = owner.owner.bannerExpressAd;
    }

}
