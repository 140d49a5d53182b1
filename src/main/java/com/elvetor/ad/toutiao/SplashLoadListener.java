/*
 * Handles a splash ad request made by TouTiaoAdFactory: on success it records the best ecpm into
 * sdkInfo, registers a SplashInteractionListener, wraps the ad in a GmYyAd and hands it to the
 * AdCheckListener. If checkAdValid approves, or there is no listener, the splash view is placed in
 * the container at once when both exist; if the view is still null, attachOnRender defers
 * placement to onSplashRenderSuccess. Load failures and render failures are both reported through
 * onAdError.
 */
package com.elvetor.ad.toutiao;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.confusion.TtSdkInitializer;
import com.elvetor.ad.interfaces.AdCheckListener;
import com.elvetor.ad.main.YyAd;
import com.elvetor.ad.utils.XLog;
import com.vallaria.ad.ads.GmYyAd;

class SplashLoadListener implements TTAdNative.CSJSplashAdListener {

    final TouTiaoAdFactory owner;
    final String adPlaceId;
    final AdCheckListener listener;

    final SdkInfo sdkInfo;
    final int position;
    final ViewGroup container;

    // Set when the splash view still has to be placed in the container once rendered.
    private boolean attachOnRender;

    // SplashAd 开屏
    @Override
    public void onSplashLoadSuccess(final CSJSplashAd ad) {
        XLog.e("TouTiaoAdFactory", "SplashAd onSplashAdLoad ad = " + ad + ", adPlaceId " + adPlaceId);
        // A null ad is reported as an error and nothing else is done.
        if (ad == null) {
            if (listener != null) {
                listener.onAdError(sdkInfo, "no adv");
            }
            return;
        }

        if (ad.getMediationManager() != null) {
            MediationAdEcpmInfo bestEcpm = ad.getMediationManager().getBestEcpm();
            if (bestEcpm != null) {
                XLog.d("TouTiaoAdFactory", "SplashAd onSplashAdLoad position = " + position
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

        // Registered before onAdReceived, so interaction callbacks reach a listener even if the ad
        // is rejected below.
        ad.setSplashAdListener(new SplashInteractionListener(this, ad));
        YyAd yyAd = new GmYyAd(owner.context, ad, adPlaceId, owner.adType, null);
        yyAd.setSdkInfo(sdkInfo);
        if (listener != null) {
            listener.onAdReceived(sdkInfo, yyAd);
        }
        // onAdReceived always comes before this check; on rejection the view is never attached and
        // attachOnRender stays false. With a null listener the check is skipped and the view is
        // placed.
        if (listener != null && !listener.checkAdValid(sdkInfo)) {
            XLog.e("TouTiaoAdFactory", "SplashAd 不需要展示, adPlaceId " + adPlaceId);
            return;
        }

        // Set before the view lookup so that a null view leaves placement pending for
        // onSplashRenderSuccess.
        attachOnRender = true;
        final View view = ad.getSplashView();

        //把SplashView 添加到ViewGroup中
        if (container != null && view != null) {
            attachOnRender = false;
            // Clearing first makes the splash view replace earlier children instead of stacking on
            // them.
            container.removeAllViews();
            container.addView(view);
        }
    }

    @Override
    public void onSplashLoadFail(CSJAdError e) {
        // A null error yields the fixed fallback message.
        String msg = (e != null ? e.getMsg() : "未知错误");
        XLog.e("TouTiaoAdFactory", "SplashAd onError " + msg + ", adPlaceId " + adPlaceId);
        if (listener != null) {
            listener.onAdError(sdkInfo, msg);
        }
    }

    /**
     * A render failure is reported as an error. On render success the view is placed if still pending.
     */
    @Override
    public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
        // Cleared so a later render success for this ad cannot attach its view.
        attachOnRender = false;
        String msg = (csjAdError != null ? csjAdError.getMsg() : "未知错误");
        XLog.e("TouTiaoAdFactory", "SplashAd onRenderFail " + msg + ", adPlaceId " + adPlaceId);
        if (listener != null) {
            listener.onAdError(sdkInfo, msg);
        }
    }

    @Override
    public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
        // Returns without adding when placement is not pending, e.g. already done in
        // onSplashLoadSuccess or the ad was rejected, or when there is no container.
        if (!attachOnRender || container == null || csjSplashAd == null) {
            return;
        }
        final View view = csjSplashAd.getSplashView();
        if (view != null) {
            // Cleared before adding, so a repeated render success adds the view only once.
            attachOnRender = false;
            container.removeAllViews();
            container.addView(view);
        }
    }

    SplashLoadListener(TouTiaoAdFactory owner, String adPlaceId, AdCheckListener listener, SdkInfo sdkInfo, int position, ViewGroup container) {
        this.owner = owner;
        this.adPlaceId = adPlaceId;
        this.listener = listener;
        this.sdkInfo = sdkInfo;
        this.position = position;
        this.container = container;
    }

}
