/*
 * Adds to the base ad callbacks a boolean validity check for an SdkInfo and delivery of one
 * received YyAd.
 */
package com.elvetor.ad.interfaces;

import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.main.YyAd;

public interface AdCheckListener extends BaseAdListener {
    boolean checkAdValid(SdkInfo sdkInfo);

    void onAdReceived(SdkInfo sdkInfo,YyAd yyAd);
}
