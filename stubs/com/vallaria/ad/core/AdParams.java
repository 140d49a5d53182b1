// Stand-in for the in-house YoYo / YoMore ads SDK (com.vallaria.ad.core, absent from the repository): ad request parameters.
package com.vallaria.ad.core;

public class AdParams {
    private String adId;
    private int adCount = 1;
    private int acceptedWidth;
    private int acceptedHeight;

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getAdId() {
        return adId;
    }

    public int getAdCount() {
        return adCount;
    }

    public int getAcceptedWidth() {
        return acceptedWidth;
    }

    public int getAcceptedHeight() {
        return acceptedHeight;
    }

    public static class Builder {
        private final AdParams params = new AdParams();

        public Builder setAdId(String adId) {
            params.adId = adId;
            return this;
        }

        public Builder setAdCount(int adCount) {
            params.adCount = adCount;
            return this;
        }

        public Builder setAcceptedWidth(int width) {
            params.acceptedWidth = width;
            return this;
        }

        public Builder setAcceptedHeight(int height) {
            params.acceptedHeight = height;
            return this;
        }

        public AdParams build() {
            return params;
        }
    }
}
