/*
 * Reports a failed ad-attribution event for an ad described by SdkInfo. report builds two records
 * side by side: a device-info string that is only written to the log, and a parameter map that is
 * sent through ReportManager. Both always carry errorType. When info is non-null they also get the
 * ad's type, id, source, placement, eCPM and request place, and the log string alone gets the
 * bidding type. The static hasRequestPlace flag is raised once any reported ad has a positive
 * request place.
 */
package com.peltenia.video.commonfunction.attribution;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.elvetor.ad.bean.SdkInfo;
import com.peltenia.video.utils.AdHelper;
import com.peltenia.video.utils.ReportManager;

import strings.StringResolver;
import app.net.DeviceInfoUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告属性上报
 */
public class AttributionReporter2 {

    private static final String logTag = "";
    /**
     * Set to true in report and never cleared in this class; it is not synchronised across
     * threads.
     */
    public static boolean hasRequestPlace = false;

    public static void report(Context context, SdkInfo info, boolean isTest, int errorType) {
        StringBuilder deviceInfo = DeviceInfoUtil.buildDeviceInfo(context);
        deviceInfo.append(StringResolver.resolve("", "") + context.getPackageName());
        Map<String, String> attributionFailedParams = new HashMap<>();
        attributionFailedParams.put(StringResolver.resolve("", ""), String.valueOf(errorType));
        deviceInfo.append(StringResolver.resolve("", "") + errorType);
        // With a null info, only the error type reaches the map and the log.
        if (info != null) {
            deviceInfo.append(StringResolver.resolve("", "") + AdHelper.adTypeName(info.getAdType()));
            deviceInfo.append(StringResolver.resolve("", "") + info.getUuAdId());
            // The GroMore source takes precedence; the plain source is used only when the GroMore
            // value is 0.
            if (info.getGromoreSourceInt() != 0) {
                deviceInfo.append(StringResolver.resolve("", "") + info.getGromoreSourceInt());
                attributionFailedParams.put(StringResolver.resolve("", ""), String.valueOf(info.getGromoreSourceInt()));
            } else {
                deviceInfo.append(StringResolver.resolve("", "") + info.getSourceInt());
                attributionFailedParams.put(StringResolver.resolve("", ""), String.valueOf(info.getSourceInt()));
            }
            // The GroMore placement id likewise wins unless it is null or empty, in which case the
            // plain placement id is used.
            if (!TextUtils.isEmpty(info.getGromoreAdPlaceId())) {
                deviceInfo.append(StringResolver.resolve("", "") + info.getGromoreAdPlaceId());
                attributionFailedParams.put(StringResolver.resolve("", ""), info.getGromoreAdPlaceId());
            } else {
                deviceInfo.append(StringResolver.resolve("", "") + info.getAdPlaceId());
                attributionFailedParams.put(StringResolver.resolve("", ""), info.getAdPlaceId());
            }
            String ecpm = info.getECPM();
            // eCPM is left out of both records when null or empty rather than sent blank.
            if (!TextUtils.isEmpty(ecpm)) {
                deviceInfo.append(StringResolver.resolve("", "") + ecpm);
                attributionFailedParams.put(StringResolver.resolve("", ""), ecpm);
            }
            // A request place of 0 or below is logged as an empty value but reported as 100 in the
            // map. For example, a request place of 0 sends "100", while 3 sends "3" and sets the
            // flag.
            if (info.getRequestPlace() > 0) {
                deviceInfo.append(StringResolver.resolve("", "") + info.getRequestPlace());
                attributionFailedParams.put(StringResolver.resolve("", ""), String.valueOf(info.getRequestPlace()));
                hasRequestPlace = true;
            } else {
                deviceInfo.append(StringResolver.resolve("", "") + "");
                attributionFailedParams.put(StringResolver.resolve("", ""), String.valueOf(100));
            }
            // The bidding type goes to the log string only, and only when it is non-negative.
            if (info.getGromoreBiddingType() >= 0) {
                deviceInfo.append(StringResolver.resolve("", "") + info.getGromoreBiddingType());
            }
            attributionFailedParams.put(StringResolver.resolve("", ""), String.valueOf(info.getAdType()));
            attributionFailedParams.put(StringResolver.resolve("", ""), String.valueOf(info.getUuAdId()));
            attributionFailedParams.put(StringResolver.resolve("", ""), StringResolver.resolve("", ""));
            deviceInfo.append(StringResolver.resolve("", ""));
        }
        LogUtils.i(logTag, StringResolver.resolve("", "") + deviceInfo.toString());
        // The event is sent even when info is null, carrying just the error type.
        ReportManager.reportEventWithParams(StringResolver.resolve("", ""), attributionFailedParams);
    }
}
