// Stand-in for the Pangle/CSJ + GroMore ads SDK (com.bytedance.sdk.openadsdk, not served by Maven Central), written from this app's callers.
package com.bytedance.sdk.openadsdk.mediation.ad;

import java.util.HashMap;
import java.util.Map;

public class MediationAdSlot {
    private final Map<String, Object> extraObject = new HashMap<>();
    private boolean splashPreLoad;
    private boolean bidNotify;

    public Map<String, Object> getExtraObject() { return extraObject; }
    public boolean isSplashPreLoad() { return splashPreLoad; }
    public boolean isBidNotify() { return bidNotify; }

    public static class Builder {
        private final MediationAdSlot slot = new MediationAdSlot();

        public Builder setExtraObject(String key, Object value) { slot.extraObject.put(key, value); return this; }
        public Builder setBidNotify(boolean bidNotify) { slot.bidNotify = bidNotify; return this; }
        public Builder setSplashPreLoad(boolean preLoad) { slot.splashPreLoad = preLoad; return this; }
        /**
         * The flag is discarded here; GroMore's builder keeps it and uses it to choose a
         * SurfaceView for video.
         */
        public Builder setUseSurfaceView(boolean use) { return this; }
        public MediationAdSlot build() { return slot; }
    }
}
