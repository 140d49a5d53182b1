// Stand-in for the vivo ads SDK (com.vivo.mobilead): splash; load hands a plain view to the caller (who puts it in its container), reports it shown, then times over.
package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.vivo.mobilead.unified.base.AdParams;

/**
 * Load here never reports failure or uses the network and, with no skip or click, ends by
 * onAdTimeOver after a fixed SHOW_MILLIS.
 */
public class UnifiedVivoSplashAd {
    static final long SHOW_MILLIS = 3000L;
    private final Activity activity;
    private final UnifiedVivoSplashAdListener listener;
    private final AdParams adParams;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean destroyed;

    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams adParams) {
        this.activity = activity;
        this.listener = listener;
        this.adParams = adParams;
    }

    public void loadAd() {
        handler.post(() -> {
            if (destroyed || listener == null) {
                return;
            }
            listener.onAdReady(new View(activity));
            listener.onAdShow();
            handler.postDelayed(() -> {
                if (!destroyed) {
                    listener.onAdTimeOver();
                }
            }, SHOW_MILLIS);
        });
    }

    public int getPrice() {
        return 0;
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int reason, int winPrice, int winBidder, String seatId) {
    }

    public void destroy() {
        destroyed = true;
    }
}
