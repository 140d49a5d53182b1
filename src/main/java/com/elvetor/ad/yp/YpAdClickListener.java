/*
 * Forwards click and impression callbacks from a YpNativeAd to the AdListListener held by the
 * owning YpLoadListener. Each call carries that load's SdkInfo, and the call is skipped when no
 * listener was supplied.
 */
package com.elvetor.ad.yp;

import android.view.View;

import com.elvetor.ad.main.IAdClick;
import com.elvetor.ad.utils.XLog;

class YpAdClickListener implements IAdClick {

    final YpLoadListener loadListener;

    YpAdClickListener(YpLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onAdClick(View view) {
        if (loadListener.listener != null) {
            loadListener.listener.onAdClick(loadListener.sdkInfo);
        }
    }

    @Override
    public void onAdShow() {
        XLog.e("LogUtil", "yy ad yp show");
        if (loadListener.listener != null) {
            loadListener.listener.onAdShow(loadListener.sdkInfo);
        }
    }
}
