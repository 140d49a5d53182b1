/*
 * Handles the result of a banner express ad request and holds the per-request state that the
 * dislike and interaction listeners read back through their reference to it. On load it stores the
 * first ad in the factory and sets the dislike callback when an activity is available. It then
 * copies the best mediation eCPM into sdkInfo, sets the interaction listener and starts rendering,
 * and finally reports onAdStart. Render results arrive in BannerExpressInteractionListener, which
 * inserts the view into the container.
 */
package com.elvetor.ad.toutiao;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.confusion.TtSdkInitializer;
import com.elvetor.ad.interfaces.ActivityAdListener;
import com.elvetor.ad.utils.XLog;

import java.util.List;

class BannerExpressLoadListener implements TTAdNative.NativeExpressAdListener {
    private static final String TAG = "TouTiaoAdFactory";

    final SdkInfo sdkInfo;
    final ActivityAdListener activityListener;
    final int position;
    final TouTiaoAdFactory factory;
    final String adPlaceId;
    final ViewGroup container;

    BannerExpressLoadListener(TouTiaoAdFactory factory, ActivityAdListener activityListener, SdkInfo sdkInfo, int position, String adPlaceId, ViewGroup container) {
        this.factory = factory;
        this.activityListener = activityListener;
        this.sdkInfo = sdkInfo;
        this.position = position;
        this.adPlaceId = adPlaceId;
        this.container = container;
    }


    @Override
    public void onError(int errCode, String errMsg) {
        if (null != activityListener) {
            // The code and message are joined with an underscore, matching the render-failure
            // format.
            activityListener.onAdError(sdkInfo, errCode + "_" + errMsg);
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        // A null or empty result returns with no callback, so the activity listener hears neither
        // a start nor an error for this request.
        if (list == null || list.size() == 0) {
            return;
        }
        // Only the first ad is used and the rest are ignored; because the factory field is shared,
        // a later load replaces this ad.
        factory.expressAd = list.get(0);
        if (activityListener != null) {
            factory.activity = activityListener.getActivity();
            // Without an activity, no dislike callback is set.
            if (factory.activity != null) {
                factory.expressAd.setDislikeCallback(factory.activity, new BannerDislikeListener(this));
            }
        }

        if (factory.expressAd != null) {
            if (factory.expressAd.getMediationManager() != null) {
                MediationAdEcpmInfo ecpmInfo = factory.expressAd.getMediationManager().getBestEcpm();
                if (ecpmInfo != null) {
                    XLog.d(TAG, "Banner onNativeExpressAdLoad position = " + position + ", Ecpm = " + ecpmInfo.getEcpm() + ", SdkName = " + ecpmInfo.getSdkName() + ", SlotId = " + ecpmInfo.getSlotId() + ", ReqBiddingType = " + ecpmInfo.getReqBiddingType());
                    sdkInfo.setECPM(ecpmInfo.getEcpm());
                    sdkInfo.setGromoreSource(ecpmInfo.getSdkName());
                    sdkInfo.setGromoreCustomSource(ecpmInfo.getCustomSdkName());
                    sdkInfo.setGromoreAdPlaceId(ecpmInfo.getSlotId());
                    sdkInfo.setGromoreBiddingType(ecpmInfo.getReqBiddingType());
                    TtSdkInitializer.updateMaxEcpm(adPlaceId, ecpmInfo.getEcpm());
                }
            }
        }

        // The slide interval is 30 * 1000 = 30000 ms, or 30 seconds.
        factory.expressAd.setSlideIntervalTime(30 * 1000);
        // The listener is set before render() so that the render callbacks reach it.
        factory.expressAd.setExpressInteractionListener(new BannerExpressInteractionListener(this));
        factory.expressAd.render();
        if (null != activityListener) {
            activityListener.onAdStart(sdkInfo);
        }
    }

}
