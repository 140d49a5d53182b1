// Stand-in for the Pangle/CSJ + GroMore ads SDK (com.bytedance.sdk.openadsdk, not served by Maven Central), written from this app's callers.
package com.bytedance.sdk.openadsdk.mediation.manager;

/** What an ad's getMediationManager() answers. */
public class MediationBaseManager {
    private final MediationAdEcpmInfo ecpm;
    private final boolean express;

    public MediationBaseManager(String slotId, boolean express) {
        this.ecpm = new MediationAdEcpmInfo(slotId);
        this.express = express;
    }

    public MediationAdEcpmInfo getBestEcpm() { return ecpm; }
    public MediationAdEcpmInfo getShowEcpm() { return ecpm; }
    public boolean isExpress() { return express; }
    /**
     * Always true here; the SDK answers whether the ad has finished loading.
     */
    public boolean isReady() { return true; }
}
