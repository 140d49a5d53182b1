// Stand-in for the Sigmob WindAd SDK (com.sigmob.windad): init options.
package com.sigmob.windad;

public class WindAdOptions {
    private final String appId;
    private final String appKey;
    private WindCustomController customController;

    public WindAdOptions(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    public WindAdOptions setCustomController(WindCustomController controller) {
        this.customController = controller;
        return this;
    }
}
