// Stand-in for the vivo ads SDK (com.vivo.mobilead): template native ad loader; a load answers with one plain view.
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.unified.base.AdParams;

public class UnifiedVivoNativeExpressAd {
    private final Activity activity;
    private final AdParams adParams;
    private final UnifiedVivoNativeExpressAdListener listener;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams adParams, UnifiedVivoNativeExpressAdListener listener) {
        this.activity = activity;
        this.adParams = adParams;
        this.listener = listener;
    }

    /**
     * This stub never calls onAdFailed, unlike the vivo SDK, whose load can fail.
     */
    public void loadAd() {
        if (listener == null) {
            return;
        }
        final VivoNativeExpressView view = new VivoNativeExpressView(activity, listener);
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdReady(view));
    }
}
