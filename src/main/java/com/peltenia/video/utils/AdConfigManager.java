/*
 * Keeps the latest ad configuration in memory, fetches it from the server, saves it to the
 * key-value store and answers lookups by ad location. Callers usually go through
 * forceRefreshConfig or refreshConfig, which first load a stored or bundled copy when memory is
 * empty and then call requestConfig. requestConfig passes a busy check on isIdle under lock, a
 * one-minute throttle and an online check, then calls fetchConfig, which makes at most two
 * attempts. A non-null response replaces config, updates the refresh interval and attribution
 * type, and reports the outcome. Static fields also hold the server clock offset and the
 * attribution type.
 */
package com.peltenia.video.utils;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.reflect.TypeToken;
import com.elvetor.ad.main.PermissionSettings;
import com.elvetor.ad.utils.XAssentUtils;
import com.tencent.mmkv.MMKV;
import com.vallaria.common.utils.YLog;
import com.peltenia.video.app.YoYoApplication;
import com.peltenia.video.app.util.KvStore;
import com.peltenia.video.commonfunction.antifraud.bean.RiskTipsBean;
import com.peltenia.video.data.model.bean.AdConfigBean;
import com.peltenia.video.data.model.bean.ApiResponse;
import com.peltenia.video.data.model.bean.CommonConfigBean;
import com.peltenia.video.data.model.bean.ConfigBean;
import com.peltenia.video.helper.EventReportHelper;
import com.peltenia.video.viewmodel.request.RequestConfigViewModel;

import app.config2.DeviceStateHelper;

import com.blankj.utilcode.util.GsonUtils;

import strings.StringResolver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广告配置管理器（单例）。
 * <p>
 * 负责广告配置的请求、缓存和查询。
 * 同时管理用户归因类型和服务器时间同步。
 * </p>
 */
public class AdConfigManager {
    private static final String logTag = StringResolver.resolve("", "");
    /**
     * Refresh interval in milliseconds. Zero means it has not been worked out yet;
     * getRequestIntervalMs fills it in on first use and setConfigRequestInterval overwrites it.
     */
    private static long configRequestIntervalMs = 0L;

    /** 服务器时间与本地时间的偏移量（毫秒） */
    public static long serverTimeOffsetMs = 0L;

    /** 配置缓存（内存中的最新广告配置） */
    private ConfigBean config;
    private static Integer savedAttributionType;
    /**
     * Null until first read or set; getAttributionType then loads it from the store once and
     * returns the field after that.
     */
    private static Integer attributionType;

    // 保护 isIdle 的锁
    private Object lock = new Object();

    /** 默认刷新间隔 */
    public static long defaultRefreshIntervalMs = 60 * 1000;

    /**
     * True when no fetch is in flight. requestConfig sets it false before fetchConfig, and
     * fetchConfig's callbacks set it back only when the last attempt ends, so it stays false while
     * the retry runs. Every read and write happens under lock.
     */
    private boolean isIdle = true;

    /**
     * Time of the last request that was actually sent; the one-minute throttle in requestConfig
     * compares against it.
     */
    private long lastRequestTime;

    /** 上次成功获取配置的时间 */
    private long lastConfigTime;

    private boolean usedCache = false;
    /**
     * Makes loadCachedConfig read storage at most once per process, even when that read produced
     * nothing usable.
     */
    private boolean localLoadAttempted = false;

    private final String intervalCacheKey = StringResolver.resolve("", "");

    private final String lastRequestKey = StringResolver.resolve("", "");

    /** 配置缓存 key */
    private final String configCacheKey = StringResolver.resolve("", "");

    private boolean disabled = false;

    /**
     * 获取服务器时间（本地时间 + 偏移）。
     *
     * @return 服务器时间戳（毫秒）
     */
    public static long getServerTimeMillis() {
        LogUtils.i(logTag, StringResolver.resolve("", "") + System.currentTimeMillis() + StringResolver.resolve("", "") + serverTimeOffsetMs);
        // Adds the offset set by setServerTime, which is zero when the two clocks were within a
        // minute of each other.
        return System.currentTimeMillis() + serverTimeOffsetMs;
    }

