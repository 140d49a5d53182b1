// Stand-in for the GroMore custom-network bridge of the Pangle/CSJ SDK (com.bytedance.sdk.openadsdk.mediation, not served by Maven Central), written from this app's callers.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomBaseLoader;

import java.util.ArrayList;
import java.util.List;

public abstract class MediationCustomNativeLoader extends MediationCustomBaseLoader {
    private final List<MediationCustomNativeAd> loaded = new ArrayList<>();
    private boolean expressRender = true;

    public void setExpressRender(boolean expressRender) {
        this.expressRender = expressRender;
    }

    /** Template (express) ads are rendered by the network. */
    public boolean isExpressRender() {
        return expressRender;
    }

    public boolean isNativeAd() {
        return !expressRender;
    }

    public void callLoadSuccess(List<? extends MediationCustomNativeAd> ads) {
        loadState = 1;
        loaded.clear();
        if (ads != null) {
            loaded.addAll(ads);
        }
    }

    public List<MediationCustomNativeAd> getLoadedAds() {
        return loaded;
    }
}
