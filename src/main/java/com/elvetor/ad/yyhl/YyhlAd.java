/*
 * Wraps either a UUNativeAd, rendered as an express view, or a UUInteractionAd, shown over an
 * activity, as a YyAd. Which constructor ran decides which path works. getView builds the express
 * view once and caches it, setAdClose detaches that view from its parent, and show posts the
 * interstitial display to the UI thread. Both paths record the SdkInfo show start time: through
 * exposure for the view, and inside show for the interstitial.
 */
package com.elvetor.ad.yyhl;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ThreadUtils;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.confusion.AdSdkManager;
import com.elvetor.ad.main.YyAd;
import com.elvetor.ad.utils.XLog;
import com.zennoro.ad.utils.UUInteractionAd;
import com.zennoro.ad.utils.UUNativeAd;

public class YyhlAd extends YyAd {
    private String tag = "YyhlYyAd";
    public UUInteractionAd interactionAd;
    private UUNativeAd nativeAd;
    private View expressView = null;

    public YyhlAd(String adPlaceId, UUNativeAd nativeAd2) {
        super();
        setNativeExpress(true);
        this.nativeAd = nativeAd2;
        setAdPlaceId(adPlaceId);
    }

    /**
     * This constructor does not call setNativeExpress, yet isNativeExpress returns true in both
     * cases.
     */
    public YyhlAd(String adPlaceId, UUInteractionAd interactionAd2) {
        super();
        this.interactionAd = interactionAd2;
        setAdPlaceId(adPlaceId);
    }

    @Override
    public void exposure(View view) {
        if (sdkInfo != null) {
            sdkInfo.setShowStartTime(System.currentTimeMillis());
        }
    }

    @Override
    public View getView() {
        // Returning the cached view stops later calls from creating a second one. The cache is
        // returned even after release, because release does not clear expressView.
        if (expressView != null) {
            return expressView;
        }
        if (nativeAd != null) {
            expressView=nativeAd.getExpressAdView(AdSdkManager.application);

            return expressView;
        }

        return null;
    }

    @Override
    public void release() {

        XLog.d(tag, "release");
        if (nativeAd != null) {
            nativeAd = null;
        }
        if (interactionAd != null) {
            interactionAd = null;
        }
        mContext = null;

    }


    @Override
    public void setAdClose(SdkInfo info, boolean normalClose) {
        // The base close handling runs first. Removing the view from its parent then takes it out
        // of the layout, and any exception during removal is only logged.
        super.setAdClose(info, normalClose);
        try {
            if (expressView != null && expressView.getParent() instanceof ViewGroup) {
                ((ViewGroup) expressView.getParent()).removeView(expressView);
            }
        } catch (Exception e) {
            XLog.d(tag, "bindDislike onShow Exception = " + e);
        }
    }

    @Override
    public boolean show(Activity activity) {

        if (interactionAd != null) {
            // interactionAd is checked again inside the runnable because release may clear it
            // before the posted task runs. show returns true once the task is posted, not once the
            // ad appears.
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (sdkInfo != null) {
                        sdkInfo.setShowStartTime(System.currentTimeMillis());
                    }
                    if (interactionAd != null) {
                        interactionAd.showAd(activity);
                    }
                }
            });
            return true;
        }
        return false;

    }

    @Override
    public String getSdkVersion() {
        return "1.0";
    }

    @Override
    public int getSource() {
        return 31;
    }

    @Override
    public boolean isNativeExpress() {
        return true;
    }

    @Override
    public String getSourceName() {
        return AdSdkManager.getAdSourceName(getSource());
    }

    @Override
    public boolean isValid() {
        // Valid while either wrapped ad is held, and false after release.
        return (nativeAd != null || interactionAd != null);
    }


}
