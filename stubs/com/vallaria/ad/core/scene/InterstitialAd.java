// Stand-in for the in-house YoYo / YoMore ads SDK (com.vallaria.ad.core, absent from the repository): interstitial; show reports shown, video start/complete and closed.
package com.vallaria.ad.core.scene;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vallaria.ad.core.AdParams;

public class InterstitialAd {
    private final AdParams params;
    private InterstitialInteractionListener listener;
    private boolean shown;

    public InterstitialAd(AdParams params) {
        this.params = params;
    }

    public void setInteractionListener(InterstitialInteractionListener listener) {
        this.listener = listener;
    }

    public int getPrice() {
        return 0;
    }

    public void bidWin(String loser, int price) {
    }

    public void bidLoss(int reason, String winner, int winPrice) {
    }

    public void show(Activity activity) {
        if (shown) {
            return;
        }
        shown = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdShowed();
                listener.onVideoStart();
                listener.onVideoComplete();
                listener.onAdClosed();
            }
        });
    }
}