    /**
     * 检查广告次数是否超过每日展示上限。
     */
    private boolean checkDailyLimit(AdConfigBean adConfigBean) {
        // A cap of zero or less means no daily limit. The 24-hour window runs from a per-placement
        // timestamp; inside it, a per-placement count is compared with the cap, so a cap of 3 with
        // a count of 3 rejects the placement. Math.abs makes a future timestamp count as elapsed
        // time too.
        if (adConfigBean.getOneDayDisplay() > 0) {
            long displayTime = MMKV.mmkvWithID(StringResolver.resolve("", "")).getLong(StringResolver.resolve("", "") + adConfigBean.getId(), 0);
            long currentTime = System.currentTimeMillis();
            long timeDiff = Math.abs(currentTime - displayTime);
            // 24小时内
            if (timeDiff < 1000 * 60 * 60 * 24) {
                int displayCount = MMKV.mmkvWithID(StringResolver.resolve("", "")).getInt(StringResolver.resolve("", "") + adConfigBean.getId(), 0);
                if (displayCount >= adConfigBean.getOneDayDisplay()) {
                    LogUtils.i(logTag, StringResolver.resolve("", "") + displayCount);
                    return false;
                }
            } else {
                // 是昨天的 放入到首次
                if (displayTime > 0) {
                    MMKV.mmkvWithID(StringResolver.resolve("", "")).putLong(StringResolver.resolve("", "") + adConfigBean.getId(), currentTime);
                }
            }
        }
        return true;
    }

    /**
     * 检查请求间隔是否满足。
     */
    private boolean checkRequestInterval(AdConfigBean adConfigBean) {
        // requestInterval is in seconds. For example, with an interval of 30 and a stored time 10
        // s ago, the difference of 10,000 ms is below 30,000 ms and the placement is rejected.
        if (adConfigBean.getRequestInterval() > 0) {
            long lastTime = MMKV.mmkvWithID(StringResolver.resolve("", "")).getLong(StringResolver.resolve("", "") + adConfigBean.getId(), 0);
            long timeDiff = Math.abs(System.currentTimeMillis() - lastTime);
            if (timeDiff < adConfigBean.getRequestInterval() * 1000L) {
                LogUtils.i(logTag, StringResolver.resolve("", "") + adConfigBean.getRequestInterval());
                return false;
            }
        }
        return true;
    }

    public static void saveAttributionType(int attributionType) {
        AdConfigManager.savedAttributionType = attributionType;
        KvStore.INSTANCE.putInt(StringResolver.resolve("", ""),attributionType);
    }

    /**
     * Only positive values are persisted. The static field and PermissionSettings are updated for
     * any value, so 0 takes effect in memory only and is not stored.
     */
    public static void applyAttributionType(int attributionType){
        if (attributionType > 0){
            KvStore.INSTANCE.putInt(StringResolver.resolve("", ""), attributionType);
        }
        LogUtils.i(logTag, StringResolver.resolve("", "") + attributionType);
        PermissionSettings.setAttributionType(AdConfigManager.attributionType = attributionType);
    }

    /**
     * 设置服务器时间并计算偏移。
     */
    public static void setServerTime(long serverTime) {
        // Offset = server time minus local time. For example, a server time 30,000 ms ahead gives
        // 30,000, which is under 60,000 and so becomes 0. Gaps under one minute are not corrected.
        serverTimeOffsetMs = serverTime - System.currentTimeMillis();
        if (Math.abs(AdConfigManager.serverTimeOffsetMs) < 60000) {
            AdConfigManager.serverTimeOffsetMs = 0;
        }
    }

    /**
     * 根据广告位置获取广告配置。
     * 会校验每日展示上限和请求间隔。
     *
     * @param adLocation 广告位
     */
    public AdConfigBean getAdConfigByLocation(int adLocation) {
        LogUtils.i(logTag, StringResolver.resolve("", "") + adLocation);
        // When the stored user flag is set, no placement is handed out, whatever the config holds.
        if (UserSettings.INSTANCE.isStoredFlagSet()) {
            YLog.i(logTag, StringResolver.resolve("", "") + adLocation);
            return null;
        }

        if (config == null || config.getAdConfig() == null) {
            // Refreshing here cannot help this call. A config loaded from storage arrives only
            // after the null check, and the network result comes later, so this call still returns
            // null and a later call may succeed.
            forceRefreshConfig(YoYoApplication.instance);
            LogUtils.i(logTag, StringResolver.resolve("", "") + adLocation);
        } else {
            for (AdConfigBean adConfigBean : config.getAdConfig()) {
                LogUtils.i(logTag, StringResolver.resolve("", "") + adConfigBean.getAdLocation());

                // Returns the first placement, in list order, that lists the location and passes
                // both limits. The location test runs first, so checkDailyLimit, which can write a
                // timestamp, runs only for matching placements.
                if (adConfigBean.getAdLocation() != null
                        && adConfigBean.getAdLocation().contains(adLocation)
                        && checkDailyLimit(adConfigBean)
                        && checkRequestInterval(adConfigBean)) {

                    LogUtils.i(logTag, StringResolver.resolve("", "") + adConfigBean);
                    // This changes the bean held inside config, so later callers receive the same
                    // object carrying the most recent location.
                    adConfigBean.setAdPlace(adLocation);
                    return adConfigBean;
                }
            }
        }
        LogUtils.i(logTag, StringResolver.resolve("", "") + adLocation);
        return null;
    }

