/*
 * Carries the metadata of one ad request through its life: identifiers set at construction, plus
 * timing, click, price and error fields filled in as the request runs. Most members are plain
 * accessors. The exceptions are the lazily created string request id, the price setters that
 * ignore null, the click counter, and clone(), which builds a partial copy through the setters.
 * The class implements Serializable, so its non-transient fields, including customData, go along
 * when an instance is serialized.
 */
package com.elvetor.ad.bean;

import android.text.TextUtils;

import com.elvetor.ad.confusion.AdSdkManager;
import com.elvetor.ad.utils.XLog;

import java.io.Serializable;
import java.util.Map;
import java.util.UUID;

public class SdkInfo implements Serializable {

    //请求广告的位置
    public static final int REQUEST_PLACE_EXTERNAL_EXECUTING = 1;
    /**
     * Request-place codes stored in requestPlace; no constructor or setRequestPlace checks that a
     * value is one of them.
     */
    public static final int REQUEST_PLACE_EXTERNAL_EXECUTE_RESULT_BACK = 2;
    public static final int REQUEST_PLACE_APP_EXECUTING = 3;
    public static final int REQUEST_PLACE_APP_EXECUTE_RESULT_BACK = 4;
    //预请求
    public static final int REQUEST_PLACE_BEFOREHAND = 5;
    //其他
    public static final int REQUEST_PLACE_OTHER = 100;

    //广告类型：
    // 1：开屏，2：信息流，3：banner，4：插屏，5：新版插屏，6：激励视频，7：模版渲染信息流
    public static final int AD_TYPE_SPLASH = 1;
    /**
     * Ad-type codes for adType, numbered as listed in the comment above; like requestPlace, adType
     * accepts any int.
     */
    public static final int AD_TYPE_NATIVE = 2;
    public static final int AD_TYPE_BANNER = 3;
    public static final int AD_TYPE_INTERACTION = 4;
    public static final int AD_TYPE_INTERACTION_NEW = 5;
    public static final int AD_TYPE_REWARD_VIDEO = 6;
    public static final int AD_TYPE_EXPRESS_DRAW_FEED = 7;


    //基础渠道信息
    private String sdkVersion;// SDK版本
    private String source; //广告来源渠道
    private String adPlaceId;//广告位id
    private String gromoreAdPlaceId;//聚合广告的广告位id
    /**
     * Also filled from RequestAdInfo.getPosition() by the request-based constructor, and copied by
     * clone().
     */
    private int uuAdId;

    private String gromoreSource;//聚合广告的来源渠道
    private String gromoreCustomSource;//聚合广告的自定义渠道
    /**
     * Starts at -1 rather than the int default 0 and keeps it until setGromoreBiddingType is
     * called; clone() copies neither this nor any other gromore field.
     */
    private int gromoreBiddingType = -1;//bidding类型

    private long requestId;//请求广告的id
    /**
     * Empty until getRequestIdStr() first reads it, which then stores a random UUID string here.
     */
    private String requestIdStr;//请求的唯一id
    private int requestPlace;//请求位置

    //广告数量
    private int adNum = 1;//默认请求1个广告

    /**
     * Starts as "" and setECPM ignores null, so getECPM never returns null; the same holds for
     * ecpmLevel and setECPMLevel.
     */
    private String ecpm = "";//媒体的ecpm
    /**
     * Unlike ecpm, setCacheErrorMsg stores null as given, so this can become null after
     * construction.
     */
    private String cacheErrorMsg = "";//缓存错误信息

    private String ecpmLevel = "";//ecpm级别
    /**
     * Also starts as "", but setLoseEcpm accepts null.
     */
    private String loseEcpm = "";//竞败价

    private String noticeType;//通知类型
    private String dialogAction;//dialog 点击动作

    //其他参数
    private int showWay;//展示方式
    /**
     * Stored by reference from setCustomData or from RequestAdInfo, so a clone and its source
     * share one map and a change made through either shows in both.
     */
    private Map<String, String> customData = null;

    private boolean isUseShareCache = false;//是否是用的共享数据缓存


    private long requestStartTime;
    private long requestEndTime;
    private long showStartTime;
    private int requestCode;

    private long clickTime;
    /**
     * Starts at 1 and is carried over by clone(), while clickTimes is left at 0 in the copy.
     */
    private int requestTimes = 1; //请求次数
    /**
     * Changed only by adClick(); there is no setter, and clone() does not copy it.
     */
    private int clickTimes;
    private int errorCode;//错误码
    private String errorMsg;//错误信息

    private boolean isCached; //是否缓存
    private int showPlace; //展示位置
    private boolean isNativeExpress;

    //自定义的参数
    private int adType;

    /**
     * 广告点击：累加点击次数并记录点击时间
     */
    public void adClick() {
        // Counter first, then timestamp; after three calls clickTimes is 3 and clickTime holds the
        // time of the third.
        clickTimes++;
        setClickTime(System.currentTimeMillis());
    }


