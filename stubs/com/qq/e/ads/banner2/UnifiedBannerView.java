// Stand-in for the Tencent GDT / YLH ads SDK (com.qq.e, not served by Maven Central), written from this app's callers.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.StandIn;

/** A banner view: a load reports received, and exposure once the view is attached. */
public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
        setOnClickListener(v -> listener.onADClicked());
    }

    public void loadAD() {
        AdError refusal = StandIn.refusal(posId);
        if (refusal != null) {
            StandIn.post(() -> listener.onNoAD(refusal));
            return;
        }
        StandIn.post(listener::onADReceive);
        StandIn.onAttached(this, listener::onADExposure);
    }

    public void destroy() { }
    public int getECPM() { return 100; }
    public String getECPMLevel() { return "A"; }
}
