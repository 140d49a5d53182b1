// Stand-in for the Tencent GDT / YLH ads SDK (com.qq.e, not served by Maven Central), written from this app's callers.
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.StandIn;

/** fetchAdOnly reports loaded; showAd adds a plain view, reports present and exposure, then dismissed. */
public class SplashAD {
    private final Context context;
    private final String posId;
    private final SplashADListener listener;
    private boolean loaded;

    /**
     * fetchDelay is ignored here, while the real SDK uses it as the fetch timeout.
     */
    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public SplashAD(Context context, String posId, SplashADListener listener) {
        this(context, posId, listener, 0);
    }

    public void fetchAdOnly() {
        AdError refusal = StandIn.refusal(posId);
        if (refusal != null) {
            StandIn.post(() -> listener.onNoAD(refusal));
            return;
        }
        loaded = true;
        StandIn.post(() -> listener.onADLoaded(System.currentTimeMillis() + 30 * 60 * 1000L));
    }

    public void showAd(ViewGroup container) {
        if (!loaded || container == null) {
            StandIn.post(() -> listener.onNoAD(new AdError(4014, "no ad to show")));
            return;
        }
        FrameLayout view = new FrameLayout(context);
        view.setContentDescription("ad");
        view.setOnClickListener(v -> listener.onADClicked());
        container.removeAllViews();
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The real SDK ticks repeatedly during its countdown; this stub reports one tick of
        // SPLASH_MILLIS, then dismisses after that delay.
        StandIn.onAttached(view, () -> {
            listener.onADPresent();
            listener.onADExposure();
            listener.onADTick(StandIn.SPLASH_MILLIS);
            StandIn.postDelayed(listener::onADDismissed, StandIn.SPLASH_MILLIS);
        });
    }

    public int getECPM() { return 100; }
    public String getECPMLevel() { return "A"; }
    public void sendWinNotification(int price) { }
    public void sendLossNotification(int price, int reason, String adnId) { }
}
