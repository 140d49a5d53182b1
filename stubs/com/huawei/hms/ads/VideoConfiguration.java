// Stand-in for the Huawei Ads Kit (com.huawei.hms.ads): video options of a native request.
package com.huawei.hms.ads;

public class VideoConfiguration {
    private boolean startMuted;

    public boolean isStartMuted() {
        return startMuted;
    }

    public static class Builder {
        private final VideoConfiguration configuration = new VideoConfiguration();

        public Builder setStartMuted(boolean startMuted) {
            configuration.startMuted = startMuted;
            return this;
        }

        public VideoConfiguration build() {
            return configuration;
        }
    }
}
