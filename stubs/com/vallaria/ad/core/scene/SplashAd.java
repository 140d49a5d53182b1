// Stand-in for the in-house YoYo / YoMore ads SDK (com.vallaria.ad.core, absent from the repository): splash; its view is a plain FrameLayout that reports shown when attached to a window, then times over and closes.
package com.vallaria.ad.core.scene;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vallaria.ad.core.AdParams;

public class SplashAd {
    static final long SHOW_MILLIS = 3000L;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AdParams params;
    private SplashInteractionListenerSimple listener;
    private View adView;
    private boolean shown;

    public SplashAd(AdParams params) {
        this.params = params;
    }

    public void setInteractionListener(SplashInteractionListenerSimple listener) {
        this.listener = listener;
    }

    public View getAdView(Context context, ViewGroup parent) {
        if (adView == null) {
            adView = new FrameLayout(context) {
                @Override
                protected void onAttachedToWindow() {
                    super.onAttachedToWindow();
                    onShown();
                }
            };
        }
        return adView;
    }

    private void onShown() {
        if (shown || listener == null) {
            return;
        }
        shown = true;
        listener.onAdShowed();
        handler.postDelayed(() -> {
            if (listener != null) {
                listener.onTimeOver();
                listener.onAdClosed();
            }
        }, SHOW_MILLIS);
    }

    public int getPrice() {
        return 0;
    }

    public void bidWin(String loser, int price) {
    }

    public void bidLoss(int reason, String winner, int winPrice) {
    }

    public void destroy() {
        listener = null;
        adView = null;
    }
}
