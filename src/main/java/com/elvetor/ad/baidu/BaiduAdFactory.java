/*
 * Loads Baidu ads of five kinds (feed, express template, reward video, splash and interstitial)
 * and turns each SDK callback into a call on the shared ad layer's listener interfaces, passing
 * the request's SdkInfo with every event. Each load method reads the ad place id from that
 * SdkInfo, builds the SDK object, attaches a listener and starts loading. Feed and template
 * results go to FeedLoadListener2 and ExpressLoadListener, while the other kinds use inline
 * listeners. Reward, splash and interstitial ads are kept in fields that the next load of the same
 * kind replaces, and their callbacks read those fields to copy the ECPM level into SdkInfo just
 * before a show is reported. Reward and interstitial ads are also wrapped in BaiduYyAd, which
 * receives the same show, click, close and failure events as the listener.
 */
package com.elvetor.ad.baidu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.elvetor.ad.bean.RequestAdInfo;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.confusion.AdFactory;
import com.elvetor.ad.confusion.AdSdkManager;
import com.elvetor.ad.confusion.DefaultAdFactory;
import com.elvetor.ad.interfaces.AdCheckListener;
import com.elvetor.ad.interfaces.AdListListener;
import com.elvetor.ad.interfaces.RewardVideoAdListener;
import com.elvetor.ad.interfaces.YyAdListener;
import com.elvetor.ad.utils.XLog;

public class BaiduAdFactory extends DefaultAdFactory {

    /**
     * Reward ad from the most recent loadRewardVideoAd call; its callbacks read this field, not a
     * local, to fetch the ECPM level when the ad shows.
     */
    private RewardVideoAd rewardVideoAd;

    /**
     * Wrapper around the most recent reward ad. Callbacks forward show, click, close, failure and
     * reward events to whichever wrapper this holds at the moment they fire, and destroy releases
     * it.
     */
    private BaiduYyAd rewardVideoWrapper;

    /**
     * Splash ad from the latest loadSplashAd call, read by its exposure callbacks for the ECPM
     * level.
     */
    private SplashAd splashAd;

    /**
     * Interstitial from the latest loadInteractionAd call, read on exposure for the ECPM level.
     */
    private ExpressInterstitialAd expressInterstitialAd;


    public BaiduAdFactory(Context context) {
        super(context);
    }


    @Override
    public String getSdkVersion() {
        return "";
    }

    @Override
    public String getSource() {
        // The source name is looked up in AdSdkManager by the fixed index this factory passes.
        return AdSdkManager.getAdSourceName(1);
    }

    /**
     * Requests feed ads for the place id. Results arrive later in FeedLoadListener2, which wraps
     * each response and reports either the list or an error to listener.
     */
    @Override
    public void loadNativeAd(final RequestAdInfo requestAdInfo, final AdListListener listener) {
        SdkInfo sdkInfo = requestAdInfo.getSdkInfo();
        String adPlaceId = sdkInfo.getAdPlaceId();
        requestAdInfo.getPosition();
        BaiduNativeManager baiduNativeManager = new BaiduNativeManager(context, adPlaceId);
        // The download confirm policy follows the global AdFactory.enabled flag: 2 when it is set,
        // 1 otherwise, passed as is to the SDK.
        RequestParameters requestParameters = new RequestParameters.Builder()
                .downloadAppConfirmPolicy(AdFactory.enabled ? 2 : 1)
                .build();
        baiduNativeManager.loadFeedAd(requestParameters,
                new FeedLoadListener2(this, adPlaceId, listener, sdkInfo));
    }


