/*
 * Receives the result of a feed ad request for TouTiaoAdFactory and wraps each returned TTFeedAd
 * in a GmYyAd with its own FeedAdClickListener. The factory's yyAds is replaced by a new list of
 * these wrappers, which is then reported through AdListListener.onAdListLoaded; an empty result or
 * a request error goes to onAdError instead. All wrappers and click listeners share this object's
 * single sdkInfo.
 */
package com.elvetor.ad.toutiao;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.confusion.TtSdkInitializer;
import com.elvetor.ad.interfaces.AdListListener;
import com.elvetor.ad.utils.XLog;
import com.vallaria.ad.ads.GmYyAd;

import java.util.ArrayList;
import java.util.List;

class FeedAdLoadListener implements TTAdNative.FeedAdListener {

    final TouTiaoAdFactory owner;
    final String adPlaceId;
    final AdListListener listener;
    final SdkInfo sdkInfo;
    final int position;

    @Override
    public void onFeedAdLoad(List<TTFeedAd> list) {
        XLog.e("TouTiaoAdFactory", "NativeAd onFeedAdLoad , adPlaceId " + adPlaceId);
        final int size = list.size();
        if (size > 0) {
            // Sized to the result count; replacing the factory's list drops the ads of any earlier
            // load.
            owner.yyAds = new ArrayList<>(size);
            GmYyAd yyAd;
            TTFeedAd ttFeedAd;
            // Each ad's best ecpm is written into the same sdkInfo, so after the loop it holds the
            // last ad that had ecpm info; with ecpm values A then B, the reported sdkInfo carries
            // B, and updateMaxEcpm is called once for each.
            for (TTFeedAd ad : list) {
                ttFeedAd = ad;

                // 获取 Ecpm 信息
                if (ttFeedAd != null && ttFeedAd.getMediationManager() != null) {
                    MediationAdEcpmInfo bestEcpm = ttFeedAd.getMediationManager().getBestEcpm();
                    if (bestEcpm != null) {
                        XLog.d("TouTiaoAdFactory", "NativeAd onFeedAdLoad position = " + position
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

                yyAd = new GmYyAd(owner.context, ad, adPlaceId, owner.adType, null);
                yyAd.setSdkInfo(sdkInfo);
                // The click listener gets the raw ad so the ecpm at show time can be read from it.
                yyAd.setIAdClick(new FeedAdClickListener(this, yyAd, ttFeedAd));
                owner.yyAds.add(yyAd);
            }

            XLog.e("TouTiaoAdFactory", "NativeAd success main, adPlaceId " + adPlaceId);
            if (listener != null) {
                // Wrappers are built even when listener is null; they then remain only in the
                // factory's yyAds.
                listener.onAdListLoaded(sdkInfo, owner.yyAds);
            }
        } else {
            XLog.e("TouTiaoAdFactory", "NativeAd no ad, adPlaceId " + adPlaceId);
            if (listener != null) {
                listener.onAdError(sdkInfo, "no ad");
            }
        }
    }

    @Override
    public void onError(int i, String s) {
        XLog.e("TouTiaoAdFactory", "NativeAd onError " + s + ", adPlaceId " + adPlaceId);
        if (listener != null) {
            listener.onAdError(sdkInfo, s);
        }
    }

    FeedAdLoadListener(TouTiaoAdFactory owner, String adPlaceId, AdListListener listener, SdkInfo sdkInfo, int position) {
        this.owner = owner;
        this.adPlaceId = adPlaceId;
        this.listener = listener;
        this.sdkInfo = sdkInfo;
        this.position = position;
    }

}
