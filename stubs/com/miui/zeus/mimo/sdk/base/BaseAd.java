// Stand-in for the Xiaomi MiMo ads SDK (com.miui.zeus.mimo.sdk): base of the ad kinds: bidding result and the media extras (price) of a loaded ad.
package com.miui.zeus.mimo.sdk.base;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseAd {
    private long winPrice;
    private LossReason lossReason;

    public Map<String, Object> getMediaExtraInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("price", 0L);
        return info;
    }

    public void win(long price) {
        winPrice = price;
    }

    public void loss(LossReason reason) {
        lossReason = reason;
    }

    public enum LossReason {
        TYPE_LOWER_LIMIT_PRICE, TYPE_TIME_OUT, TYPE_OTHER
    }
}