    public String getRequestIdStr() {
        // Generated lazily: a null or empty field gets a random UUID on first read and keeps it.
        // Because clone() copies the raw field, a copy made before that first read later gets its
        // own UUID, while one made after shares the original's.
        if (TextUtils.isEmpty(requestIdStr)) {
            requestIdStr = UUID.randomUUID().toString();
        }
        return requestIdStr;
    }

    public void setECPM(String ecpm) {
        XLog.d("SdkInfo", "setECPM ecpm = " + ecpm);
        // Null is ignored so the earlier value, initially "", survives; any non-null string, even
        // an empty one, replaces it.
        if (ecpm != null) {
            this.ecpm = ecpm;
        }
    }

    public void setECPMLevel(String ecpmLevel) {
        XLog.d("SdkInfo", "setECPMLevel ecpmLevel = " + ecpmLevel);
        if (ecpmLevel != null) {
            this.ecpmLevel = ecpmLevel;
        }
    }

    /**
     * Builds a fresh instance with the no-argument constructor and setters instead of
     * Object.clone(). requestPlace, adType, showPlace, clickTimes and the four gromore fields are
     * not set, so the copy holds their defaults, e.g. gromoreBiddingType -1 and clickTimes 0.
     */
    @Override
    public SdkInfo clone() {
        SdkInfo sdkInfo = new SdkInfo();
        sdkInfo.setSdkVersion(sdkVersion);
        sdkInfo.setSource(source);
        sdkInfo.setAdPlaceId(adPlaceId);
        sdkInfo.setUuAdId(uuAdId);
        sdkInfo.setRequestStartTime(requestStartTime);
        sdkInfo.setRequestEndTime(requestEndTime);
        sdkInfo.setShowStartTime(showStartTime);

        sdkInfo.setRequestTimes(requestTimes);
        sdkInfo.setClickTime(clickTime);
        sdkInfo.setECPM(ecpm);
        sdkInfo.setECPMLevel(ecpmLevel);
        sdkInfo.setNoticeType(noticeType);
        sdkInfo.setDialogAction(dialogAction);
        sdkInfo.setShowWay(showWay);
        sdkInfo.setErrorCode(errorCode);
        sdkInfo.setErrorMsg(errorMsg);

        sdkInfo.setAdNum(adNum);
        // Copies the raw field rather than calling getRequestIdStr(), so no UUID is generated
        // here.
        sdkInfo.setRequestIdStr(requestIdStr);

        sdkInfo.setCached(isCached);
        sdkInfo.setNativeExpress(isNativeExpress);
        sdkInfo.setRequestId(requestId);
        sdkInfo.setRequestCode(requestCode);
        // Shares the map reference rather than copying its entries.
        sdkInfo.setCustomData(customData);
        sdkInfo.setUseShareCache(isUseShareCache);
        sdkInfo.setCacheErrorMsg(cacheErrorMsg);
        sdkInfo.setLoseEcpm(loseEcpm);

        return sdkInfo;
    }


    /**
     * Leaves every field at its declared default; clone() starts from this constructor.
     */
    public SdkInfo() {
    }

    public SdkInfo(String sdkVersion, String source) {
        this.sdkVersion = sdkVersion;
        this.source = source;
    }

    public SdkInfo(String sdkVersion, String source, String adPlaceId, int uuAdId) {
        this.sdkVersion = sdkVersion;
        this.source = source;
        this.adPlaceId = adPlaceId;
        this.uuAdId = uuAdId;
    }

    public SdkInfo(String sdkVersion, String source, String adPlaceId, int uuAdId, String noticeType, String dialogAction) {
        this.sdkVersion = sdkVersion;
        this.source = source;
        this.adPlaceId = adPlaceId;
        this.uuAdId = uuAdId;
        this.noticeType = noticeType;
        this.dialogAction = dialogAction;
    }

    /**
     * 带广告类型和请求位置的构造
     */
    public SdkInfo(String sdkVersion, String source, String adPlaceId, int uuAdId, int adType, int requestPlace) {
        // Same as the four-argument form plus adType and requestPlace, which the other
        // value-taking constructors leave at 0 or, for requestPlace, take from RequestAdInfo.
        this.sdkVersion = sdkVersion;
        this.source = source;
        this.adPlaceId = adPlaceId;
        this.uuAdId = uuAdId;
        this.adType = adType;
        this.requestPlace = requestPlace;
    }

    public SdkInfo(RequestAdInfo mRequestInfo) {
        // With a null argument every field keeps its default, e.g. adNum 1, requestTimes 1 and
        // gromoreBiddingType -1.
        if (mRequestInfo != null) {
            requestPlace = mRequestInfo.getRequestPlace();
            noticeType = mRequestInfo.getNoticeType();
            dialogAction = mRequestInfo.getDialogAction();
            uuAdId = mRequestInfo.getPosition();
            // Stores whatever map getCustomData() returns, by reference.
            customData = mRequestInfo.getCustomData();
        }
    }

    public int getAdNum() {
        return adNum;
    }

    public String getAdPlaceId() {
        return adPlaceId;
    }

    public int getAdType() {
        return adType;
    }

    public String getCacheErrorMsg() {
        return cacheErrorMsg;
    }


    public long getClickTime() {
        return clickTime;
    }

    public int getClickTimes() {
        return clickTimes;
    }

