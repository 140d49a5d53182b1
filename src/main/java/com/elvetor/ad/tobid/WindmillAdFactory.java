/*
 * Loads Windmill SDK ads (native batches, interstitials, rewarded videos and splash screens) and
 * reports each SDK callback to the caller's listener together with the request's SdkInfo. Every
 * load builds an SDK request from the place id in RequestAdInfo and a user id from getOaid, which
 * is cached in a static field and shared by all instances. Interstitial and rewarded ads are built
 * on a live activity chosen by getContext, while loaded ads are wrapped in WindmillAd around the
 * factory context. Native ads and the latest splash ad are kept in fields so that destroy() can
 * release them after the loads finish.
 */
package com.elvetor.ad.tobid;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.elvetor.ad.activity.AdActivity;
import com.elvetor.ad.bean.RequestAdInfo;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.confusion.AdSdkManager;
import com.elvetor.ad.confusion.DefaultAdFactory;
import com.elvetor.ad.interfaces.AdCheckListener;
import com.elvetor.ad.interfaces.AdListListener;
import com.elvetor.ad.interfaces.RewardVideoAdListener;
import com.elvetor.ad.interfaces.YyAdListener;
import com.elvetor.ad.main.PermissionSettings;
import com.elvetor.ad.main.YyAd;
import com.elvetor.ad.utils.ActivityManager;
import com.elvetor.ad.utils.XSystemUtil;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.interstitial.WMInterstitialAd;
import com.windmill.sdk.interstitial.WMInterstitialAdListener;
import com.windmill.sdk.interstitial.WMInterstitialAdRequest;
import com.windmill.sdk.natives.WMNativeAd;
import com.windmill.sdk.natives.WMNativeAdData;
import com.windmill.sdk.natives.WMNativeAdRequest;
import com.windmill.sdk.reward.WMRewardAd;
import com.windmill.sdk.reward.WMRewardAdListener;
import com.windmill.sdk.reward.WMRewardAdRequest;
import com.windmill.sdk.splash.WMSplashAd;
import com.windmill.sdk.splash.WMSplashAdListener;
import com.windmill.sdk.splash.WMSplashAdRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.network.LogUtil2;

/**
 * Ad factory for the Windmill SDK. It keeps every native batch and the last splash ad so
 * destroy() can release them.
 */
public class WindmillAdFactory extends DefaultAdFactory {
    private final String tag = "WindmillAdFactory";
    private final int type = 1;
    /**
     * Holds every native ad created by this factory across all batches. It stays null until the
     * first successful native load, then grows with each batch.
     */
    private List<YyAd> ads;
    /**
     * Screen size in pixels, read once in the constructor; nothing else writes these, so a later
     * rotation is not reflected.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * Holds only the most recent splash ad: each loadSplashAd call overwrites it, so destroy()
     * reaches just the last one.
     */
    private WMSplashAd splashAd;
    /**
     * Static, so the first user id that getOaid works out is reused by every factory instance for
     * the life of the process.
     */
    private static String cachedOaid = "";

    /**
     * The screen size captured here is later used as the native width fallback and as the splash
     * ad size.
     */
    public WindmillAdFactory(Context context) {
        super(context);
        LogUtil2.debugWithTag(tag, "create");
        screenWidth = ScreenUtils.getScreenWidth();
        screenHeight = ScreenUtils.getScreenHeight();
    }

    /**
     * Resolves the user id sent with every request and caches the first non-empty value. It tries
     * the OAID from PermissionSettings, then the Android ID, then a random UUID. For example, if
     * both the OAID and the Android ID are empty, a UUID is generated once and every later call
     * returns that same UUID rather than a new one.
     */
    private String getOaid(Context context) {
        if (!TextUtils.isEmpty(cachedOaid)) {
            return cachedOaid;
        }
        String oaid = PermissionSettings.getOaid();
        if (TextUtils.isEmpty(oaid)) {
            oaid = XSystemUtil.getAndroidId(context);
        }
        if (TextUtils.isEmpty(oaid)) {
            oaid = UUID.randomUUID().toString();
        }
        cachedOaid = oaid;
        return oaid;
    }

