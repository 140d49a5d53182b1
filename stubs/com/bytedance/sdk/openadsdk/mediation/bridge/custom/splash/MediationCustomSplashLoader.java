// Stand-in for the GroMore custom-network bridge of the Pangle/CSJ SDK (com.bytedance.sdk.openadsdk.mediation, not served by Maven Central), written from this app's callers.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.splash;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomBaseLoader;

public abstract class MediationCustomSplashLoader extends MediationCustomBaseLoader {
    public abstract void showAd(ViewGroup container);

    /**
     * Flag only; the real bridge notifies mediation.
     */
    public void callSplashAdShow() { shown = true; }
    public void callSplashAdClicked() { }
    public void callSplashAdDismiss() { closed = true; }
}
