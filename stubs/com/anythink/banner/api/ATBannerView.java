// Stand-in for the TopOn / AnyThink SDK (com.anythink): banner view (plain FrameLayout); load reports loaded, being attached to a window reports shown.
package com.anythink.banner.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;

import java.util.Map;

public class ATBannerView extends FrameLayout {
    private String placementId;
    private Map<String, Object> localExtra;
    private ATBannerExListener listener;
    private boolean loaded;
    private boolean shown;

    public ATBannerView(Context context) {
        super(context);
    }

    public ATBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void setBannerAdListener(ATBannerExListener listener) {
        this.listener = listener;
    }

    /**
     * In this stub a load always succeeds on the next main-loop turn, makes no request and adds no
     * ad view; the real SDK fetches an ad and may call onBannerFailed.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (listener != null) {
                listener.onBannerLoaded();
            }
            reportShow();
        });
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        reportShow();
    }

    private void reportShow() {
        if (loaded && !shown && isAttachedToWindow() && listener != null) {
            shown = true;
            listener.onBannerShow(new ATAdInfo(placementId));
        }
    }
}
