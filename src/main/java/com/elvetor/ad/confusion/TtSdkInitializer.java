/*
 * Builds a TTAdConfig from an optional per-appId JSON asset, the PermissionSettings flags and a
 * shared segment object, then starts TTAdSdk once per process and forwards the start result to an
 * InitCallback2. The static userInfoForSegment is created inside buildConfig and handed to the
 * SDK; updateUserInfoForSegment later rebuilds its custom info map from the attribution type, the
 * current request and the highest stored eCPM for a placement, then pushes it to the mediation
 * manager. updateMaxEcpm keeps that per-placement maximum in the "ad_ecpm" SPUtils store. init
 * must run before getAdManager, which throws otherwise, and updateUserInfoForSegment does nothing
 * until buildConfig has created the segment object.
 */
package com.elvetor.ad.confusion;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.IMediationManager;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationConfig;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;
import com.elvetor.ad.bean.RequestAdInfo;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.main.PermissionSettings;
import com.elvetor.ad.main.YyAdManager;
import com.elvetor.ad.utils.XLog;
import com.elvetor.ad.utils.XPropertyUtils;
import com.elvetor.ad.utils.XSystemUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 聚合广告 上层SDK调用
 */
public class TtSdkInitializer {
    /**
     * Set to true as soon as TTAdSdk.start has been called, before its callback reports success or
     * failure, so it means init was attempted; isSdkInitSuccess asks the SDK for the real outcome.
     */
    private static boolean initialized = false;
    /**
     * Created in buildConfig, returned to the SDK by getMediationConfigUserInfoForSegment and
     * changed in place by updateUserInfoForSegment; while it is null, updateUserInfoForSegment
     * does nothing.
     */
    private static MediationConfigUserInfoForSegment userInfoForSegment = null;

