/*
 * Adapts the vivo ad SDK to the DefaultAdFactory contract: each load method builds AdParams from
 * the SdkInfo's place id, creates the matching vivo ad object with a listener and starts loading.
 * SDK callbacks are then turned into calls on the caller's listener, with loaded ads wrapped in
 * VivoAd. Native and interstitial loads need an Activity, taken from the factory's context when it
 * is one and otherwise from ActivityManager's current activity. The splashAd, interstitialAd and
 * rewardVideoAd fields keep the most recent ad of each kind, so each new load replaces the earlier
 * reference, and results arrive only through listeners, never as return values.
 */
package com.elvetor.ad.vivo;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.elvetor.ad.activity.AdActivity;
import com.elvetor.ad.bean.RequestAdInfo;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.confusion.AdSdkManager;
import com.elvetor.ad.confusion.DefaultAdFactory;
import com.elvetor.ad.interfaces.AdCheckListener;
import com.elvetor.ad.interfaces.AdListListener;
import com.elvetor.ad.interfaces.RewardVideoAdListener;
import com.elvetor.ad.interfaces.YyAdListener;
import com.elvetor.ad.main.YyAd;
import com.elvetor.ad.utils.ActivityManager;
import com.elvetor.ad.utils.XLog;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

import java.util.ArrayList;
import java.util.List;

public class VivoAdFactory extends DefaultAdFactory {
    private final String tag = "VAdFactoty";
    private int screenWidth;
    private UnifiedVivoSplashAd splashAd;

    private UnifiedVivoInterstitialAd interstitialAd;
    private UnifiedVivoRewardVideoAd rewardVideoAd;

    /**
     * screenWidth is measured once here with getRealMetrics, which counts the whole display
     * including system bars; if no WindowManager is returned it stays 0.
     */
    public VivoAdFactory(Context context) {
        super(context);
        XLog.d(tag, "create");

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (null != wm) {
            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getRealMetrics(outMetrics);
            screenWidth = outMetrics.widthPixels;

        }
    }


    @Override
    public SdkInfo createSdkInfo(String adPlaceId, int minPrice, int maxPrice, int srcType) {
        return super.createSdkInfo(adPlaceId, minPrice, maxPrice, srcType);
    }

    @Override
    public void destroy() {
        super.destroy();
    }


    @Override
    public String getSource() {
        // The name comes from AdSdkManager's lookup for 15, so this factory reports under whatever
        // name that lookup gives.
        return AdSdkManager.getAdSourceName(15);
    }

    @Override
    public String getSdkVersion() {
        // A fixed string, not read from the SDK, so it has to be edited by hand whenever the
        // bundled vivo library changes.
        return "6.2.4.4";
    }


    @Override
    public void loadNativeTemplateAd(RequestAdInfo requestAdInfo, final AdListListener adListListener) {
        final SdkInfo sdkInfo = requestAdInfo.getSdkInfo();
        String yyPlaceID = sdkInfo.getAdPlaceId();
        int position = requestAdInfo.getPosition();

        Activity activity = null;

        // The SDK object needs an Activity: a non-Activity context falls back to the current
        // activity, and when there is none the listener gets "must activity" and no request is
        // made.
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {//不是activity
            activity =  ActivityManager.getInstance().getCurrentActivity();
            if (activity == null) {

                if (adListListener != null) {
                    adListListener.onAdError(sdkInfo, "must activity");
                }
                XLog.d(tag, "loadExpressAd 不是activity");

                return;
            }
        }


        AdParams.Builder builder = new AdParams.Builder(yyPlaceID);
        builder.setVideoPolicy(1);
        int width = requestAdInfo.getWidth();
        // A width of 0 or less leaves the express width unset, so the SDK uses its own default.
        // Example: 1080 px on a density of 3.0 converts to 360.
        if (width > 0) {
            // The requested width goes through ConvertUtils.px2dp before it reaches the SDK.
            builder.setNativeExpressWidth(ConvertUtils.px2dp(width));
        }

        // A ready express view reaches adListListener as a one-element list, a failure as an error.
        UnifiedVivoNativeExpressAd vivoNativeExpressAd = new UnifiedVivoNativeExpressAd(activity, builder.build(), new UnifiedVivoNativeExpressAdListener() {
            @Override
            public void onAdReady(VivoNativeExpressView view) {
                XLog.d(tag, "UnifiedVivoNativeExpressAd onAdReady view = " + view);
                if (adListListener != null) {
                    List<YyAd> adList = new ArrayList<>();
                    adList.add(new VivoAd(sdkInfo, view));
                    adListListener.onAdListLoaded(sdkInfo, adList);
                }
            }

            // Close, click and show are not forwarded, so the listener hears only about load
            // success and failure.
            @Override
            public void onAdClose(VivoNativeExpressView view) {

            }

            @Override
            public void onAdFailed(VivoAdError adError) {
                // The listener receives the getMsg text as the error.
                XLog.d(tag, "UnifiedVivoNativeExpressAd onAdFailed : " + adError.getMsg());
                if (adListListener != null) {
                    adListListener.onAdError(sdkInfo, adError.getMsg());
                }
            }

            @Override
            public void onAdClick(VivoNativeExpressView view) {

            }

            @Override
            public void onAdShow(VivoNativeExpressView view) {

            }

        });

        vivoNativeExpressAd.loadAd();
    }

