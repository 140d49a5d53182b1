/*
 * Fallback IAdFactory that serves no ads. Each load method with a non-null listener builds an
 * SdkInfo for the request, calls onAdReady and then at once onAdError with a not-supported message
 * for that format, all on the calling thread. A null listener makes the call do nothing. Disabling
 * sources and destroy do nothing, and context and custom data are only stored.
 */
package com.elvetor.ad.confusion;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.elvetor.ad.bean.RequestAdInfo;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.interfaces.ActivityAdListener;
import com.elvetor.ad.interfaces.AdCheckListener;
import com.elvetor.ad.interfaces.AdListListener;
import com.elvetor.ad.interfaces.RewardVideoAdListener;
import com.elvetor.ad.interfaces.YyAdListener;
import com.elvetor.ad.main.IAdFactory;

import java.util.Map;

public class DefaultAdFactory implements IAdFactory {
    /**
     * Set by the one-argument constructor and read by no method here; the no-argument constructor
     * leaves it null.
     */
    public Context context;

    /**
     * Stored and returned by reference, with no copy made; null until setCustomData runs.
     */
    private Map<String, String> customData;

    public DefaultAdFactory() {
    }

    public DefaultAdFactory(Context context) {
        this.context = context;
    }

    /**
     * Ignored, since this factory has no sources to disable.
     */
    @Override
    public void setDisableAdSource(int adSource) {

    }

    @Override
    public String getSdkVersion() {
        return "";
    }

    @Override
    public String getSource() {
        return "AD_EMPTY";
    }

    /**
     * getSdkVersion() and getSource() are virtual calls, so a subclass that overrides either
     * changes the SdkInfo every load method reports. Each caller here passes "0" as the email.
     */
    public SdkInfo createSdkInfo(String email, int position, int adType, int requestPlace){
        SdkInfo sdkInfo = new SdkInfo(getSdkVersion(), getSource(), email, position, adType, requestPlace);
        return sdkInfo;
    }

    /**
     * request must be non-null whenever the listener is, because its position and place are read
     * before any callback. A listener that acts on onAdReady must also cope with the onAdError
     * that follows right after.
     */
    @Override
    public void loadSplashAd(Activity activity, RequestAdInfo request, ViewGroup container, AdCheckListener adCheckListener) {
        if (adCheckListener != null) {
            SdkInfo sdkInfo = createSdkInfo("0", request.getPosition(), 1, request.getRequestPlace());
            sdkInfo.setDialogAction(request.getDialogAction());
            sdkInfo.setNoticeType(request.getNoticeType());
            adCheckListener.onAdReady(sdkInfo);
            adCheckListener.onAdError(sdkInfo, "不支持开屏广告");
        }
    }

    @Override
    public void loadRewardVideoAd(RequestAdInfo request, RewardVideoAdListener rewardVideoAdListener) {
        if (rewardVideoAdListener != null) {
            SdkInfo sdkInfo = createSdkInfo("0", request.getPosition(), 6, request.getRequestPlace());
            sdkInfo.setDialogAction(request.getDialogAction());
            sdkInfo.setNoticeType(request.getNoticeType());
            rewardVideoAdListener.onAdReady(sdkInfo);
            rewardVideoAdListener.onAdError(sdkInfo, "不支持激励视频广告");
        }
    }

    @Override
    public void loadInteractionAd(RequestAdInfo request, YyAdListener adListener) {
        if (adListener != null) {
            SdkInfo sdkInfo = createSdkInfo("0", request.getPosition(), 4, request.getRequestPlace());
            sdkInfo.setDialogAction(request.getDialogAction());
            sdkInfo.setNoticeType(request.getNoticeType());
            adListener.onAdReady(sdkInfo);
            adListener.onAdError(sdkInfo, "不支持插屏广告");
        }
    }

    @Override
    public void loadExpressDrawFeedAd(RequestAdInfo request, AdListListener adListener) {
        if (adListener != null) {
            SdkInfo sdkInfo = createSdkInfo("0", request.getPosition(), 2, request.getRequestPlace());
            sdkInfo.setDialogAction(request.getDialogAction());
            sdkInfo.setNoticeType(request.getNoticeType());
            adListener.onAdReady(sdkInfo);
            adListener.onAdError(sdkInfo, "不支持ExpressDraw广告");
        }
    }

    @Override
    public void loadBannerAd(ViewGroup container, RequestAdInfo request, ActivityAdListener nativeAdListener) {
        if (nativeAdListener != null) {
            SdkInfo sdkInfo = createSdkInfo("0", request.getPosition(), 3, request.getRequestPlace());
            sdkInfo.setDialogAction(request.getDialogAction());
            sdkInfo.setNoticeType(request.getNoticeType());
            nativeAdListener.onAdReady(sdkInfo);
            nativeAdListener.onAdError(sdkInfo, "不支持Banner广告");
        }
    }

    /**
     * loadExpressDrawFeedAd, loadNativeAd and loadNativeTemplateAd all pass ad-type code 2 and
     * differ only in their message, so their SdkInfo type alone does not tell them apart.
     */
    @Override
    public void loadNativeAd(RequestAdInfo request, AdListListener adListener) {
        if (adListener != null) {
            SdkInfo sdkInfo = createSdkInfo("0", request.getPosition(), 2, request.getRequestPlace());
            sdkInfo.setDialogAction(request.getDialogAction());
            sdkInfo.setNoticeType(request.getNoticeType());
            adListener.onAdReady(sdkInfo);
            adListener.onAdError(sdkInfo, "不支持原生自渲染广告");
        }
    }

    @Override
    public void loadNewInteractionAd(RequestAdInfo request, YyAdListener adListener) {
        if (adListener != null) {
            SdkInfo sdkInfo = createSdkInfo("0", request.getPosition(), 5, request.getRequestPlace());
            sdkInfo.setDialogAction(request.getDialogAction());
            sdkInfo.setNoticeType(request.getNoticeType());
            adListener.onAdReady(sdkInfo);
            adListener.onAdError(sdkInfo, "不支持新插屏广告");
        }
    }

    public void loadNativeTemplateAd(RequestAdInfo request, AdListListener adListener) {
        if (adListener != null) {
            SdkInfo sdkInfo = createSdkInfo("0", request.getPosition(), 2, request.getRequestPlace());
            sdkInfo.setDialogAction(request.getDialogAction());
            sdkInfo.setNoticeType(request.getNoticeType());
            adListener.onAdReady(sdkInfo);
            adListener.onAdError(sdkInfo, "不支持原生模板广告");
        }
    }

    /**
     * Nothing to release, since no listeners or views are held.
     */
    @Override
    public void destroy() {

    }

    public Map<String, String> getCustomData() {
        return customData;
    }

    @Override
    public void setCustomData(Map<String, String> customData) {
        this.customData = customData;
    }
}
