/*
 * Callbacks that trace an ad through its lifecycle: load start, success or failure, the request
 * and its error message, cancellation, playback finish and the outcome of closing. Unlike the
 * other listeners here, it does not extend BaseAdListener.
 */
package com.elvetor.ad.interfaces;

import com.elvetor.ad.bean.SdkInfo;

public interface AdStatusListener {
    /**
     * 开始加载广告
     */
    void onAdLoadStart(SdkInfo sdkInfo);

    /**
     * 加载广告成功
     */
    void onAdLoadSuccess(SdkInfo sdkInfo);

    /**
     * 加载广告失败
     */
    void onAdLoadFail(SdkInfo sdkInfo);

    /**
     * 请求广告
     */
    void onAdRequest(SdkInfo sdkInfo);

    /**
     * 请求广告失败
     */
    void onAdRequestError(SdkInfo sdkInfo, String msg);

    /**
     * 取消广告加载
     */
    void onAdCancel(SdkInfo sdkInfo);

    /**
     * 广告播放完成
     */
    void onAdFinish(SdkInfo sdkInfo);

    /**
     * 关闭广告的回调
     */
    void onAdCloseResult(SdkInfo sdkInfo, boolean success);
}
