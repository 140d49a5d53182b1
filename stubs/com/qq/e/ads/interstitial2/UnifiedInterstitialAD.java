// Stand-in for the Tencent GDT / YLH ads SDK (com.qq.e, not served by Maven Central), written from this app's callers.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.StandIn;

/** A load reports received, cached and rendered; a show reports opened, exposure and closed. */
public class UnifiedInterstitialAD {
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private boolean valid;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        AdError refusal = StandIn.refusal(posId);
        if (refusal != null) {
            StandIn.post(() -> listener.onNoAD(refusal));
            return;
        }
        valid = true;
        StandIn.post(() -> {
            listener.onADReceive();
            listener.onVideoCached();
            listener.onRenderSuccess();
        });
    }

    public void loadFullScreenAD() {
        loadAD();
    }

    public boolean isValid() {
        return valid;
    }

    /**
     * Nothing is shown on the activity. Opened, exposure and closed come in one posted task, while
     * the real SDK displays the ad and reports closed only when it is closed.
     */
    public void show(Activity activity) {
        if (!valid) {
            return;
        }
        valid = false;
        StandIn.post(() -> {
            listener.onADOpened();
            listener.onADExposure();
            listener.onADClosed();
        });
    }

    public void showFullScreenAD(Activity activity) {
        show(activity);
    }

    public void close() {
        valid = false;
    }

    public void destroy() {
        valid = false;
    }

    public int getECPM() { return 100; }
    public String getECPMLevel() { return "A"; }
    public void sendWinNotification(int price) { }
    public void sendLossNotification(int price, int reason, String adnId) { }
}
