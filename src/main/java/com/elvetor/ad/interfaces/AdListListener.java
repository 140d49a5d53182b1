/*
 * Adds to the base ad callbacks a notification carrying the list of YyAd objects loaded in one
 * request, with their SdkInfo.
 */
package com.elvetor.ad.interfaces;

import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.main.YyAd;

import java.util.List;

public interface AdListListener extends BaseAdListener {
    /**
     * 请求广告成功
     */
    void onAdListLoaded(SdkInfo sdkInfo,List<YyAd> adList);
}