    /**
     * Creates the reward ad with its listener, wraps it, and starts loading. The caller learns of
     * success only when the video download finishes; onAdLoaded only logs.
     */
    @Override
    public void loadRewardVideoAd(final RequestAdInfo requestAdInfo, final RewardVideoAdListener listener) {
        SdkInfo sdkInfo = requestAdInfo.getSdkInfo();
        String adPlaceId = sdkInfo.getAdPlaceId();

        int position = requestAdInfo.getPosition();
        XLog.e("BaiduAdFactory", "getRewardVideo position:" + position + ", adPlaceId = " + adPlaceId);
        // One-element holder so the listener, which is built before the wrapper exists, can still
        // reach the wrapper made for this call, since a captured local must be effectively final.
        final BaiduYyAd[] loadedWrapper = {null};
        rewardVideoAd = new RewardVideoAd(context, adPlaceId, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onVideoDownloadSuccess() {
                XLog.e("BaiduAdFactory", "getRewardVideo onVideoDownloadSuccess");
                if (listener != null) {
                    // The wrapper made for this load is reported, even if another load has since
                    // replaced rewardVideoWrapper.
                    listener.onAdLoaded(sdkInfo, loadedWrapper[0]);
                }
            }

            @Override
            @SuppressLint("CheckResult")
            public void playCompletion() {
                XLog.e("BaiduAdFactory", "getRewardVideo playCompletion");
            }

            @Override
            public void onAdShow() {
                XLog.e("BaiduAdFactory", "getRewardVideo onAdShow");
                // The ECPM level is stored in sdkInfo before onAdShow so that both the listener
                // and the wrapper see it.
                if (rewardVideoAd != null) {
                    sdkInfo.setECPMLevel(rewardVideoAd.getECPMLevel());
                }
                if (listener != null) {
                    listener.onAdShow(sdkInfo);
                }
                if (rewardVideoWrapper != null) {
                    rewardVideoWrapper.setAdShow(sdkInfo);
                }
            }

            @Override
            public void onAdClick() {
                XLog.e("BaiduAdFactory", "getRewardVideo onAdClick");
                if (listener != null) {
                    listener.onAdClick(sdkInfo);
                }
                if (rewardVideoWrapper != null) {
                    rewardVideoWrapper.setAdClick(sdkInfo);
                }
            }

            @Override
            public void onAdFailed(String errorMsg) {
                XLog.e("BaiduAdFactory", "getRewardVideo onAdFailed:" + errorMsg);
                if (listener != null) {
                    listener.onAdError(sdkInfo, errorMsg);
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                XLog.e("BaiduAdFactory", "getRewardVideo onVideoDownloadFailed");
                // A failed download is reported both as a load error to the listener and as a show
                // failure to the wrapper.
                if (listener != null) {
                    listener.onAdError(sdkInfo, "VideoDownloadFailed");
                }
                if (rewardVideoWrapper != null) {
                    rewardVideoWrapper.setAdShowFailed(sdkInfo, "VideoDownloadFailed");
                }
            }

            @Override
            public void onAdClose(float playScale) {
                XLog.e("BaiduAdFactory", "getRewardVideo onAdClose");
                // playScale is not consulted, so every close is reported with true.
                if (listener != null) {
                    listener.onAdClose(sdkInfo, true);
                }
                if (rewardVideoWrapper != null) {
                    rewardVideoWrapper.setAdClose(sdkInfo, true);
                }
            }

            @Override
            public void onAdSkip(float playScale) {
                XLog.e("BaiduAdFactory", "getRewardVideo onAdSkip");
            }

            @Override
            public void onAdLoaded() {
                XLog.e("BaiduAdFactory", "getRewardVideo onAdLoaded");
            }

            @Override
            public void onRewardVerify(boolean rewardVerify) {
                XLog.e("getRewardVideo rewardVerify " + rewardVerify);
                // Only a positive verification is forwarded; false is logged and dropped.
                if (rewardVerify) {
                    if (listener != null) {
                        listener.onRewardVerify(sdkInfo);
                    }

                    if (rewardVideoWrapper != null) {
                        rewardVideoWrapper.setRewardVerify(sdkInfo);
                    }
                }
            }
        }, false);
        // The wrapper is stored in both places before load() starts, so callbacks from this load
        // find it set.
        rewardVideoWrapper = loadedWrapper[0] = new BaiduYyAd(rewardVideoAd);
        rewardVideoAd.load(); //开始加载
    }


