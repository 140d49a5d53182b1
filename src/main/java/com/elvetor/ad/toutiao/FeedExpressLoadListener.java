/*
 * Handles the result of a feed express ad request that can return several ads. Each ad is wrapped
 * in a ToutiaoAd that receives the same sdkInfo, is given an ExpressAdClickListener that refers
 * back to this listener, and is collected into the factory's yyAds list. The whole list is then
 * passed to the list listener in one onAdListLoaded call. An empty result is reported as an error
 * with the message "no ad".
 */
package com.elvetor.ad.toutiao;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.confusion.TtSdkInitializer;
import com.elvetor.ad.interfaces.AdListListener;
import com.elvetor.ad.interfaces.BaseAdListener;
import com.elvetor.ad.utils.XLog;

import java.util.ArrayList;
import java.util.List;

class FeedExpressLoadListener implements TTAdNative.NativeExpressAdListener {
    private static final String TAG = "TouTiaoAdFactory";

    final SdkInfo sdkInfo;
    final AdListListener listListener;
    final int position;
    final String adPlaceId;
    final TouTiaoAdFactory factory;

    FeedExpressLoadListener(TouTiaoAdFactory factory, AdListListener listListener, SdkInfo sdkInfo, int position, String adPlaceId) {
        this.factory = factory;
        this.listListener = listListener;
        this.sdkInfo = sdkInfo;
        this.position = position;
        this.adPlaceId = adPlaceId;
    }


    @Override
    public void onError(int errCode, String errMsg) {
        XLog.e("LogUtil", "yy ad tt fail " + errMsg);
        BaseAdListener listener = listListener;
        if (null != listener) {
            // Unlike the banner listener, this passes only the message on, without the error code.
            listener.onAdError(sdkInfo, errMsg);
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        int size = list.size();
        if (size > 0) {
            // Each non-empty load replaces the factory's previous yyAds with a new list sized to
            // the number of returned ads.
            factory.yyAds = new ArrayList<>(size);
            for (TTNativeExpressAd ad : list) {
                if (ad != null) {
                    if (ad.getMediationManager() != null) {
                        MediationAdEcpmInfo ecpmInfo = ad.getMediationManager().getBestEcpm();
                        if (ecpmInfo != null) {
                            XLog.d(TAG, "ExpressAd onNativeExpressAdLoad position = " + position + ", Ecpm = " + ecpmInfo.getEcpm() + ", SdkName = " + ecpmInfo.getSdkName() + ", SlotId = " + ecpmInfo.getSlotId() + ", ReqBiddingType = " + ecpmInfo.getReqBiddingType());
                            // Every ad writes into the same sdkInfo, so after the loop it holds
                            // the eCPM data of the last ad that had any, and updateMaxEcpm runs
                            // once for each such ad.
                            sdkInfo.setECPM(ecpmInfo.getEcpm());
                            sdkInfo.setGromoreSource(ecpmInfo.getSdkName());
                            sdkInfo.setGromoreCustomSource(ecpmInfo.getCustomSdkName());
                            sdkInfo.setGromoreAdPlaceId(ecpmInfo.getSlotId());
                            sdkInfo.setGromoreBiddingType(ecpmInfo.getReqBiddingType());

                            TtSdkInitializer.updateMaxEcpm(adPlaceId, ecpmInfo.getEcpm());
                        }
                    }
                }

                // Each wrapper is handed the same sdkInfo object that this listener holds.
                ToutiaoAd yyAd = new ToutiaoAd(factory.context, ad, adPlaceId, factory.adType, null);
                yyAd.setSdkInfo(sdkInfo);
                // The click listener receives this load listener, the wrapper and the raw ad
                // together.
                ad.setExpressInteractionListener(new ExpressAdClickListener(this, yyAd, ad));
                factory.yyAds.add(yyAd);
            }
            XLog.e("LogUtil", "yy ad tt success main");
            AdListListener listener = listListener;
            if (null != listener) {
                // The list is delivered only after every ad has been wrapped and given its
                // interaction listener.
                listener.onAdListLoaded(sdkInfo, factory.yyAds);
            }
        } else {
            XLog.e("LogUtil", "yy ad tt fail no ad");
            BaseAdListener listener = listListener;
            if (null != listener) {
                listener.onAdError(sdkInfo, "no ad");
            }
        }
    }

}
