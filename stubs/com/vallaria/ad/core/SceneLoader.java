// Stand-in for the in-house YoYo / YoMore ads SDK (com.vallaria.ad.core, absent from the repository): the loads both entry classes share; each answers with as many ads as the request asks for.
package com.vallaria.ad.core;

import android.os.Handler;
import android.os.Looper;

import com.vallaria.ad.core.scene.FeedAd;
import com.vallaria.ad.core.scene.FeedLoadListener;
import com.vallaria.ad.core.scene.InterstitialAd;
import com.vallaria.ad.core.scene.InterstitialLoadListener;
import com.vallaria.ad.core.scene.NativeAd;
import com.vallaria.ad.core.scene.NativeLoadListener;
import com.vallaria.ad.core.scene.RewardLoadListener;
import com.vallaria.ad.core.scene.RewardVideoAd;
import com.vallaria.ad.core.scene.SplashAd;
import com.vallaria.ad.core.scene.SplashLoadListener;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

final class SceneLoader {
    private SceneLoader() {
    }

    private static <T> void answer(AdParams params, Function<AdParams, T> make, Consumer<List<T>> deliver) {
        final List<T> ads = new ArrayList<>();
        for (int i = 0; i < Math.max(1, params.getAdCount()); i++) {
            ads.add(make.apply(params));
        }
        new Handler(Looper.getMainLooper()).post(() -> deliver.accept(ads));
    }

    static void splash(AdParams params, SplashLoadListener listener) {
        if (listener != null) {
            answer(params, SplashAd::new, listener::onLoaded);
        }
    }

    static void interstitial(AdParams params, InterstitialLoadListener listener) {
        if (listener != null) {
            answer(params, InterstitialAd::new, listener::onLoaded);
        }
    }

    static void reward(AdParams params, RewardLoadListener listener) {
        if (listener != null) {
            answer(params, RewardVideoAd::new, listener::onLoaded);
        }
    }

    static void feed(AdParams params, FeedLoadListener listener) {
        if (listener != null) {
            answer(params, FeedAd::new, listener::onLoaded);
        }
    }

    static void feedNative(AdParams params, NativeLoadListener listener) {
        if (listener != null) {
            answer(params, NativeAd::new, listener::onLoaded);
        }
    }
}