    /**
     * Runs once, from initSdk; the returned config captures context, the parsed asset JSON and the
     * permission getters, which the SDK queries later rather than at build time.
     */
    private static TTAdConfig buildConfig(final Context context, String appId, String channel, String versionName) {
        JSONObject customController = null;
        try {
            // The asset named exactly site_config_<appId> is tried first; readAssetFile returns ""
            // for a missing asset, so the isEmpty check skips parsing and the ".json" name below
            // is tried, e.g. appId "123" tries site_config_123, then site_config_123.json.
            String json = readAssetFile("site_config_" + appId, context);
            XLog.d("GroMoreAdManagerHolder", "json = " + json);
            if (!TextUtils.isEmpty(json)) {
                customController = new JSONObject(json);
            }
        } catch (Exception e) {
            XLog.d("GroMoreAdManagerHolder", "JSONObject Exception = " + e);
        }
        // The second name is read only when the first was empty or failed to parse; if both fail,
        // customController stays null and getCustomLocalConfig returns null.
        if(customController == null) {
            try {
                String json = readAssetFile("site_config_" + appId + ".json", context);
                XLog.d("GroMoreAdManagerHolder", "json2 = " + json);
                if (!TextUtils.isEmpty(json)) {
                    customController = new JSONObject(json);
                }
            } catch (Exception e) {
                XLog.d("GroMoreAdManagerHolder", "JSONObject Exception2 = " + e);
            }
        }

        // A new segment object replaces any earlier one; channel is always set, subChannel only
        // when versionName is non-empty.
        userInfoForSegment = new MediationConfigUserInfoForSegment();
        userInfoForSegment.setChannel(channel);
        if(!TextUtils.isEmpty(versionName)) {
            userInfoForSegment.setSubChannel(versionName);
        }

        // Final copy so the anonymous IMediationConfig below can capture it.
        final JSONObject customConfig = customController;

        // Seeds the custom infos before the SDK sees this config: with an empty adPlaceId and null
        // info, only strategy_id (when the attribution type is positive) can be added.
        updateUserInfoForSegment("", null);

        boolean isLogEnabled = XPropertyUtils.isLogEnabled();
        XLog.d("GroMoreAdManagerHolder", "isLogEnabled = " + isLogEnabled);

        // SDK debug output follows the app's own log switch read just above.
        return new TTAdConfig.Builder()
                .appId(appId)
                .appName(AppUtils.getAppName())
                .titleBarTheme(0)
                .allowShowNotify(true)
                .directDownloadNetworkType(4, 3, 5, 6)
                .supportMultiProcess(false)
                .useMediation(true)
                .debug(isLogEnabled)
                .customController(new TTCustomController() {
                    @Override
                    public boolean isCanUseAndroidId() {
                        String androidId = XSystemUtil.getAndroidId(context);
                        if(!TextUtils.isEmpty(androidId)) {
                            return false;
                        }
                        return PermissionSettings.isCanUseAndroidId();
                    }

                    @Override
                    public Map<String, Object> userPrivacyConfig() {
                        Map<String, Object> map = new HashMap<>();
                        // mcod is always "0"; uip is "1" only when PermissionSettings allows IP
                        // use.
                        map.put("mcod", "0");
                        map.put("uip", PermissionSettings.isCanUseIp() ? "1" : "0");
                        return map;
                    }

                    @Override
                    public boolean alist() {
                        return PermissionSettings.isCanUseAppList();
                    }

                    @Override
                    public String getAndroidId() {
                        return XSystemUtil.getAndroidId(context);
                    }

                    @Override
                    public String getDevImei() {
                        return XSystemUtil.getIMEI(context);
                    }

                    @Override
                    public String getDevOaid() {
                        // The OAID is taken from PermissionSettings, not read from the device
                        // here.
                        return PermissionSettings.getOaid();
                    }

                    @Override
                    public IMediationPrivacyConfig getMediationPrivacyConfig() {
                        return new MediationPrivacyConfig() {
                            @Override
                            public boolean isCanUseOaid() {
                                String oaid = PermissionSettings.getOaid();
                                if (!TextUtils.isEmpty(oaid)) {
                                    return false;
                                }
                                return PermissionSettings.isCanUsePhoneState();
                            }

                            @Override
                            public boolean isLimitPersonalAds() {
                                // Personalized ads are never limited and programmatic
                                // recommendation is always on, whatever PermissionSettings says.
                                return false;
                            }

                            @Override
                            public boolean isProgrammaticRecommend() {
                                return true;
                            }
                        };
                    }

                    // These four getters pass the matching PermissionSettings flag straight
                    // through, so changing a flag affects the SDK's next query.
                    @Override
                    public boolean isCanUseLocation() {
                        return PermissionSettings.isCanUseLocation();
                    }

                    @Override
                    public boolean isCanUsePermissionRecordAudio() {
                        return PermissionSettings.isCanUsePermissionRecordAudio();
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return PermissionSettings.isCanUsePhoneState();
                    }

                    @Override
                    public boolean isCanUseWifiState() {
                        return PermissionSettings.isCanUseWifiState();
                    }

                    @Override
                    public boolean isCanUseWriteExternal() {
                        // Write-external permission is answered with the general storage flag.
                        return PermissionSettings.isCanUseStorage();
                    }
                })
                .setMediationConfig(new IMediationConfig() {
                    @Override
                    public JSONObject getCustomLocalConfig() {
                        return customConfig;
                    }
                    @Override
                    public boolean getHttps() {
                        return false;
                    }

                    @Override
                    public Map<String, Object> getLocalExtra() {
                        return null;
                    }

                    @Override
                    public MediationConfigUserInfoForSegment getMediationConfigUserInfoForSegment() {
                        // Returns the shared static, so changes made by updateUserInfoForSegment
                        // are seen through this getter.
                        return userInfoForSegment;
                    }

                    @Override
                    public String getOpensdkVer() {
                        String version = "";
                        try {
                            // A version string is reported only when the class check finds the
                            // named opensdk package; any Throwable from the check leaves the empty
                            // string.
                            if(XSystemUtil.hasClass("com.tencent.mm.opensdk.constants")) {
                                version = "android 6.8.0";
                            }
                        } catch (Throwable e) {
                        }
                        return version;
                    }

                    @Override
                    public String getPublisherDid() {
                        return null;
                    }

                    @Override
                    public boolean isOpenAdnTest() {
                        return false;
                    }

                    @Override
                    public boolean isSupportH265() {
                        return false;
                    }

                    @Override
                    public boolean isSupportSplashZoomout() {
                        return false;
                    }

                    @Override
                    public boolean isWxInstalled() {
                        return AppUtils.isAppInstalled("com.tencent.mm");
                    }

                    @Override
                    public String wxAppId() {
                        return YyAdManager.getWxAppId();
                    }
                })
                .build();
    }

