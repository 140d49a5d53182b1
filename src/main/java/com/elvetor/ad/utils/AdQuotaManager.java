/*
 * Tracks how often ads are exposed, requested, clicked and re-clicked, and compares those counts
 * with limits from a server config to decide whether another ad request may go ahead. The server
 * config is set first through setAdQuotaConfigBean and flattened into a keyed map of limits. Local
 * counts live in a persisted save bean that is loaded lazily, reset after the configured number of
 * hours, and mirrored in a second map with the same keys. recordAdAction raises the counts and
 * persists them, while isAllowRequestAd and isOverClickTimes read both maps. When a limit is
 * reached, the configured strategy code decides whether to stop for a cooldown, offer a bottom ad,
 * disable a source or trigger frequency control through a registered callback; all of this state
 * is static and shared by every caller.
 */
package com.elvetor.ad.utils;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.elvetor.ad.bean.AdQuotaConfigBean;
import com.elvetor.ad.bean.AdQuotaLimitDetailBean;
import com.elvetor.ad.bean.AdQuotaSaveBean;
import com.elvetor.ad.main.IAdFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广告配额
 */
public class AdQuotaManager {
    private static final String TAG = "AdQuotaManager";
    /**
     * Server-side limits. Until this is set, getAdQuotaSaveBean returns null, so recordAdAction
     * does nothing, isAllowRequestAd allows every request and isOverClickTimes reports not over.
     */
    private static AdQuotaConfigBean sAdQuotaConfigBean;
    /**
     * Local running counts, read once from the SPUtils key AdQuotaSaveBean and then kept in
     * memory; recordAdAction writes the whole bean back after each action.
     */
    private static AdQuotaSaveBean sAdQuotaSaveBean;

    /**
     * Keys are total_<action> for overall limits and <adType>_<platform>_<action> for per-platform
     * limits, where action is 1 exposure, 2 request, 3 click, 4 reclick and platform is the
     * internal 1 to 5 code from getPlatformType.
     */
    private static Map<String, AdQuotaData> mConfigTimesAndStrategy = new HashMap<>();//后台保存的广告配额策略
    /**
     * Uses the same keys, but each entry's times is a running count rather than a limit; it is
     * rebuilt from the save bean on load or reset and patched entry by entry in recordAdAction.
     */
    private static Map<String, AdQuotaData> mLocalTimesAndStrategy = new HashMap<>();//缓存的广告配额策略

    /**
     * Receives frequency-control requests from strategy 61; while null, that strategy has no
     * effect.
     */
    private static AdQuotaCallback mAdQuotaCallback;

    /**
     * One flattened quota entry: times is a limit in the config map and a count in the local map,
     * and executeStrategy is a strategy code, optionally followed by an underscore and a numeric
     * parameter.
     */
    public static class AdQuotaData {
        public int times;
        public String executeStrategy;
        public int bottomAdType;
        public int bottomAdId;
        public int stopTime;//停止时间，单位分钟

        /**
         * This default has times 0 and a null strategy, which needStop treats as no limit when it
         * comes from the config map.
         */
        public AdQuotaData() {
        }

        public AdQuotaData(int times, String executeStrategy, int bottomAdType, int bottomAdId, int stopTime) {
            this.times = times;
            this.executeStrategy = executeStrategy;
            this.bottomAdType = bottomAdType;
            this.bottomAdId = bottomAdId;
            this.stopTime = stopTime;
        }

        @Override
        public String toString() {
            return "AdQuotaData{" +
                    "times=" + times +
                    ", executeStrategy=" + executeStrategy +
                    ", bottomAdType=" + bottomAdType +
                    ", bottomAdId=" + bottomAdId +
                    ", stopTime=" + stopTime +
                    '}';
        }
    }

    /**
     * 设置后台广告配额
     */
    public static void setAdQuotaConfigBean(AdQuotaConfigBean adQuotaConfigBean) {
        // Replaces the limit map as a whole. The cached local bean is not reset here, so new
        // limits apply to the existing counts until the reset interval passes.
        sAdQuotaConfigBean = adQuotaConfigBean;
        saveConfigToMap(adQuotaConfigBean, mConfigTimesAndStrategy);
        XLog.e(TAG, "后台广告配额配置 sAdQuotaConfigBean = " + sAdQuotaConfigBean + "\n");
        XLog.e(TAG, "后台广告配额配置 mConfigTimesAndStrategy = " + GsonUtils.toJson(mConfigTimesAndStrategy) + "\n");
    }