    @Override
    public void loadInteractionAd(RequestAdInfo requestAdInfo, final YyAdListener adListListener) {

        final SdkInfo sdkInfo = requestAdInfo.getSdkInfo();
        String yyPlaceID = sdkInfo.getAdPlaceId();

        XLog.d(tag, "loadInteractionAd position = " + requestAdInfo.getPosition() + ", adPlaceId = " + yyPlaceID + ", mContext = " + context);
        Activity activity = null;

        // Unlike the native load, a finishing Activity is rejected, and when no usable one exists
        // an AdActivity built on AdSdkManager.application is passed instead, so the load always
        // goes ahead.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            activity = (Activity) context;
        } else {//不是activity
            activity =  ActivityManager.getInstance().getCurrentActivity();
            if (activity == null || activity.isFinishing()) {
                activity = new AdActivity(AdSdkManager.application);
            }
        }


        AdParams.Builder builder = new AdParams.Builder(yyPlaceID);
        // The listener reports the ad created by this load, even if another load has replaced
        // the interstitialAd field by the time onAdReady fires.
        final UnifiedVivoInterstitialAd[] loadedAd = new UnifiedVivoInterstitialAd[1];
        interstitialAd = loadedAd[0] = new UnifiedVivoInterstitialAd(activity, builder.build(), new UnifiedVivoInterstitialAdListener() {

            @Override
            public void onAdReady() {
                XLog.d(tag, "UnifiedVivoInterstitialAd onAdReady");

                onLoaded(loadedAd[0]);

            }

            @Override
            public void onAdClick() {
                XLog.d(tag, "UnifiedVivoInterstitialAd onAdClick");
            }

            @Override
            public void onAdClose() {
                XLog.d(tag, "UnifiedVivoInterstitialAd onAdClose");

            }

            @Override
            public void onAdShow() {
                XLog.d(tag, "UnifiedVivoInterstitialAd onAdShow");
            }

            @Override
            public void onAdFailed(VivoAdError adError) {

                // The error passed on is adError + "", that is its toString form, not getMsg as in
                // the native load.
                XLog.d(tag, "UnifiedVivoInterstitialAd onAdFailed : " + adError);
                if (adListListener != null) {
                    adListListener.onAdError(sdkInfo, adError + "");
                }

            }

            // The flag false is the only difference between the VivoAd made here and the one from
            // loadNewInteractionAd, which passes true.
            private void onLoaded(UnifiedVivoInterstitialAd interstitialAd) {
                List<UnifiedVivoInterstitialAd> interactionAdList = new ArrayList<>();
                interactionAdList.add(interstitialAd);
                if (adListListener != null) {

                    adListListener.onAdLoaded(sdkInfo, new VivoAd(sdkInfo, interactionAdList.get(0), false));
                }


            }
        });

        // The media callbacks only log; a video error here is not reported to the listener, which
        // hears about failures only through onAdFailed.
        MediaListener mediaListener = new MediaListener() {
            @Override
            public void onVideoPlay() {
                XLog.d(tag, "MediaListener onVideoPlay");
            }

            @Override
            public void onVideoPause() {
                XLog.d(tag, "MediaListener onVideoPause");

            }

            @Override
            public void onVideoStart() {
                XLog.d(tag, "MediaListener onVideoStart");

            }

            @Override
            public void onVideoError(VivoAdError error) {
                XLog.d(tag, "MediaListener onVideoError error = " + error.getMsg());

            }

            @Override
            public void onVideoCompletion() {
                XLog.d(tag, "MediaListener onVideoCompletion");

            }

            @Override
            public void onVideoCached() {
                XLog.d(tag, "MediaListener onVideoCached");

            }
        };

        // The media listener is set on the ad just created and before loadAd, so it is in place
        // when loading starts.
        interstitialAd.setMediaListener(mediaListener);

