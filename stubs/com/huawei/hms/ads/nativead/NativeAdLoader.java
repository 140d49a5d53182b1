// Stand-in for the Huawei Ads Kit (com.huawei.hms.ads): native ad loader; a load answers with one native ad.
package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;

public class NativeAdLoader {
    private final Context context;
    private final String adId;
    private NativeAd.NativeAdLoadedListener loadedListener;
    private AdListener adListener;
    private NativeAdConfiguration configuration;

    private NativeAdLoader(Context context, String adId) {
        this.context = context;
        this.adId = adId;
    }

    /**
     * Always delivers one empty ad on the next main-loop turn, ignoring param and options; the
     * real loader fetches ads and can report onAdFailed instead.
     */
    public void loadAd(AdParam param) {
        final NativeAd nativeAd = new NativeAd(adId, adListener);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdLoaded();
            }
            if (loadedListener != null) {
                loadedListener.onNativeAdLoaded(nativeAd);
            }
        });
    }

    public static class Builder {
        private final NativeAdLoader loader;

        public Builder(Context context, String adId) {
            loader = new NativeAdLoader(context, adId);
        }

        public Builder setNativeAdLoadedListener(NativeAd.NativeAdLoadedListener listener) {
            loader.loadedListener = listener;
            return this;
        }

        public Builder setAdListener(AdListener listener) {
            loader.adListener = listener;
            return this;
        }

        public Builder setNativeAdOptions(NativeAdConfiguration configuration) {
            loader.configuration = configuration;
            return this;
        }

        public NativeAdLoader build() {
            return loader;
        }
    }
}