    public static AdQuotaConfigBean getAdQuotaConfigBean() {
        return sAdQuotaConfigBean;
    }

    /**
     * 获得本地缓存的广告配额
     */
    public static AdQuotaSaveBean getAdQuotaSaveBean(Context appContext) {
        // Without a server config there is nothing to build a fresh bean from, so callers get null
        // and skip all quota logic.
        if (sAdQuotaConfigBean == null) {
            return null;
        }
        boolean isNeedSave = false;
        // Storage is read only while no bean is in memory; later calls reuse the in-memory bean,
        // and isNeedSave marks that the local map must be rebuilt from it.
        if (sAdQuotaSaveBean == null) {
            isNeedSave = true;
            try {
                String cacheData = (String) SPUtils.get(appContext, "AdQuotaSaveBean", "");
                if (!TextUtils.isEmpty(cacheData)) {
                    sAdQuotaSaveBean = GsonUtils.fromJson(cacheData, AdQuotaSaveBean.class);
                }
            } catch (Exception e) {
                XLog.e(TAG, "getAdQuotaSaveBean " + e);
            }
        }

        // resetInterval is in hours: with 24 the window is 24 * 3,600,000 = 86,400,000 ms from
        // startTime. Math.abs makes a clock set back past the window trigger a reset as well.
        if (sAdQuotaSaveBean == null || Math.abs(System.currentTimeMillis() - sAdQuotaSaveBean.getStartTime()) > sAdQuotaSaveBean.getResetInterval() * 3600000L) {//超过了重置时间
            isNeedSave = true;
            sAdQuotaSaveBean = new AdQuotaSaveBean();
            // The fresh bean copies its reset interval and follow-up strategies from the current
            // server config.
            sAdQuotaSaveBean.setResetInterval(sAdQuotaConfigBean.getResetInterval());
            sAdQuotaSaveBean.setExposureFollowUpExecuteStrategy(sAdQuotaConfigBean.getExposureFollowUpExecuteStrategy());
            sAdQuotaSaveBean.setRequestFollowUpExecuteStrategy(sAdQuotaConfigBean.getRequestFollowUpExecuteStrategy());
            sAdQuotaSaveBean.setClickFollowUpExecuteStrategy(sAdQuotaConfigBean.getClickFollowUpExecuteStrategy());

            // Must run after the new bean is assigned, because resetTimes writes into
            // sAdQuotaSaveBean.
            resetTimes();

            //重置停止时间
            Map<String, Long> stopTimeMap = new HashMap<>();
            // Saving an empty map clears every cooldown recorded by strategy 1, both under the
            // total key and under the adType_platform keys.
            setStopTimeToJson(appContext, stopTimeMap);

        }

        // The local map is rebuilt only on load or reset; otherwise recordAdAction keeps its
        // entries in step with the bean.
        if (isNeedSave) {
            saveConfigToMap(sAdQuotaSaveBean, mLocalTimesAndStrategy);
            XLog.e(TAG, "本地广告配额配置 sAdQuotaSaveBean = " + sAdQuotaSaveBean + "\n");
            XLog.e(TAG, "本地广告配额配置 mLocalTimesAndStrategy = " + GsonUtils.toJson(mLocalTimesAndStrategy) + "\n");
        }
        return sAdQuotaSaveBean;
    }

    /**
     * Gives the fresh bean the per-ad-type structure of the server config with every counter at
     * zero; nothing is copied if the config has no details.
     */
    private static void resetTimes() {
        if (sAdQuotaConfigBean.getAdLimitDetails() != null) {
            // The JSON round trip makes a separate copy of the config list, so zeroing the
            // counters here leaves the limits held in sAdQuotaConfigBean untouched.
            List<AdQuotaLimitDetailBean> adLimitDetails = GsonUtils.fromJson(GsonUtils.toJson(sAdQuotaConfigBean.getAdLimitDetails()), new TypeToken<List<AdQuotaLimitDetailBean>>() {
            }.getType());
            for (AdQuotaLimitDetailBean adLimitDetail : adLimitDetails) {
                adLimitDetail.setTotalTimes(0);
                if (adLimitDetail.getPlatformLimitDetails() != null) {
                    for (AdQuotaLimitDetailBean.PlatformLimitDetail plat : adLimitDetail.getPlatformLimitDetails()) {
                        plat.setExposureTimes(0);
                        plat.setRequestTimes(0);
                        plat.setClickTimes(0);
                        plat.setReclickTimes(0);
                    }
                }
            }
            sAdQuotaSaveBean.setAdLimitDetails(adLimitDetails);

            sAdQuotaSaveBean.setClickTimes(0);
            sAdQuotaSaveBean.setRequestTimes(0);
            sAdQuotaSaveBean.setClickTimes(0);
        }
    }