    /**
     * Loads a splash ad and shows it straight into bannerContainer. Show and close are each
     * reported at most once, whatever order the SDK fires its callbacks in.
     */
    @Override
    public void loadSplashAd(Activity activity, final RequestAdInfo requestAdInfo, ViewGroup bannerContainer, final AdCheckListener listener) {
        SdkInfo sdkInfo = requestAdInfo.getSdkInfo();
        String adPlaceId = sdkInfo.getAdPlaceId();
        int position = requestAdInfo.getPosition();
        XLog.e("BaiduAdFactory", "getSplashAd position = " + position + ", adPlaceId = " + adPlaceId);
        // guards so that show and close are reported only once each
        final boolean[] show = {false};
        final boolean[] dismiss = {false};
        splashAd = new SplashAd(context, adPlaceId, new SplashInteractionListener() {
            @Override
            public void onAdDismissed() {
                XLog.e("BaiduAdFactory", "getSplashAd onAdDismissed ");
                // Dismiss and skip share this flag, so the first to fire decides the close flag:
                // false for dismiss, true for skip. For example, skip followed by dismiss yields a
                // single onAdClose(sdkInfo, true).
                if (!dismiss[0]) {
                    dismiss[0] = true;
                    if (listener != null) {
                        listener.onAdClose(sdkInfo, false);
                    }
                }
            }

            @Override
            public void onAdClick() {
                XLog.e("BaiduAdFactory", "getSplashAd onAdClick ");
                if (listener != null) {
                    listener.onAdClick(sdkInfo);
                }
            }

            @Override
            public void onAdExposed() {
                // Exposure and present share the show flag, so whichever fires first records the
                // ECPM level and reports the show; the later one does nothing.
                if (!show[0]) {
                    show[0] = true;
                    if (splashAd != null) {
                        sdkInfo.setECPMLevel(splashAd.getECPMLevel());
                    }
                    if (listener != null) {
                        listener.onAdShow(sdkInfo);
                    }
                }
            }

            @Override
            public void onAdCacheFailed() {
                XLog.e("BaiduAdFactory", "getSplashAd onAdCacheFailed ");
            }

            @Override
            public void onLpClosed() {
                XLog.e("BaiduAdFactory", "getSplashAd onLpClosed");
            }

            @Override
            public void onAdCacheSuccess() {
                XLog.e("BaiduAdFactory", "getSplashAd onAdCacheSuccess ");
            }

            @Override
            public void onAdPresent() {
                XLog.e("BaiduAdFactory", "getSplashAd onAdPresent " + listener);
                if (!show[0]) {
                    show[0] = true;
                    if (splashAd != null) {
                        sdkInfo.setECPMLevel(splashAd.getECPMLevel());
                    }
                    if (listener != null) {
                        listener.onAdShow(sdkInfo);
                    }
                }
            }

            @Override
            public void onAdFailed(String errorMsg) {
                XLog.e("BaiduAdFactory", "getSplashAd onAdFailed " + errorMsg);
                if (listener != null) {
                    listener.onAdError(sdkInfo, errorMsg);
                }
            }

            @Override
            public void onADLoaded() {
                XLog.e("BaiduAdFactory", "getSplashAd onADLoaded ");
                if (listener != null) {
                    // If the listener rejects the ad through checkAdValid, onAdReceived is
                    // skipped; with no listener, nothing is reported.
                    if (!listener.checkAdValid(sdkInfo)) {
                        return;
                    }
                }
                if (listener != null) {
                    listener.onAdReceived(sdkInfo, null);
                }
            }

            @Override
            public void onAdSkip() {
                if (!dismiss[0]) {
                    dismiss[0] = true;
                    if (listener != null) {
                        listener.onAdClose(sdkInfo, true);
                    }
                }
            }
        });
        // A single SDK call fetches the ad and renders it into bannerContainer; there is no
        // separate show step.
        splashAd.loadAndShow(bannerContainer);

    }

