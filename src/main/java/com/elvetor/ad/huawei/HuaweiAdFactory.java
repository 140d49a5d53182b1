/*
 * Loads Huawei HMS ads for splash, rewarded video, interstitial and native requests, translating
 * HMS listener events into this library's callbacks, each keyed by the request's SdkInfo. Every
 * load reads the placement id and position from the RequestAdInfo, builds an HMS object with a
 * default AdParam, attaches a listener and starts loading. Rewarded and interstitial objects are
 * kept in fields and wrapped in HuaweiAd when loaded so the caller can show them later; each new
 * load replaces the previous object. loadNativeAd and loadNewInteractionAd reuse the template and
 * interstitial loaders, and the screen width captured in the constructor is the fallback width for
 * native requests.
 */
package com.elvetor.ad.huawei;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.HwAds;
import com.huawei.hms.ads.InterstitialAd;
import com.huawei.hms.ads.VideoConfiguration;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdConfiguration;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdListener;
import com.huawei.hms.ads.splash.SplashAdDisplayListener;
import com.huawei.hms.ads.splash.SplashView;
import com.elvetor.ad.bean.RequestAdInfo;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.confusion.AdSdkManager;
import com.elvetor.ad.confusion.DefaultAdFactory;
import com.elvetor.ad.interfaces.AdCheckListener;
import com.elvetor.ad.interfaces.AdListListener;
import com.elvetor.ad.interfaces.RewardVideoAdListener;
import com.elvetor.ad.interfaces.YyAdListener;
import com.elvetor.ad.utils.XLog;

/**
 * Ad factory for Huawei HMS Ads. Native requests report only load failures back, and destroy
 * adds nothing to the base class.
 */
public class HuaweiAdFactory extends DefaultAdFactory {
    private final String tag = "HuaweiAdFactory";
    /**
     * Full physical display width in pixels; stays 0 if no WindowManager was available.
     */
    private int screenWidth;
    /**
     * Replaced on every loadInteractionAd call; the loaded one is handed to the caller inside
     * HuaweiAd.
     */
    private InterstitialAd interstitialAd = null;
    /**
     * Replaced on every loadRewardVideoAd call, like interstitialAd.
     */
    private RewardAd rewardAd = null;