    /**
     * Flattens a config-shaped bean into the keyed map. It is also called with the save bean,
     * which for this to compile must be a subtype of AdQuotaConfigBean. Top-level entries use the
     * bean's own bottom ad and stop time, while per-platform entries take them from their ad
     * type's detail. Example: adType 2 with platform 3 yields keys 2_3_1 to 2_3_4.
     */
    private static void saveConfigToMap(AdQuotaConfigBean config, Map<String, AdQuotaData> map) {
        if (null == config || map == null) {
            return;
        }
        // Clearing first drops keys for ad types or platforms that are absent from the new bean.
        map.clear();
        int bottomAdType = config.getBottomAdType();
        int bottomAdId = config.getBottomAdId();
        int stopTime = config.getStopTime();
        map.put("total_1", new AdQuotaData(config.getExposureTimes(), config.getExposureFollowUpExecuteStrategy(), bottomAdType, bottomAdId, stopTime));
        map.put("total_2", new AdQuotaData(config.getRequestTimes(), config.getRequestFollowUpExecuteStrategy(), bottomAdType, bottomAdId, stopTime));
        map.put("total_3", new AdQuotaData(config.getClickTimes(), config.getClickFollowUpExecuteStrategy(), bottomAdType, bottomAdId, stopTime));
        List<AdQuotaLimitDetailBean> limitDetails = config.getAdLimitDetails();
        if (limitDetails != null) {
            for (AdQuotaLimitDetailBean detail : limitDetails) {
                List<AdQuotaLimitDetailBean.PlatformLimitDetail> plats = detail.getPlatformLimitDetails();
                if (plats != null) {
                    for (AdQuotaLimitDetailBean.PlatformLimitDetail plat : plats) {
                        int adType = detail.getAdType();
                        int platformType = plat.getType();

                        bottomAdType = detail.getBottomAdType();
                        bottomAdId = detail.getBottomAdId();
                        stopTime = detail.getStopTime();

                        // If two details share an ad type and platform, the later one overwrites
                        // these four entries.
                        map.put(adType + "_" + platformType + "_1", new AdQuotaData(plat.getExposureTimes(), plat.getExposureExecuteStrategyPlus(), bottomAdType, bottomAdId, stopTime));
                        map.put(adType + "_" + platformType + "_2", new AdQuotaData(plat.getRequestTimes(), plat.getRequestExecuteStrategyPlus(), bottomAdType, bottomAdId, stopTime));
                        map.put(adType + "_" + platformType + "_3", new AdQuotaData(plat.getClickTimes(), plat.getClickExecuteStrategyPlus(), bottomAdType, bottomAdId, stopTime));
                        map.put(adType + "_" + platformType + "_4", new AdQuotaData(plat.getReclickTimes(), plat.getReclickExecuteStrategyPlus(), bottomAdType, bottomAdId, stopTime));
                    }
                }
            }
        }

    }


    /**
     * 记录广告行为
     */
    public static void recordAdAction(Context appContext, int adType, int autoAdPlatform, int adAction) {
        // Passes 0 as the reclick count; only action 4 stores that value, and the other actions
        // ignore it.
        recordAdAction(appContext, adType, autoAdPlatform, adAction, 0);
    }

