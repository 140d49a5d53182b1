/*
 * Copies a GDT unified ad's title, description, icon, images and button text into the mediation ad
 * when built, and marks it as not express. registerView binds the data to a NativeAdContainer and
 * forwards exposure and click to callAdShow and callAdClick. Win and loss notices, resume and
 * destroy go to the data while it exists; onDestroy destroys and drops it, after which each of
 * these calls does nothing.
 */
package com.vallaria.ad.ads.adapter.tencent;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * Wraps one self-rendered GDT ad as a mediation native ad: its material is handed to GroMore and
 * its exposure and clicks are reported back once it is bound to the container.
 */
public class GdtNativeAd extends MediationCustomNativeAd {
    private final Context context;
    /**
     * Set to null in onDestroy. The methods that use it check it first, so calls after destruction
     * do nothing.
     */
    private NativeUnifiedADData adData;

    public GdtNativeAd(Context context, NativeUnifiedADData adData, AdSlot adSlot) {
        this.context = context;
        this.adData = adData;
        setTitle(adData.getTitle());
        setDescription(adData.getDesc());
        setIconUrl(adData.getIconUrl());
        setImageUrl(adData.getImgUrl());
        setImageList(adData.getImgList());
        setActionText(adData.getButtonText());
        setSource("gdt");
        setExpressAd(false);
    }

    @Override
    public void registerView(Activity activity, ViewGroup container, List<View> clickViews, List<View> creativeViews,
                             List<View> directDownloadViews, MediationViewBinder viewBinder) {
        // Binding needs the SDK's own container type. With any other ViewGroup, or after destroy,
        // nothing is bound and no exposure or click is reported.
        if (adData == null || !(container instanceof NativeAdContainer)) {
            return;
        }
        adData.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                // Exposure and click are reported only through this listener, so both depend on
                // registerView having bound the ad.
                callAdShow();
            }

            @Override
            public void onADClicked() {
                callAdClick();
            }

            // Errors and status changes are not forwarded.
            @Override
            public void onADError(AdError error) {
            }

            @Override
            public void onADStatusChanged() {
            }
        });
        // Only clickViews are bound as clickable; creativeViews, directDownloadViews and
        // viewBinder are not used, and null is passed as the third argument.
        adData.bindAdToView(context, (NativeAdContainer) container, null, clickViews);
    }

    /**
     * The price goes straight to the SDK; once the ad is destroyed, nothing happens.
     */
    public void sendWinNotification(int price) {
        if (adData != null) {
            adData.sendWinNotification(price);
        }
    }

    public void sendLossNotification(int price, int reason, String adnId) {
        if (adData != null) {
            adData.sendLossNotification(price, reason, adnId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adData != null) {
            adData.resume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adData != null) {
            adData.destroy();
            adData = null;
        }
    }
}
