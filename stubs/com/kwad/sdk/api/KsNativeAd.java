// Stand-in for the Kuaishou ads SDK (com.kwad.sdk.api, not served by Maven Central), written from this app's callers.
package com.kwad.sdk.api;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/** A self-rendered ad with a fixed stand-in material: registered views report shown when attached and clicked when tapped. */
public class KsNativeAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);
        void onAdShow(KsNativeAd ad);
        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);
        void onDownloadTipsDialogShow();
        void onDownloadTipsDialogDismiss();
    }

    public int getECPM() { return 100; }
    /** 2 = single image. */
    public int getMaterialType() { return 2; }
    public String getAdDescription() { return "An ad from the stand-in network"; }
    public String getAppName() { return "Stand-in ad"; }
    public String getAppIconUrl() { return ""; }
    public String getAdSourceLogoUrl(int type) { return ""; }
    /**
     * The single image has an empty URL, so its isValid is false. The real SDK gives the images of
     * the ad it served.
     */
    public List<KsImage> getImageList() {
        List<KsImage> images = new ArrayList<>();
        images.add(new KsImage("", 640, 320));
        return images;
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
        if (clickViews != null) {
            for (View v : clickViews) {
                v.setOnClickListener(view -> listener.onAdClicked(view, this));
            }
        }
        onAttached(container, () -> listener.onAdShow(this));
    }

    static void onAttached(View view, Runnable shown) {
        if (view.isAttachedToWindow()) {
            KsAdSDK.post(shown);
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                KsAdSDK.post(shown);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