    public Map<String, String> getCustomData() {
        return customData;
    }

    public String getDialogAction() {
        return dialogAction;
    }

    public String getECPM() {
        return ecpm;
    }

    public String getECPMLevel() {
        return ecpmLevel;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getGromoreAdPlaceId() {
        return gromoreAdPlaceId;
    }

    public int getGromoreBiddingType() {
        return gromoreBiddingType;
    }

    public String getGromoreCustomSource() {
        return gromoreCustomSource;
    }

    public String getGromoreSource() {
        return gromoreSource;
    }

    /**
     * Maps gromoreSource to an int id through AdSdkManager.getAdSourceId, the same lookup
     * getSourceInt uses for source.
     */
    public int getGromoreSourceInt() {
        return AdSdkManager.getAdSourceId(gromoreSource);
    }

    public String getLoseEcpm() {
        return loseEcpm;
    }


    public String getNoticeType() {
        return noticeType;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public long getRequestEndTime() {
        return requestEndTime;
    }

    public long getRequestId() {
        return requestId;
    }

    public int getRequestPlace() {
        return requestPlace;
    }

    public long getRequestStartTime() {
        return requestStartTime;
    }

    public int getRequestTimes() {
        return requestTimes;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public int getShowPlace() {
        return showPlace;
    }

    public long getShowStartTime() {
        return showStartTime;
    }

    public int getShowWay() {
        return showWay;
    }

    public String getSource() {
        return source;
    }

    public int getSourceInt() {
        // Converts the source name on every call; no int id is stored in this class.
        return AdSdkManager.getAdSourceId(source);
    }

    public int getUuAdId() {
        return uuAdId;
    }

    public boolean isCached() {
        return isCached;
    }

    public boolean isNativeExpress() {
        return isNativeExpress;
    }

    public boolean isUseShareCache() {
        return isUseShareCache;
    }

    public void setAdNum(int adNum) {
        this.adNum = adNum;
    }

    public void setAdPlaceId(String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setCacheErrorMsg(String cacheErrorMsg) {
        this.cacheErrorMsg = cacheErrorMsg;
    }

    public void setCached(boolean cached) {
        isCached = cached;
    }


    public void setClickTime(long clickTime) {
        this.clickTime = clickTime;
    }

    public void setCustomData(Map<String, String> customData) {
        this.customData = customData;
    }

    public void setDialogAction(String dialogAction) {
        this.dialogAction = dialogAction;
    }


    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setGromoreAdPlaceId(String gromoreAdPlaceId) {
        this.gromoreAdPlaceId = gromoreAdPlaceId;
    }

    public void setGromoreBiddingType(int gromoreBiddingType) {
        this.gromoreBiddingType = gromoreBiddingType;
    }

    public void setGromoreCustomSource(String gromoreCustomSource) {
        this.gromoreCustomSource = gromoreCustomSource;
    }

    public void setGromoreSource(String gromoreSource) {
        this.gromoreSource = gromoreSource;
    }

    public void setLoseEcpm(String loseEcpm) {
        this.loseEcpm = loseEcpm;
    }

    public void setNativeExpress(boolean nativeExpress) {
        isNativeExpress = nativeExpress;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void setRequestEndTime(long requestEndTime) {
        this.requestEndTime = requestEndTime;
    }

    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }

    public void setRequestIdStr(String requestIdStr) {
        this.requestIdStr = requestIdStr;
    }

    public void setRequestPlace(int requestPlace) {
        this.requestPlace = requestPlace;
    }

    public void setRequestStartTime(long requestStartTime) {
        this.requestStartTime = requestStartTime;
    }

    public void setRequestTimes(int requestTimes) {
        this.requestTimes = requestTimes;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setShowPlace(int showPlace) {
        this.showPlace = showPlace;
    }

    public void setShowStartTime(long showStartTime) {
        this.showStartTime = showStartTime;
    }

    public void setShowWay(int showWay) {
        this.showWay = showWay;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setUseShareCache(boolean useShareCache) {
        isUseShareCache = useShareCache;
    }

    public void setUuAdId(int uuAdId) {
        this.uuAdId = uuAdId;
    }


    @Override
    public String toString() {
        // Lists only part of the fields: the gromore, error, cache, request id, ad type and custom
        // data fields are left out, and showWay is printed inside quotes.
        return "SdkInfo{" +
                "sdkVersion='" + sdkVersion + '\'' +
                ", source='" + source + '\'' +
                ", adPlaceId='" + adPlaceId + '\'' +
                ", uuAdId=" + uuAdId +
                ", requestStartTime=" + requestStartTime +
                ", requestEndTime=" + requestEndTime +
                ", showStartTime=" + showStartTime +
                ", requestTimes=" + requestTimes +
                ", clickTimes=" + clickTimes +
                ", clickTime=" + clickTime +
                ", ecpm='" + ecpm + '\'' +
                ", ecpmLevel='" + ecpmLevel + '\'' +
                ", noticeType='" + noticeType + '\'' +
                ", dialogAction='" + dialogAction + '\'' +
                ", showWay='" + showWay + '\'' +
                '}';
    }

}
