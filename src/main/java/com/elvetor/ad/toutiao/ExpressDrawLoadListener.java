/*
 * Receives the result of a draw express ad request for TouTiaoAdFactory and turns the first
 * returned ad into one ToutiaoAd. For a non-empty result it stores the ad on the factory, copies
 * its best ecpm into sdkInfo, attaches ExpressDrawInteractionListener and ExpressVideoListener,
 * starts rendering and reports a one-element list. An empty result and a request error both end in
 * onAdError. The sdkInfo, position and adPlaceId given here are shared with the listeners created
 * below, which read them through this object.
 */
package com.elvetor.ad.toutiao;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.confusion.TtSdkInitializer;
import com.elvetor.ad.interfaces.AdListListener;
import com.elvetor.ad.utils.XLog;

import java.util.ArrayList;
import java.util.List;

class ExpressDrawLoadListener implements TTAdNative.NativeExpressAdListener {

    final TouTiaoAdFactory owner;
    final AdListListener listener;
    final SdkInfo sdkInfo;
    final int position;
    final String adPlaceId;

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        XLog.e("LogUtil", "yy ExpressDrawFeedAd onNativeExpressAdLoad list =" + list);
        // Only the ad at index 0 is wrapped and reported; further ads in the list are not.
        if (list.size() > 0) {
            // Stored on the factory. ExpressDrawInteractionListener keeps the ad it is made for,
            // so a later load does not replace the ad it reads at show time.
            owner.bannerExpressAd = list.get(0);

            // 获取 Ecpm 信息
            if (owner.bannerExpressAd != null && owner.bannerExpressAd.getMediationManager() != null) {
                MediationAdEcpmInfo bestEcpm = owner.bannerExpressAd.getMediationManager().getBestEcpm();
                if (bestEcpm != null) {
                    XLog.d("TouTiaoAdFactory", "ExpressDrawFeedAd onNativeExpressAdLoad position = " + position
                            + ", Ecpm = " + bestEcpm.getEcpm()
                            + ", SdkName = " + bestEcpm.getSdkName()
                            + ", SlotId = " + bestEcpm.getSlotId()
                            + ", ReqBiddingType = " + bestEcpm.getReqBiddingType()
                    );
                    sdkInfo.setECPM(bestEcpm.getEcpm());
                    sdkInfo.setGromoreSource(bestEcpm.getSdkName());
                    sdkInfo.setGromoreCustomSource(bestEcpm.getCustomSdkName());
                    sdkInfo.setGromoreAdPlaceId(bestEcpm.getSlotId());
                    sdkInfo.setGromoreBiddingType(bestEcpm.getReqBiddingType());

                    TtSdkInitializer.updateMaxEcpm(adPlaceId, bestEcpm.getEcpm());
                }
            }


            // The wrapper must exist before the interaction listener is made, since that listener
            // holds it to report clicks, shows and render failures.
            ToutiaoAd toutiaoAd = new ToutiaoAd(owner.context, owner.bannerExpressAd, adPlaceId, owner.adType, null);
            toutiaoAd.setSdkInfo(sdkInfo);
            // Must come after the assignment to owner.bannerExpressAd, because this constructor
            // reads that field to capture the ad.
            owner.bannerExpressAd.setExpressInteractionListener(new ExpressDrawInteractionListener(this, toutiaoAd));
            owner.bannerExpressAd.setVideoAdListener(new ExpressVideoListener(this));

            // Rendering starts before the list is reported and even when listener is null.
            owner.bannerExpressAd.render();

            XLog.e("LogUtil", "yy ExpressDrawFeedAd tt success main");
            if (listener != null) {
                // Replaces rather than extends the factory's yyAds, so it holds only this load's
                // ad; the field is set only when listener is non-null.
                owner.yyAds = new ArrayList<>();
                owner.yyAds.add(toutiaoAd);
                listener.onAdListLoaded(sdkInfo, owner.yyAds);
            }
        } else {
            XLog.e("LogUtil", "yy ExpressDrawFeedAd tt fail no ad");
            if (listener != null) {
                listener.onAdError(sdkInfo, "no ad");
            }
        }

    }

    @Override
    public void onError(int s, String s1) {
        XLog.e("LogUtil", "yy ExpressDrawFeedAd tt fail " + s1);
        if (listener != null) {
            listener.onAdError(sdkInfo, s1);
        }
    }

    ExpressDrawLoadListener(TouTiaoAdFactory owner, AdListListener listener, SdkInfo sdkInfo, int position, String adPlaceId) {
        this.owner = owner;
        this.listener = listener;
        this.sdkInfo = sdkInfo;
        this.position = position;
        this.adPlaceId = adPlaceId;
    }

}
