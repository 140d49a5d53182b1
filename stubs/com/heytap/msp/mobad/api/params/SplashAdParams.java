// Stand-in for the OPPO/HeyTap MobAd SDK (com.heytap.msp.mobad.api): splash request parameters.
package com.heytap.msp.mobad.api.params;

public class SplashAdParams {
    /**
     * Never read in these stubs; the SDK applies them, with fetchTimeout bounding its ad fetch.
     */
    private long fetchTimeout;
    private String title;
    private String desc;
    private boolean showPreLoadPage;

    public static class Builder {
        private final SplashAdParams params = new SplashAdParams();

        public Builder setFetchTimeout(long timeout) {
            params.fetchTimeout = timeout;
            return this;
        }

        public Builder setTitle(String title) {
            params.title = title;
            return this;
        }

        public Builder setDesc(String desc) {
            params.desc = desc;
            return this;
        }

        public Builder setShowPreLoadPage(boolean show) {
            params.showPreLoadPage = show;
            return this;
        }

        public SplashAdParams build() {
            return params;
        }
    }
}
