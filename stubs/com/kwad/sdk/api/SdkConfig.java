// Stand-in for the Kuaishou ads SDK (com.kwad.sdk.api, not served by Maven Central), written from this app's callers.
package com.kwad.sdk.api;

/** The SDK settings; kept as given. */
public class SdkConfig {
    String appId;
    String appName;
    boolean debug;
    KsInitCallback initCallback;
    KsCustomController customController;

    public static class Builder {
        private final SdkConfig config = new SdkConfig();

        public Builder appId(String appId) { config.appId = appId; return this; }
        public Builder appName(String appName) { config.appName = appName; return this; }
        /**
         * Ignored here. The real SDK uses it for download notifications.
         */
        public Builder showNotification(boolean show) { return this; }
        public Builder debug(boolean debug) { config.debug = debug; return this; }
        public Builder setInitCallback(KsInitCallback callback) { config.initCallback = callback; return this; }
        public Builder customController(KsCustomController controller) { config.customController = controller; return this; }
        public SdkConfig build() { return config; }
    }
}
