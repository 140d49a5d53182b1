// Stand-in for the Sigmob ToBid / WindMill SDK (com.windmill.sdk): start config.
package com.windmill.sdk;

public class WMAdConfig {
    private WMCustomController customController;

    public static class Builder {
        private final WMAdConfig config = new WMAdConfig();

        public Builder customController(WMCustomController controller) {
            config.customController = controller;
            return this;
        }

        public WMAdConfig build() {
            return config;
        }
    }
}
