// Stand-in for the OPPO/HeyTap MobAd SDK (com.heytap.msp.mobad.api): interstitial; load reports ready, show reports shown and closed.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;

public class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String posId;
    private Activity mActivity;
    private IInterstitialAdListener listener;
    private boolean ready;
    private int bidEcpm;

    public InterstitialAd(Activity activity, String posId) {
        this.mActivity = activity;
        this.posId = posId;
    }

    public void setAdListener(IInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            ready = true;
            if (listener != null) {
                listener.onAdReady();
            }
        });
    }

    public void showAd() {
        if (!ready) {
            return;
        }
        ready = false;
        handler.post(() -> {
            if (listener != null) {
                // Nothing appears on screen: onAdShow and onAdClose fire together in one posted
                // task, whereas the SDK shows the ad and reports closing when the user shuts it.
                listener.onAdShow();
                listener.onAdClose();
            }
        });
    }

    public int getECPM() {
        return bidEcpm;
    }

    public void setBidECPM(int price) {
        bidEcpm = price;
    }

    public void notifyRankWin(int price) {
    }

    public void notifyRankLoss(int reason, String winnerChannel, int winnerPrice) {
    }

    public void destroyAd() {
        listener = null;
        mActivity = null;
    }
}
