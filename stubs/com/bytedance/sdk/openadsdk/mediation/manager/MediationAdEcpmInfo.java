// Stand-in for the Pangle/CSJ + GroMore ads SDK (com.bytedance.sdk.openadsdk, not served by Maven Central), written from this app's callers.
package com.bytedance.sdk.openadsdk.mediation.manager;

/** The price of the ad the mediation picked. */
public class MediationAdEcpmInfo {
    private final String slotId;

    public MediationAdEcpmInfo(String slotId) {
        this.slotId = slotId;
    }

    /**
     * Fixed for every ad here; the SDK reports the chosen ad's actual eCPM.
     */
    public String getEcpm() { return "100"; }
    public String getSdkName() { return "pangle"; }
    public String getCustomSdkName() { return ""; }
    public String getSlotId() { return slotId; }
    public int getReqBiddingType() { return 1; }
    public String getSegmentId() { return ""; }
}
