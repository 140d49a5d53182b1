// Stand-in for the Huawei Ads Kit (com.huawei.hms.ads): container of a native ad's views: a plain FrameLayout; showing the ad in it reports an impression.
package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AppDownloadButton;

public class NativeView extends FrameLayout {
    private View titleView;
    private MediaView mediaView;
    private View adSourceView;
    private View callToActionView;
    private NativeAd nativeAd;
    private boolean impressed;

    public NativeView(Context context) {
        super(context);
    }

    public NativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitleView(View view) {
        titleView = view;
    }

    public View getTitleView() {
        return titleView;
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    public void setAdSourceView(View view) {
        adSourceView = view;
    }

    public View getAdSourceView() {
        return adSourceView;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        if (isAttachedToWindow()) {
            reportImpression();
        }
    }

    /**
     * Always returns false and registers nothing; the real method binds the button to the ad's app
     * download.
     */
    public boolean register(AppDownloadButton button) {
        return false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        reportImpression();
    }

    private void reportImpression() {
        if (!impressed && nativeAd != null && nativeAd.adListener != null) {
            impressed = true;
            nativeAd.adListener.onAdImpression();
        }
    }
}
