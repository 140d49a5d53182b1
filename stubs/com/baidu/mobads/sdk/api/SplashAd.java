// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api): splash; loadAndShow puts a plain view in the container, reports it shown, then dismisses.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd {
    static final long SHOW_MILLIS = 3000L;
    private final Context context;
    private final String adPlaceId;
    private final SplashInteractionListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public SplashAd(Context context, String adPlaceId, SplashInteractionListener listener) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public String getECPMLevel() {
        return "0";
    }

    public void loadAndShow(final ViewGroup container) {
        handler.post(() -> {
            if (listener != null) {
                listener.onADLoaded();
                listener.onAdCacheSuccess();
            }
            // A blank view stands in for the real SDK's creative and is dismissed after
            // SHOW_MILLIS.
            final View view = new View(container.getContext());
            container.removeAllViews();
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (listener != null) {
                listener.onAdPresent();
                listener.onAdExposed();
            }
            handler.postDelayed(() -> {
                container.removeView(view);
                if (listener != null) {
                    listener.onAdDismissed();
                }
            }, SHOW_MILLIS);
        });
    }
}
