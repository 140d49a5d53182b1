// Stand-in for the OPPO/HeyTap MobAd SDK (com.heytap.msp.mobad.api): reward video request parameters.
package com.heytap.msp.mobad.api.params;

public class RewardVideoAdParams {
    public static class Builder {
        public RewardVideoAdParams build() {
            return new RewardVideoAdParams();
        }
    }
}
