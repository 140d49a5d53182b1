// Stand-in for the Huawei Ads Kit (com.huawei.hms.ads): request parameters.
package com.huawei.hms.ads;

import java.util.HashMap;
import java.util.Map;

/**
 * Stub loaders ignore these values; the real SDK sends them with requests.
 */
public class AdParam {
    private final Map<String, BiddingParam> biddingParams = new HashMap<>();
    private int tMax;

    public static class Builder {
        private final AdParam param = new AdParam();

        public Builder addBiddingParamMap(String slotId, BiddingParam biddingParam) {
            param.biddingParams.put(slotId, biddingParam);
            return this;
        }

        public Builder setTMax(int tMax) {
            param.tMax = tMax;
            return this;
        }

        public AdParam build() {
            return param;
        }
    }
}