    /**
     * Loads an interstitial and reports it as loaded only once its content is cached. The
     * BaiduYyAd handed to the listener already carries sdkInfo and receives the same show, click,
     * close and failure events.
     */
    @Override
    public void loadInteractionAd(final RequestAdInfo requestAdInfo, final YyAdListener listener) {
        SdkInfo sdkInfo = requestAdInfo.getSdkInfo();
        String adPlaceId = sdkInfo.getAdPlaceId();
        int position = requestAdInfo.getPosition();
        XLog.e("BaiduAdFactory", "getInteraction2 position = " + position + ", adPlaceId = " + adPlaceId + ", mContext = " + context);
        // The application context is used when there is one; otherwise it falls back to the given
        // context, which may itself be null.
        expressInterstitialAd = new ExpressInterstitialAd(context != null && context.getApplicationContext() != null ? context.getApplicationContext() : context, adPlaceId);
        final BaiduYyAd baiduAd = new BaiduYyAd(expressInterstitialAd);
        baiduAd.setSdkInfo(sdkInfo);
        expressInterstitialAd.setLoadListener(new ExpressInterstitialListener() {

            @Override
            public void onADLoaded() {
                XLog.e("BaiduAdFactory", "getInteraction2 onAdReady");
            }

            // Load success is reported here, after caching, rather than in onADLoaded.
            @Override
            public void onAdCacheSuccess() {
                XLog.e("BaiduAdFactory", "getInteraction2 onAdCacheSuccess");
                if (listener != null) {
                    listener.onAdLoaded(sdkInfo, baiduAd);
                }
            }

            @Override
            public void onAdFailed(int failcode, String failreason) {
                XLog.e("BaiduAdFactory", "getInteraction2 onAdFailed:" + failreason);
                if (listener != null) {
                    listener.onAdError(sdkInfo, failreason);
                }
            }

            @Override
            public void onNoAd(int errorCode, String errorMsg) {
                XLog.e("BaiduAdFactory", "getInteraction2 onNoAd:" + errorMsg);
                if (listener != null) {
                    listener.onAdError(sdkInfo, errorMsg);
                }
            }

            @Override
            public void onLpClosed() {

            }

            @Override
            public void onAdCacheFailed() {
                XLog.e("BaiduAdFactory", "getInteraction2 onAdCacheFailed:" + "ad cache failed");
                // A cache failure counts both as a load error for the listener and as a show
                // failure on the wrapper.
                if (listener != null) {
                    listener.onAdError(sdkInfo, "ad cache failed");
                }
                if (baiduAd != null) {
                    baiduAd.setAdShowFailed(sdkInfo, "ad cache failed");
                }
            }

            @Override
            public void onAdClose() {
                XLog.e("BaiduAdFactory", "getInteraction2 onAdClose");
                if (listener != null) {
                    listener.onAdClose(sdkInfo, true);
                }
                if (baiduAd != null) {
                    baiduAd.setAdClose(sdkInfo, true);
                }
            }

            @Override
            public void onAdClick() {
                XLog.e("BaiduAdFactory", "getInteraction2 onAdClick");
                if (listener != null) {
                    listener.onAdClick(sdkInfo);
                }
                if (baiduAd != null) {
                    baiduAd.setAdClick(sdkInfo);
                }
            }

            @Override
            public void onADExposed() {
                XLog.e("BaiduAdFactory", "getInteraction2 onADExposed");
                // The wrapper is told of the show before the listener, the reverse of the reward
                // ad's order; both see the ECPM level set just above.
                if (expressInterstitialAd != null) {
                    sdkInfo.setECPMLevel(expressInterstitialAd.getECPMLevel());
                }
                if (baiduAd != null) {
                    baiduAd.setAdShow(sdkInfo);
                }
                if (listener != null) {
                    listener.onAdShow(sdkInfo);
                }
            }

            @Override
            public void onADExposureFailed() {
                XLog.e("BaiduAdFactory", "getInteraction2 onADExposureFailed:" + "ad exposure failed");
                if (listener != null) {
                    listener.onAdError(sdkInfo, "ad exposure failed");
                }
                if (baiduAd != null) {
                    baiduAd.setAdShowFailed(sdkInfo, "ad exposure failed");
                }
            }
        });

        expressInterstitialAd.load();
    }

    /**
     * Takes the same interstitial path as loadInteractionAd.
     */
    @Override
    public void loadNewInteractionAd(final RequestAdInfo requestAdInfo, final YyAdListener listener) {
        loadInteractionAd(requestAdInfo, listener);
    }

    /**
     * Requests express template ads. ExpressLoadListener wraps each response as a float ad and
     * reports either the list or an error.
     */
    @Override
    public void loadNativeTemplateAd(final RequestAdInfo requestAdInfo, final AdListListener listener) {
        SdkInfo sdkInfo = requestAdInfo.getSdkInfo();
        String adPlaceId = sdkInfo.getAdPlaceId();
        int position = requestAdInfo.getPosition();
        XLog.e("BaiduAdFactory", "getExpressAd ad position = " + position + ", adPlaceId = " + adPlaceId);

        BaiduNativeManager baiduNativeManager = new BaiduNativeManager(context, adPlaceId);
        RequestParameters requestParameters = new RequestParameters.Builder()
                .downloadAppConfirmPolicy(AdFactory.enabled ? 2 : 1)
                .build();
        baiduNativeManager.loadExpressAd(requestParameters, new ExpressLoadListener(this, adPlaceId, listener, sdkInfo));
    }

    /**
     * Calls the parent destroy first, then releases only the reward wrapper. Any exception from
     * release is printed and swallowed, so destroy still returns normally.
     */
    @Override
    public void destroy() {
        super.destroy();
        try {
            if (rewardVideoWrapper != null) {
                rewardVideoWrapper.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
