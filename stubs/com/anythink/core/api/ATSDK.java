// Stand-in for the TopOn / AnyThink SDK (com.anythink): SDK entry and settings.
package com.anythink.core.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ATSDK {
    private static final Map<String, Map<String, Object>> placementCustomMaps = new HashMap<>();
    private static Context appContext;
    private static String appId;
    private static String appKey;
    private static String wxAppId;
    private static String channel;
    private static String subChannel;
    private static String strategyAssetPath;
    private static boolean networkLogDebug;
    private static boolean started;

    /**
     * This stub only records its arguments; the real SDK sets itself up from them.
     */
    public static void init(Context context, String id, String key) {
        appContext = context;
        appId = id;
        appKey = key;
    }

    public static void setWXAppId(String id) {
        wxAppId = id;
    }

    public static void setChannel(String value) {
        channel = value;
    }

    public static void setSubChannel(String value) {
        subChannel = value;
    }

    public static void setLocalStrategyAssetPath(Context context, String path) {
        strategyAssetPath = path;
    }

    public static void setNetworkLogDebug(boolean debug) {
        networkLogDebug = debug;
    }

    public static void start() {
        started = true;
    }

    public static void initPlacementCustomMap(String placementId, Map<String, Object> customMap) {
        placementCustomMaps.put(placementId, customMap);
    }

    /**
     * Always "0" in this stub; the real SDK returns its own version name.
     */
    public static String getSDKVersionName() {
        return "0";
    }
}
