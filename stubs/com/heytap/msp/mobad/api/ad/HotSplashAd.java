// Stand-in for the OPPO/HeyTap MobAd SDK (com.heytap.msp.mobad.api): hot splash; loads when made (reports ready), showAd puts a plain view over the activity, reports shown, then dismisses.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.mobad.api.listener.IHotSplashListener;
import com.heytap.msp.mobad.api.params.SplashAdParams;

public class HotSplashAd {
    private final String posId;
    private IHotSplashListener listener;
    private int bidEcpm;

    public HotSplashAd(Context context, String posId, IHotSplashListener listener, SplashAdParams params) {
        this.posId = posId;
        this.listener = listener;
        // Posts onAdReady without fetching any ad and never reports a failure, whereas the SDK
        // loads an ad over the network and can fail.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (this.listener != null) {
                this.listener.onAdReady();
            }
        });
    }

    public void showAd(Activity activity) {
        SplashScreen.show(activity, () -> {
            if (listener != null) {
                listener.onAdShow(posId);
            }
        }, () -> {
            if (listener != null) {
                listener.onAdDismissed();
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
