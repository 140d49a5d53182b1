// Stand-in for the Sigmob ToBid / WindMill SDK (com.windmill.sdk): native ad loader; a load answers with as many ads as the request asks for.
package com.windmill.sdk.natives;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.windmill.sdk.WindMillError;

import java.util.ArrayList;
import java.util.List;

public class WMNativeAd {
    private final Context context;
    private final WMNativeAdRequest request;

    public WMNativeAd(Context context, WMNativeAdRequest request) {
        this.context = context;
        this.request = request;
    }

    /**
     * This stub always succeeds with at least one ad, even for a count of zero; the WindMill SDK
     * can fail.
     */
    public void loadAd(final NativeAdLoadListener listener) {
        if (listener == null) {
            return;
        }
        final List<WMNativeAdData> ads = new ArrayList<>();
        for (int i = 0; i < Math.max(1, request.getAdCount()); i++) {
            ads.add(new WMNativeAdData(request.getPlacementId()));
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onNativeAdLoadSuccess(ads, request.getPlacementId()));
    }

    public interface NativeAdLoadListener {
        void onNativeAdLoadError(WindMillError error, String placementId);

        void onNativeAdLoadSuccess(List<WMNativeAdData> ads, String placementId);
    }
}
