// Stand-in for the TopOn / AnyThink SDK (com.anythink): information on a shown ad: the placement and network it came from, no price.
package com.anythink.core.api;

public class ATAdInfo {
    private final String placementId;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    /**
     * Always 0 here; the real SDK reports the ad's eCPM.
     */
    public double getEcpm() {
        return 0;
    }

    public int getNetworkFirmId() {
        return 0;
    }

    public String getNetworkName() {
        return "";
    }

    public String getNetworkPlacementId() {
        return placementId;
    }
}
