/*
 * Holds one GDT template ad view and exposes it as the express view; render and win and loss
 * notices go to that view. onDestroy destroys the view and drops the reference, after which
 * getExpressView returns null and the other calls do nothing. The adSlot argument is not kept.
 */
package com.vallaria.ad.ads.adapter.tencent;

import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.qq.e.ads.nativ.NativeExpressADView;

/**
 * Wraps one GDT template ad view as a mediation express ad; GdtCustomerNative's listener reports
 * its render, exposure, click and close.
 */
public class GdtNativeExpressAd extends MediationCustomNativeAd {
    private NativeExpressADView adView;

    public GdtNativeExpressAd(NativeExpressADView adView, AdSlot adSlot) {
        this.adView = adView;
        // true: the host shows getExpressView instead of laying out ad material itself.
        setExpressAd(true);
    }

    @Override
    public View getExpressView() {
        return adView;
    }

    @Override
    public void render() {
        if (adView != null) {
            adView.render();
        }
    }

    public void sendWinNotification(int price) {
        if (adView != null) {
            adView.sendWinNotification(price);
        }
    }

    public void sendLossNotification(int price, int reason, String adnId) {
        if (adView != null) {
            adView.sendLossNotification(price, reason, adnId);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
    }
}
