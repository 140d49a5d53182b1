/*
 * Base type for a loaded ad from any source, with defaults that source wrappers override. Getters
 * return empty strings, zero or null; isValid and show return true; binding and notification hooks
 * do nothing. It also fans out lifecycle events to any number of registered Callback objects, and
 * it holds per-ad state: the SdkInfo, ad type, place id and request success time.
 */
package com.elvetor.ad.main;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.elvetor.ad.bean.SdkInfo;

import java.util.ArrayList;
import java.util.List;

public class YyAd {
    public Context mContext;
    public boolean isNativeExpress;//是否为模板类型广告

    public interface Callback {
        void onAdClick(SdkInfo sdkInfo);

        void onAdClose(SdkInfo sdkInfo, boolean success);

        void onAdShow(SdkInfo sdkInfo);

        void onAdShowFailed(SdkInfo sdkInfo, String msg);

        void onRewardVerify(SdkInfo sdkInfo);
    }
    /**
     * Only appended to by addCallback and never cleared here. Null entries and duplicates are
     * kept; the set methods skip nulls and call a duplicate once per entry.
     */
    private List<Callback> mCallbacks = new ArrayList<>();

    public void addCallback(Callback callback){
        mCallbacks.add(callback);
    }

    public void setAdClick(SdkInfo sdkInfo) {
        // Despite their names, the set methods are notifications: each calls the matching Callback
        // method on every non-null registered callback, in the order they were registered.
        for (Callback callback : mCallbacks) {
            if (callback != null) {
                callback.onAdClick(sdkInfo);
            }
        }
    }

    public void setAdClose(SdkInfo sdkInfo, boolean success) {
        for (Callback callback : mCallbacks) {
            if (callback != null) {
                callback.onAdClose(sdkInfo, success);
            }
        }
    }

    public void setAdShow(SdkInfo sdkInfo) {
        for (Callback callback : mCallbacks) {
            if (callback != null) {
                callback.onAdShow(sdkInfo);
            }
        }
    }

    public void setAdShowFailed(SdkInfo sdkInfo, String msg) {
        for (Callback callback : mCallbacks) {
            if (callback != null) {
                callback.onAdShowFailed(sdkInfo, msg);
            }
        }
    }

    public void setRewardVerify(SdkInfo sdkInfo) {
        for (Callback callback : mCallbacks) {
            if (callback != null) {
                callback.onRewardVerify(sdkInfo);
            }
        }
    }

    /**
     * Public and read directly by subclasses; KsAdWrapper stamps show start times on it, and its
     * release sets it to null.
     */
    public SdkInfo sdkInfo = null;

    public void setSdkInfo(SdkInfo sdkInfo) {
        this.sdkInfo = sdkInfo;
    }


    public SdkInfo getSdkInfo() {
        return sdkInfo;
    }

    public View getView() {
        return null;
    }

    public void exposure(View view) {
    }

    public String getAdPlaceId() {
        // Returns an empty string rather than the adPlaceId stored by setAdPlaceId, unless a
        // subclass overrides it.
        return "";
    }

    public String getDescription() {
        return "";
    }

    public String getTitle() {
        return "";
    }

    public String getIconUrl() {
        return "";
    }

    public String getImgUrl1() {
        return "";
    }

    public String getImgUrl2() {
        return "";
    }

    public String getImgUrl3() {
        return "";
    }

    public String getButtonText() {
        return "";
    }

    public String getActionType() {
        return "";
    }

    public int getModel() {
        // Default 0; KsAdWrapper returns 1 or 2, or -1 when it has no native ad.
        return 0;
    }

    public void bindDislike(Activity context, DislikeInteractionCallback callback) {

    }

    /**
     * 挂载 MediaView
     */
    public void bindMediaView(YyMediaView mediaView) {
    }


    /**
     * 广告是否有效
     */
    public boolean isValid() {
        // Because the default is true, a wrapper that does not override this always counts as
        // valid.
        return true;
    }

    public boolean show(Activity activity) {
        // The default reports success without showing anything; KsAdWrapper overrides it and
        // returns false when nothing plays.
        return true;
    }


    public void onAdClicked(ViewGroup container, View... clickViews) {
    }

    /**
     * 竞胜
     */
    public void sendWinNotification(int cpm) {
    }

    /**
     * 竞败
     */
    public void sendLossNotification(int adnPrice, int winAdnId, String winType) {
    }

    public void release() {
    }

    /**
     * The default adType of 0 equals neither constant.
     */
    public static final int AD_TYPE_BIG_NATIVE = 1;
    public static final int AD_TYPE_TOP_IMG_BOTTOM_TEXT_NATIVE = 4;

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    private int adType = 0;

    public boolean isNativeExpress() {
        return isNativeExpress;
    }

    public void setNativeExpress(boolean isNativeExpress) {
        this.isNativeExpress = isNativeExpress;
    }

    public int getSource() {
        return 0;
    }

    public String getSourceName() {
        return "";
    }

    public String getLogoUrl() {
        return "";
    }

    public Bitmap getLogo() {
        return null;
    }

    public String getSdkVersion() {
        return "";
    }

    public void setAdPlaceId(String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    private String adPlaceId;

    public String getBrandName() {
        return "";
    }

    public void setRequestSuccessTime(long requestSuccessTime) {
        this.requestSuccessTime = requestSuccessTime;
    }

    public long getRequestSuccessTime() {
        return requestSuccessTime;
    }

    /**
     * Stays 0 until setRequestSuccessTime is called; nothing in this class reads it.
     */
    private long requestSuccessTime = 0;
}