    /**
     * The context given here is passed to DefaultAdFactory, and the loads below use the inherited
     * context field.
     */
    public HuaweiAdFactory(Context context) {
        super(context);
        XLog.d(tag, "create");
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // getRealMetrics measures the whole display, including areas taken by system bars, so
            // the width is not reduced by them.
            wm.getDefaultDisplay().getRealMetrics(displayMetrics);
            screenWidth = displayMetrics.widthPixels;
        }
    }

    @Override
    public void loadSplashAd(Activity mActivity, RequestAdInfo requestAdInfo, final ViewGroup mContainer, final AdCheckListener cb) {
        // requestAdInfo and its SdkInfo are used without null checks, so both must be present.
        SdkInfo sdkInfo = requestAdInfo.getSdkInfo();
        String adPlaceId = sdkInfo.getAdPlaceId();
        final int position = requestAdInfo.getPosition();
        XLog.d(tag, "getSplashAd activity = " + mActivity + ", position = " + position + ", adPlaceId = " + adPlaceId);
        AdParam adParam = new AdParam.Builder().build();
        // The view is added to the caller's container with -1 (MATCH_PARENT) width and height
        // before loading, so the ad renders inside that container.
        SplashView splashView = new SplashView(context);
        // A SplashView object is created.
        mContainer.addView(splashView, -1, -1);
        splashView.setAudioFocusType(1);
        splashView.setAdDisplayListener(new SplashAdDisplayListener() {
            // Called when an ad starts to be displayed.
            @Override
            public void onAdShowed() {
                XLog.d(tag, "SplashView onAdShowed position = " + position);
                if(cb != null) {
                    cb.onAdShow(sdkInfo);
                }
            }

            @Override
            public void onAdClick() {
                XLog.d(tag, "SplashView onAdClick position = " + position);
                if(cb != null) {
                    cb.onAdClick(sdkInfo);
                }
            }
        });
        // 1: portrait orientation
        splashView.load(adPlaceId, 1, adParam, new SplashView.SplashAdLoadListener() {
            // Dismissal is reported as a close with false as the second argument, while rewarded
            // video closes pass true.
            @Override
            public void onAdDismissed() {
                // Called when an ad stops displaying and the app home screen or another app starts to run in the foreground.
                XLog.d(tag, "SplashView onAdDismissed position = " + position);
                if (cb != null) {
                    cb.onAdClose(sdkInfo, false);
                }
            }

            @Override
            public void onAdLoaded() {
                // Called when ad data loading is complete.
                XLog.d(tag, "SplashView onAdLoaded position = " + position);
                if(cb != null) {
                    // No ad object exists for a splash, so null is passed as the loaded ad.
                    cb.onAdReceived(sdkInfo, null);
                    cb.onAdShow(sdkInfo);
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Called when an error has occurred during ad data loading.
                XLog.d(tag, "SplashView onAdLoadFailed position = " + position + ", errorCode = " + errorCode);
                // Codes not listed below keep empty tips, so the message is just the number, e.g.
                // 3 gives "3", while 2 gives "2" followed by its parameter-error text.
                boolean isTimeout = false;
                String errorTips = "";
                switch (errorCode){
                    // Only -1 is treated as a timeout and reported as "TimeOut".
                    case -1:
                        isTimeout = true;
                        errorTips = "超时";
                        break;
                    case 1:
                        errorTips = "无广告";
                        break;
                    case 2:
                        errorTips = "请求参数错误";
                        break;
                    case 4:
                        errorTips = "广告请求和广告展示过于频繁";
                        break;
                    case 5:
                        errorTips = "广告加载失败";
                        break;
                    case 7:
                        errorTips = "广告已过期";
                        break;
                    case 103:
                        errorTips = "splashview 的OAID开关没开";
                        break;
                    case 106:
                        errorTips = "Splash开屏没有权限";
                        break;
                    case 107:
                        errorTips = "用户没上网";
                        break;
                    case 207:
                        errorTips = "开屏广告被其他应用覆盖";
                        break;
                }
                if(cb != null) {
                    // A timeout is reported without its code, every other failure as the code
                    // followed by its text.
                    if(isTimeout) {
                        cb.onAdError(sdkInfo, "TimeOut");
                    } else {
                        cb.onAdError(sdkInfo, errorCode + errorTips);
                    }
                }
            }
        });
    }

    @Override
    public void loadRewardVideoAd(RequestAdInfo requestAdInfo, final RewardVideoAdListener cb) {
        SdkInfo sdkInfo = requestAdInfo.getSdkInfo();
        final String adPlaceId = sdkInfo.getAdPlaceId();
        final int position = requestAdInfo.getPosition();
        final boolean callbackWhenCached = requestAdInfo.isCallbackWhenCached();
        XLog.d(tag, "getRewardVideo position = " + position + ", adPlaceId = " + adPlaceId);
        final boolean[] isSuccess = {false};
        // The ad object is built with the factory context and placement id, and the same id is
        // passed again to loadAd below.
        rewardAd = new RewardAd(context, adPlaceId);
        rewardAd.setRewardAdListener(new RewardAdListener() {
            @Override
            public void onRewarded(Reward reward) {
                // Called when a viewer has watched the video ad to the end and is granted a reward.
                XLog.d(tag, "getRewardVideo onRewarded position = " + position);
                if(cb != null) {
                    // Watching to the end and earning the reward is reported as reward
                    // verification, separate from the close below.
                    cb.onRewardVerify(sdkInfo);
                }
            }

            @Override
            public void onRewardAdOpened() {
                // Called when a video ad starts to be displayed.
                XLog.d(tag, "getRewardVideo onRewardAdOpened position = " + position);
                if(cb != null) {
                    cb.onAdShow(sdkInfo);
                }
            }

            @Override
            public void onRewardAdClosed() {
                // Called when a viewer chooses to stop or has watched the video ad to the end and closes it.
                XLog.d(tag, "getRewardVideo onRewardAdClosed position = " + position);
                if(cb != null) {
                    // true marks this close as coming from a rewarded video.
                    cb.onAdClose(sdkInfo, true);
                }
            }

            @Override
            public void onRewardAdLoaded() {
                // Called when the video ad data loading is complete.
                XLog.d(tag, "getRewardVideo onRewardAdLoaded position = " + position);
                if(cb != null) {
                    // The wrapper lets the caller show the loaded ad later through HuaweiAd.
                    cb.onAdLoaded(sdkInfo, new HuaweiAd(sdkInfo, rewardAd));
                }
                isSuccess[0] = true;
            }

            @Override
            public void onRewardAdFailedToLoad(int errorCode) {
                // Called when an error has occurred during video ad data loading.
                XLog.d(tag, "getRewardVideo onRewardAdFailedToLoad position = " + position + ", errorCode = " + errorCode);
                if(cb != null) {
                    // Rewarded and interstitial failures report only the numeric code, without the
                    // text mapping used for splash ads.
                    cb.onAdError(sdkInfo, "" + errorCode);
                }
            }

            @Override
            public void onRewardAdLeftApp() {
                // Called when a user clicks a video ad and leaves the app.
                XLog.d(tag, "getRewardVideo onRewardAdLeftApp position = " + position);
                if(cb != null) {
                    // Leaving the app after a click is the only click signal HMS gives here, so it
                    // is reported as a click.
                    cb.onAdClick(sdkInfo);
                }
            }

            @Override
            public void onRewardAdCompleted() {
                // Completion and start are only logged; the reward is reported through onRewarded
                // instead.
                XLog.d(tag, "getRewardVideo onRewardAdCompleted position = " + position);
            }

            @Override
            public void onRewardAdStarted() {
                XLog.d(tag, "getRewardVideo onRewardAdStarted position = " + position);
            }
        });
        rewardAd.loadAd(adPlaceId, new AdParam.Builder().build());
    }

    @Override
    public void loadInteractionAd(RequestAdInfo requestAdInfo, final YyAdListener cb) {
        SdkInfo sdkInfo = requestAdInfo.getSdkInfo();
        final String adPlaceId = sdkInfo.getAdPlaceId();
        final int position = requestAdInfo.getPosition();
        XLog.d(tag, "getInteraction position = " + position + ", adPlaceId = " + adPlaceId + ", mContext = " + context);
        final boolean[] isSuccess = {false};
        // The placement id is set on the object before loading, since loadAd here takes only the
        // AdParam.
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdId(adPlaceId);
        interstitialAd.setAdListener(new AdListener() {
            // Called when ad data loading is complete.
            @Override
            public void onAdLoaded() {
                XLog.d(tag, "getInteraction onAdLoaded position = " + position);
                if(cb != null) {
                    // The interstitial is handed over wrapped so the caller decides when to show
                    // it.
                    cb.onAdLoaded(sdkInfo, new HuaweiAd(sdkInfo, interstitialAd));
                }
                isSuccess[0] = true;
            }

            // Called when an ad is opened.
            @Override
            public void onAdOpened() {
                XLog.d(tag, "getInteraction onAdOpened position = " + position);
                if(cb != null) {
                    cb.onAdShow(sdkInfo);
                }
            }

            // Called when an ad is clicked.
            @Override
            public void onAdClicked() {
                XLog.d(tag, "getInteraction onAdClicked position = " + position);
                if(cb != null) {
                    cb.onAdClick(sdkInfo);
                }
            }

            // Called when an ad is closed.
            @Override
            public void onAdClosed() {
                XLog.d(tag, "getInteraction onAdClosed position = " + position);
                if(cb != null) {
                    // Interstitial closes pass false, like splash.
                    cb.onAdClose(sdkInfo, false);
                }
            }

            // Called when an ad fails to be loaded.
            @Override
            public void onAdFailed(int errorCode) {
                XLog.d(tag, "getInteraction onAdLoadFailed position = " + position + ", errorCode = " + errorCode);
                if(cb != null) {
                    cb.onAdError(sdkInfo, "" + errorCode);
                }
            }
        });
        interstitialAd.loadAd(new AdParam.Builder().build());
    }

    @Override
    public void loadNativeTemplateAd(RequestAdInfo requestAdInfo, final AdListListener cb) {
        SdkInfo sdkInfo = requestAdInfo.getSdkInfo();
        String adPlaceId = sdkInfo.getAdPlaceId();
        final int position = requestAdInfo.getPosition();
        int width = requestAdInfo.getWidth();
        XLog.d(tag, "getExpressAd position = " + position + ", adPlaceId = " + adPlaceId + ", width = " + width);

        // This fails fast with an error callback; otherwise only a load failure calls cb.
        if (context == null) {
            if (cb != null) {
                cb.onAdError(sdkInfo, "context is null");
            }
            XLog.d(tag, "Native context is null");
            return;
        }
        // A width of zero or less falls back to the screen width; the pixel value is converted to
        // dp, e.g. 1080 px at density 3 gives 360 dp.
        int screenWidthDp = ConvertUtils.px2dp(width<=0?screenWidth:width);
        XLog.d(tag, "getExpressAd width = " + screenWidthDp);

        NativeAdLoader.Builder builder = new NativeAdLoader.Builder(context, adPlaceId);
        // Success events from both listeners are only logged and nothing is reported to cb on
        // success.
        builder.setNativeAdLoadedListener(new NativeAd.NativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd ad) {
                // Called when the native ad data has been loaded successfully.
                XLog.d(tag, "NativeAd onNativeAdLoaded position = " + position);
            }
        }).setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Called when ad data loading is complete.
                XLog.d(tag, "NativeAd onAdLoaded position = " + position);
            }

            @Override
            public void onAdFailed(int errorCode) {
                // Called when an ad fails to be loaded.
                XLog.d(tag, "NativeAd onAdFailed position = " + position + ", errorCode = " + errorCode);
                if (cb != null) {
                    cb.onAdError(sdkInfo, "" + errorCode);
                }
            }

            @Override
            public void onAdOpened() {
                // Called when an ad is opened.
                XLog.d(tag, "NativeAd onAdOpened position = " + position);
            }

            @Override
            public void onAdClicked() {
                // Called when a user has clicked an ad.
                XLog.d(tag, "NativeAd onAdClicked position = " + position);
            }

            @Override
            public void onAdImpression() {
                // Called every time an ad is displayed.
                XLog.d(tag, "NativeAd onAdImpression position = " + position);
            }

            @Override
            public void onAdLeave() {
                // Called when an ad leaves an app.
                XLog.d(tag, "NativeAd onAdLeave position = " + position);
            }
        });
        // Videos start muted and several images may be requested; the options are attached to the
        // loader before build.
        VideoConfiguration videoConfiguration = new VideoConfiguration.Builder().setStartMuted(true).build();
        NativeAdConfiguration nativeAdConfiguration = new NativeAdConfiguration.Builder()
                .setChoicesPosition(2)
                .setVideoConfiguration(videoConfiguration)
                .setRequestMultiImages(true)
                .build();
        NativeAdLoader nativeAdLoader = builder.setNativeAdOptions(nativeAdConfiguration).build();
        nativeAdLoader.loadAd(new AdParam.Builder().build());
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public void loadNativeAd(RequestAdInfo requestAdInfo, AdListListener cb) {
        // Native requests take the same path as template requests.
        loadNativeTemplateAd(requestAdInfo, cb);
    }

    @Override
    public void loadNewInteractionAd(RequestAdInfo requestAdInfo, YyAdListener cb) {
        // New interstitial requests take the same path as the older interstitial call.
        loadInteractionAd(requestAdInfo, cb);
    }

    @Override
    public String getSdkVersion() {
        // Reports the version of the HMS Ads library in use.
        return HwAds.getSDKVersion();
    }

    @Override
    public String getSource() {
        // The source name is looked up in AdSdkManager with this factory's fixed id 22.
        return AdSdkManager.getAdSourceName(22);
    }
}
