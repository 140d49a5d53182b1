/*
 * Static relay from ad adapters to one ReportCallback that the app sets. adFailed packs its
 * arguments into a string map, and adSdkInitSuccess passes its values straight on. Until
 * setReportCallback is called both reports are dropped, and a later call replaces the earlier
 * callback.
 */
package com.vallaria.ad.ads;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands adapter failures and SDK init times to the app's reporting callback.
 */
public class GmReportUtils {
    private static ReportCallback reportCallback;

    public interface ReportCallback {
        void adFailed(Map<String, String> params);

        void adSdkInitSuccess(int adSource, long initTime);
    }

    public static void setReportCallback(ReportCallback callback) {
        reportCallback = callback;
    }

    public static void adFailed(int positionId, String adPlaceId, int code, String msg, String network, String adKind) {
        // Read into a local once so the null check and the call use the same callback even if it
        // is replaced meanwhile.
        ReportCallback callback = reportCallback;
        if (callback == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // Numbers are turned into strings, while a null msg or network goes in as a null value.
        params.put("positionId", String.valueOf(positionId));
        params.put("adPlaceId", adPlaceId);
        params.put("code", String.valueOf(code));
        params.put("msg", msg);
        params.put("network", network);
        // The adKind argument is reported under the key adType.
        params.put("adType", adKind);
        callback.adFailed(params);
    }

    public static void adSdkInitSuccess(int adSource, long initTime) {
        ReportCallback callback = reportCallback;
        if (callback != null) {
            callback.adSdkInitSuccess(adSource, initTime);
        }
    }
}
