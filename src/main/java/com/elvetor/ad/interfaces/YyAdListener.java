/*
 * Adds to the base ad callbacks the delivery of one loaded YyAd along with its SdkInfo.
 */
package com.elvetor.ad.interfaces;

import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.main.YyAd;

public interface YyAdListener extends BaseAdListener {

    /**
     * 广告物料重构接口
     */
    void onAdLoaded(SdkInfo sdkInfo, YyAd yyAd);
}
