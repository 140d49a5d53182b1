// Stand-in for the OPPO/HeyTap MobAd SDK (com.heytap.msp.mobad.api): template native ad loader; a load answers with one template ad.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.mobad.api.listener.INativeTempletAdListener;
import com.heytap.msp.mobad.api.params.INativeTempletAdView;
import com.heytap.msp.mobad.api.params.NativeAdSize;
import com.heytap.msp.mobad.api.params.NativeTempletAdView;

import java.util.Collections;

public class NativeTempletAd {
    private final Context context;
    private final String posId;
    private final NativeAdSize adSize;
    private final INativeTempletAdListener listener;

    public NativeTempletAd(Context context, String posId, NativeAdSize adSize, INativeTempletAdListener listener) {
        this.context = context;
        this.posId = posId;
        this.adSize = adSize;
        this.listener = listener;
    }

    public void loadAd() {
        if (listener == null) {
            return;
        }
        final INativeTempletAdView view = new NativeTempletAdView(context, listener);
        // Always answers with one blank template ad and never a failure, ignoring posId and
        // adSize, whereas the SDK requests real ads.
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdSuccess(Collections.singletonList(view)));
    }
}
