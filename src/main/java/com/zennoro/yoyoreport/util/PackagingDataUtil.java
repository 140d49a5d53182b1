/*
 * Builds tracking payloads from TrackingParams, android.os.Build and the app's package info.
 * buildParams returns a flat request map. packageEvents instead rewrites each event's JSON data
 * with identifiers, one shared snapshot of hardware info, and the experiment report. In both,
 * entries from getExtraParams are written after the fixed keys, so an extra entry with the same
 * name replaces the fixed value. packageEvents never throws for a single bad event; it keeps that
 * event unchanged and goes on.
 */
package com.zennoro.yoyoreport.util;

import app.network.LogUtil2;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.blankj.utilcode.util.Utils;
import com.zennoro.yoyoreport.bean.YoYoTrackingEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PackagingDataUtil {
    //构建参数
    public static HashMap<String, Object> buildParams(Context context, TrackingParams params){
        // The product id is stored under both "productId" and "app_id". requestPath is a fixed
        // string, whatever the caller passes.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("oaid", params.getOaid());
        hashMap.put("androidId", params.getAndroidId());
        hashMap.put("productId", params.getProductId());
        hashMap.put("requestPath", "/testing/getTestingListData");
        hashMap.put("phoneModel", Build.MODEL);
        hashMap.put("phoneBrand", Build.BRAND);
        hashMap.put("channel", params.getChannel());
        hashMap.put("app_id", params.getProductId());
        hashMap.put("is_juliang_sdk", params.getJuliangSdk());
        // If the package lookup fails, the error is logged and "appVersion" is simply left out of
        // the map. The method still returns normally.
        try {
            PackageManager mPackageManager = context.getPackageManager();
            PackageInfo mPackageInfo = mPackageManager.getPackageInfo(context.getPackageName(), 0);
            String mVersionName = mPackageInfo.versionName;
            hashMap.put("appVersion", mVersionName);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil2.errorWithArgs("PackagingDataUtil", "assembleExperimentData: ", e);
        }

        hashMap.put("os_type", "Android");
        hashMap.put("os_version", Build.VERSION.RELEASE);

        // Extras are copied last. For example, an extra "channel" entry overwrites the channel
        // taken from params a few lines above.
        Map<String, Object> extraParams = params.getExtraParams();
        if (extraParams != null){
            for (Map.Entry<String, Object> stringObjectEntry : extraParams.entrySet()) {
                Map.Entry entry = (Map.Entry) stringObjectEntry;
                String key = (String) entry.getKey();
                Object value = entry.getValue();
                hashMap.put(key, value);
            }
        }
        return hashMap;
    }

    /**
     * Uses the application from Utils.getApp(), not the Context passed to packageEvents.
     */
    private static DeviceHardwareInfo createDeviceInfo(){
        DeviceInfoUtils deviceInfoUtils = new DeviceInfoUtils(Utils.getApp());
        return deviceInfoUtils.getHardwareInfo();
    }

    public static List<YoYoTrackingEvent> packageEvents(Context context, List<YoYoTrackingEvent> events, TrackingParams params, YReporter.ExperimentManager experimentManager) {
        // When either argument is null, the same list instance comes back untouched. A null
        // experimentManager is not checked here; it fails later, inside the per-event try.
        if (events == null || params == null) {
            return events; // 如果事件列表或参数为空，直接返回原列表
        }

        // The result has exactly one entry per input event, in input order, holding either a
        // rebuilt event or the original one.
        List<YoYoTrackingEvent> updatedEvents = new ArrayList<>(); // 创建一个新的List来存放更新后的事件
        // Hardware info is collected once per call and shared by every event in the batch.
        DeviceHardwareInfo hardwareInfo = createDeviceInfo();

        for (YoYoTrackingEvent event : events) {
            // Any exception in this block keeps the original event instead: a failing package
            // lookup, a JSON error, or a failing experimentManager call. The remaining events are
            // still processed.
            try {
                // 解析现有的事件数据为JSONObject
                JSONObject eventDataJson;
                try {
                    // If the stored data cannot be parsed for any reason, the event starts from an
                    // empty object. Its earlier fields are then lost, and only the fields added
                    // below remain.
                    eventDataJson = new JSONObject(event.getEventData());
                } catch (Exception e) {
                    eventDataJson = new JSONObject(); // 如果解析失败，创建一个新的JSONObject
                }

                // 更新事件数据中的字段
                eventDataJson.put("app_id", params.getProductId());
                // The Android id is written under both "android_id" and "androidId". The product
                // id likewise goes under "app_id" and "productId".
                eventDataJson.put("android_id", params.getAndroidId());
                eventDataJson.put("androidId", params.getAndroidId());
                eventDataJson.put("productId", params.getProductId());
                eventDataJson.put("oaid", params.getOaid());
                eventDataJson.put("channel", params.getChannel());
                eventDataJson.put("is_juliang_sdk", params.getJuliangSdk());

                // 添加其他字段
                PackageManager packageManager = context.getPackageManager();
                // The package info is looked up again for each event, not once per batch.
                PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                eventDataJson.put("app_version", packageInfo.versionName);
                eventDataJson.put("phone_brand", Build.BRAND);
                eventDataJson.put("phone_model", Build.MODEL);
                eventDataJson.put("os_type", "Android");
                eventDataJson.put("os_version", Build.VERSION.RELEASE);
                eventDataJson.put("imei", params.getImei());
                eventDataJson.put("risk_level", params.getRiskLevel());
                eventDataJson.put("is_background", params.getBackground());
                eventDataJson.put("attribute_source", params.getAttributeSource());
                eventDataJson.put("factory_os_version", params.getFactoryOsVersion());
                eventDataJson.put("network_type", params.getNetworkType());
                eventDataJson.put("sim_card", params.getSimCard());
                eventDataJson.put("mode_type", params.getModeType());
                eventDataJson.put("safe_sdk_version", params.getSafeSdkVersion());

                // 添加硬件信息
                eventDataJson.put("memory", hardwareInfo.getMemory());
                eventDataJson.put("storage", hardwareInfo.getStorage());
                eventDataJson.put("resolution", hardwareInfo.getResolution());
                eventDataJson.put("processor", hardwareInfo.getProcessor());
                eventDataJson.put("screen_size", hardwareInfo.getScreenSize());
                eventDataJson.put("charge_type", hardwareInfo.getChargeType());
                eventDataJson.put("battery_capacity", hardwareInfo.getBatteryCapacity());
                eventDataJson.put("battery_remaining", hardwareInfo.getBatteryRemaining());
                eventDataJson.put("storage_used", hardwareInfo.getStorageUsed());
                eventDataJson.put("sim_type", hardwareInfo.getSimType());
                eventDataJson.put("bluetooth_type", hardwareInfo.getBluetoothType());
                eventDataJson.put("nfc_type", hardwareInfo.getNfcType());
                eventDataJson.put("perm_notification", hardwareInfo.getPermNotification());
                eventDataJson.put("perm_wifi", hardwareInfo.getPermWifi());
                eventDataJson.put("app_sum", hardwareInfo.getAppSum());

                eventDataJson.put("config_type", params.getConfigType());
                eventDataJson.put("wifi_switch_type", hardwareInfo.getWifiSwitchType());
                eventDataJson.put("track_sdk_version", "2.0");
                eventDataJson.put("app_name", params.getAppName());
                // Joins a value from params and a value from hardwareInfo with an underscore. For
                // example, "1" and "0" give "1_0".
                eventDataJson.put("perm_storage", params.getPermStorage() + "_" + hardwareInfo.getPermStorage());
                eventDataJson.put("perm_locate", params.getPermLocate() + "_" + hardwareInfo.getPermWifi());

                // 更新额外参数
                Map<String, Object> extraParams = params.getExtraParams();
                // Extras overwrite the fixed fields above, but they are written before "testing".
                // A "testing" key in the extras is therefore always replaced below.
                if (extraParams != null) {
                    for (Map.Entry<String, Object> stringObjectEntry : extraParams.entrySet()) {
                        Map.Entry entry = (Map.Entry) stringObjectEntry;
                        String key = (String) entry.getKey();
                        Object value = entry.getValue();
                        eventDataJson.put(key, value);
                    }
                }

                // "testing" is always present: it holds the report JSON when getReportData2 is
                // non-empty, and an empty string otherwise.
                if (!experimentManager.getReportData2().isEmpty()) {
                    String reportJson = experimentManager.getReportJson();
                    eventDataJson.put("testing", reportJson);
                    LogUtil2.infoWithTag("PackagingDataUtil", "packagingData: testing =" + reportJson);
                } else {
                    eventDataJson.put("testing", "");
                }
                // 创建一个新的YoYoTrackingEvent对象，应用更新后的事件数据
                YoYoTrackingEvent updatedEvent = new YoYoTrackingEvent(
                        event.getId(),
                        event.getEventCode(),
                        eventDataJson.toString(),
                        event.getCreateTime(),
                        event.getUpdateTime(),
                        event.getStatus(),
                        event.getPriority(),
                        event.getRetryCount(),
                        event.getQueueType()
                );

                // The rebuilt event copies every other field of the original and changes only the
                // event data. The input events themselves are never modified.
                updatedEvents.add(updatedEvent); // 将修改后的事件添加到新列表

            } catch (Exception e) {
                // 记录错误日志
                LogUtil2.errorWithArgs("PackagingDataUtil", "packagingData: " + e.getMessage(), e);
                updatedEvents.add(event); // 即使处理失败，也保留原始事件
            }
        }

        return updatedEvents; // 返回更新后的新列表
    }
}
