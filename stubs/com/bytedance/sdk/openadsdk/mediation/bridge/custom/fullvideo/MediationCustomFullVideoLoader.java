// Stand-in for the GroMore custom-network bridge of the Pangle/CSJ SDK (com.bytedance.sdk.openadsdk.mediation, not served by Maven Central), written from this app's callers.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.fullvideo;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomBaseLoader;

public abstract class MediationCustomFullVideoLoader extends MediationCustomBaseLoader {
    public abstract void showAd(Activity activity);

    /**
     * Flag only; the real bridge notifies mediation.
     */
    public void callFullVideoAdShow() { shown = true; }
    public void callFullVideoAdClick() { }
    public void callFullVideoAdClosed() { closed = true; }
    public void callFullVideoComplete() { }
    public void callFullVideoError() { }
    public void callFullVideoSkippedVideo() { }
}