    /**
     * 该方法会在整个应用声明周期内仅仅调用一次
     *
     * @param context        上下文
     * @param appId          应用对应的appId
     * @param channel        渠道号
     * @param versionName    子渠道，为空时不设置
     * @param cb             初始化回调
     */
    private static void initSdk(Context context, String appId, String channel, String versionName, final InitCallback2 cb) {
        // Later calls skip everything, including their callback, so a second caller's cb is never
        // invoked.
        if (!initialized) {
            // init must precede start; the asset reads and segment creation inside buildConfig
            // therefore happen only on the first call.
            TTAdSdk.init(context, buildConfig(context, appId, channel, versionName));

            // Both outcomes are forwarded unchanged; a null cb simply drops them.
            TTAdSdk.start(new TTAdSdk.Callback() {

                @Override
                public void success() {
                    if(cb != null) {
                        cb.success();
                    }
                }

                @Override
                public void fail(int code, String msg) {
                    if(cb != null) {
                        cb.fail(code, msg);
                    }
                }
            });
            initialized = true;

        }
    }

    /**
     * Only checks that init was attempted, not that start succeeded.
     */
    public static TTAdManager getAdManager() {
        if (!initialized) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    /**
     * Lines are joined with no separator, so line breaks are lost, which JSON tolerates; any
     * exception, such as a missing asset, is logged and gives "", never null.
     */
    public static String readAssetFile(String titleName, Context context) {
        String jsonString = "";
        try{
            StringBuilder jsonStringstrB = new StringBuilder();
            AssetManager am = context.getAssets();
            InputStream is = am.open(titleName);    //打开assets目录下的文件
            BufferedReader bf = new BufferedReader(new InputStreamReader(is)); //读取文本内容
            String readStr = "";
            while ((readStr = bf.readLine()) != null) {
                jsonStringstrB.append(readStr);
            }
            jsonString = jsonStringstrB.toString();
        } catch(Exception e) {
            XLog.d("GroMoreAdManagerHolder", "getJson Exception = " + e);
        }
        return jsonString;
    }

    /**
     * Reads key "max_"+adPlaceId from the "ad_ecpm" store; -1 means nothing stored or the read
     * failed.
     */
    private static int getMaxEcpm(String adPlaceId) {
        try {
            return SPUtils.getInstance("ad_ecpm").getInt("max_" + adPlaceId, -1);
        } catch (Exception e) {
            XLog.d("TTAdManagerHolder", "=scenarios= getMaxEcpm Exception = " + e);
        }
        return -1;
    }

    /**
     * The string is parsed as a double and truncated, and stored only if positive and above the
     * current max: with nothing stored (-1), "12.9" stores 12, then "11" is ignored and "30"
     * replaces it; non-numeric text throws and is only logged.
     */
    public static void updateMaxEcpm(String adPlaceId, String ecpm) {
        XLog.d("TTAdManagerHolder", "=scenarios= updateMaxEcpm adPlaceId = " + adPlaceId + ", ecpm = " + ecpm);
        if(TextUtils.isEmpty(ecpm)) {
            return;
        }
        try {
            int value = (int) Double.valueOf(ecpm).doubleValue();
            if(value > 0 && value > getMaxEcpm(adPlaceId)) {
                SPUtils.getInstance("ad_ecpm").put("max_" + adPlaceId, value);
            }
        } catch (Exception e) {
            XLog.d("TTAdManagerHolder", "=scenarios= updateMaxEcpm Exception = " + e);
        }
    }

    /**
     * Builds a new custom info map on each call from the attribution type, the request and the
     * stored max eCPM, sets it on the shared segment object and pushes that object to the
     * mediation manager.
     */
    public static void updateUserInfoForSegment(String adPlaceId, RequestAdInfo info) {
        if(userInfoForSegment != null) {
            try {
                Map<String, String> customInfos = new HashMap<>();
                //渠道查询策略
                int attributionType = PermissionSettings.getAttributionType();
                // strategy_id is added only for a positive attribution type.
                if (attributionType > 0) {
                    customInfos.put("strategy_id", attributionType + "");
                }

                if (info != null) {
                    int scenarios = info.getRequestPlace();
                    // Request place 1 is sent as "splash"; any other value is sent as its number,
                    // e.g. 3 becomes "3".
                    if(scenarios == 1) {
                        customInfos.put("scenarios", "splash");
                    } else {
                        customInfos.put("scenarios", scenarios + "");
                    }
                    XLog.d("TTAdManagerHolder", "=scenarios= updateUserInfoForSegment attributionType = " + attributionType + ", scenarios = " + scenarios);
                    
                    SdkInfo sdkInfo = info.getSdkInfo();
                    if(sdkInfo != null) {
                        int requestTimes = sdkInfo.getRequestTimes();
                        XLog.d("TTAdManagerHolder", "=scenarios= updateUserInfoForSegment requestTimes = " + requestTimes);
                        // requestTimes is sent only when the request has SdkInfo; zero or negative
                        // counts are sent as "1".
                        if(requestTimes>0) {
                            customInfos.put("requestTimes", String.valueOf(requestTimes));
                        } else {
                            customInfos.put("requestTimes", "1");
                        }
                    }

                    Map<String, String> customMap = info.getCustomMap();
                    if(customMap != null && customMap.size() > 0) {
                        XLog.d("TTAdManagerHolder", "=scenarios= customMap = " + customMap);
                        // The caller's map overrides any same-named key set above, but value_id
                        // below overrides it in turn.
                        customInfos.putAll(customMap);
                    }
                } else {
                    XLog.d("TTAdManagerHolder", "=scenarios= updateUserInfoForSegment attributionType = " + attributionType + ", scenarios = null");
                }

                // value_id is added only for a non-empty adPlaceId whose stored max is positive.
                if(!TextUtils.isEmpty(adPlaceId)) {
                    int value_id = getMaxEcpm(adPlaceId);
                    if (value_id > 0) {
                        XLog.d("TTAdManagerHolder", "=scenarios= updateUserInfoForSegment value_id = " + value_id);
                        customInfos.put("value_id", value_id + "");
                    }
                }

                XLog.d("TTAdManagerHolder", "=scenarios= customInfos = " + customInfos);
                userInfoForSegment.setCustomInfos(customInfos);

                // The push happens only when the SDK returns a manager; any exception anywhere in
                // this block is swallowed.
                IMediationManager mediationManager = TTAdSdk.getMediationManager();
                if(mediationManager != null) {
                    mediationManager.setUserInfoForSegment(userInfoForSegment);
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Receives the TTAdSdk.start outcome; fail passes the SDK's code and message unchanged.
     */
    public interface InitCallback2 {
        void success();
        void fail(int code, String msg);
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Public entry point; only the first call in the process has any effect.
     */
    public static void init(Context context, String appId, String channel, String versionName, InitCallback2 cb) {
        initSdk(context, appId, channel, versionName, cb);
    }

    /**
     * Asks the SDK whether start actually succeeded; any exception is treated as false.
     */
    public static boolean isSdkInitSuccess() {
        try {
            return TTAdSdk.isInitSuccess();
        } catch (Exception e) {

        }
        return false;
    }
}
