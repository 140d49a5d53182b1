// Stand-in for the OPPO/HeyTap MobAd SDK (com.heytap.msp.mobad.api): video interstitial; load reports ready, show reports shown, played and closed.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.mobad.api.listener.IInterstitialVideoAdListener;

public class InterstitialVideoAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String posId;
    private IInterstitialVideoAdListener listener;
    private boolean ready;
    private int bidEcpm;

    public InterstitialVideoAd(Context context, String posId, IInterstitialVideoAdListener listener) {
        this.context = context;
        this.posId = posId;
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
                // Nothing plays: onAdShow, onVideoPlayComplete and onAdClose fire at once in one
                // posted task, whereas the SDK plays a video and reports each event as it happens.
                listener.onAdShow();
                listener.onVideoPlayComplete();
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
    }
}