    /**
     * 记录广告行为
     */
    public static void recordAdAction(Context appContext, int adType, int autoAdPlatform, int adAction, int reclickTimes) {
        // Unsupported platform codes become -1; such calls still persist the bean but update no
        // counter.
        int adPlatform = getPlatformType(autoAdPlatform);
        XLog.e(TAG, "记录广告行为recordAdAction() action = " + AdQuotaLimitDetailBean.getChineseAdAction(adAction) + ", adType = " + AdQuotaLimitDetailBean.getChineseAdType(adType) + ", adPlatform = " + AdQuotaLimitDetailBean.getChineseAdPlatform(adPlatform) + "\n");
        getAdQuotaSaveBean(appContext);//避免空对象
        if (sAdQuotaSaveBean == null) {
            return;
        }
        //首次进来记录开始的时间
        if (sAdQuotaSaveBean.getStartTime() <= 0) {
            // This time anchors the reset window checked in getAdQuotaSaveBean.
            sAdQuotaSaveBean.setStartTime(System.currentTimeMillis());
        }

        if (adPlatform != -1) {
            int bottomAdType = sAdQuotaSaveBean.getBottomAdType();
            int bottomAdId = sAdQuotaSaveBean.getBottomAdId();
            int stopTime = sAdQuotaSaveBean.getStopTime();
            // Only actions 1 to 3 have overall counters; action 4 updates only its per-platform
            // entry below.
            if (adAction == 1) {//曝光
                sAdQuotaSaveBean.setExposureTimes(sAdQuotaSaveBean.getExposureTimes() + 1);
                mLocalTimesAndStrategy.put("total_" + adAction, new AdQuotaData(sAdQuotaSaveBean.getExposureTimes(), sAdQuotaSaveBean.getExposureFollowUpExecuteStrategy(), bottomAdType, bottomAdId, stopTime));
            } else if (adAction == 2) {//请求
                sAdQuotaSaveBean.setRequestTimes(sAdQuotaSaveBean.getRequestTimes() + 1);
                mLocalTimesAndStrategy.put("total_" + adAction, new AdQuotaData(sAdQuotaSaveBean.getRequestTimes(), sAdQuotaSaveBean.getRequestFollowUpExecuteStrategy(), bottomAdType, bottomAdId, stopTime));
            } else if (adAction == 3) {//点击
                sAdQuotaSaveBean.setClickTimes(sAdQuotaSaveBean.getClickTimes() + 1);
                mLocalTimesAndStrategy.put("total_" + adAction, new AdQuotaData(sAdQuotaSaveBean.getClickTimes(), sAdQuotaSaveBean.getClickFollowUpExecuteStrategy(), bottomAdType, bottomAdId, stopTime));
            }
            List<AdQuotaLimitDetailBean> limitDetails = sAdQuotaSaveBean.getAdLimitDetails();
            if (limitDetails != null) {
                for (AdQuotaLimitDetailBean detail : limitDetails) {
                    // Every detail with this ad type is visited, not just the first one.
                    if (detail.getAdType() != adType) {//找到对应广告类型
                        continue;
                    }
                    List<AdQuotaLimitDetailBean.PlatformLimitDetail> plats = detail.getPlatformLimitDetails();
                    if (plats != null) {
                        //总曝光的单独处理
                        if (adAction == 1) {//曝光
                            // The ad-type exposure total rises once for each matching detail with
                            // a platform list, whether or not this platform is listed in it;
                            // isAllowRequestAd compares this total with the config.
                            detail.setTotalTimes(detail.getTotalTimes() + 1);
                        }
                        for (AdQuotaLimitDetailBean.PlatformLimitDetail plat : plats) {

                            if (plat.getType() != adPlatform) {
                                continue;
                            }
                            // Per-platform entries take the bottom ad and stop time from the
                            // detail instead of the bean-level values used for the overall entry.
                            bottomAdType = detail.getBottomAdType();
                            bottomAdId = detail.getBottomAdId();
                            stopTime = detail.getStopTime();
                            if (adAction == 1) {//曝光
                                plat.setExposureTimes(plat.getExposureTimes() + 1);
                                mLocalTimesAndStrategy.put(adType + "_" + adPlatform + "_" + adAction, new AdQuotaData(plat.getExposureTimes(), plat.getExposureExecuteStrategyPlus(), bottomAdType, bottomAdId, stopTime));
                            } else if (adAction == 2) {//请求
                                plat.setRequestTimes(plat.getRequestTimes() + 1);
                                mLocalTimesAndStrategy.put(adType + "_" + adPlatform + "_" + adAction, new AdQuotaData(plat.getRequestTimes(), plat.getRequestExecuteStrategyPlus(), bottomAdType, bottomAdId, stopTime));
                            } else if (adAction == 3) {//点击
                                plat.setClickTimes(plat.getClickTimes() + 1);
                                mLocalTimesAndStrategy.put(adType + "_" + adPlatform + "_" + adAction, new AdQuotaData(plat.getClickTimes(), plat.getClickExecuteStrategyPlus(), bottomAdType, bottomAdId, stopTime));
                            } else if (adAction == 4) {//重复点击
                                // Reclicks are stored as the caller's absolute count rather than
                                // incremented, so the caller keeps the tally; passing 3 twice
                                // leaves 3.
                                plat.setReclickTimes(reclickTimes);
                                mLocalTimesAndStrategy.put(adType + "_" + adPlatform + "_" + adAction, new AdQuotaData(plat.getReclickTimes(), plat.getReclickExecuteStrategyPlus(), bottomAdType, bottomAdId, stopTime));
                            }
                        }
                    }
                }
            }
        } else {
            XLog.e(TAG, "记录广告行为recordAdAction() error, 不支持的广告平台");
        }
        XLog.e(TAG, "记录广告行为后recordAdAction() sAdQuotaSaveBean = " + sAdQuotaSaveBean + "\n");
        XLog.e(TAG, "记录广告行为后recordAdAction() mLocalTimesAndStrategy = " + GsonUtils.toJson(mLocalTimesAndStrategy) + "\n");
        // The whole bean is written on every call, including calls with an unsupported platform,
        // so the start time set above persists as well.
        SPUtils.put(appContext, "AdQuotaSaveBean", GsonUtils.toJson(sAdQuotaSaveBean));

    }

