/*
 * Adapts the OPPO (HeyTap) ad SDK to the factory interface. Each load method reads the placement
 * id from the request's SdkInfo, builds the matching SDK ad object, and turns the SDK's listener
 * callbacks into calls on the caller's listener, tagging each with that same SdkInfo.
 * Interstitial, interstitial video and reward video loads need a live Activity. They take it from
 * the factory's context or else from ActivityManager's current activity. The latest ad of each
 * kind is kept in a field so the OppoAd wrapper and destroy() can reach it.
 */
package com.elvetor.ad.oppo;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.ad.InterstitialAd;
import com.heytap.msp.mobad.api.ad.InterstitialVideoAd;
import com.heytap.msp.mobad.api.ad.NativeTempletAd;
import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.ad.SplashAd;
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;
import com.heytap.msp.mobad.api.listener.IInterstitialVideoAdListener;
import com.heytap.msp.mobad.api.listener.INativeTempletAdListener;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.MobAdError;
import com.heytap.msp.mobad.api.params.NativeAdSize;
import com.heytap.msp.mobad.api.params.INativeTempletAdView;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;
import com.heytap.msp.mobad.api.params.SplashAdParams;
import com.elvetor.ad.R;
import com.elvetor.ad.bean.RequestAdInfo;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.confusion.AdSdkManager;
import com.elvetor.ad.confusion.DefaultAdFactory;
import com.elvetor.ad.interfaces.AdListListener;
import com.elvetor.ad.interfaces.AdCheckListener;
import com.elvetor.ad.interfaces.RewardVideoAdListener;
import com.elvetor.ad.interfaces.YyAdListener;
import com.elvetor.ad.utils.ActivityManager;
import com.elvetor.ad.utils.XLog;
import com.vallaria.ad.ads.adapter.oppo.SplashAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Ad factory backed by the OPPO (HeyTap) mobile ads SDK.
 */
public class OppoAdFactory extends DefaultAdFactory {
    private final String tag = "OAdFactoty";
    /**
     * Real display width in pixels, read once in the constructor and used as the fallback width
     * for native template ads; it stays 0 if no WindowManager was returned.
     */
    private int screenWidth;
    /**
     * Each of these holds the most recently created ad of its kind; a new load overwrites it, and
     * the listener callbacks read the field when they fire, not when the load started.
     */
    private SplashAd splashAd = null;
    private InterstitialVideoAd interstitialVideoAd = null;
    private InterstitialAd interstitialAd = null;
    private RewardVideoAd rewardVideoAd = null;