        /**
         * 加载插屏广告数据
         */
        interstitialAd.loadAd();

    }

    /**
     * Same steps as loadInteractionAd except that the ad is loaded with loadVideoAd and wrapped
     * with the flag true; a change to one copy usually has to be made in the other.
     */
    @Override
    public void loadNewInteractionAd(RequestAdInfo requestAdInfo, final YyAdListener adListListener) {
        final SdkInfo sdkInfo = requestAdInfo.getSdkInfo();
        String yyPlaceID = sdkInfo.getAdPlaceId();


        XLog.d(tag, "loadNewInteractionAd position = " + requestAdInfo.getPosition() + ", adPlaceId = " + yyPlaceID);
        Activity activity = null;

        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            activity = (Activity) context;
        } else {//不是activity
            activity =  ActivityManager.getInstance().getCurrentActivity();
            if (activity == null || activity.isFinishing()) {
                activity = new AdActivity(AdSdkManager.application);
            }
        }


        AdParams.Builder builder = new AdParams.Builder(yyPlaceID);
        final UnifiedVivoInterstitialAd[] loadedAd = new UnifiedVivoInterstitialAd[1];
        interstitialAd = loadedAd[0] = new UnifiedVivoInterstitialAd(activity, builder.build(), new UnifiedVivoInterstitialAdListener() {

            @Override
            public void onAdReady() {
                XLog.d(tag, "UnifiedVivoInterstitialAd onAdReady");

                onLoaded(loadedAd[0]);

            }

            @Override
            public void onAdClick() {
                XLog.d(tag, "UnifiedVivoInterstitialAd onAdClick");
            }

            @Override
            public void onAdClose() {
                XLog.d(tag, "UnifiedVivoInterstitialAd onAdClose");

            }

            @Override
            public void onAdShow() {
                XLog.d(tag, "UnifiedVivoInterstitialAd onAdShow");
            }

            @Override
            public void onAdFailed(VivoAdError adError) {

                XLog.d(tag, "UnifiedVivoInterstitialAd onAdFailed : " + adError);
                if (adListListener != null) {
                    adListListener.onAdError(sdkInfo, adError + "");
                }

            }

            private void onLoaded(UnifiedVivoInterstitialAd interstitialAd) {
                List<UnifiedVivoInterstitialAd> interactionAdList = new ArrayList<>();
                interactionAdList.add(interstitialAd);
                if (adListListener != null) {

                    adListListener.onAdLoaded(sdkInfo, new VivoAd(sdkInfo, interactionAdList.get(0), true));
                }


            }
        });

        MediaListener mediaListener = new MediaListener() {
            @Override
            public void onVideoPlay() {
                XLog.d(tag, "MediaListener onVideoPlay");
            }

            @Override
            public void onVideoPause() {
                XLog.d(tag, "MediaListener onVideoPause");

            }

            @Override
            public void onVideoStart() {
                XLog.d(tag, "MediaListener onVideoStart");

            }

            @Override
            public void onVideoError(VivoAdError error) {
                XLog.d(tag, "MediaListener onVideoError error = " + error.getMsg());

            }

            @Override
            public void onVideoCompletion() {
                XLog.d(tag, "MediaListener onVideoCompletion");

            }

            @Override
            public void onVideoCached() {
                XLog.d(tag, "MediaListener onVideoCached");

            }
        };

        // Loading uses loadVideoAd rather than loadAd; the listener wiring above is otherwise the
        // same.
        interstitialAd.setMediaListener(mediaListener);

        /**
         * 加载插屏视频广告数据
         */
        interstitialAd.loadVideoAd();

    }

    @Override
    public void loadSplashAd(Activity activity, RequestAdInfo requestAdInfo, final ViewGroup container, final AdCheckListener checkListener) {
        final SdkInfo sdkInfo = requestAdInfo.getSdkInfo();
        String yyPlaceID = sdkInfo.getAdPlaceId();
        int position = requestAdInfo.getPosition();
        int sdkTime = requestAdInfo.getSdkTimeOutMillis();


        XLog.d(tag, "loadSplashAd activity = " + activity + ", position = " + position + ", adPlaceId = " + yyPlaceID);
        // Without an Activity the load is abandoned with "activity is null" and splashAd keeps its
        // earlier value.
        if (activity == null) {
            if (checkListener != null) {
                checkListener.onAdError(sdkInfo, "activity is null");
            }
            return;
        }

        AdParams.Builder builder = new AdParams.Builder(yyPlaceID);
        // The fetch timeout is the request's getSdkTimeOutMillis value, passed unchanged.
        builder.setFetchTimeout(sdkTime);
        builder.setSplashOrientation(1);
        splashAd = new UnifiedVivoSplashAd(activity, new UnifiedVivoSplashAdListener() {
            @Override
            public void onAdSkip() {
                // Skipping and running out of time both end the splash, so both report onAdClose.
                XLog.d(tag, "UnifiedVivoSplashAd onAdSkip");
                if (checkListener != null) {

                    checkListener.onAdClose(sdkInfo, false);
                }
            }

            @Override
            public void onAdTimeOver() {
                XLog.d(tag, "UnifiedVivoSplashAd onAdTimeOver");
                if (checkListener != null) {

                    checkListener.onAdClose(sdkInfo, false);
                }
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                XLog.d(tag, "UnifiedVivoSplashAd onAdFailed vivoAdError =" + vivoAdError);
                if (checkListener != null) {

                    checkListener.onAdError(sdkInfo, vivoAdError + "");
                }
            }

            @Override
            public void onAdReady(View view) {
                XLog.d(tag, "UnifiedVivoSplashAd onAdReady view =" + view);

                // Clearing first leaves the splash view as the container's only child. onAdShow is
                // reported to the check listener here, when the view is attached; the SDK's own
                // onAdShow below only logs.
                container.removeAllViews();
                container.addView(view);
                if (checkListener != null) {

                    checkListener.onAdShow(sdkInfo);
                }


            }

            @Override
            public void onAdShow() {
                XLog.d(tag, "UnifiedVivoSplashAd onAdShow");
            }

            // Clicks are forwarded, unlike in the native and interstitial loads.
            @Override
            public void onAdClick() {
                XLog.d(tag, "UnifiedVivoSplashAd onAdClick");
                if (checkListener != null) {

                    checkListener.onAdClick(sdkInfo);
                }
            }
        }, builder.build());


        splashAd.loadAd();
    }


    @Override
    public void loadRewardVideoAd(RequestAdInfo requestAdInfo, final RewardVideoAdListener adListListener) {
        // Unlike the other loads, no Activity is required: the factory's context goes straight to
        // the SDK.
        final SdkInfo sdkInfo = requestAdInfo.getSdkInfo();
        String yyPlaceID = sdkInfo.getAdPlaceId();
        int position = requestAdInfo.getPosition();
        boolean callbackWhenCached = requestAdInfo.isCallbackWhenCached();

        XLog.d(tag, "loadRewardVideoAd position = " + position + ", adPlaceId = " + yyPlaceID);
        AdParams.Builder builder = new AdParams.Builder(yyPlaceID);


        final UnifiedVivoRewardVideoAd[] loadedAd = new UnifiedVivoRewardVideoAd[1];
        rewardVideoAd = loadedAd[0] = new UnifiedVivoRewardVideoAd(context, builder.build(), new UnifiedVivoRewardVideoAdListener() {

            @Override
            public void onAdReady() {
                XLog.d(tag, "UnifiedVivoRewardVideoAd onAdReady ");
                // Reports the ad from this load, even if a later load has reassigned
                // rewardVideoAd.
                onLoaded(loadedAd[0]);
            }

            @Override
            public void onAdShow() {
                XLog.d(tag, "UnifiedVivoRewardVideoAd onAdShow ");

            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                XLog.d(tag, "UnifiedVivoRewardVideoAd onAdFailed : " + vivoAdError);
                if (adListListener != null) {
                    adListListener.onAdError(sdkInfo, vivoAdError + "");
                }
            }

            @Override
            public void onAdClose() {
                XLog.d(tag, "UnifiedVivoRewardVideoAd onAdClose ");
            }

            // Reward verification is the one event after loading that reaches the listener; show,
            // close and click only log.
            @Override
            public void onRewardVerify() {
                XLog.d(tag, "UnifiedVivoRewardVideoAd onRewardVerify");
                if (adListListener != null) {
                    adListListener.onRewardVerify(sdkInfo);
                }
            }

            @Override
            public void onAdClick() {
                XLog.d(tag, "UnifiedVivoRewardVideoAd onAdClick ");
            }


            // Uses the two-argument VivoAd constructor that takes a reward video ad, with no flag.
            private void onLoaded(UnifiedVivoRewardVideoAd videoAd) {
                List<UnifiedVivoRewardVideoAd> rewardVideoAdList = new ArrayList<>();
                rewardVideoAdList.add(videoAd);

                if (adListListener != null) {
                    adListListener.onAdLoaded(sdkInfo, new VivoAd(sdkInfo, rewardVideoAdList.get(0)));
                }


            }
        });

        MediaListener mediaListener = new MediaListener() {
            @Override
            public void onVideoPlay() {
                XLog.d(tag, "MediaListener onVideoPlay");
            }

            @Override
            public void onVideoPause() {
                XLog.d(tag, "MediaListener onVideoPause");

            }

            @Override
            public void onVideoStart() {
                XLog.d(tag, "MediaListener onVideoStart");
            }

            @Override
            public void onVideoError(VivoAdError error) {
                XLog.d(tag, "MediaListener onVideoError error = " + error.getMsg());
            }

            @Override
            public void onVideoCompletion() {
                XLog.d(tag, "MediaListener onVideoCompletion");
            }

            @Override
            public void onVideoCached() {
                XLog.d(tag, "MediaListener onVideoCached");
            }
        };

        // Called on the field just assigned, so the media listener and the load belong to this
        // call's ad.
        rewardVideoAd.setMediaListener(mediaListener);
        rewardVideoAd.loadAd();


    }
}
