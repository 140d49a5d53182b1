/*
 * Shared callbacks extended by the activity, check, list and single-ad listeners: ready, error
 * with a message, completion, click, exposure and close. Close also reports whether a reward was
 * earned, and every callback carries the SdkInfo of the source concerned.
 */
package com.elvetor.ad.interfaces;

import com.elvetor.ad.bean.SdkInfo;

public interface BaseAdListener {
    /**
     * 广告加载成功
     */
    void onAdReady(SdkInfo sdkInfo);

    /**
     * 广告加载失败
     */
    void onAdError(SdkInfo sdkInfo, String msg);

    /**
     * 广告播放完成
     */
    void onAdComplete(SdkInfo sdkInfo);

    /**
     * 点击广告
     */
    void onAdClick(SdkInfo sdkInfo);

    /**
     * 点击关闭广告
     */
    void onAdClose(SdkInfo sdkInfo,boolean hasReward);

    /**
     * 广告曝光
     */
    void onAdShow(SdkInfo sdkInfo);
}