    /**
     * Maps external platform codes to the internal codes used in keys: 3 to 1, 2 to 2, 1 to 3, 10
     * to 4 and 12 to 5; any other value gives -1. handleAction holds the same pairing in two
     * parallel arrays, so both must change together.
     */
    private static int getPlatformType(int adPlatform) {
        switch (adPlatform) {
            case 3:
                adPlatform = 1;
                break;
            case 2:
                adPlatform = 2;
                break;
            case 1:
                adPlatform = 3;
                break;
            case 10:
                adPlatform = 4;
                break;
            case 12:
                adPlatform = 5;
                break;
            default:
                adPlatform = -1;
        }
        return adPlatform;
    }

    /**
     * 判断是否允许去请求广告
     * @return 是否允许请求广告
     */
    public static boolean isAllowRequestAd(Context appContext, int adType, IAdFactory adFactory, AdQuotaData baseAdData) {
        // Loads or resets the local bean first, so an expired window has its counts and cooldowns
        // cleared before anything is checked.
        getAdQuotaSaveBean(appContext);//避免空对象


        XLog.e(TAG, "是否允许请求广告isAllowRequestAd() adType = " + AdQuotaLimitDetailBean.getChineseAdType(adType) + "\n");
        // A null bean means no server config, and the request is allowed.
        if (sAdQuotaSaveBean != null) {
            //判断总曝光
            AdQuotaData cacheTotalTimes = getTotalTimesAndStrategy(sAdQuotaSaveBean, adType);
            // Both lookups read the same detail structure: the save bean gives the ad type's
            // running exposure total and the server config gives its limit and follow-up strategy.
            // A missing detail gives times 0, which never stops.
            AdQuotaData configTotalTimes = getTotalTimesAndStrategy(sAdQuotaConfigBean, adType);
            try {
                XLog.e(TAG, "本地配置总次数cacheTotalTimes = " + cacheTotalTimes);
                XLog.e(TAG, "后台配置总次数configTotalTimes = " + configTotalTimes);
            } catch (Exception e) {

            }
            // Platform -1 keys the cooldown as <adType>_-1 and keeps strategy 3 from disabling a
            // source; under strategy 2 baseAdData receives the bottom ad.
            if (needStop(appContext, cacheTotalTimes, configTotalTimes, adType, -1, adFactory, baseAdData)) {//是否需要停止
                try {
                    XLog.e(TAG, "停止请求广告，超过示总次数\n");
                } catch (Exception e) {
                }
                return false;
            }

            //判断各种行为：曝光、请求、点击、重复点击
            int[] adActions = new int[]{1, 2, 3, 4};
            // Returns at the first action whose limit blocks, so checks for later actions do not
            // run and their cooldown records, disabled sources and callbacks are skipped.
            for (int adAction : adActions) {
                if (handleAction(appContext, adType, adAction, adFactory, baseAdData)) {
                    try {
                        XLog.e(TAG, "停止请求广告，超过次数，adType = " + AdQuotaLimitDetailBean.getChineseAdType(adType) + ", action = " + AdQuotaLimitDetailBean.getChineseAdAction(adAction) + "\n");
                    } catch (Exception e) {
                    }
                    return false;
                }
            }
        }


        try {
            XLog.e(TAG, "允许请求广告，adType = " + AdQuotaLimitDetailBean.getChineseAdType(adType) + ", baseAdid[是否切换广告广告源,广告Id] = " + baseAdData);
        } catch (Exception e) {

        }
        // Strategies 2, 3 and 61 still end here with the request allowed; baseAdData may now carry
        // a bottom ad to switch to.
        return true;
    }