    /** How many ad placements the current config holds (0 before one arrives). */
    public int getCount() {
        return config == null || config.getAdConfig() == null ? 0 : config.getAdConfig().size();
    }

    /**
     * 获取缓存的归因类型。
     */
    public int getAttributionType() {
        // Loads the stored value once, with -1 when absent. After that the static field is
        // returned, and applyAttributionType or setAttributionType can change it.
        if (attributionType == null) {
            attributionType = KvStore.INSTANCE.getIntOrDefault(StringResolver.resolve("", ""), -1);
        }
        return attributionType;
    }

    /**
     * 请求广告配置。
     *
     * @param context 上下文
     * @param doRetry 是否在失败时重试
     */
    public void requestConfig(final Context context, boolean doRetry) {
        if (disabled) {
            return;
        }
        synchronized (lock){
            if (!this.isIdle){
                LogUtils.i(logTag, StringResolver.resolve("", ""));
                return;
            }
        }

        long now = System.currentTimeMillis();

        // 防刷检查
        if (doRetry && Math.abs(now - this.lastRequestTime) <= defaultRefreshIntervalMs){
            LogUtils.i(logTag, StringResolver.resolve("", ""));
            return;
        }

        // Offline calls return before the busy flag or lastRequestTime change, so the next call
        // can try again at once.
        if (!DeviceStateHelper.INSTANCE.isOnline()){
            LogUtils.e(logTag, StringResolver.resolve("", ""));
            return;
        }
        synchronized (lock){
            // Cleared by fetchConfig's callbacks when the last attempt finishes.
            this.isIdle = false;
        }
        this.lastRequestTime = now;

        KvStore.INSTANCE.putLong(lastRequestKey,now);

        fetchConfig(context, doRetry);
    }

    /**
     * 刷新配置。
     * <p>
     * 如果上一次请求尚未结束，或在配置请求间隔内已刷新过，则跳过。
     * </p>
     */
    public void refreshConfig(Context context, boolean doRetry) {
        LogUtils.i(logTag, StringResolver.resolve("", "") + this.isIdle + StringResolver.resolve("", "") + this.usedCache);
        synchronized (lock) {
            if (!this.isIdle) {
                return;
            }
        }
        long now = System.currentTimeMillis();

        // Within the interval, a refresh is skipped only when a retry was requested and usedCache
        // is set; otherwise the method goes on to request.
        if (doRetry && this.usedCache && (Math.abs(now - this.lastConfigTime) < getRequestIntervalMs())) {
            LogUtils.i(logTag, StringResolver.resolve("", ""));
            synchronized (lock) {
                this.isIdle = true;
            }
            return;
        }

        if (this.config == null) {
            // Loading first gives lookups a stored or bundled config while the network request is
            // still pending.
            loadCachedConfig(context);
        }

        if (!disabled){
            // Always passes true, so the one-minute throttle in requestConfig applies whatever the
            // caller's doRetry was.
            requestConfig(context, true);
        }
    }

    /**
     * 获取配置请求间隔（毫秒）。
     */
    public long getRequestIntervalMs() {
        if (configRequestIntervalMs > 0) {
            LogUtils.i(logTag, StringResolver.resolve("", "") + AdConfigManager.configRequestIntervalMs);
            return AdConfigManager.configRequestIntervalMs;
        }

        // The stored value is in minutes, as written by setConfigRequestInterval. When nothing is
        // stored, 120 minutes is used: 120 * 60,000 = 7,200,000 ms, which is two hours.
        int intervalMinutes = KvStore.INSTANCE.getIntOrDefault(intervalCacheKey, 0);
        if (intervalMinutes > 0) {
            configRequestIntervalMs = intervalMinutes;
        } else {
            configRequestIntervalMs = 120;
        }

        configRequestIntervalMs *= 1000 * 60;
        LogUtils.i(logTag, StringResolver.resolve("", "") + AdConfigManager.configRequestIntervalMs);

        return AdConfigManager.configRequestIntervalMs;
    }

    /**
     * 获取风险提示列表。
     */
    public List<RiskTipsBean> getRiskTips() {
        // Returns null rather than an empty list when there is no config or no tips.
        if (config != null && config.getRiskTips() != null) {
            return config.getRiskTips();
        }
        return null;
    }

