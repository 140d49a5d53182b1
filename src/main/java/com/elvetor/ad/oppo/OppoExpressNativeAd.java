/*
 * Wraps one OPPO template ad view as an express YyAd, rendering it lazily on the first getView
 * call and passing win notices and teardown on to the view.
 */
package com.elvetor.ad.oppo;

import android.view.View;

import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.interfaces.AdListListener;
import com.elvetor.ad.main.YyAd;
import com.heytap.msp.mobad.api.params.INativeTempletAdView;

/**
 * One loaded OPPO template ad, handed to listeners as an express YyAd; its view is rendered the
 * first time it is asked for.
 */
public class OppoExpressNativeAd extends YyAd {
    private final String adPlaceId;
    private INativeTempletAdView adView;
    private final AdListListener listener;
    private boolean rendered;

    public OppoExpressNativeAd(SdkInfo sdkInfo, String adPlaceId, INativeTempletAdView adView, AdListListener listener) {
        this.sdkInfo = sdkInfo;
        this.adPlaceId = adPlaceId;
        this.adView = adView;
        this.listener = listener;
        this.isNativeExpress = true;
    }

    @Override
    public View getView() {
        // The view is null after release, so getView then returns null.
        if (adView == null) {
            return null;
        }
        // The rendered flag makes render run only once; later calls return the same view without
        // rendering again.
        if (!rendered) {
            rendered = true;
            adView.render();
        }
        return adView.getAdView();
    }

    @Override
    public String getAdPlaceId() {
        return adPlaceId;
    }

    @Override
    public void sendWinNotification(int cpm) {
        // After release the view is null, so a late win notification is dropped instead of
        // reaching a destroyed view.
        if (adView != null) {
            adView.notifyRankWin(cpm);
        }
    }

    @Override
    public void release() {
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
    }
}
