package com.vallaria.ad.ads.adapter.huawei;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.huawei.hms.ads.nativead.NativeAd;

/**
 * Wraps a loaded Huawei native ad as a mediation express ad, rendered with the NativeViewFactory
 * template for ads with image and description.
 */
public class HuaweiNativeAd extends MediationCustomNativeAd {
    private final Context context;
    private NativeAd nativeAd;
    private View adView;

    public HuaweiNativeAd(Context context, NativeAd nativeAd) {
        this.context = context;
        this.nativeAd = nativeAd;
        setTitle(nativeAd.getTitle());
        setActionText(nativeAd.getCallToAction());
        setSource(nativeAd.getAdSource());
        // Marked as express, so GroMore takes the finished view from getExpressView.
        setExpressAd(true);
    }

    /**
     * The view is built once and reused until onDestroy.
     */
    @Override
    public View getExpressView() {
        // Returns null once onDestroy has run, since the ad is cleared then.
        if (adView == null && nativeAd != null) {
            adView = NativeViewFactory.createMediuiAdListener(context, nativeAd);
        }
        return adView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping both references lets the ad and its view be collected.
        nativeAd = null;
        adView = null;
    }
}