    /**
     * Checks the overall limit for one action, then that action on each of the five platforms for
     * the ad type. Neither map holds total_4, so for reclicks the overall check gets a default
     * with times 0 and passes.
     */
    private static boolean handleAction(Context appContext, int adType, int adAction, IAdFactory adFactory, AdQuotaData cacheTotalTimes) {
        if (needStop(appContext, getTimesAndStrategyFromMap(mLocalTimesAndStrategy, "total_" + adAction), getTimesAndStrategyFromMap(mConfigTimesAndStrategy, "total_" + adAction))) {
            return true;
        }

        //判断具体平台
        int[] adPlatforms = new int[]{1, 2, 3, 4, 5};
        // Index-aligned with adPlatforms: the internal code builds the map key, while the external
        // code at the same index goes to needStop for the cooldown key and setDisableAdSource.
        int[] autoAdPlatforms = new int[]{3, 2, 1, 10, 12};
        AdQuotaData cacheTimes;
        AdQuotaData configTimes;
        int adPlatform;
        for (int i = 0; i < adPlatforms.length; i++) {
            cacheTimes = getTimesAndStrategyFromMap(mLocalTimesAndStrategy, adType + "_" + adPlatforms[i] + "_" + adAction);
            configTimes = getTimesAndStrategyFromMap(mConfigTimesAndStrategy, adType + "_" + adPlatforms[i] + "_" + adAction);
            adPlatform = autoAdPlatforms[i];
            if (needStop(appContext, cacheTimes, configTimes, adType, adPlatform, adFactory, cacheTotalTimes)) {//是否需要停止
                return true;
            }
        }
        return false;
    }

    /**
     * 是否超过了再次点击的次数
     *
     * @return 是否点击超过了，true 超过 false 未超过
     */
    public static boolean isOverClickTimes(Context appContext, int adType, int autoAdPlatform, int clickTimes) {
        // A null bean or an unsupported platform reports not over.
        boolean overClickTimes = false;
        int adPlatform = getPlatformType(autoAdPlatform);
        getAdQuotaSaveBean(appContext);
        if (sAdQuotaSaveBean == null || adPlatform == -1) {
            XLog.e(TAG, "isOverClickTimes() error, sAdQuotaSaveBean为空或不支持的广告平台 platformType = " + adPlatform);
            return overClickTimes;
        }
        // The loop walks the local bean, but the limit comes from the server map; a missing key
        // gives a default limit of 0, so any count of 0 or more returns true once a matching
        // platform entry exists.
        List<AdQuotaLimitDetailBean> limitDetails = sAdQuotaSaveBean.getAdLimitDetails();
        if (limitDetails != null) {
            for (AdQuotaLimitDetailBean detail : limitDetails) {
                if (detail.getAdType() != adType) {//找到对应广告类型
                    continue;
                }
                List<AdQuotaLimitDetailBean.PlatformLimitDetail> plats = detail.getPlatformLimitDetails();
                if (plats != null) {
                    for (AdQuotaLimitDetailBean.PlatformLimitDetail plat : plats) {
                        if (plat.getType() != adPlatform) {
                            continue;
                        }
                        // Compares the count against the configured reclick limit. The first
                        // matching platform decides the result.
                        return clickTimes >= getTimesAndStrategyFromMap(mConfigTimesAndStrategy, adType + "_" + adPlatform + "_4").times;//超过点击次数
                    }
                }
            }
        }
        return overClickTimes;
    }


