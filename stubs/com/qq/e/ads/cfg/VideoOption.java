// Stand-in for the Tencent GDT / YLH ads SDK (com.qq.e, not served by Maven Central), written from this app's callers.
package com.qq.e.ads.cfg;

public class VideoOption {
    private int autoPlayPolicy;
    private boolean autoPlayMuted;

    public int getAutoPlayPolicy() { return autoPlayPolicy; }
    public boolean isAutoPlayMuted() { return autoPlayMuted; }

    public static class Builder {
        private final VideoOption option = new VideoOption();

        public Builder setAutoPlayPolicy(int policy) { option.autoPlayPolicy = policy; return this; }
        public Builder setAutoPlayMuted(boolean muted) { option.autoPlayMuted = muted; return this; }
        /**
         * These four setters drop their value, which the SDK's builder keeps.
         */
        public Builder setNeedCoverImage(boolean need) { return this; }
        public Builder setNeedProgressBar(boolean need) { return this; }
        public Builder setEnableDetailPage(boolean enable) { return this; }
        public Builder setEnableUserControl(boolean enable) { return this; }
        public VideoOption build() { return option; }
    }
}
