// Stand-in for the OPPO/HeyTap MobAd SDK (com.heytap.msp.mobad.api): splash shown on the activity given; it puts a plain view over the activity, reports success, then dismisses.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.SplashAdParams;

public class SplashAd {
    private final String posId;
    private ISplashAdListener listener;

    public SplashAd(final Activity activity, String posId, ISplashAdListener listener, SplashAdParams params) {
        this.posId = posId;
        this.listener = listener;
        new Handler(Looper.getMainLooper()).post(() -> SplashScreen.show(activity, () -> {
            if (this.listener != null) {
                this.listener.onAdSuccess();
            }
        }, () -> {
            if (this.listener != null) {
                this.listener.onAdDismissed();
            }
        }));
    }

    public void destroyAd() {
        listener = null;
    }
}
