// Stand-in for the in-house YoYo / YoMore ads SDK (com.vallaria.ad.core, absent from the repository): YoYo SDK entry; init reports success through the callback given, loads answer through the listener given.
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

public class YoYoAd {
    private static Context appContext;
    private static AdConfig config;
    private static boolean started;

    public static String getSdkVersionName() {
        return "0";
    }

    public static void init(Context context, AdConfig adConfig, final InitCallback callback) {
        appContext = context;
        config = adConfig;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::onSuccess);
        }
    }

    public static void start() {
        started = true;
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
