// Stand-in for the OPPO/HeyTap MobAd SDK (com.heytap.msp.mobad.api): template ad size.
package com.heytap.msp.mobad.api.params;

public class NativeAdSize {
    private int widthInDp;

    public int getWidthInDp() {
        return widthInDp;
    }

    public static class Builder {
        private final NativeAdSize size = new NativeAdSize();

        public Builder setWidthInDp(int widthInDp) {
            size.widthInDp = widthInDp;
            return this;
        }

        public NativeAdSize build() {
            return size;
        }
    }
}