    /**
     * 加载本地缓存的广告配置。
     * <p>
     * 只尝试加载一次，缓存为空时读取本地文件。
     * </p>
     */
    public void loadCachedConfig(Context context) {
        LogUtils.i(logTag, StringResolver.resolve("", "") + this.config + StringResolver.resolve("", "") + this.localLoadAttempted);
        if (this.config != null || this.localLoadAttempted) {
            return;
        }
        this.localLoadAttempted = true;

        // Tries the store first and falls back to a bundled asset. Both are parsed as a response
        // wrapper whose data is the config.
        String configStr = KvStore.INSTANCE.getString(configCacheKey);
        if (TextUtils.isEmpty(configStr)) {
            configStr = XAssentUtils.getJsonFromAssent(context, StringResolver.resolve("", ""));
        }

        LogUtils.e(logTag, StringResolver.resolve("", "") + configStr);
        if (!TextUtils.isEmpty(configStr)) {
            try {
                // A parse error is logged and swallowed, so config stays null. Because
                // localLoadAttempted is already true, storage is not read again.
                ApiResponse<ConfigBean> apiResponse = GsonUtils.fromJson(configStr, new TypeToken<ApiResponse<ConfigBean>>() {}.getType());
                if (apiResponse != null) {
                    this.config = apiResponse.getRespData();
                }
            } catch (Exception exception) {
                LogUtils.e(logTag, StringResolver.resolve("", "") + exception);
            }
            LogUtils.i(logTag, StringResolver.resolve("", "") + this.config);
            if (this.config != null) {
                CommonConfigBean commonConfig = this.config.getCommonConfig();
                if (commonConfig != null) {
                    // Applies the interval and saves the string from getAnswerMaxCash, just as a
                    // network success does.
                    setConfigRequestInterval(commonConfig.getConfigureRequestInterval());
                    String maxAnswerTimes = commonConfig.getAnswerMaxCash();
                    if (!TextUtils.isEmpty(maxAnswerTimes)) {
                        KvStore.INSTANCE.putString(StringResolver.resolve("", ""), maxAnswerTimes);
                    }
                }
            }
        }
    }

    /**
     * 从服务器请求广告配置。
     *
     * @param context 上下文
     * @param doRetry 是否重试（失败后重试一次）
     */
    public void fetchConfig(Context context, final boolean doRetry) {
        LogUtils.i(logTag, StringResolver.resolve("", "") + doRetry);

        final long startTime = System.currentTimeMillis();
        // Only the first attempt reports the start event and schedules a duration report, which
        // runs once the 3-second timer emits.
        if (doRetry) {
            ReportManager.reportEvent(StringResolver.resolve("", ""));
            TimerUtils.delay(3000L).subscribe(aLong -> reportFetchTime(startTime, aLong));
        }

        new RequestConfigViewModel().request(new RequestConfigViewModel.RequestCallback() {
            @Override
            public void onSuccess(ConfigBean configBean) {
                // The request is over unless a retry follows; later requests may start again.
                if (configBean != null || !doRetry) {
                    synchronized (lock) {
                        isIdle = true;
                    }
                }
                if (configBean != null){
                    LogUtils.i(StringResolver.resolve("", ""),StringResolver.resolve("", "") + configBean);
                    AdConfigManager.this.config = configBean;
                    AdConfigManager.this.lastConfigTime = System.currentTimeMillis();

                    // Saves the serialized config to the store.
                    KvStore.INSTANCE.putString(StringResolver.resolve("", ""), GsonUtils.toJson(AdConfigManager.this.config));
                    CommonConfigBean commonConfig = AdConfigManager.this.config.getCommonConfig();
                    if (commonConfig != null) {
                        setConfigRequestInterval(commonConfig.getConfigureRequestInterval());
                        String maxAnswerTimes = commonConfig.getAnswerMaxCash();
                        if (!TextUtils.isEmpty(maxAnswerTimes)) {
                            KvStore.INSTANCE.putString(StringResolver.resolve("", ""), maxAnswerTimes);
                        }
                    }

                    // The success report carries a true flag and the placement count, or a fixed
                    // value when the list is missing.
                    Map<String, String> params = new HashMap<>();
                    params.put(StringResolver.resolve("", ""),String.valueOf(true));
                    if (AdConfigManager.this.config.getAdConfig() == null) {
                        params.put(StringResolver.resolve("", ""),StringResolver.resolve("", ""));
                    } else {
                        params.put(StringResolver.resolve("", ""),String.valueOf(AdConfigManager.this.config.getAdConfig().size()));
                    }
                    ReportManager.reportEventWithParams(StringResolver.resolve("", ""), params);

                    EventReportHelper.getInstance().reportTimedEvent(StringResolver.resolve("", ""),StringResolver.resolve("", ""),startTime,null);

                    // A negative source is ignored. Zero or more goes to applyAttributionType,
                    // which persists only values above zero.
                    int attributionType = AdConfigManager.this.config != null ? AdConfigManager.this.config.getAttributeSource() : -1;
                    if (attributionType >= 0) {
                        applyAttributionType(attributionType);
                    }
                }else {
                    if (doRetry){
                        // The retry passes false, so it makes no third attempt and skips the start
                        // event. It uses a new startTime.
                        fetchConfig(context,false);
                    }else {
                        // The last null response reports failure with a fixed reason. isIdle was
                        // already reset above, because doRetry is false here.
                        Map<String, String> params = new HashMap<>();
                        params.put(StringResolver.resolve("", ""),String.valueOf(false));
                        params.put(StringResolver.resolve("", ""),StringResolver.resolve("", ""));
                        ReportManager.reportEventWithParams(StringResolver.resolve("", ""),params);

                        EventReportHelper.getInstance().reportTimedEvent(StringResolver.resolve("", ""),StringResolver.resolve("", ""),startTime,StringResolver.resolve("", ""));
                    }
                }
            }

            @Override
            public void onFailed(String msg) {
                LogUtils.i(StringResolver.resolve("", ""),StringResolver.resolve("", "") + msg);
                // The first failure retries once with false. isIdle is reset only when the last
                // attempt fails.
                if (doRetry){
                    fetchConfig(context,false);
                }else {
                    synchronized (lock) {
                        isIdle = true;
                    }
                    Map<String, String> params = new HashMap<>();
                    params.put(StringResolver.resolve("", ""),String.valueOf(false));
                    params.put(StringResolver.resolve("", ""),msg);
                    ReportManager.reportEventWithParams(StringResolver.resolve("", ""),params);

                    EventReportHelper.getInstance().reportTimedEvent(StringResolver.resolve("", ""),StringResolver.resolve("", ""),startTime,msg);
                }
            }
        });
    }

