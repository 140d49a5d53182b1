// Stand-in for the in-house YoYo / YoMore ads SDK (com.vallaria.ad.core, absent from the repository): YoMore (aggregating) SDK entry; init and start report success through the callbacks given, loads answer through the listener given.
package com.vallaria.ad.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.vallaria.ad.core.scene.FeedLoadListener;
import com.vallaria.ad.core.scene.InterstitialLoadListener;
import com.vallaria.ad.core.scene.NativeLoadListener;
import com.vallaria.ad.core.scene.RewardLoadListener;
import com.vallaria.ad.core.scene.SplashLoadListener;

public class YoMoreAd {
    private static Context appContext;
    private static YMConfig config;
    private static boolean started;

    public static String getSdkVersionName() {
        return "0";
    }

    public static void init(Context context, YMConfig ymConfig, final YMInitCallback callback) {
        appContext = context;
        config = ymConfig;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::onSuccess);
        }
    }

    public static void start(final YMStartCallback callback) {
        started = true;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::onSuccess);
        }
    }

    public static void loadSplashAd(Context context, AdParams params, SplashLoadListener listener) {
        SceneLoader.splash(params, listener);
    }

    public static void loadInterstitialAd(Activity activity, AdParams params, InterstitialLoadListener listener) {
        SceneLoader.interstitial(params, listener);
    }

    public static void loadRewardVideoAd(Activity activity, AdParams params, RewardLoadListener listener) {
        SceneLoader.reward(params, listener);
    }

    public static void loadFeedAd(Context context, AdParams params, FeedLoadListener listener) {
        SceneLoader.feed(params, listener);
    }

    public static void loadFeedNativeAd(Context context, AdParams params, NativeLoadListener listener) {
        SceneLoader.feedNative(params, listener);
    }
}