    /**
     * 是否需要停止
     */
    private static boolean needStop(Context appContext, AdQuotaData cacheTotalTimes, AdQuotaData configTotalTimes, int adType, int adPlatform, IAdFactory adFactory, AdQuotaData cacheTotalTimesItem) {
        // Acts only when a positive limit exists and the count has reached it, so a limit of 0 or
        // a missing entry means unlimited. With limit 5, a count of 5 triggers and a count of 4
        // does not.
        if (configTotalTimes != null
                && configTotalTimes.times > 0
                && cacheTotalTimes != null
                && cacheTotalTimes.times >= configTotalTimes.times) {//超过总次数
            // A limit that is reached but has no strategy lets the request through.
            if (TextUtils.isEmpty(configTotalTimes.executeStrategy)) {
                return false;
            }

            String strategy = configTotalTimes.executeStrategy;
            String parameter = null;
            try {
                // A strategy such as 61_30 splits into code 61 and parameter 30. With nothing
                // after the underscore, reading the second part throws, which leaves the code set
                // and the parameter null.
                if (strategy.contains("_")) {
                    String[] strategys = configTotalTimes.executeStrategy.split("_");
                    strategy = strategys[0];
                    parameter = strategys[1];
                }
            } catch (Exception e) {
                XLog.e("needStop error");
            }

            // Strategy 1 blocks until a cooldown passes. The first hit records the current time
            // under <adType>_<platform>; later calls return false once more than stopTime minutes
            // have passed, so with 30 that is after 1,800,000 ms. The record stays until a reset
            // clears it, so after one cooldown this limit stops blocking for the rest of the
            // window.
            if (TextUtils.equals(strategy, "1")) {//当前时间即可停止
                try {
                    Map<String, Long> stopTimes = getStopTimeMap(appContext);
                    if (stopTimes == null) {
                        stopTimes = new HashMap<>();
                    }
                    if (stopTimes.containsKey(adType + "_" + adPlatform)) {
                        long stopTime = stopTimes.get(adType + "_" + adPlatform).longValue();
                        if (stopTime > 0 && Math.abs(System.currentTimeMillis() - stopTime) > configTotalTimes.stopTime * 60000L) {
                            return false;//可以切换广告
                        } else if (stopTime == 0) {//第一次
                            stopTimes.put(adType + "_" + adPlatform, System.currentTimeMillis());
                        }
                    } else {
                        stopTimes.put(adType + "_" + adPlatform, System.currentTimeMillis());
                    }
                    // Writes the map back so a first-hit time persists; while a cooldown is still
                    // running the same map is rewritten unchanged.
                    setStopTimeToJson(appContext, stopTimes);
                } catch (Exception e) {

                }
                // A storage or parsing failure above is swallowed and the request is still
                // blocked.
                return true;
            } else {
                if (TextUtils.equals(strategy, "2")) {//移动到其他类型广告
                    // Strategy 2 reports the bottom ad through the caller's object, not the return
                    // value.
                    cacheTotalTimesItem.bottomAdType = configTotalTimes.bottomAdType;
                    cacheTotalTimesItem.bottomAdId = configTotalTimes.bottomAdId;
                } else if (TextUtils.equals(strategy, "3")) {//移动到其他广告源
                    // Only a positive platform code disables a source; the ad-type total check
                    // passes -1.
                    if (adPlatform > 0 && adFactory != null) {
                        adFactory.setDisableAdSource(adPlatform);
                    }
                } else if (TextUtils.equals(strategy, "61")) {//频控
                    if (!TextUtils.isEmpty(parameter)) {
                        try {
                            // The parameter must parse as an int; otherwise the callback is
                            // skipped without notice.
                            int timePlus = Integer.parseInt(parameter);
                            if (mAdQuotaCallback != null) {
                                mAdQuotaCallback.executeFrequencyControl(timePlus);
                            }
                        } catch (Exception e) {

                        }
                    }
                }
                // Strategies other than 1 never block; they only run their action and let the
                // request go on.
                return false;//可以切换广告
            }

        }
        return false;
    }

