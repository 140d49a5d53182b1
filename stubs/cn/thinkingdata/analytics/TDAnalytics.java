// Stand-in for ThinkingData's TDAnalytics (not served by Maven Central), written from this app's callers.
package cn.thinkingdata.analytics;

import org.json.JSONObject;

/** Event tracking; this stand-in accepts every call and records and sends nothing. */
public final class TDAnalytics {

    private TDAnalytics() {
    }

    /** Supplies super properties computed at the time of each event. */
    public interface TDDynamicSuperPropertiesHandler {
        JSONObject getDynamicSuperProperties();
    }

    public static void init(TDConfig config) {
    }

    public static void enableAutoTrack(int autoTrackEventType) {
    }

    public static void setSuperProperties(JSONObject superProperties) {
    }

    public static void setDynamicSuperProperties(TDDynamicSuperPropertiesHandler handler) {
    }

    public static void track(String eventName, JSONObject properties) {
    }

    public static void userSet(JSONObject properties) {
    }

    /** How many events are sent together. */
    public static void setFlushBulkSize(int count) {
    }
}
