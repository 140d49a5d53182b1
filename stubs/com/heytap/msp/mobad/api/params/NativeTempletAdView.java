// Stand-in for the OPPO/HeyTap MobAd SDK (com.heytap.msp.mobad.api): the template ad a load returns; its view is a plain FrameLayout, render() reports rendered and shown.
package com.heytap.msp.mobad.api.params;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.heytap.msp.mobad.api.listener.INativeTempletAdListener;

public class NativeTempletAdView implements INativeTempletAdView {
    private final View adView;
    private INativeTempletAdListener listener;

    public NativeTempletAdView(Context context, INativeTempletAdListener listener) {
        this.adView = new FrameLayout(context);
        this.listener = listener;
    }

    @Override
    public View getAdView() {
        return adView;
    }

    @Override
    public void render() {
        // Reports rendered and shown at once over an empty FrameLayout, whereas the SDK renders
        // the ad's content into its view.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onRenderSuccess(this);
                listener.onAdShow(this);
            }
        });
    }

    @Override
    public void destroy() {
        listener = null;
    }

    @Override
    public int getECPM() {
        return 0;
    }

    @Override
    public void setBidECPM(int price) {
    }

    @Override
    public void notifyRankWin(int price) {
    }

    @Override
    public void notifyRankLoss(int reason, String winnerChannel, int winnerPrice) {
    }
}