    /**
     * 是否需要停止（总次数）
     */
    private static boolean needStop(Context appContext, AdQuotaData cacheTotalTimes, AdQuotaData configTotalTimes) {
        // Same rule as the overload above, applied to the overall action limits, but the cooldown
        // is kept under the single key total, so a cooldown started by one action's limit is
        // reused when another action reaches its limit.
        if (configTotalTimes != null
                && configTotalTimes.times > 0
                && cacheTotalTimes != null
                && cacheTotalTimes.times >= configTotalTimes.times) {//超过总次数
            if (TextUtils.isEmpty(configTotalTimes.executeStrategy)) {
                return false;
            }

            String strategy = configTotalTimes.executeStrategy;
            String parameter = null;
            try {
                if (strategy.contains("_")) {
                    String[] strategys = configTotalTimes.executeStrategy.split("_");
                    strategy = strategys[0];
                    parameter = strategys[1];
                }
            } catch (Exception e) {
                XLog.e("needStop error");
            }

            if (TextUtils.equals(strategy, "1")) {//当前时间即可停止
                try {
                    Map<String, Long> stopTimes = getStopTimeMap(appContext);
                    if (stopTimes == null) {
                        stopTimes = new HashMap<>();
                    }
                    if (stopTimes.containsKey("total")) {
                        long stopTime = stopTimes.get("total").longValue();
                        if (stopTime > 0 && Math.abs(System.currentTimeMillis() - stopTime) > configTotalTimes.stopTime * 60000L) {
                            return false;//可以切换广告
                        } else if (stopTime == 0) {//第一次
                            stopTimes.put("total", System.currentTimeMillis());
                        }
                    } else {
                        stopTimes.put("total", System.currentTimeMillis());
                    }
                    setStopTimeToJson(appContext, stopTimes);
                } catch (Exception e) {

                }
                return true;
            } else {
                // Strategies 2 and 3 have no effect at this level, so reaching the limit with them
                // simply allows the request.
                if (TextUtils.equals(strategy, "61")) {//频控
                    if (!TextUtils.isEmpty(parameter)) {
                        try {
                            int timePlus = Integer.parseInt(parameter);
                            if (mAdQuotaCallback != null) {
                                mAdQuotaCallback.executeFrequencyControl(timePlus);
                            }
                        } catch (Exception e) {

                        }
                    }
                }
                return false;//可以切换广告
            }

        }
        return false;
    }

    /**
     * Returns null when reading or parsing fails; both needStop overloads then start from an empty
     * map.
     */
    private static Map<String, Long> getStopTimeMap(Context appContext) {
        Map<String, Long> map = null;
        try {
            String json = (String) SPUtils.get(appContext, "ad_stop_time", "");
            map = GsonUtils.fromJson(json, new TypeToken<Map<String, Long>>() {
            }.getType());
        } catch (Exception e) {
            XLog.e(TAG, "error");
        }
        return map;
    }

    /**
     * Overwrites the whole stored map, so callers must pass every cooldown they want kept, not
     * just the changed keys.
     */
    private static void setStopTimeToJson(Context appContext, Map<String, Long> stopTimes) {
        if (stopTimes == null) {
            return;
        }
        try {
            SPUtils.put(appContext, "ad_stop_time", GsonUtils.toJson(stopTimes));
        } catch (Exception e) {
            XLog.e(TAG, "error");
        }

    }

    /**
     * Called with the save bean for the running total and with the server config for the limit. It
     * returns the first detail for the ad type that has a platform list, using its totalTimes and
     * follow-up strategy.
     */
    private static AdQuotaData getTotalTimesAndStrategy(AdQuotaConfigBean adQuotaSaveBean, int adType) {
        if (adQuotaSaveBean == null || adQuotaSaveBean.getAdLimitDetails() == null) {
            // The default entry has times 0, which needStop treats as no limit.
            return new AdQuotaData();
        }
        for (AdQuotaLimitDetailBean limitDetailBean : adQuotaSaveBean.getAdLimitDetails()) {
            if (limitDetailBean.getAdType() != adType) {
                continue;
            }
            if (limitDetailBean.getPlatformLimitDetails() == null) {
                continue;
            }

            //当前
            return new AdQuotaData(limitDetailBean.getTotalTimes(), limitDetailBean.getFollowUpExecuteStrategyPlus(), limitDetailBean.getBottomAdType(), limitDetailBean.getBottomAdId(), limitDetailBean.getStopTime());
        }
        return new AdQuotaData();
    }

    /**
     * Returns the stored instance itself when the key is present, so changes to it would alter the
     * map. A missing key gives a fresh default with times 0 and a null strategy, so callers never
     * get null.
     */
    private static AdQuotaData getTimesAndStrategyFromMap(Map<String, AdQuotaData> map, String key) {
        if (map == null || !map.containsKey(key)) {
            return new AdQuotaData();
        }
        return map.get(key);
    }


    /**
     * Replaces any earlier callback; passing null turns strategy 61 into a no-op.
     */
    public static void setAdQuotaCallback(AdQuotaCallback adQuotaCallback) {
        mAdQuotaCallback = adQuotaCallback;
    }

    /**
     * Called with the integer that follows the underscore in a 61 strategy code, for both
     * per-platform and overall limits.
     */
    public interface AdQuotaCallback {
        /**
         * 频控
         */
        void executeFrequencyControl(int timePulse);
    }

}