    public OppoAdFactory(Context context) {
        super(context);
        XLog.d(tag, "create");
        WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        if(null != windowManager) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // getRealMetrics reports the full display size without subtracting system decorations,
            // so the width is the whole screen rather than the app window.
            windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
            screenWidth = displayMetrics.widthPixels;
        }
    }

    @Override
    public void loadNativeTemplateAd(RequestAdInfo requestAdInfo, AdListListener adListener) {
        SdkInfo sdkInfo = requestAdInfo.getSdkInfo();
        String adId = sdkInfo.getAdPlaceId();
        int position = requestAdInfo.getPosition();
        int width = requestAdInfo.getWidth();
        XLog.d(tag, "getExpressAd position = " + position + ", adPlaceId = " + adId + ", width = " + width);
        // Without a context the failure goes to the listener and no SDK object is created.
        if (this.context == null) {
            if (adListener != null) {
                adListener.onAdError(sdkInfo, "context is null");
            }

            XLog.d(tag, "Native context is null");
        } else {
            // A width of zero or less means full screen: a width of 0 on a 1080 px screen becomes
            // 1080 px, which px2dp turns into 360 dp at density 3.
            if(width <= 0) {
                width = screenWidth;
            }
            int widthDp = ConvertUtils.px2dp(width);
            XLog.d(tag, "getExpressAd width = " + widthDp);

            // The SDK takes the template size in dp and only the width is set here.
            NativeAdSize nativeAdSize = new NativeAdSize.Builder().setWidthInDp(widthDp).build();
            NativeTempletAd nativeTempletAd = new NativeTempletAd(context, adId, nativeAdSize, new INativeTempletAdListener() {
                @Override
                public void onAdSuccess(List<INativeTempletAdView> list) {
                    if (adListener != null) {
                        // Each SDK view is wrapped in an OppoExpressNativeAd carrying the same
                        // SdkInfo, placement id and listener, and the whole list is delivered in
                        // one onAdListLoaded call; an empty SDK list yields an empty list, and
                        // with no listener nothing is delivered.
                        ArrayList arrayList = new ArrayList();
                        for (INativeTempletAdView view : list) {
                            arrayList.add(new OppoExpressNativeAd(sdkInfo, adId, view, adListener));
                        }
                        adListener.onAdListLoaded(sdkInfo, arrayList);
                    }

                    XLog.d(tag, "Native onAdSuccess");
                }

                @Override
                public void onAdFailed(MobAdError mobAdError) {
                    if (adListener != null) {
                        String msg = mobAdError.toString();
                        adListener.onAdError(sdkInfo, msg);
                    }

                    XLog.d(tag, "Native onAdFailed error = " + mobAdError);
                }
            });
            // Loading is asynchronous; results reach the caller only through the listener passed
            // above.
            nativeTempletAd.loadAd();
        }
    }

    @Override
    public void destroy() {
        // Only the splash ad is destroyed here; the other ad fields keep their objects.
        super.destroy();
        if (this.splashAd != null) {
            splashAd.destroyAd();
        }
    }

    @Override
    public void loadInteractionAd(RequestAdInfo requestAdInfo, YyAdListener adListener) {
        SdkInfo sdkInfo = requestAdInfo.getSdkInfo();
        String adPlaceId = sdkInfo.getAdPlaceId();
        int position = requestAdInfo.getPosition();
        XLog.d(tag, "getInteraction position = " + position + ", adPlaceId = " + adPlaceId + ", mContext = " + this.context);
        Activity activity;
        // Prefer the factory's own context when it is an Activity that is not finishing; otherwise
        // fall back to the tracked current activity, and stop with a "must activity" error if that
        // is null or finishing too, since the SDK interstitial is constructed from an Activity.
        if (this.context instanceof Activity && !((Activity)this.context).isFinishing()) {
            activity = (Activity)this.context;
        } else {
            activity = ActivityManager.getInstance().getCurrentActivity();
            if (activity == null || activity.isFinishing()) {
                if (adListener != null) {
                    adListener.onAdError(sdkInfo, "must activity");
                }

                XLog.d(tag, "getInteraction 不是activity");
                return;
            }
        }

        // Replacing the field means the OppoAd created in onAdReady wraps whichever interstitial
        // the field holds when that callback runs.
        interstitialAd = new InterstitialAd(activity, adPlaceId);
        interstitialAd.setAdListener(new IInterstitialAdListener() {
            @Override
            public void onAdReady() {
                if (adListener != null) {
                    adListener.onAdLoaded(sdkInfo, new OppoAd(sdkInfo, interstitialAd));
                }

                XLog.d(tag, "getInteraction onAdReady");
            }

            @Override
            public void onAdShow() {
                if (adListener != null) {
                    adListener.onAdShow(sdkInfo);
                }

                XLog.d(tag, "getInteraction onAdShow");
            }

            @Override
            public void onAdFail(String msg, int code) {
                if (adListener != null) {
                    // Code and message are joined into one text, e.g. code 5 with message
                    // "timeout" becomes "code:5,msg:timeout".
                    adListener.onAdError(sdkInfo, "code:" + code + ",msg:" + msg);
                }

                XLog.d(tag, "getInteraction onAdFail code = " + code + " msg = " + msg);
            }

            @Override
            public void onAdClose() {
                if (adListener != null) {
                    // The second argument is false here, as in every close callback of this
                    // factory.
                    adListener.onAdClose(sdkInfo, false);
                }

                XLog.d(tag, "getInteraction onAdClose");
            }

            @Override
            public void onAdClick() {
                if (adListener != null) {
                    adListener.onAdClick(sdkInfo);
                }

                XLog.d(tag, "getInteraction onAdClick");
            }
        });
        interstitialAd.loadAd();
    }

    @Override
    public void loadNewInteractionAd(RequestAdInfo requestAdInfo, YyAdListener adListener) {
        SdkInfo sdkInfo = requestAdInfo.getSdkInfo();
        String adPlaceId = sdkInfo.getAdPlaceId();
        int position = requestAdInfo.getPosition();
        XLog.d(tag, "getInteraction2 position = " + position + ", adPlaceId = " + adPlaceId);
        Activity activity;
        // Same activity selection as loadInteractionAd: the own context if it is a live Activity,
        // else the current activity, else an error and an early return.
        if (this.context instanceof Activity && !((Activity)this.context).isFinishing()) {
            activity = (Activity)this.context;
        } else {
            activity = ActivityManager.getInstance().getCurrentActivity();
            if (activity == null || activity.isFinishing()) {
                if (adListener != null) {
                    adListener.onAdError(sdkInfo, "must activity");
                }

                XLog.d(tag, "getInteraction2 不是activity");
                return;
            }
        }

        interstitialVideoAd = new InterstitialVideoAd(activity, adPlaceId, new IInterstitialVideoAdListener() {
            @Override
            public void onAdShow() {
                if (adListener != null) {
                    adListener.onAdShow(sdkInfo);
                }

                XLog.d(tag, "getInteraction2 onAdShow");
            }

            @Override
            public void onAdFailed(String msg, int error) {
                if (adListener != null) {
                    // Unlike loadInteractionAd, code and message are separated by a space, e.g.
                    // "code:3 msg:timeout".
                    adListener.onAdError(sdkInfo, "code:" + error + " msg:" + msg);
                }

                XLog.d(tag, "getInteraction2 onAdFailed error = " + error + ", msg = " + msg);
            }

            @Override
            public void onAdClose() {
                if (adListener != null) {
                    adListener.onAdClose(sdkInfo, false);
                }

                XLog.d(tag, "getInteraction2 onAdClose");
            }

            @Override
            public void onAdClick() {
                if (adListener != null) {
                    adListener.onAdClick(sdkInfo);
                }

                XLog.d(tag, "getInteraction2 onAdClick");
            }

            @Override
            public void onAdReady() {
                if (adListener != null) {
                    // The wrapper takes the field's value at callback time, i.e. the latest
                    // interstitial video this factory created.
                    adListener.onAdLoaded(sdkInfo, new OppoAd(sdkInfo, interstitialVideoAd));
                }

                XLog.d(tag, "getInteraction2 onAdReady");
            }
        });
        interstitialVideoAd.loadAd();
    }

    @Override
    public void loadRewardVideoAd(RequestAdInfo requestAdInfo, RewardVideoAdListener adListener) {
        SdkInfo sdkInfo = requestAdInfo.getSdkInfo();
        String adId = sdkInfo.getAdPlaceId();
        int position = requestAdInfo.getPosition();
        // Chooses which SDK callback reports the ad as loaded: false reports it in onAdSuccess,
        // true waits for onAdReady, which this code treats as the cached video; the other callback
        // then only logs.
        boolean isCallbackWhenCached = requestAdInfo.isCallbackWhenCached();
        XLog.d(tag, "getRewardVideo position = " + position + ", adPlaceId = " + adId);
        Activity activity;
        if (this.context instanceof Activity && !((Activity)this.context).isFinishing()) {
            activity = (Activity)this.context;
        } else {
            activity = ActivityManager.getInstance().getCurrentActivity();
            if (activity == null || activity.isFinishing()) {
                if (adListener != null) {
                    adListener.onAdError(sdkInfo, "must activity");
                }

                XLog.d(tag, "getInteraction2 不是activity");
                return;
            }
        }

        rewardVideoAd = new RewardVideoAd(activity, adId, new IRewardVideoAdListener() {
            @Override
            public void onAdFailed(MobAdError mobAdError) {
                if (adListener != null) {
                    adListener.onAdError(sdkInfo, mobAdError.toString());
                }

                XLog.d(tag, "getRewardVideo onAdFailed error = " + mobAdError);
            }

            @Override
            public void onAdSuccess(String id) {
                // With isCallbackWhenCached false the caller learns of the ad here; with true
                // nothing is sent until onAdReady.
                if (!isCallbackWhenCached && adListener != null) {
                    adListener.onAdLoaded(sdkInfo, new OppoAd(sdkInfo, rewardVideoAd));
                }

                XLog.d(tag, "getRewardVideo onAdSuccess");
            }

            @Override
            public void onAdReady(String id) {
                // Mirror of onAdSuccess: only when isCallbackWhenCached is true does this callback
                // deliver the ad, otherwise it just logs.
                if (!isCallbackWhenCached) {
                    XLog.e(tag, "getRewardVideo onAdCache is no callback");
                } else if (adListener != null) {
                    adListener.onAdLoaded(sdkInfo, new OppoAd(sdkInfo, rewardVideoAd));
                    XLog.d(tag, "getRewardVideo onAdCache");
                }
            }

            @Override
            public void onAdShow(String id) {
                if (adListener != null) {
                    adListener.onAdShow(sdkInfo);
                }

                XLog.d(tag, "getRewardVideo onAdShow");
            }

            // Both onAdFailed variants and onNoAd all map to onAdError, so the caller receives
            // only the error text to tell them apart.
            @Override
            public void onAdFailed(String id, MobAdError mobAdError) {
                if (adListener != null) {
                    adListener.onAdError(sdkInfo, mobAdError.toString());
                }

                XLog.d(tag, "getRewardVideo onAdFailed id = " + id + ", error = " + mobAdError);
            }

            @Override
            public void onAdClose(String id) {
                if (adListener != null) {
                    adListener.onAdClose(sdkInfo, false);
                }

                XLog.d(tag, "getRewardVideo onAdClose");
            }

            // Play start and finish are only logged; no completion or reward event is forwarded
            // from these callbacks.
            @Override
            public void onVideoPlayFinish(String id) {
                XLog.d(tag, "getRewardVideo onVideoPlayFinish");
            }

            @Override
            public void onAdClick(String id) {
                if (adListener != null) {
                    adListener.onAdClick(sdkInfo);
                }

                XLog.d(tag, "getRewardVideo onAdClick");
            }

            @Override
            public void onNoAd(String id, MobAdError mobAdError) {
                if (adListener != null) {
                    // String.valueOf yields the text "null" instead of throwing if the SDK passes
                    // a null error.
                    adListener.onAdError(sdkInfo, String.valueOf(mobAdError));
                }

                XLog.d(tag, "getRewardVideo onNoAd error = " + mobAdError);
            }

            @Override
            public void onVideoPlayStart(String id) {
                XLog.d(tag, "getRewardVideo onVideoPlayStart");
            }
        });
        // Default parameters; the request sets no extra options.
        RewardVideoAdParams rewardVideoAdParams = (new RewardVideoAdParams.Builder()).build();
        rewardVideoAd.loadAd(rewardVideoAdParams);
    }

    @Override
    public void loadSplashAd(Activity activity, final RequestAdInfo requestAdInfo, ViewGroup container, final AdCheckListener adListener) {
        SdkInfo sdkInfo = requestAdInfo.getSdkInfo();
        String adId = sdkInfo.getAdPlaceId();
        int position = requestAdInfo.getPosition();
        int timeOut = requestAdInfo.getSdkTimeOutMillis();
        XLog.d(tag, "getSplashAd activity = " + activity + ", position = " + position + ", adPlaceId = " + adId);
        // A non-positive SDK timeout becomes 5000 ms, e.g. a configured 0 is sent to the SDK as a
        // 5000 ms fetch timeout.
        if (timeOut <= 0) {
            timeOut = 5000;
        }

        // Without an activity the splash cannot be built; the error goes to the listener and
        // splashAd keeps its previous value.
        if (activity == null) {
            if (adListener != null) {
                adListener.onAdError(sdkInfo, "activity is null");
            }

        } else {
            XLog.d(tag, "Splash load adid = " + adId);
            // The splash title is the app_name string resource and the description comes from
            // SplashAdapter.getDesc().
            SplashAdParams splashAdParams = (new SplashAdParams.Builder()).setFetchTimeout(timeOut).setTitle(activity.getString(R.string.app_name)).setDesc(SplashAdapter.getDesc()).build();
            // Constructing the SplashAd starts the request here, with no separate loadAd call; the
            // instance is kept so destroy() can release it.
            splashAd = new SplashAd(activity, adId, new ISplashAdListener() {
                @Override
                public void onAdSuccess() {
                    if (adListener != null) {
                        // On success the listener receives onAdReceived with a null ad object,
                        // followed at once by onAdShow.
                        adListener.onAdReceived(sdkInfo, null);
                        adListener.onAdShow(sdkInfo);
                    }

                    XLog.d(tag, "Splash onAdSuccess");
                }

                @Override
                public void onAdFailed(MobAdError mobAdError) {
                    if (adListener != null) {
                        adListener.onAdError(sdkInfo, mobAdError.toString());
                    }

                    XLog.d(tag, "Splash onAdFailed error = " + mobAdError);
                }

                @Override
                public void onAdDismissed() {
                    if (adListener != null) {
                        adListener.onAdClose(sdkInfo, false);
                    }

                    XLog.d(tag, "Splash onAdDismissed");
                }
            }, splashAdParams);
        }
    }

    @Override
    public String getSdkVersion() {
        // Reports the version name of the HeyTap SDK as given by MobAdManager.
        return MobAdManager.getInstance().getSdkVerName();
    }

    @Override
    public String getSource() {
        // The source name is looked up in AdSdkManager by the fixed number 16.
        return AdSdkManager.getAdSourceName(16);
    }
}
