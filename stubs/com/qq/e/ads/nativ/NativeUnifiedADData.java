// Stand-in for the Tencent GDT / YLH ads SDK (com.qq.e, not served by Maven Central), written from this app's callers.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.StandIn;

import java.util.ArrayList;
import java.util.List;

/** A self-rendered ad with a fixed stand-in material: bound views report exposure when attached and clicks when tapped. */
public class NativeUnifiedADData {
    private NativeADEventListener listener;

    public String getTitle() { return "Stand-in ad"; }
    public String getDesc() { return "An ad from the stand-in network"; }
    public String getIconUrl() { return ""; }
    public String getImgUrl() { return ""; }
    public List<String> getImgList() { return new ArrayList<>(); }
    public String getButtonText() { return "View"; }
    /** 1 = two images and text. */
    public int getAdPatternType() { return 1; }
    public int getAppStatus() { return 0; }
    public boolean isAppAd() { return false; }
    public int getECPM() { return 100; }
    public String getECPMLevel() { return "A"; }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        this.listener = listener;
    }

    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams, List<View> clickViews) {
        if (clickViews != null) {
            for (View v : clickViews) {
                v.setOnClickListener(view -> {
                    if (listener != null) {
                        listener.onADClicked();
                    }
                });
            }
        }
        StandIn.onAttached(container, () -> {
            if (listener != null) {
                listener.onADExposed();
            }
        });
    }

    public void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener mediaListener) { }
    public void resume() { }
    public void destroy() { }
    public void sendWinNotification(int price) { }
    public void sendLossNotification(int price, int reason, String adnId) { }
}
