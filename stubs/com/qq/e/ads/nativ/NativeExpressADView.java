// Stand-in for the Tencent GDT / YLH ads SDK (com.qq.e, not served by Maven Central), written from this app's callers.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

/** A template ad's view: render reports rendered, and exposure once it is attached. */
public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        setContentDescription("ad");
        setOnClickListener(v -> listener.onADClicked(this));
    }

    public void render() {
        com.qq.e.comm.util.StandIn.post(() -> listener.onRenderSuccess(this));
        com.qq.e.comm.util.StandIn.onAttached(this, () -> listener.onADExposure(this));
    }

    public void destroy() { }
    public int getECPM() { return 100; }
    public String getECPMLevel() { return "A"; }
    public void sendWinNotification(int price) { }
    public void sendLossNotification(int price, int reason, String adnId) { }
}
