/*
 * Requests the user's ad attribution source from a server and applies it to the ad configuration.
 * fetch starts a 3-second timer that reports elapsed time, then sends encrypted device info
 * through a Retrofit API and handles the reply on the main thread. A reply with the success status
 * updates AdConfigManager and reports success. A second, retryable status can lead to one more
 * fetch. Every other outcome, including request errors, reports a failure event with a reason.
 */
package com.peltenia.video.commonfunction.attribution;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.peltenia.video.helper.EventReportHelper;
import com.peltenia.video.utils.AdConfigManager;
import com.peltenia.video.utils.ReportManager;
import com.peltenia.video.utils.TimerUtils;

import strings.StringResolver;
import app.net.DeviceInfoUtil;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告属性接口
 */
public class AttributionFetcher {

    private static final String logTag = StringResolver.resolve("", "");

    public static void fetch(Context context, boolean isRetry) {
        long startTime = System.currentTimeMillis();
        //超时判断
        TimerUtils.delay(3000L).subscribe(aLong -> reportTimeout(startTime, aLong));

        ReportManager.reportEvent(StringResolver.resolve("", ""));
        StringBuilder deviceInfo = DeviceInfoUtil.buildDeviceInfo(context, 1);
        deviceInfo.append(StringResolver.resolve("", "") + context.getPackageName());
        LogUtils.i(logTag, StringResolver.resolve("", "") + deviceInfo.toString());
        // Device info is encrypted with mode 3 before sending. subscribeOn and observeOn run the
        // call on an IO thread and deliver both callbacks on the Android main thread, where
        // AdConfigManager is updated.
        RetrofitFactory.getRetrofit().create(AttributionApi.class).getUserAttributeSource(DeviceInfoUtil.encryptInfo(deviceInfo, 3), StringResolver.resolve("", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(attributionSourceResp -> {
                    if (attributionSourceResp != null) {
                        LogUtils.i(logTag, StringResolver.resolve("", "") + attributionSourceResp);
                        if (StringResolver.resolve("", "").equals(attributionSourceResp.getResp_status())) {
                            //接受广告属性要干的事
                            AttributionSourceResp.AttributionSourceBean attributionSourceBean = attributionSourceResp.getAttributionSourceBean();
                            LogUtils.i(logTag, StringResolver.resolve("", "") + attributionSourceBean);
                            // A null bean or a negative source leaves the ad config unchanged, yet
                            // the success events below are still reported.
                            if (attributionSourceBean != null && attributionSourceBean.getSource() >= 0) {
                                // The attribution type is applied and the area type saved before
                                // the cached config is reloaded and a forced refresh requested, so
                                // both reloads see the new values.
                                AdConfigManager.getInstance().applyAttributionType(attributionSourceBean.getSource());
                                AdConfigManager.getInstance().saveAttributionType(attributionSourceBean.getAreaType());
                                AdConfigManager.getInstance().loadCachedConfig(context);
                                AdConfigManager.getInstance().forceRefreshConfig(context);
                            }
                            ReportManager.reportEvent(StringResolver.resolve("", ""));
                            EventReportHelper.getInstance().reportTimedEvent(StringResolver.resolve("", ""), StringResolver.resolve("", ""), startTime, null);
                        } else {
                            //表示请求出错
                            if (isRetry && StringResolver.resolve("", "").equals(attributionSourceResp.getResp_status())) {
                                // Only a positive server time leads to a retry, and the time is
                                // stored before the second request starts. A missing bean or a
                                // time of 0 ends with a failure report instead.
                                if (attributionSourceResp.getAttributionSourceBean() != null && attributionSourceResp.getAttributionSourceBean().getSystemTime() > 0) {
                                    //设置服务器时间
                                    AdConfigManager.getInstance().setServerTime(attributionSourceResp.getAttributionSourceBean().getSystemTime());
                                    // The retry gets its own startTime and 3-second timer. Passing
                                    // false means the retried call can never retry again, so there
                                    // is at most one retry per original call.
                                    fetch(context, false);//再试一次
                                } else {
                                    Map<String, String> map = new HashMap<>();
                                    map.put(StringResolver.resolve("", ""), StringResolver.resolve("", ""));
                                    ReportManager.reportEventWithParams(StringResolver.resolve("", ""), map);
                                    EventReportHelper.getInstance().reportTimedEvent(StringResolver.resolve("", ""), StringResolver.resolve("", ""), startTime, StringResolver.resolve("", ""));
                                }
                            } else {//表示请求出错
                                // Covers every other status, and also the retryable status when
                                // isRetry is false. The status is folded into the failure text
                                // sent with both reports.
                                Map<String, String> map = new HashMap<>();
                                String failureResult = StringResolver.resolve("", "") + attributionSourceResp.getResp_status();
                                map.put(StringResolver.resolve("", ""), failureResult);
                                ReportManager.reportEventWithParams(StringResolver.resolve("", ""), map);
                                EventReportHelper.getInstance().reportTimedEvent(StringResolver.resolve("", ""), StringResolver.resolve("", ""), startTime, failureResult);
                            }
                        }
                    } else {//表示请求出错
                        // Reached only when the response object is null, so the conditional below
                        // yields its fallback string as the failure reason.
                        Map<String, String> map = new HashMap<>();
                        String failureResult = attributionSourceResp != null ? StringResolver.resolve("", "") + attributionSourceResp.getResp_status() : StringResolver.resolve("", "");
                        map.put(StringResolver.resolve("", ""), failureResult);
                        ReportManager.reportEventWithParams(StringResolver.resolve("", ""), map);
                        EventReportHelper.getInstance().reportTimedEvent(StringResolver.resolve("", ""), StringResolver.resolve("", ""), startTime, failureResult);
                    }
                }, throwable -> {
                    // getMessage() may return null, and HashMap stores a null value without error,
                    // so the report is still sent.
                    Map<String, String> map = new HashMap<>();
                    map.put(StringResolver.resolve("", ""), throwable.getMessage());
                    ReportManager.reportEventWithParams(StringResolver.resolve("", ""), map);
                    LogUtils.i(logTag, StringResolver.resolve("", "") + throwable);
                    EventReportHelper.getInstance().reportTimedEvent(StringResolver.resolve("", ""), StringResolver.resolve("", ""), startTime, throwable.getMessage());
                });
    }

    /**
     * The emitted tick value is ignored; only the time elapsed since startTime is reported.
     */
    private static void reportTimeout(long startTime, Long aLong) throws Exception {
        EventReportHelper.getInstance().reportDuration(StringResolver.resolve("", ""), startTime);
    }
}
