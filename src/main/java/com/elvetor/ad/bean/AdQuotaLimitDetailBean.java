/*
 * Describes the quota limits for one ad type. It holds a total count, a follow-up strategy in both
 * int and string form, a fallback ad type and position, a stop time in minutes, and per-platform
 * counts for exposures, requests, clicks and repeat clicks in PlatformLimitDetail. The sample in
 * the class comment shows the JSON array these objects are read from. Static helpers turn the
 * numeric ad-type, platform and action codes and the string strategy codes into Chinese labels,
 * and both toString methods use them to build readable log text.
 */
package com.elvetor.ad.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class AdQuotaLimitDetailBean implements Serializable {

    /**
     * [
        {
            "adType": 2,
            "totalTimes": 2,
            "followUpExecuteStrategy": 0,
            "bottomAdType": 5,
            "bottomAdId": 4,
            "stopTime": 3,
            "platformLimitDetails": [
                {
                    "type": 1,
                    "exposureTimes": 2,
                    "exposureExecuteStrategy": 1,
                    "requestTimes": 2,
                    "requestExecuteStrategy": 1,
                    "clickTimes": 1,
                    "clickExecuteStrategy": 1,
                    "reclickTimes": 1,
                    "reclickExecuteStrategy": 1,
                    "clickExecuteStrategyPlus": "1"
                },
                {
                    "type": 2,
                    "exposureTimes": 3,
                    "exposureExecuteStrategy": 0,
                    "requestTimes": 2,
                    "requestExecuteStrategy": 0,
                    "clickTimes": 1,
                    "clickExecuteStrategy": 0,
                    "reclickTimes": 1
                },
                {
                    "type": 3,
                    "exposureTimes": 1,
                    "exposureExecuteStrategy": 1,
                    "requestTimes": 1,
                    "requestExecuteStrategy": 1,
                    "clickTimes": 9,
                    "clickExecuteStrategy": 0,
                    "reclickTimes": 0,
                    "reclickExecuteStrategy": 0
                },
                {
                    "type": 4,
                    "exposureTimes": 0,
                    "exposureExecuteStrategy": 0,
                    "requestTimes": 0,
                    "requestExecuteStrategy": 0,
                    "clickTimes": 0,
                    "clickExecuteStrategy": 0,
                    "reclickTimes": 0,
                    "reclickExecuteStrategy": 0
                }
            ]
        }
     ]
     *
     */

    public static final int AD_TYPE_SPLASH = 1; //开屏
    /**
     * Ad type codes decoded by getChineseAdType and used by toString for adType; codes outside 1
     * to 7 print as the bare number.
     */
    public static final int AD_TYPE_NATIVE = 2; //原生
    public static final int AD_TYPE_SPOT = 3; //插屏
    public static final int AD_TYPE_SPOT2 = 4; //新插屏
    public static final int AD_TYPE_BANNER = 5; //Banner
    public static final int AD_TYPE_REWARD_VIDEO = 6; //激励视频
    public static final int AD_TYPE_EXPRESS_DRAW_FEED = 7; //模板渲染Draw广告

    /**
     * Platform codes used by PlatformLimitDetail.type and decoded by getChineseAdPlatform; any
     * other value prints as its number.
     */
    public static final int AD_PLATFORM_TOUTIAO = 1; //广告平台 1:穿山甲;2:广点通;3:百度; 4:快手; 5:GRO_MORE
    public static final int AD_PLATFORM_GDT = 2; //广告平台 1:穿山甲;2:广点通;3:百度; 4:快手; 5:GRO_MORE
    public static final int AD_PLATFORM_BAIDU = 3; //广告平台 1:穿山甲;2:广点通;3:百度; 4:快手; 5:GRO_MORE
    public static final int AD_PLATFORM_KS = 4; //广告平台 1:穿山甲;2:广点通;3:百度; 4:快手; 5:GRO_MORE
    public static final int AD_PLATFORM_GRO_MORE = 5; //广告平台 1:穿山甲;2:广点通;3:百度; 4:快手; 5:GRO_MORE
    
    /**
     * Action codes decoded by getChineseAdAction, which falls back to the number for anything
     * outside 1 to 4.
     */
    public static final int ACTION_EXPOSURE = 1; //动作 1:曝光;2:请求;3:点击;4:重复点击;
    public static final int ACTION_REQUEST = 2; //动作 1:曝光;2:请求;3:点击;4:重复点击;
    public static final int ACTION_CLICK = 3; //动作 1:曝光;2:请求;3:点击;4:重复点击;
    public static final int ACTION_REPEAT_CLICK = 4; //动作 1:曝光;2:请求;3:点击;4:重复点击;

    /**
     * 1：停止广告请求和展现
     * 2：切换广告类型
     * 3：切换广告平台
     * 61：请求频次控制
     */
    public static final String STRATEGY_STOP = "1";
    /**
     * Strategy codes are strings matched against the Plus fields, not the int strategy fields;
     * getChineseStrategy labels only the first three.
     */
    public static final String STRATEGY_SWITCH_AD_TYPE = "2";
    public static final String STRATEGY_SWITCH_AD_PLATFORM = "3";
    public static final String STRATEGY_FREQUENCY = "61";

    /**
     * Compares with TextUtils.equals, so a null strategy matches none of the codes. Unmatched
     * input, including 61 and null, is returned as text, and null becomes the four letters null.
     */
    public static String getChineseStrategy(String strategy){
      if (TextUtils.equals(strategy,STRATEGY_STOP)){
        return "停止广告请求";
      }else if (TextUtils.equals(strategy,STRATEGY_SWITCH_AD_TYPE)){
        return "切换打底广告";
      }else if (TextUtils.equals(strategy,STRATEGY_SWITCH_AD_PLATFORM)){
        return "切换广告平台";
      }else {
        return ""+strategy;
      }
    }

    /**
     * Per-platform limits that pair each action count with an int strategy flag and a string
     * strategy code from the STRATEGY constants; only the string codes appear in toString.
     */
    public static class PlatformLimitDetail implements Serializable {
        private int type; //广告平台 1:穿山甲;2:广点通;3:百度; 4:快手; 5:GRO_MORE
        /**
         * Thresholds are plain counts; this class only carries them and compares nothing.
         */
        private int exposureTimes;
        private int exposureExecuteStrategy; //曝光阻断策略 (0，不生效;1，阻断)
        /**
         * Optional string strategy. In the sample only type 1 sets a Plus field, so the others
         * stay null and getChineseStrategy prints them as null.
         */
        private String exposureExecuteStrategyPlus;
        private int requestTimes;
        private int requestExecuteStrategy; //请求阻断策略 (0，不生效;1，阻断)
        private String requestExecuteStrategyPlus;
        private int clickTimes;
        private int clickExecuteStrategy; //点击阻断策略 (0，不生效;1，阻断)
        private String clickExecuteStrategyPlus;
        private int reclickTimes;
        private int reclickExecuteStrategy; //重复点击阻断策略 (0，不生效;1，阻断)
        private String reclickExecuteStrategyPlus;

        public int getClickExecuteStrategy() {
            return clickExecuteStrategy;
        }

        public String getClickExecuteStrategyPlus() {
            return clickExecuteStrategyPlus;
        }

        public int getClickTimes() {
            return clickTimes;
        }

        public int getExposureExecuteStrategy() {
            return exposureExecuteStrategy;
        }

        public String getExposureExecuteStrategyPlus() {
            return exposureExecuteStrategyPlus;
        }

        public int getExposureTimes() {
            return exposureTimes;
        }

        public int getReclickExecuteStrategy() {
            return reclickExecuteStrategy;
        }

        public String getReclickExecuteStrategyPlus() {
            return reclickExecuteStrategyPlus;
        }

        public int getReclickTimes() {
            return reclickTimes;
        }

        public int getRequestExecuteStrategy() {
            return requestExecuteStrategy;
        }

        public String getRequestExecuteStrategyPlus() {
            return requestExecuteStrategyPlus;
        }

        public int getRequestTimes() {
            return requestTimes;
        }

        public int getType() {
            return type;
        }

        public void setClickExecuteStrategy(int clickExecuteStrategy) {
            this.clickExecuteStrategy = clickExecuteStrategy;
        }

        public void setClickExecuteStrategyPlus(String clickExecuteStrategyPlus) {
            this.clickExecuteStrategyPlus = clickExecuteStrategyPlus;
        }

        public void setClickTimes(int clickTimes) {
            this.clickTimes = clickTimes;
        }

        public void setExposureExecuteStrategy(int exposureExecuteStrategy) {
            this.exposureExecuteStrategy = exposureExecuteStrategy;
        }

        public void setExposureExecuteStrategyPlus(String exposureExecuteStrategyPlus) {
            this.exposureExecuteStrategyPlus = exposureExecuteStrategyPlus;
        }

        public void setExposureTimes(int exposureTimes) {
            this.exposureTimes = exposureTimes;
        }

        public void setReclickExecuteStrategy(int reclickExecuteStrategy) {
            this.reclickExecuteStrategy = reclickExecuteStrategy;
        }

        public void setReclickExecuteStrategyPlus(String reclickExecuteStrategyPlus) {
            this.reclickExecuteStrategyPlus = reclickExecuteStrategyPlus;
        }

        public void setReclickTimes(int reclickTimes) {
            this.reclickTimes = reclickTimes;
        }

        public void setRequestExecuteStrategy(int requestExecuteStrategy) {
            this.requestExecuteStrategy = requestExecuteStrategy;
        }

        public void setRequestExecuteStrategyPlus(String requestExecuteStrategyPlus) {
            this.requestExecuteStrategyPlus = requestExecuteStrategyPlus;
        }

        public void setRequestTimes(int requestTimes) {
            this.requestTimes = requestTimes;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Labels the platform and the four string strategies and leaves out the int flags. For
         * example, type 3 prints the Baidu label, and a Plus value of 1 prints the stop label.
         */
        @Override
        public String toString() {
            return "{" +
                    "type=" + getChineseAdPlatform(type) +
                    ", exposureTimes=" + exposureTimes +
                    ", exposureExecuteStrategyPlus=" + getChineseStrategy(exposureExecuteStrategyPlus) +
                    ", requestTimes=" + requestTimes +
                    ", requestExecuteStrategyPlus=" + getChineseStrategy(requestExecuteStrategyPlus) +
                    ", clickTimes=" + clickTimes +
                    ", clickExecuteStrategyPlus=" + getChineseStrategy(clickExecuteStrategyPlus) +
                    ", reclickTimes=" + reclickTimes +
                    ", reclickExecuteStrategyPlus=" + getChineseStrategy(reclickExecuteStrategyPlus) +
                    '}';
        }
    }

    /**
     * One of the AD_TYPE codes.
     */
    private int adType;

    private int totalTimes;
    /**
     * The int form; toString prints the string form below instead.
     */
    private int followUpExecuteStrategy; //后续执行策略

    /**
     * 1：停止广告请求和展现
     * 2：切换广告类型
     * 3：切换广告平台
     * 61：请求频次控制
     */
    private String followUpExecuteStrategyPlus;

    /**
     * Printed raw by toString together with bottomAdId, without any label lookup.
     */
    private int bottomAdType; //关联的打底广告类型
    private int bottomAdId; //关联的打底广告位 ID

    /**
     * Minutes, unlike the millisecond config timeouts; the sample's 3 means three minutes.
     */
    private int stopTime; //停止广告展现或请求时间,单位分钟

    /**
     * One entry per platform, as in the sample's four entries for types 1 to 4; stays null when
     * the JSON has none.
     */
    private List<PlatformLimitDetail> platformLimitDetails;


    public int getAdType() {
        return adType;
    }

    public int getBottomAdId() {
        return bottomAdId;
    }

    public int getBottomAdType() {
        return bottomAdType;
    }

    public int getFollowUpExecuteStrategy() {
        return followUpExecuteStrategy;
    }

    /**
     * 1：停止广告请求和展现
     * 2：切换广告类型
     * 3：切换广告平台
     * 61：请求频次控制
     */
    public String getFollowUpExecuteStrategyPlus() {
        return followUpExecuteStrategyPlus;
    }


    /**
     * Returns the held list itself, so changes made by the caller affect this bean.
     */
    public List<PlatformLimitDetail> getPlatformLimitDetails() {
        return platformLimitDetails;
    }

    public int getStopTime() {
        return stopTime;
    }

    public int getTotalTimes() {
        return totalTimes;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setBottomAdId(int bottomAdId) {
        this.bottomAdId = bottomAdId;
    }

    public void setBottomAdType(int bottomAdType) {
        this.bottomAdType = bottomAdType;
    }

    public void setFollowUpExecuteStrategy(int followUpExecuteStrategy) {
        this.followUpExecuteStrategy = followUpExecuteStrategy;
    }

    public void setFollowUpExecuteStrategyPlus(String followUpExecuteStrategyPlus) {
        this.followUpExecuteStrategyPlus = followUpExecuteStrategyPlus;
    }

    public void setPlatformLimitDetails(List<PlatformLimitDetail> platformLimitDetails) {
        this.platformLimitDetails = platformLimitDetails;
    }

    public void setStopTime(int stopTime) {
        this.stopTime = stopTime;
    }

    public void setTotalTimes(int totalTimes) {
        this.totalTimes = totalTimes;
    }

    /**
     * Maps action codes 1 to 4 and returns any other value as decimal text, so 0 gives 0.
     */
    public static String getChineseAdAction(int value) {
        if (value == 1) {
            return "曝光";
        } else if (value == 2) {
            return "请求";
        } else if (value == 3) {
            return "点击";
        } else if (value == 4) {
            return "重复点击";
        }else {
            return ""+value;
        }
    }

    /**
     * Maps platform codes 1 to 5, and any other value comes back as its decimal text.
     */
    public static String getChineseAdPlatform(int value) {
        if (value == 1) {
            return "穿山甲";
        } else if (value == 2) {
            return "广点通";
        } else if (value == 3) {
            return "百度";
        } else if (value == 4) {
            return "快手";
        } else if (value == 5) {
            return "GRO_MORE";
        }else {
            return ""+value;
        }
    }

    /**
     * Maps ad type codes 1 to 7, and any other value comes back as its decimal text.
     */
    public static String getChineseAdType(int value) {

        if (value == 1) {
            return "开屏";
        } else if (value == 2) {
            return "原生";
        } else if (value == 3) {
            return "插屏";
        } else if (value == 4) {
            return "新插屏";
        } else if (value == 5) {
            return "Banner";
        } else if (value == 6) {
            return "激励视频";
        }else if (value == 7) {
            return "模板渲染Draw广告";
        }else {
            return ""+value;
        }
    }

    /**
     * Takes the followUpExecuteStrategy label from the string field, so the int field never
     * appears. The platform list prints through each PlatformLimitDetail.toString, or as null when
     * absent.
     */
    @Override
    public String toString() {
        return "{" +
                "adType=" + getChineseAdType(adType) +
                ", totalTimes=" + totalTimes +
                ", followUpExecuteStrategy=" + getChineseStrategy(followUpExecuteStrategyPlus) +
                ", bottomAdType=" + bottomAdType +
                ", bottomAdId=" + bottomAdId +
                ", stopTime=" + stopTime +
                ", platformLimitDetails=" + platformLimitDetails +
                '}';
    }
}