    /**
     * 设置配置请求间隔。
     */
    public void setConfigRequestInterval(int intervalMinutes) {
        LogUtils.i(logTag, StringResolver.resolve("", "") + intervalMinutes);
        // Values of zero or less are ignored and the previous interval is kept. For example, 30
        // minutes gives 1,800,000 ms, and the 30 is stored so getRequestIntervalMs can rebuild the
        // value after a restart.
        if (intervalMinutes > 0) {
            AdConfigManager.configRequestIntervalMs = intervalMinutes;
            AdConfigManager.configRequestIntervalMs *= 1000 * 60;
            KvStore.INSTANCE.putInt(intervalCacheKey, intervalMinutes);
        }
    }

    public void onAdDisplayed(AdConfigBean adConfigBean){
    }

    /**
     * 记录广告请求时间（用于请求间隔控制）。
     */
    public void recordAdRequest(AdConfigBean adConfigBean){
        // Ignores null, and stamps the current time per placement id only when the placement has a
        // positive request interval.
        if (adConfigBean == null){
            return;
        }

        if (adConfigBean.getRequestInterval() > 0){
            MMKV.mmkvWithID(StringResolver.resolve("", "")).putLong(StringResolver.resolve("", "") + adConfigBean.getId(), System.currentTimeMillis());
        }
    }

    /**
     * Set through getInstance, so this field and InstanceHolder.instance point to the same object.
     */
    public static final AdConfigManager instance = getInstance();

    public static AdConfigManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * 静态内部类单例。
     */
    private static class InstanceHolder {
        /**
         * The JVM initializes the holder class once, on first use, so only one manager is created.
         */
        private static AdConfigManager instance = new AdConfigManager();
    }

    /**
     * The value emitted by the timer is ignored; only startTime is passed on.
     */
    private static void reportFetchTime(long startTime,Long aLong) throws Exception {
        EventReportHelper.getInstance().reportDuration(StringResolver.resolve("", ""),startTime);
    }

    /**
     * Changes only the in-memory value. Nothing is persisted and PermissionSettings is not
     * updated.
     */
    public static void setAttributionType(int attributionType) {
        AdConfigManager.attributionType = attributionType;
    }

    public void forceRefreshConfig(Context context){
        // Runs refreshConfig with a retry, so the interval check and the throttle still apply.
        refreshConfig(context,true);
    }
}