    // Falls back to the current activity, or a placeholder AdActivity, when the context is not a live activity
    private Activity getContext(Context context) {
        Activity newContext;
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            newContext = (Activity) context;
        } else {
            newContext = ActivityManager.getInstance().getCurrentActivity();
            if (newContext == null || newContext.isFinishing()) {
                newContext = new AdActivity(context);
            }
        }
        return newContext;
    }

    /**
     * Runs the base cleanup first, then releases each collected native ad and the last splash ad.
     * Exceptions thrown while releasing are caught and printed rather than passed to the caller.
     */
    @Override
    public void destroy() {
        super.destroy();
        try {
            if (ads != null && ads.size() > 0) {
                for (YyAd ad : ads) {
                    ad.release();
                }
            }
            if (splashAd != null) {
                splashAd.destroy();
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Requests a batch of native ads for the place id and hands them to requestListener as
     * WindmillAd objects. The SDK answers through the load listener, so this method returns before
     * any result arrives.
     */
    public void loadExpressAd(RequestAdInfo info, AdListListener requestListener, int renderType) {
        SdkInfo adInfo = info.getSdkInfo();
        String adPlaceId = adInfo.getAdPlaceId();
        int position = info.getPosition();
        int width = info.getWidth();
        LogUtil2.debugWithTag(tag, "getExpressAd position = " + position + ", adPlaceId = " + adPlaceId);
        // A negative requested width means full screen width: a width of -1 on a 1080 px screen
        // becomes 1080 and is then converted to dp below. A width of 0 is sent as it is.
        if (width < 0) {
            width = screenWidth;
        }
        final String oaid = getOaid(context);
        Map<String, Object> extraOption = new HashMap();
        // The width is run through ConvertUtils.px2dp before it is sent. Height 0 leaves the height to the SDK.
        extraOption.put("ad_key_width", ConvertUtils.px2dp(width));
        extraOption.put("ad_key_height", 0);
        extraOption.put("user_id", oaid);
        // The same user id goes into the request itself and into the options map under user_id.
        WMNativeAd nativeAd = new WMNativeAd(
                context,
                new WMNativeAdRequest(adPlaceId, oaid, 1, extraOption));
        nativeAd.loadAd(new WMNativeAd.NativeAdLoadListener() {
            @Override
            public void onNativeAdLoadError(WindMillError error, String placementId) {
                LogUtil2.debugWithTag(tag, "onNativeAdLoadError error = " + error + ", placementId = " + placementId);
                if (requestListener != null) {
                    // Only the SDK error message is forwarded here, without the error code that
                    // the other ad types include in their error text.
                    requestListener.onAdError(adInfo, error.getErrorMessage());
                }
            }

            @Override
            public void onNativeAdLoadSuccess(List list, String placementId) {
                LogUtil2.debugWithTag(tag, "onNativeAdLoadSuccess list = " + list + ", placementId = " + placementId);
                // The shared list keeps every batch so destroy() can release it. Each listener gets
                // its own list for its batch.
                if (ads == null) {
                    ads = new ArrayList<>();
                }
                List<YyAd> batch = new ArrayList<>();
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        // Each element is cast to WMNativeAdData and wrapped in its own WindmillAd
                        // tagged with this request's SdkInfo. The wrapper is then added to both
                        // the shared list and this batch.
                        WMNativeAdData wmNativeAdData = (WMNativeAdData) list.get(i);
                        WindmillAd ad = new WindmillAd(context, wmNativeAdData, false);
                        ad.setSdkInfo(adInfo);
                        ads.add(ad);
                        batch.add(ad);
                    }
                    if (requestListener != null) {
                        requestListener.onAdListLoaded(adInfo, batch);
                    }
                } else {
                    if (requestListener != null) {
                        requestListener.onAdListLoaded(adInfo, null);
                    }
                }
            }
        });
    }

    /**
     * Loads an interstitial and reports load, click and close to requestListener; play start and
     * play end are only logged. The loaded ad is handed over wrapped in WindmillAd and is not
     * shown here.
     */
    @Override
    public void loadInteractionAd(RequestAdInfo info, YyAdListener requestListener) {
        SdkInfo adInfo = info.getSdkInfo();
        String adPlaceId = adInfo.getAdPlaceId();
        int position = info.getPosition();
        LogUtil2.debugWithTag(tag, "getInteraction2 position = " + position + ", adPlaceId = " + adPlaceId);

        // The SDK object needs an activity, so a finishing or non-activity factory context is
        // swapped for the current activity or a placeholder one.
        Activity newContext = getContext(context);

        String oaid = getOaid(context);

        Map<String, Object> options = new HashMap<>();
        options.put("user_id", oaid);
        WMInterstitialAd interstitialAd = new WMInterstitialAd(newContext, new WMInterstitialAdRequest(adPlaceId, oaid, options));
        interstitialAd.setInterstitialAdListener(new WMInterstitialAdListener() {
            @Override
            public void onInterstitialAdLoadSuccess(String placementId) {
                LogUtil2.debugWithTag(tag, "onInterstitialAdLoadSuccess");
                if (requestListener != null) {
                    // The wrapper holds the factory context, not the activity chosen above, and
                    // the same interstitialAd instance this listener is attached to.
                    requestListener.onAdLoaded(adInfo, new WindmillAd(context, interstitialAd, false));
                }
            }

            @Override
            public void onInterstitialAdPlayStart(String placementId) {
                LogUtil2.debugWithTag(tag, "onInterstitialAdPlayStart");
            }

            @Override
            public void onInterstitialAdPlayEnd(String placementId) {
                LogUtil2.debugWithTag(tag, "onInterstitialAdPlayEnd");
            }

            @Override
            public void onInterstitialAdLoadError(WindMillError windMillError, String placementId) {
                LogUtil2.debugWithTag(tag, "onInterstitialAdLoadError code = " + windMillError.getErrorCode() + ", placementId = " + placementId + ", msg = " + windMillError.getErrorMessage());
                if (requestListener != null) {
                    // The error text is "s" plus the code, a space and the message. For example,
                    // code 5 with message "timeout" gives "s5 timeout".
                    requestListener.onAdError(adInfo, "s" + windMillError.getErrorCode() + " " + windMillError.getErrorMessage());
                }
            }

            @Override
            public void onInterstitialAdPlayStartError(WindMillError windMillError, String placementId) {

            }

            @Override
            public void onInterstitialAdClicked(String placementId) {
                LogUtil2.debugWithTag(tag, "onInterstitialAdClicked");
                if (requestListener != null) {
                    requestListener.onAdClick(adInfo);
                }
            }

            @Override
            public void onInterstitialAdClosed(String placementId) {
                LogUtil2.debugWithTag(tag, "onInterstitialAdClosed");
                if (requestListener != null) {
                    // Closing is reported with false as the second argument, the same as for the
                    // other ad types in this factory.
                    requestListener.onAdClose(adInfo, false);
                }
            }
        });

        // The listener is attached before loadAd so that load callbacks have a listener to reach.
        interstitialAd.loadAd();
    }

    /**
     * Loads a rewarded video and maps its callbacks: play start becomes onAdShow, the reward
     * callback becomes onRewardVerify, and load or play-start failures become onAdError. Custom
     * data from getCustomData is copied into the request options ahead of the fixed keys.
     */
    @Override
    public void loadRewardVideoAd(RequestAdInfo info, RewardVideoAdListener requestListener) {
        SdkInfo adInfo = info.getSdkInfo();
        String adPlaceId = adInfo.getAdPlaceId();
        int position = info.getPosition();
        LogUtil2.debugWithTag(tag, "getRewardVideo position = " + position + ", adPlaceId = " + adPlaceId);

        Activity newContext = getContext(context);

        Map<String, Object> options = new HashMap<>();
        Map<String, String> customData = getCustomData();
        // A failure while copying custom data is swallowed, and the request goes on with whatever
        // entries were copied before the failure.
        try {
            if (customData != null) {
                for (Map.Entry<String, String> entry : customData.entrySet()) {
                    options.put(entry.getKey(), entry.getValue());
                }
            }
        } catch (Exception e) {
        }
        // These keys are put after the custom data, so any user_id, adRequestId or adSource entry
        // from getCustomData is overwritten by the value set here.
        String oaid = getOaid(context);
        options.put("user_id", oaid);

        options.put("adRequestId", adInfo.getRequestIdStr());
        // adSource is the string form of the same source number that getSource passes to
        // AdSdkManager.
        options.put("adSource", String.valueOf(20));

        WMRewardAd rewardAd = new WMRewardAd(newContext, new WMRewardAdRequest(adPlaceId, oaid, options));
        rewardAd.setRewardedAdListener(new WMRewardAdListener() {
            @Override
            public void onRewardAdLoadSuccess(String placementId) {
                LogUtil2.debugWithTag(tag, "onRewardAdLoadSuccess");
                if (requestListener != null) {
                    requestListener.onAdLoaded(adInfo, new WindmillAd(context, rewardAd, false));
                }
            }

            @Override
            public void onRewardAdLoadError(WindMillError windMillError, String placementId) {
                LogUtil2.debugWithTag(tag, "onRewardAdLoadError code = " + windMillError.getErrorCode() + ", placementId = " + placementId + ", msg = " + windMillError.getErrorMessage());
                if (requestListener != null) {
                    // Load errors carry no prefix, for example "5 timeout". Play-start errors
                    // below start with "r", so the two failures can be told apart by their
                    // message.
                    requestListener.onAdError(adInfo, "" + windMillError.getErrorCode()+" "+windMillError.getErrorMessage());
                }
            }

            @Override
            public void onRewardAdPlayStart(String placementId) {
                LogUtil2.debugWithTag(tag, "onRewardAdPlayStart");
                if (requestListener != null) {
                    requestListener.onAdShow(adInfo);
                }
            }

            @Override
            public void onRewardAdPlayStartError(WindMillError windMillError, String placementId) {
                LogUtil2.debugWithTag(tag, "onRewardAdPlayStartError code = " + windMillError.getErrorCode() + ", placementId = " + placementId + ", msg = " + windMillError.getErrorMessage());
                if (requestListener != null) {
                    requestListener.onAdError(adInfo, "r" + windMillError.getErrorCode() + " " + windMillError.getErrorMessage());
                }
            }

            @Override
            public void onRewardAdPlayEnd(String placementId) {
                LogUtil2.debugWithTag(tag, "onRewardAdPlayEnd");
            }

            @Override
            public void onRewardAdClicked(String placementId) {
                LogUtil2.debugWithTag(tag, "onRewardAdClicked");
                if (requestListener != null) {
                    requestListener.onAdClick(adInfo);
                }
            }

            @Override
            public void onRewardAdClosed(String placementId) {
                LogUtil2.debugWithTag(tag, "onRewardAdClosed");
                if (requestListener != null) {
                    requestListener.onAdClose(adInfo, false);
                }
            }

            @Override
            public void onReward(String placementId) {
                LogUtil2.debugWithTag(tag, "onReward");
                if (requestListener != null) {
                    // The reward callback is reported as reward verified. onRewardAdPlayEnd itself
                    // is only logged.
                    requestListener.onRewardVerify(adInfo);
                }
            }
        });

        rewardAd.loadAd();
    }

    /**
     * Loads a splash ad on the given activity and, once it has loaded, shows it in container.
     * Present, click, close and failure callbacks go to listener. The new ad replaces the splashAd
     * field so that destroy() can free it.
     */
    @Override
    public void loadSplashAd(Activity activity, RequestAdInfo info, ViewGroup container, AdCheckListener listener) {
        SdkInfo adInfo = info.getSdkInfo();
        String adPlaceId = adInfo.getAdPlaceId();
        int position = info.getPosition();
        LogUtil2.debugWithTag(tag, "getSplashAd activity = " + activity + ", position = " + position + ", adPlaceId = " + adPlaceId + ", mWidth = " + screenWidth + ", mHeight = " + screenHeight);
        info.getSdkTimeOutMillis();
        // Without an activity no SDK object is built: the error goes to the listener and the
        // method returns.
        if (activity == null) {
            if (listener != null) {
                listener.onAdError(adInfo, "activity is null");
            }
            return;
        }
        String oaid = getOaid(context);

        Map<String, Object> options = new HashMap<String, Object>();
        options.put("user_id", oaid);
        // Unlike the native request, the splash size is sent in raw screen pixels and is not
        // converted to dp.
        options.put("ad_key_width", screenWidth);
        options.put("ad_key_height", screenHeight);
        WMSplashAdRequest splashAdRequest = new WMSplashAdRequest(adPlaceId, oaid, options);
        splashAdRequest.setDisableAutoHideAd(true);
        splashAd = new WMSplashAd(activity, splashAdRequest, new WMSplashAdListener() {
            @Override
            public void onSplashAdSuccessPresent(String placementId) {
                LogUtil2.debugWithTag(tag, "onSplashAdSuccessPresent");
                if (listener != null) {
                    listener.onAdShow(adInfo);
                }
            }

            // A present failure is logged and reported to the listener as an error.
            @Override
            public void onSplashAdFailToPresent(WindMillError windMillError, String placementId) {
                LogUtil2.debugWithTag(tag, "onSplashAdFailToPresent code = " + windMillError.getErrorCode() + ", placementId = " + placementId + ", msg = " + windMillError.getErrorMessage());
                if (listener != null) {
                    listener.onAdError(adInfo, windMillError.getErrorCode() + "," + windMillError.getErrorMessage());
                }
            }

            @Override
            public void onSplashAdClicked(String placementId) {
                LogUtil2.debugWithTag(tag, "onSplashAdClicked");
                if (listener != null) {
                    listener.onAdClick(adInfo);
                }
            }

            @Override
            public void onSplashAdClosed(String placementId) {
                LogUtil2.debugWithTag(tag, "onSplashAdClosed");
                if (listener != null) {
                    listener.onAdClose(adInfo, false);
                }
            }

            @Override
            public void onSplashAdSuccessLoad(String placementId) {
                // The listener is told the ad arrived, with no ad object attached. The ad is shown
                // in the container only when a listener exists, so with a null listener a loaded
                // splash ad is never shown.
                if(listener!=null){
                    listener.onAdReceived(adInfo, null);
                    splashAd.showAd(container);
                }
            }

            @Override
            public void onSplashAdFailToLoad(WindMillError windMillError, String placementId) {
                LogUtil2.debugWithTag(tag, "onSplashAdFailToLoad code = " + windMillError.getErrorCode() + ", placementId = " + placementId + ", msg = " + windMillError.getErrorMessage());
                if (listener != null) {
                    // Load failures and present failures use the same code-comma-message format,
                    // for example "5,timeout".
                    listener.onAdError(adInfo, windMillError.getErrorCode()+"," +windMillError.getErrorMessage());
                }
            }

        });

        // This only loads the ad. It is shown into the container once it has loaded.
        splashAd.loadAdOnly();
    }

    /**
     * Returns a fixed version string instead of asking the SDK.
     */
    @Override
    public String getSdkVersion() {
        return "4.6.81";
    }

    /**
     * The source name comes from AdSdkManager, using the same number that rewarded requests send
     * as adSource.
     */
    @Override
    public String getSource() {
        return AdSdkManager.getAdSourceName(20);
    }

    /**
     * Native and template requests both go through loadExpressAd and differ only in the renderType
     * argument: 0 here and 1 for templates.
     */
    @Override
    public void loadNativeAd(RequestAdInfo info, AdListListener requestListener) {
        loadExpressAd(info, requestListener, 0);
    }

    @Override
    public void loadNativeTemplateAd(RequestAdInfo info, AdListListener requestListener) {
        loadExpressAd(info, requestListener, 1);
    }

    /**
     * The newer interstitial entry point reuses loadInteractionAd unchanged.
     */
    @Override
    public void loadNewInteractionAd(RequestAdInfo info, YyAdListener requestListener) {
        loadInteractionAd(info, requestListener);
    }
}
