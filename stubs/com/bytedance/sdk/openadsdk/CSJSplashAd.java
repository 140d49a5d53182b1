// Stand-in for the Pangle/CSJ + GroMore ads SDK (com.bytedance.sdk.openadsdk, not served by Maven Central), written from this app's callers.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/** A splash whose view reports shown once it is attached to a window, then closed (countdown over). */
public class CSJSplashAd {
    /** How long the stand-in splash stays before it reports closed. */
    public static final long SHOW_MILLIS = 3000;

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);
        void onSplashAdClick(CSJSplashAd ad);
        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    private final Context context;
    private final MediationBaseManager manager;
    private SplashAdListener listener;
    private View view;
    private boolean shown;

    CSJSplashAd(Context context, AdSlot slot) {
        this.context = context;
        this.manager = new MediationBaseManager(slot.getCodeId(), true);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public MediationBaseManager getMediationManager() {
        return manager;
    }

    public View getSplashView() {
        if (view == null) {
            view = StandInAds.adView(context);
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onSplashAdClick(this);
                }
            });
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (shown) {
                        return;
                    }
                    shown = true;
                    StandInAds.post(() -> {
                        if (listener != null) {
                            listener.onSplashAdShow(CSJSplashAd.this);
                        }
                    });
                    // Closes SHOW_MILLIS after first attach even if detached by then; the real
                    // splash can also be skipped.
                    StandInAds.postDelayed(() -> {
                        if (listener != null) {
                            listener.onSplashAdClose(CSJSplashAd.this, 2);
                        }
                    }, SHOW_MILLIS);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return view;
    }
}
