/*
 * Handles the result of a reward video request started by KsAdFactory.loadRewardVideoAd. It keeps
 * only the first ad, stores its ECPM in the SdkInfo and wraps the ad in a KsAdWrapper. It then
 * registers a RewardInteractionListener for playback events and hands the wrapper to
 * RewardVideoAdListener.onAdLoaded. SDK failures go to onError and are forwarded with the SDK
 * message.
 */
package com.elvetor.ad.ks;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.interfaces.RewardVideoAdListener;
import com.elvetor.ad.utils.XLog;

import java.util.List;

class RewardLoadListener implements KsLoadManager.RewardVideoAdListener {
    final KsAdFactory factory;
    final SdkInfo sdkInfo;
    final RewardVideoAdListener listener;
    final String placeId;

    @Override
    public void onError(int code, String msg) {
        XLog.e("LogUtil", "激励视频⼴告请求失败 code=" + code + ",msg=" + msg);
        if (listener != null) {
            listener.onAdError(sdkInfo, msg);
        }
    }

    RewardLoadListener(KsAdFactory factory, RewardVideoAdListener listener, SdkInfo sdkInfo, String placeId) {
        this.factory = factory;
        this.listener = listener;
        this.sdkInfo = sdkInfo;
        this.placeId = placeId;
    }

    @Override
    public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
        // Only the first ad is used. A null or empty list, or a null first ad, is reported to the
        // listener as an error and skips the success log.
        if (list != null && list.size() > 0 && list.get(0) != null) {
            KsRewardVideoAd ksRewardVideoAd = list.get(0);
            // With a null listener the ad is not wrapped and gets no interaction listener, but the
            // success log below still runs.
            if (listener != null) {
                if (ksRewardVideoAd != null) {
                    sdkInfo.setECPM(String.valueOf(ksRewardVideoAd.getECPM()));
                }
                KsAdWrapper adWrapper = new KsAdWrapper(factory.context, placeId, ksRewardVideoAd);
                adWrapper.setSdkInfo(sdkInfo);
                // The listener is attached before onAdLoaded, so a show started inside that
                // callback already reports its events.
                ksRewardVideoAd.setRewardAdInteractionListener(new RewardInteractionListener(this,adWrapper,ksRewardVideoAd));
                listener.onAdLoaded(sdkInfo, adWrapper);
            }

            XLog.e("LogUtil", "激励视频⼴告请求成功");
        } else if (listener != null) {
            listener.onAdError(sdkInfo, "no reward video ad loaded");
        }
    }

    @Override
    public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
        // Only logs; the list is not used.
        XLog.e(factory.tag,"全屏视频广告请求填充 ");
    }
}
