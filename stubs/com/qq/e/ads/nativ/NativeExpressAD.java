// Stand-in for the Tencent GDT / YLH ads SDK (com.qq.e, not served by Maven Central), written from this app's callers.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.StandIn;

import java.util.ArrayList;
import java.util.List;

/** loadAD answers with the asked number of template views. */
public class NativeExpressAD {
    public interface NativeExpressADListener {
        void onNoAD(AdError error);
        void onADLoaded(List<NativeExpressADView> views);
        void onRenderFail(NativeExpressADView view);
        void onRenderSuccess(NativeExpressADView view);
        void onADExposure(NativeExpressADView view);
        void onADClicked(NativeExpressADView view);
        void onADClosed(NativeExpressADView view);
        void onADLeftApplication(NativeExpressADView view);
    }

    private final Context context;
    private final String posId;
    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener, String token) {
        this(context, size, posId, listener);
    }

    /**
     * Empty in this stub, while the real SDK uses this setting to cap the video length of the ads
     * it returns.
     */
    public void setMaxVideoDuration(int seconds) { }

    /**
     * Unlike the real SDK, which requests ads over the network, this stub builds max(1, count)
     * views at once with no request, so a count of 0 still gives one view.
     */
    public void loadAD(int count) {
        AdError refusal = StandIn.refusal(posId);
        if (refusal != null) {
            StandIn.post(() -> listener.onNoAD(refusal));
            return;
        }
        List<NativeExpressADView> views = new ArrayList<>();
        for (int i = 0; i < Math.max(1, count); i++) {
            views.add(new NativeExpressADView(context, listener));
        }
        StandIn.post(() -> listener.onADLoaded(views));
    }
}
