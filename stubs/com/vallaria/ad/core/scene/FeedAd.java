// Stand-in for the in-house YoYo / YoMore ads SDK (com.vallaria.ad.core, absent from the repository): template feed ad; its view is a plain FrameLayout that reports shown when attached to a window.
package com.vallaria.ad.core.scene;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vallaria.ad.core.AdParams;

public class FeedAd {
    private final AdParams params;
    private FeedInteractionListenerSimple listener;
    private View adView;
    private boolean shown;

    public FeedAd(AdParams params) {
        this.params = params;
    }

    public void setInteractionListener(FeedInteractionListenerSimple listener) {
        this.listener = listener;
    }

    public View getAdView(Context context, ViewGroup parent) {
        if (adView == null) {
            adView = new FrameLayout(context) {
                @Override
                protected void onAttachedToWindow() {
                    super.onAttachedToWindow();
                    if (!shown && listener != null) {
                        shown = true;
                        listener.onAdShowed();
                    }
                }
            };
        }
        return adView;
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
