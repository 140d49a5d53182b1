/*
 * Reads GDT video duration limits from an AdSlot's mediation extra map by key. A null slot,
 * mediation slot, map or value, or a value that is not an Integer, gives 0.
 */
package com.vallaria.ad.ads.adapter.tencent;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

import java.util.Map;

/**
 * Reads the GDT video limits a request may carry in its mediation extras. 0 means not set.
 */
public class GdtUtils {

    public static int getGDTMaxVideoDuration(AdSlot adSlot) {
        return getInt(adSlot, "gdt_max_video_duration");
    }

    public static int getGDTMinVideoDuration(AdSlot adSlot) {
        return getInt(adSlot, "gdt_min_video_duration");
    }

    private static int getInt(AdSlot adSlot, String key) {
        MediationAdSlot mediationAdSlot = adSlot != null ? adSlot.getMediationAdSlot() : null;
        if (mediationAdSlot == null) {
            return 0;
        }
        Map<String, Object> extra = mediationAdSlot.getExtraObject();
        Object value = extra != null ? extra.get(key) : null;
        // A Long or a String stored under the key reads as 0 rather than being converted.
        return value instanceof Integer ? (Integer) value : 0;
    }
}
