// Stand-in for the in-house YoYo / YoMore ads SDK (com.vallaria.ad.core, absent from the repository): init config.
package com.vallaria.ad.core;

public class YMConfig {
    private boolean debug;
    private String appId;
    private String wechatAppId;
    private YoCustomController customController;

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getAppId() {
        return appId;
    }

    public static class Builder {
        private final YMConfig config = new YMConfig();

        public Builder setDebug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder setAppId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder setWechatAppId(String wechatAppId) {
            config.wechatAppId = wechatAppId;
            return this;
        }

        public Builder setCustomController(YoCustomController controller) {
            config.customController = controller;
            return this;
        }

        public YMConfig build() {
            return config;
        }
    }
}
