// Stand-in for the Huawei Ads Kit (com.huawei.hms.ads): native request options.
package com.huawei.hms.ads.nativead;

import com.huawei.hms.ads.VideoConfiguration;

/**
 * No stub reads these options; the real SDK applies them, such as AdChoices position and muted
 * video.
 */
public class NativeAdConfiguration {
    private int choicesPosition;
    private VideoConfiguration videoConfiguration;
    private boolean requestMultiImages;

    public static class Builder {
        private final NativeAdConfiguration configuration = new NativeAdConfiguration();

        public Builder setChoicesPosition(int position) {
            configuration.choicesPosition = position;
            return this;
        }

        public Builder setVideoConfiguration(VideoConfiguration videoConfiguration) {
            configuration.videoConfiguration = videoConfiguration;
            return this;
        }

        public Builder setRequestMultiImages(boolean requestMultiImages) {
            configuration.requestMultiImages = requestMultiImages;
            return this;
        }

        public NativeAdConfiguration build() {
            return configuration;
        }
    }
}
