/*
 * Describes one ad request: placement, request code, size, two timeouts, ad count, cache options
 * and extra key-value data, with user data that is handed back to the callback. Instances come
 * from the Builder or from plain setters, and clone produces a copy for a further request.
 * Builder.build and clone both work only through the public setters, so a new field has to be
 * copied in both places. The Builder never sets sdkInfo or isExpressDrawFeedAd, which stay null
 * and false on built objects. The SDK timeout is the only value that gets a default when it is
 * read.
 */
package com.elvetor.ad.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class RequestAdInfo implements Serializable {

    private int position; // 开屏 0，插屏 1，激励 2
    private int requestCode; //请求码，标识对同一个 position （做确定第二次请求时间等）
    private int width;
    private int height;
    /**
     * A long, unlike the int sdkTimeOutMillis below. It gets no default and stays 0 unless it is
     * set.
     */
    private long timeOutMillis; // 调用超时时间接口
    private int sdkTimeOutMillis; // SDK 配置超时时间
    private int requestPlace; //请求位置
    private String dialogAction;
    private String noticeType;
    /**
     * Defaults to 1. Neither this class's setter nor the Builder checks that it is positive.
     */
    private int adCount = 1;
    //type=3中的sdkInfo
    @Deprecated
    private SdkInfo sdkInfo;
    //是否是缓存后回调 如果是，ad.show(activity)方法会被失效
    private boolean isCallbackWhenCached = false;
    //是双模广告
    private boolean isExpressDrawFeedAd = false;
    //额外数据
    private Map<String, String> customData = null;
    //额外数据
    private Map<String, String> customMap = new HashMap<>();
    //用户自定义信息，回调原样返回给用户
    private String userData;
    //是否复用当前有缓存的高于广告
    private boolean isUseShareCache = false;
    //只使用有缓存的广告
    private boolean onlyUseShareCache = false;

    /**
     * Applies the default lazily: a value of 0 or less is overwritten with 5000 and kept, so this
     * getter changes the object. Example: built with 0 or -1, the first call stores and returns
     * 5000; built with 3000, it returns 3000 unchanged.
     */
    public int getSdkTimeOutMillis() {
        if (sdkTimeOutMillis <= 0) {
            sdkTimeOutMillis = 5 * 1000;
        }
        return sdkTimeOutMillis;
    }

    /**
     * Makes a shallow copy through setters instead of Object.clone, so the class does not need
     * Cloneable. The customData and customMap maps and the sdkInfo object are shared with the
     * original, so putting an entry into the copy's map also changes the original's.
     */
    @Override
    public RequestAdInfo clone() {
        RequestAdInfo newInfo = new RequestAdInfo();
        newInfo.setWidth(this.getWidth());
        newInfo.setHeight(this.getHeight());
        newInfo.setTimeOutMillis(this.getTimeOutMillis());
        // Reads the field directly, not the getter, so an unset 0 is copied as 0. The copy then
        // applies the 5000 default on its own first read, and cloning does not change the
        // original.
        newInfo.setSdkTimeOutMillis(this.sdkTimeOutMillis);
        newInfo.setRequestPlace(this.getRequestPlace());
        newInfo.setDialogAction(this.getDialogAction());
        newInfo.setNoticeType(this.getNoticeType());
        newInfo.setAdCount(this.getAdCount());
        newInfo.setCallbackWhenCached(this.isCallbackWhenCached());
        newInfo.setPosition(this.getPosition());
        newInfo.setRequestCode(this.getRequestCode());
        newInfo.setUserData(this.getUserData());
        newInfo.setCustomData(this.getCustomData());
        newInfo.setCustomMap(this.getCustomMap());
        newInfo.setUseShareCache(this.isUseShareCache());
        newInfo.setOnlyUseShareCache(this.isOnlyUseShareCache());
        newInfo.setExpressDrawFeedAd(this.isExpressDrawFeedAd());
        newInfo.setSdkInfo(this.getSdkInfo());
        return newInfo;
    }

    public int getAdCount() {
        return adCount;
    }

    /**
     * Null unless set, while customMap starts as an empty HashMap. Callers must null-check this
     * map, but the other one only if setCustomMap was given null.
     */
    public Map<String, String> getCustomData() {
        return customData;
    }

    public Map<String, String> getCustomMap() {
        return customMap;
    }

    public String getDialogAction() {
        return dialogAction;
    }

    public int getHeight() {
        return height;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public int getPosition() {
        return position;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getRequestPlace() {
        return requestPlace;
    }

    /**
     * This deprecated field is filled only by setSdkInfo and clone; the Builder never sets it.
     */
    public SdkInfo getSdkInfo() {
        return sdkInfo;
    }

    public long getTimeOutMillis() {
        return timeOutMillis;
    }

    public String getUserData() {
        return userData;
    }

    public int getWidth() {
        return width;
    }

    public boolean isCallbackWhenCached() {
        return isCallbackWhenCached;
    }

    public boolean isExpressDrawFeedAd() {
        return isExpressDrawFeedAd;
    }

    public boolean isOnlyUseShareCache() {
        return onlyUseShareCache;
    }

    public boolean isUseShareCache() {
        return isUseShareCache;
    }

    public void setAdCount(int adCount) {
        this.adCount = adCount;
    }

    public void setCallbackWhenCached(boolean callbackWhenCached) {
        isCallbackWhenCached = callbackWhenCached;
    }

    public void setCustomData(Map<String, String> customData) {
        this.customData = customData;
    }

    /**
     * Replaces the map reference instead of copying its entries. Passing null makes getCustomMap
     * return null.
     */
    public void setCustomMap(Map<String, String> customMap) {
        this.customMap = customMap;
    }

    public void setDialogAction(String dialogAction) {
        this.dialogAction = dialogAction;
    }

    public void setExpressDrawFeedAd(boolean expressDrawFeedAd) {
        isExpressDrawFeedAd = expressDrawFeedAd;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public void setOnlyUseShareCache(boolean onlyUseShareCache) {
        this.onlyUseShareCache = onlyUseShareCache;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void setRequestPlace(int requestPlace) {
        this.requestPlace = requestPlace;
    }

    public void setSdkInfo(SdkInfo sdkInfo) {
        this.sdkInfo = sdkInfo;
    }

    public void setSdkTimeOutMillis(int sdkTimeOutMillis) {
        this.sdkTimeOutMillis = sdkTimeOutMillis;
    }

    public void setTimeOutMillis(long timeOutMillis) {
        this.timeOutMillis = timeOutMillis;
    }

    public void setUseShareCache(boolean useShareCache) {
        isUseShareCache = useShareCache;
    }

    public void setUserData(String userData) {
        this.userData = userData;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Prints only part of the state: customMap, userData, isCallbackWhenCached,
     * isExpressDrawFeedAd and onlyUseShareCache are left out. sdkTimeOutMillis shows the raw
     * field, which is 0 until getSdkTimeOutMillis has applied its default.
     */
    @Override
    public String toString() {
        return "RequestAdInfo{" +
                "position=" + position +
                ",requestCode =" + requestCode +
                ", width=" + width +
                ", height=" + height +
                ", timeOutMillis=" + timeOutMillis +
                ", sdkTimeOutMillis=" + sdkTimeOutMillis +
                ", requestPlace=" + requestPlace +
                ", dialogAction='" + dialogAction + '\'' +
                ", noticeType='" + noticeType + '\'' +
                ", adCount=" + adCount +
                ", sdkInfo=" + sdkInfo +
                ", customData=" + customData +
                ", isUseShareCache=" + isUseShareCache +
                '}';
    }

    /**
     * Fluent builder whose fields mirror RequestAdInfo with the same defaults. Each setter returns
     * this so calls can chain, and build turns the collected values into a fresh object.
     */
    public static class Builder {
        private int position; // 开屏 0，插屏 1，激励 2
        private int requestCode; //请求码，标识对同一个 position （做确定第二次请求时间等）
        private int width;
        private int height;
        private long timeOutMillis; // 调用超时时间接口
        private int sdkTimeOutMillis; // SDK 配置超时时间
        private int requestPlace; //请求位置
        private String dialogAction;
        private String noticeType;
        private int adCount = 1;
        //是否是缓存后回调 如果是，ad.show(activity)方法会被失效
        private boolean isCallbackWhenCached = false;
        //额外数据
        private Map<String, String> customData = null;
        //额外数据
        private Map<String, String> customMap = new HashMap<>();
        //用户自定义信息，回调原样返回给用户
        private String userData;
        //是否复用当前有缓存的高于广告
        private boolean isUseShareCache = false;
        //只使用有缓存的广告
        private boolean onlyUseShareCache = false;

        /**
         * Stored as given, so a 0 or negative count passes through to the built request unchanged.
         */
        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public Builder setCallbackWhenCached(boolean callbackWhenCached) {
            isCallbackWhenCached = callbackWhenCached;
            return this;
        }

        public Builder setCustomData(Map<String, String> customData) {
            this.customData = customData;
            return this;
        }

        /**
         * Stores the reference as given. Unless this is called, the builder's own default empty
         * HashMap is shared by every object built from this builder.
         */
        public Builder setCustomMap(Map<String, String> customMap) {
            this.customMap = customMap;
            return this;
        }

        public Builder setDialogAction(String dialogAction) {
            this.dialogAction = dialogAction;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setNoticeType(String noticeType) {
            this.noticeType = noticeType;
            return this;
        }

        public Builder setOnlyUseShareCache(boolean onlyUseShareCache) {
            this.onlyUseShareCache = onlyUseShareCache;
            return this;
        }

        public Builder setPosition(int position) {
            this.position = position;
            return this;
        }

        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Builder setRequestPlace(int requestPlace) {
            this.requestPlace = requestPlace;
            return this;
        }

        public Builder setSdkTimeOutMillis(int sdkTimeOutMillis) {
            this.sdkTimeOutMillis = sdkTimeOutMillis;
            return this;
        }

        public Builder setTimeOutMillis(long timeOutMillis) {
            this.timeOutMillis = timeOutMillis;
            return this;
        }

        public Builder setUseShareCache(boolean useShareCache) {
            isUseShareCache = useShareCache;
            return this;
        }

        public Builder setUserData(String userData) {
            this.userData = userData;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        /**
         * Each call returns a new RequestAdInfo, but map references are passed on as they are, so
         * two objects built from the same builder share customData and customMap. sdkInfo and
         * isExpressDrawFeedAd are not copied and have to be set on the result.
         */
        public RequestAdInfo build() {
            RequestAdInfo info = new RequestAdInfo();
            info.setWidth(width);
            info.setHeight(height);
            info.setTimeOutMillis(timeOutMillis);
            // Passes 0 when the timeout was never set. The 5000 default is applied later by
            // getSdkTimeOutMillis, not here.
            info.setSdkTimeOutMillis(sdkTimeOutMillis);
            info.setRequestPlace(requestPlace);
            info.setDialogAction(dialogAction);
            info.setNoticeType(noticeType);
            info.setAdCount(adCount);
            info.setCallbackWhenCached(isCallbackWhenCached);
            info.setPosition(position);
            info.setRequestCode(requestCode);
            info.setUserData(userData);
            info.setCustomData(customData);
            info.setCustomMap(customMap);
            info.setUseShareCache(isUseShareCache);
            info.setOnlyUseShareCache(onlyUseShareCache);
            return info;
        }
    }
}
