// Stand-in for the Xiaomi MiMo ads SDK (com.miui.zeus.mimo.sdk): template ad; load reports loaded, show puts a plain view in the container given and reports shown.
package com.miui.zeus.mimo.sdk;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.base.BaseAd;

public class TemplateAd extends BaseAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String tagId;
    private View adView;

    /**
     * Loads never fail here, unlike the real SDK, which requests the ad and can call
     * onAdLoadFailed.
     */
    public void load(String tagId, final TemplateAdLoadListener listener) {
        this.tagId = tagId;
        if (listener != null) {
            handler.post(listener::onAdLoaded);
        }
    }

    public void show(final ViewGroup container, final TemplateAdInteractionListener listener) {
        // An empty View stands in for the ad. The real SDK renders the loaded ad's content into
        // the container.
        adView = new View(container.getContext());
        container.removeAllViews();
        container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (listener != null) {
            handler.post(listener::onAdShow);
        }
    }

    public void destroy() {
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adView = null;
    }

    public interface TemplateAdLoadListener {
        void onAdLoaded();

        void onAdLoadFailed(int errorCode, String message);
    }

    public interface TemplateAdInteractionListener {
        void onAdShow();

        void onAdClick();

        void onAdDismissed();

        void onAdRenderFailed(int errorCode, String message);
    }
}
