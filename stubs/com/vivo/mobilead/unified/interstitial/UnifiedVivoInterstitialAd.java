// Stand-in for the vivo ads SDK (com.vivo.mobilead): interstitial (picture or video); load reports ready (and cached for video), show reports shown and closed.
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoInterstitialAd {
    private final Activity activity;
    private final AdParams adParams;
    private final UnifiedVivoInterstitialAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaListener mediaListener;
    private a_2 institialAdWrap;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams adParams, UnifiedVivoInterstitialAdListener listener) {
        this.activity = activity;
        this.adParams = adParams;
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    /**
     * In this stub a load fetches nothing and always reports onAdReady, never onAdFailed, unlike
     * the vivo SDK, whose load requests an ad over the network and can fail.
     */
    public void loadAd() {
        institialAdWrap = new k_2(activity);
        handler.post(() -> {
            if (listener != null) {
                listener.onAdReady();
            }
        });
    }

    public void loadVideoAd() {
        institialAdWrap = new j_2(activity);
        handler.post(() -> {
            if (listener != null) {
                listener.onAdReady();
            }
            if (mediaListener != null) {
                mediaListener.onVideoCached();
            }
        });
    }

    public int getPrice() {
        return 0;
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int reason, int winPrice, int winBidder, String seatId) {
    }

    public void showAd() {
        show(false);
    }

    public void showVideoAd(Activity activity) {
        if (institialAdWrap != null) {
            institialAdWrap.z = activity;
        }
        show(true);
    }

    private void show(final boolean video) {
        if (institialAdWrap == null) {
            return;
        }
        institialAdWrap = null;
        handler.post(() -> {
            if (listener != null) {
                listener.onAdShow();
            }
            if (video && mediaListener != null) {
                mediaListener.onVideoStart();
                mediaListener.onVideoCompletion();
            }
            if (listener != null) {
                listener.onAdClose();
            }
        });
    }
}
