// Stand-in for the Huawei Ads Kit (com.huawei.hms.ads): splash view (plain FrameLayout the app puts in its container); load reports loaded and shown, then dismisses.
package com.huawei.hms.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdParam;

public class SplashView extends FrameLayout {
    static final long SHOW_MILLIS = 3000L;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SplashAdDisplayListener displayListener;
    private int audioFocusType;

    public SplashView(Context context) {
        super(context);
    }

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAudioFocusType(int audioFocusType) {
        this.audioFocusType = audioFocusType;
    }

    public void setAdDisplayListener(SplashAdDisplayListener listener) {
        this.displayListener = listener;
    }

    /**
     * Shows no ad: always reports loaded and shown, then dismissed 3000 ms later; the real view
     * fetches and displays an ad and can fail to load.
     */
    public void load(String adId, int orientation, AdParam param, final SplashAdLoadListener listener) {
        handler.post(() -> {
            if (listener != null) {
                listener.onAdLoaded();
            }
            if (displayListener != null) {
                displayListener.onAdShowed();
            }
            handler.postDelayed(() -> {
                if (listener != null) {
                    listener.onAdDismissed();
                }
            }, SHOW_MILLIS);
        });
    }

    public static class SplashAdLoadListener {
        public void onAdLoaded() {
        }

        public void onAdFailedToLoad(int errorCode) {
        }

        public void onAdDismissed() {
        }
    }
}
