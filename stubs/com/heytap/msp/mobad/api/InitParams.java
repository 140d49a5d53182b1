// Stand-in for the OPPO/HeyTap MobAd SDK (com.heytap.msp.mobad.api): init parameters.
package com.heytap.msp.mobad.api;

public class InitParams {
    private boolean debug;
    private MobCustomController customController;

    public static class Builder {
        private final InitParams params = new InitParams();

        public Builder setDebug(boolean debug) {
            params.debug = debug;
            return this;
        }

        public Builder setMobCustomController(MobCustomController controller) {
            params.customController = controller;
            return this;
        }

        public InitParams build() {
            return params;
        }
    }
}
