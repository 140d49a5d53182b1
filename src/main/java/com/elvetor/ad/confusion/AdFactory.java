/*
 * Routes every banner, interstitial, native, reward-video and splash request through a chain of
 * ad-source factories: it stamps a fresh SdkInfo with a request id, checks the block flag and
 * AdQuotaManager limits, then asks AdLoadManager for the ordered source configs of a position.
 * Each *WithRetry method tries the config at the given index with the factory from
 * createAdFactory, and moves to the next index on error, for at most three sources. activeRequests
 * and the timeout runnables in timeoutTasks share one request-id key, so a timeout or a finished
 * load ends the request. Every event is forwarded to the caller's listener, to the static global
 * listener and, where a config is known, to quota bookkeeping.
 */
package com.elvetor.ad.confusion;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.elvetor.ad.bean.AdConfigBean;
import com.elvetor.ad.bean.AdConfigListBean;
import com.elvetor.ad.bean.RequestAdInfo;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.baidu.BaiduAdFactory;
import com.elvetor.ad.huawei.HuaweiAdFactory;
import com.elvetor.ad.interfaces.ActivityAdListener;
import com.elvetor.ad.interfaces.AdCheckListener;
import com.elvetor.ad.interfaces.AdListListener;
import com.elvetor.ad.interfaces.AdStatusListener;
import com.elvetor.ad.interfaces.BaseAdListener;
import com.elvetor.ad.interfaces.RewardVideoAdListener;
import com.elvetor.ad.interfaces.YyAdListener;
import com.elvetor.ad.ks.KsAdFactory;
import com.elvetor.ad.main.IAdFactory;
import com.elvetor.ad.main.IAdSource;
import com.elvetor.ad.main.YyAd;
import com.elvetor.ad.oppo.OppoAdFactory;
import com.elvetor.ad.tencent.TencentAdFactory;
import com.elvetor.ad.tobid.WindmillAdFactory;
import com.elvetor.ad.topon.TopOnAdFactory;
import com.elvetor.ad.toutiao.TouTiaoAdFactory;
import com.elvetor.ad.utils.AdQuotaManager;
import com.elvetor.ad.utils.XLog;
import com.elvetor.ad.utils.XSystemUtil;
import com.elvetor.ad.vivo.VivoAdFactory;
import com.elvetor.ad.xiaomi.XiaomiAdFactory;
import com.elvetor.ad.yp.YpNativeAdLoader;
import com.elvetor.ad.yyhl.YyhlAdFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AdFactory implements IAdFactory {
    private final String tag = "AdFactory";
    public static boolean enabled = true;
    /**
     * Global switch shared by all instances: when true, each public load method reports a failure
     * right after notifyAdRequested and starts no source lookup.
     */
    public static boolean adRequestBlocked = false;
    private Context context;
    /**
     * Single shared DefaultAdFactory, created lazily by createAdFactory whenever a source id is
     * unknown or its SDK is not ready; destroy releases and nulls it.
     */
    private DefaultAdFactory fallbackFactory;
    /**
     * Every source-specific factory built by createAdFactory is appended here, one per attempt, so
     * destroy can release them all.
     */
    private List<DefaultAdFactory> factories = new ArrayList<>();

    /**
     * Presence of a request id means the request is still live; the value is not read. Retry steps
     * and success callbacks check this key and go silent once clearRequest has removed it.
     */
    HashMap<Long, Integer> activeRequests = new HashMap<>();
    /**
     * Not read in the shown methods; clearRequest replaces it with an empty array each time any
     * request ends.
     */
    private SparseArray<String> sourceErrors = new SparseArray<>();
    /**
     * Source ids added through setDisableAdSource; the same set is handed to
     * AdLoadManager.loadAdByPosition on every load.
     */
    private Set<Integer> disabledAdSources = new HashSet<>();
    /**
     * Replaced wholesale by setCustomData; only the reward-video path passes it on to the
     * per-source factory.
     */
    private Map<String, String> customData = new HashMap<>();
    /**
     * Posts and cancels timeout runnables; created in the constructor, so it is tied to the Looper
     * of the constructing thread.
     */
    Handler handler;
    /**
     * Most recently registered timeout runnable; overwritten by each new load and nulled by
     * clearRequest when it belongs to the request being cleared.
     */
    Runnable timeoutTask;
    /**
     * Request id to its timeout runnable, so clearRequest can cancel exactly that request's
     * pending timeout.
     */
    private final Map<Long, Runnable> timeoutTasks = new HashMap<>();
    /**
     * Static, so one listener receives events from every AdFactory instance; null disables global
     * reporting.
     */
    private static AdStatusListener globalListener;

    public AdFactory(Context context) {
        this.context = context;
        // The no-argument Handler binds to the current thread's Looper, so this constructor must
        // run on a Looper thread and timeouts fire on it.
        handler = new Handler();
    }

    /**
     * Called once per source attempt: stamps the start time, forwards to the caller as
     * onAdComplete and to the global listener as onAdLoadFail, then records quota action 2 for the
     * source.
     */
    final void notifyRequestStart(SdkInfo sdkInfo, AdConfigBean adConfigBean, BaseAdListener adListener) {
        if (sdkInfo != null) {
            sdkInfo.setRequestStartTime(System.currentTimeMillis());
        }
        if (adListener != null) {
            adListener.onAdComplete(sdkInfo);
        }
        if (globalListener != null) {
            globalListener.onAdLoadFail(sdkInfo);
        }
        if (adConfigBean != null && sdkInfo != null) {
            AdQuotaManager.recordAdAction(context, toAdTypeCode(sdkInfo.getAdType()), adConfigBean.getAdSourceId(), 2);
        }
    }

    /**
     * Increments the click counter on SdkInfo before forwarding, so the count checked below
     * already includes this click.
     */
    final void notifyAdClick(SdkInfo sdkInfo, AdConfigBean adConfigBean, BaseAdListener adListener) {
        if (sdkInfo != null) {
            sdkInfo.adClick();
        }
        if (adListener != null) {
            adListener.onAdClick(sdkInfo);
        }
        if (globalListener != null) {
            globalListener.onAdRequest(sdkInfo);
        }
        if (adConfigBean != null && sdkInfo != null) {
            int adType = toAdTypeCode(sdkInfo.getAdType());
            // The first click records action 3; later clicks record action 4 with the running
            // count only when AdQuotaManager reports the source over its click limit, e.g. clicks
            // 2 and 3 are recorded only if isOverClickTimes says so.
            if (sdkInfo.getClickTimes() == 1) {
                AdQuotaManager.recordAdAction(context, adType, adConfigBean.getAdSourceId(), 3);
            } else if (AdQuotaManager.isOverClickTimes(context, adType, adConfigBean.getAdSourceId(), sdkInfo.getClickTimes())) {
                AdQuotaManager.recordAdAction(context, adType, adConfigBean.getAdSourceId(), 4, sdkInfo.getClickTimes());
            }
        }
    }

    /**
     * Close events are forwarded to both listeners but leave quota bookkeeping untouched.
     */
    final void notifyAdClose(SdkInfo sdkInfo, boolean isUserClick, BaseAdListener adListener) {
        if (adListener != null) {
            adListener.onAdClose(sdkInfo, isUserClick);
        }
        if (globalListener != null) {
            globalListener.onAdCloseResult(sdkInfo, isUserClick);
        }
    }

    /**
     * Forwards a show event and records quota action 1 for the source, using the ad type mapped
     * through toAdTypeCode.
     */
    final void notifyAdShow(SdkInfo sdkInfo, AdConfigBean adConfigBean, BaseAdListener adListener) {
        if (adListener != null) {
            adListener.onAdShow(sdkInfo);
        }
        if (globalListener != null) {
            globalListener.onAdLoadStart(sdkInfo);
        }
        if (adConfigBean != null && sdkInfo != null) {
            AdQuotaManager.recordAdAction(context, toAdTypeCode(sdkInfo.getAdType()), adConfigBean.getAdSourceId(), 1);
        }
    }

    /**
     * Marks the request finished and cancels its timeout; it does not call the caller's listener,
     * so each success callback forwards the ad itself before or after calling this.
     */
    final void notifyAdLoaded(SdkInfo sdkInfo) {
        if (sdkInfo != null) {
            sdkInfo.setRequestEndTime(System.currentTimeMillis());
            if (sdkInfo.getRequestId() != 0) {
                clearRequest(sdkInfo.getRequestId());
            }
        }
        if (globalListener != null) {
            globalListener.onAdFinish(sdkInfo);
        }
    }

    /**
     * Fired at the very start of every public load, before the block flag and quota checks, so
     * callers see a ready event even for requests that fail at once.
     */
    private void notifyAdRequested(SdkInfo sdkInfo, BaseAdListener adListener) {
        if (adListener != null) {
            adListener.onAdReady(sdkInfo);
        }
        if (globalListener != null) {
            globalListener.onAdLoadSuccess(sdkInfo);
        }
    }

    /**
     * Ends the request the same way as notifyAdLoaded (end time, clearRequest when the id is
     * non-zero) and then reports the message to both listeners.
     */
    final void notifyAdFailed(SdkInfo sdkInfo, String errMsg, BaseAdListener adListener) {
        if (sdkInfo != null) {
            sdkInfo.setRequestEndTime(System.currentTimeMillis());
            if (sdkInfo.getRequestId() != 0) {
                clearRequest(sdkInfo.getRequestId());
            }
        }
        if (adListener != null) {
            adListener.onAdError(sdkInfo, errMsg);
        }
        if (globalListener != null) {
            globalListener.onAdRequestError(sdkInfo, errMsg);
        }
    }

    /**
     * Forwards the reward verification to the caller and reports it to the global listener as
     * onAdCancel.
     */
    final void notifyRewardVerify(SdkInfo sdkInfo, RewardVideoAdListener rewardVideoAdListener) {
        if (rewardVideoAdListener != null) {
            rewardVideoAdListener.onRewardVerify(sdkInfo);
        }
        if (globalListener != null) {
            globalListener.onAdCancel(sdkInfo);
        }
    }

    // Maps the SdkInfo ad type to the quota ad type
    private int toAdTypeCode(int sdkAdType) {
        // Banner (3) and plain interstitial (4) both fall to the default 3, while the new-style
        // interstitial type 5 maps to 4, matching baseAdType in loadInteractionAdOfType.
        switch (sdkAdType) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 5:
                return 4;
            case 6:
                return 6;
            default:
                return 3;
        }
    }

    /**
     * Ends one request: cancels its pending timeout, drops it from activeRequests so later
     * callbacks are ignored, and resets sourceErrors.
     */
    private void clearRequest(long requestId) {
        Runnable task = timeoutTasks.remove(requestId);
        if (task != null) {
            handler.removeCallbacks(task);
        }
        // Nulls the shared field only when it still holds this request's runnable, so a newer
        // request's registered task is kept.
        if (timeoutTask == task) {
            timeoutTask = null;
        }
        if (requestId != 0) {
            activeRequests.remove(requestId);
        }
        // Runs for every cleared request, whichever request the errors belonged to.
        sourceErrors = new SparseArray<>();
    }

    /**
     * Adds the hash of the decimal text of the code to System.nanoTime; for code 7 the text "7"
     * hashes to 55, giving nanoTime + 55.
     */
    private long generateRequestId(int code) {
        return System.nanoTime() + String.valueOf(code).hashCode();
    }

    /**
     * Static setter: the listener replaces any previous one for all instances.
     */
    public static void setGlobalListener(AdStatusListener adStatusListener) {
        globalListener = adStatusListener;
    }

    // Static entry to the private interaction timeout handler
    public static void dispatchInteractionTimeout(AdFactory adFactory, SdkInfo sdkInfo, YyAdListener adListener, long requestId) {
        adFactory.onInteractionTimeout(sdkInfo, adListener, requestId);
    }

    @Override
    public String getSdkVersion() {
        return "2.1.0.1_7.2.3.3";
    }

    @Override
    public String getSource() {
        return "AD";
    }

    /**
     * Releases the fallback factory and each factory created so far, then empties the list so a
     * second destroy does nothing more.
     */
    @Override
    public void destroy() {
        if (null != fallbackFactory) {
            fallbackFactory.destroy();
            fallbackFactory = null;
        }
        if (null != factories && !factories.isEmpty()) {
            for (DefaultAdFactory factory : factories) {
                factory.destroy();
            }
            factories.clear();
        }
    }

    @Override
    public void setDisableAdSource(int adSourceId) {
        XLog.e(tag, "setDisableAdSource disableAdSource = " + adSourceId);
        disabledAdSources.add(adSourceId);
    }

    @Override
    public void setCustomData(Map<String, String> customData) {
        this.customData = customData;
    }

    /**
     * Maps a config's source id to a factory for the matching SDK, building it only when
     * AdSdkManager reports that SDK initialised; each call builds a new instance.
     */
    final DefaultAdFactory createAdFactory(int adSourceId) {
        XLog.e("getIAdFactory_ adSource = " + adSourceId);
        DefaultAdFactory iAdFactory = null;
        switch (adSourceId) {
            case 1:
                if (AdSdkManager.getInstance().isBaiduInit()) {
                    iAdFactory = new BaiduAdFactory(context);
                }
                XLog.e(tag, "baidu iAdFactory = " + iAdFactory);
                break;
            case 2:
                if (AdSdkManager.getInstance().isTencentInit()) {
                    iAdFactory = new TencentAdFactory(context);
                }
                XLog.e(tag, "tencent iAdFactory = " + iAdFactory);
                break;
            case 3:
                // Ids 3 and 12 share the same readiness check and factory class and differ only in
                // the id passed to the constructor.
                if (AdSdkManager.getInstance().isTouTiaoReady()) {
                    iAdFactory = new TouTiaoAdFactory(context, 3);
                }
                XLog.e(tag, "toutiao iAdFactory = " + iAdFactory);
                break;
            case 10:
                if (AdSdkManager.getInstance().isKsInit()) {
                    iAdFactory = new KsAdFactory(context);
                }
                XLog.e(tag, "ks iAdFactory = " + iAdFactory);
                break;
            case 12:
                if (AdSdkManager.getInstance().isTouTiaoReady()) {
                    iAdFactory = new TouTiaoAdFactory(context, 12);
                }
                XLog.e(tag, "gromore iAdFactory = " + iAdFactory);
                break;
            case 22:
                if (AdSdkManager.getInstance().isHuaweiInit()) {
                    iAdFactory = new HuaweiAdFactory(context);
                }
                XLog.e(tag, "huawei iAdFactory = " + iAdFactory);
                break;
            case 19:
                if (AdSdkManager.getInstance().isXiaomiInit()) {
                    iAdFactory = new XiaomiAdFactory(context);
                }
                XLog.e(tag, "xiaomi iAdFactory = " + iAdFactory);
                break;
            case 16:
                if (AdSdkManager.getInstance().isOppoInit()) {
                    iAdFactory = new OppoAdFactory(context);
                }
                XLog.e(tag, "oppo iAdFactory = " + iAdFactory);
                break;
            case 15:
                if (AdSdkManager.getInstance().isVivoInit()) {
                    iAdFactory = new VivoAdFactory(context);
                }
                XLog.e(tag, "vivo iAdFactory = " + iAdFactory);
                break;
            case 17:
                if (AdSdkManager.getInstance().isTopOnInit()) {
                    iAdFactory = new TopOnAdFactory(context);
                }
                XLog.e(tag, "topon iAdFactory = " + iAdFactory);
                break;
            case 20:
                if (AdSdkManager.getInstance().isWindmillInit()) {
                    iAdFactory = new WindmillAdFactory(context);
                }
                XLog.e(tag, "windmil iAdFactory = " + iAdFactory);
                break;
            case 6:
                // Source 6 has no readiness check, so a YpNativeAdLoader is built on every call
                // with this id.
                iAdFactory = new YpNativeAdLoader(context);
                XLog.e(tag, "yy iAdFactory = " + iAdFactory);
                break;
            case 31:
                // Source 31 is built only when the named class can be found at run time through
                // XSystemUtil.hasClass.
                if (XSystemUtil.hasClass("com.zennoro.ad.utils.YyhlAdRequestUtils")) {
                    iAdFactory = new YyhlAdFactory(context);
                }
                XLog.e(tag, "yyhl iAdFactory = " + iAdFactory);
                break;
            default:
                XLog.e(tag, "default");
                break;
        }
        // Unknown ids and unready SDKs fall back to the one shared DefaultAdFactory, which is not
        // added to the factories list and is released separately by destroy.
        if (iAdFactory == null) {
            if (fallbackFactory == null) fallbackFactory = new DefaultAdFactory();
            iAdFactory = fallbackFactory;
        } else if (null != factories) {
            factories.add(iAdFactory);
        }
        return iAdFactory;
    }

    /**
     * Timeout path for a banner: reports "TimeOut" through notifyAdFailed, which already clears
     * the request for a non-zero id; the extra clearRequest also covers id zero.
     */
    private void onBannerTimeout(SdkInfo sdkInfo, ActivityAdListener adListener, long requestId) {
        XLog.e(tag, "loadBannerAd TimeOut");
        notifyAdFailed(sdkInfo, "TimeOut", adListener);
        clearRequest(requestId);
    }

    /**
     * One attempt in the banner chain: tries the config at position and, via the wrapped
     * listener's onAdError, calls itself with position + 1 until a source succeeds, the list runs
     * out or three attempts are spent.
     */
    private void loadBannerWithRetry(ViewGroup viewGroup, List<AdConfigBean> configBeanList, int position, RequestAdInfo requestAdInfo, String error, ActivityAdListener adListener) {
        SdkInfo sdkInfo = requestAdInfo.getSdkInfo();
        final long requestId = sdkInfo.getRequestId();

        // 超时之后不再回调
        if (!activeRequests.containsKey(requestId)) {
            XLog.e(tag, "loadBannerAd 已经超时");
            return;
        }

        // Positions 0 to 2 are tried, so at most three sources; with two configs, position 2 fails
        // here and the caller gets the last source's error, or "首次请求" when the list was empty.
        if (position > 2 || configBeanList.size() <= position) {
            XLog.e(tag, "loadBannerAd 不需要再次请求 number = " + position);
            notifyAdFailed(sdkInfo, error, adListener);
            return;
        }
        AdConfigBean configBean = configBeanList.get(position);
        if (configBean == null) {
            return;
        }
        XLog.e(tag, "loadBannerAd " + "第" + (position + 1) + "次请求，开始请求广告源：" + configBean.getAdSourceId() + ", adId = " + sdkInfo.getUuAdId() + ", adPlaceId = " + configBean.getAdPlaceId());
        DefaultAdFactory iAdFactory = createAdFactory(configBean.getAdSourceId());
        if (iAdFactory == null) {
            return;
        }
        // The shared SdkInfo is overwritten with the current source's version, source name and
        // place id, so the caller always sees the source of the latest attempt.
        sdkInfo.setSdkVersion(iAdFactory.getSdkVersion());
        sdkInfo.setSource(iAdFactory.getSource());
        sdkInfo.setAdPlaceId(configBean.getAdPlaceId());

        // Attempts are counted from 1, e.g. the second source sets request times to 2.
        sdkInfo.setRequestTimes(position + 1);
        notifyRequestStart(sdkInfo, configBean, adListener);
        // Wraps the caller's listener so source events go through the notify helpers with this
        // attempt's config, and errors advance the chain.
        ActivityAdListener listener = new ActivityAdListener() {
            @Override
            public void onAdStart(SdkInfo sdkInfo2) {
                // A success that arrives after a timeout is logged and dropped, so the caller
                // never gets both a timeout failure and an ad.
                if (activeRequests.containsKey(requestId)) {
                    XLog.e(tag, "loadBannerAd adSuccess requestId = " + requestId);
                    if (adListener != null) {
                        adListener.onAdStart(sdkInfo2);
                    }
                    notifyAdLoaded(sdkInfo2);
                } else {
                    XLog.d(tag, "loadBannerAd adSuccess but timeout requestId = " + requestId);
                }
            }

            @Override
            public void onAdError(SdkInfo sdkInfo2, String errorMsg) {
                XLog.e(tag, "loadBannerAd 请求失败 err = " + errorMsg);
                // Retries with the error message from this source, which becomes the final message
                // if no later source succeeds.
                loadBannerWithRetry(viewGroup, configBeanList, position + 1, requestAdInfo, errorMsg, adListener);
            }

            @Override
            public void onAdClick(SdkInfo sdkInfo2) {
                notifyAdClick(sdkInfo2, configBean, adListener);
            }

            @Override
            public void onAdShow(SdkInfo sdkInfo2) {
                notifyAdShow(sdkInfo2, configBean, adListener);
            }

            @Override
            public void onAdComplete(SdkInfo sdkInfo2) {

            }

            @Override
            public void onAdClose(SdkInfo sdkInfo2, boolean isUserClick) {
                notifyAdClose(sdkInfo2, isUserClick, adListener);
            }

            @Override
            public void onAdReady(SdkInfo sdkInfo2) {
            }

            @Override
            public void onAdPrepare(SdkInfo sdkInfo2) {
                if (adListener != null) {
                    adListener.onAdPrepare(sdkInfo2);
                }
            }

            @Override
            public Activity getActivity() {
                if (adListener != null) {
                    return adListener.getActivity();
                }
                return null;
            }
        };
        // A throw from the source factory is caught and logged only; the chain does not advance
        // from here.
        try {
            iAdFactory.loadBannerAd(viewGroup, requestAdInfo, listener);
        } catch (Throwable th) {
            XLog.e(tag, "getNativeAd fail");
        }
    }

    @Override
    public void loadBannerAd(ViewGroup viewGroup, RequestAdInfo requestAdInfo, ActivityAdListener adListener) {
        if (requestAdInfo == null) {
            XLog.e(tag, "loadBannerAd Ad requestAdInfo is null");
            return;
        }
        int position = requestAdInfo.getPosition();
        int requestCode = requestAdInfo.getRequestCode();

        int adReqWidth = requestAdInfo.getWidth();
        // A width between the shorter and the longer screen side is shifted down by the gap to the
        // longer side: on a 1080×2340 screen, 2000 becomes 1080 − 340 = 740, while 1200 gives −60
        // and is set to −1; widths outside that range stay as given.
        if (adReqWidth > 0) {
            int screenWidth = ScreenUtils.getScreenWidth();
            int screenHeight = ScreenUtils.getScreenHeight();
            int minWidth = Math.min(screenWidth, screenHeight);
            int maxWidth = Math.max(screenWidth, screenHeight);

            if (adReqWidth > minWidth && adReqWidth <= maxWidth) {
                adReqWidth = minWidth - (maxWidth - adReqWidth);
                if (adReqWidth <= 0) adReqWidth = -1;
            }
            requestAdInfo.setWidth(adReqWidth);
        }

        // A fresh id per call; it keys activeRequests and timeoutTasks for the whole life of this
        // request.
        final long requestId = generateRequestId(requestCode);
        SdkInfo sdkInfo = new SdkInfo(requestAdInfo);
        sdkInfo.setRequestId(requestId);
        sdkInfo.setRequestCode(requestCode);
        sdkInfo.setAdType(3);
        notifyAdRequested(sdkInfo, adListener);

        if (adRequestBlocked) {
            notifyAdFailed(sdkInfo, "不允许请求广告", adListener);
            return;
        }

        // A later load replaces timeoutTask; clearRequest removes the timeout registered for the
        // finished request.
        timeoutTask = () -> onBannerTimeout(sdkInfo, adListener, requestId);
        timeoutTasks.put(requestId, timeoutTask);
        // The config lookup is asynchronous; nothing is marked live and no timeout is posted until
        // its success callback runs.
        AdLoadManager.loadAdByPosition(position, disabledAdSources, new IAdSource() {

            @Override
            public void fail(int code, long delay, String errMsg, String msg) {
                XLog.e(tag, "loadBannerAd getAdConfigList fail = " + msg);
                // A failed config lookup ends the request at once, before it was ever added to
                // activeRequests.
                notifyAdFailed(sdkInfo, msg, adListener);
            }

            @Override
            public void success(List<AdConfigBean> configBeanList, AdConfigListBean adConfigListBean) {
                XLog.e(tag, "loadBannerAd getAdConfigList success size = " + configBeanList.size());
                // Must precede loadBannerWithRetry, whose first check drops any request id that is
                // not in activeRequests.
                activeRequests.put(requestId, 1);
                requestAdInfo.setSdkInfo(sdkInfo);
                loadBannerWithRetry(viewGroup, configBeanList, 0, requestAdInfo, "首次请求", adListener);
                // Posts whatever runnable the shared field holds when this callback runs, with a
                // 15-second delay, after the first attempt has started.
                if (timeoutTask != null) {
                    handler.postDelayed(timeoutTask, 15000);
                }
            }
        });
    }

    /**
     * Interaction timeout; private, reached from outside the instance through
     * dispatchInteractionTimeout.
     */
    private void onInteractionTimeout(SdkInfo sdkInfo, YyAdListener adListener, long requestId) {
        XLog.e(tag, "loadInteractionAd TimeOut");
        notifyAdFailed(sdkInfo, "TimeOut", adListener);
        clearRequest(requestId);
    }

    /**
     * Same three-attempt chain as the banner version; inertiaMode picks which source call is made,
     * so type 5 requests stay type 5 on every retry.
     */
    final void loadInteractionWithRetry(List<AdConfigBean> configBeanList, int position, RequestAdInfo requestAdInfo, String errorMsg, final int inertiaMode, YyAdListener adListener) {
        SdkInfo sdkInfo = requestAdInfo.getSdkInfo();
        final long requestId = sdkInfo.getRequestId();

        // 超时之后不再回调
        if (!activeRequests.containsKey(requestId)) {
            XLog.e(tag, "loadInteractionAd 已经超时");
            return;
        }

        if (position > 2 || configBeanList.size() <= position) {
            XLog.e(tag, "loadInteractionAd 不需要再次请求 number = " + position);
            notifyAdFailed(sdkInfo, errorMsg, adListener);
            return;
        }
        AdConfigBean configBean = configBeanList.get(position);
        if (configBean == null) {
            return;
        }
        XLog.e(tag, "loadInteractionAd " + "第" + (position + 1) + "次请求，开始请求广告源：" + configBean.getAdSourceId() + ", adId = " + sdkInfo.getUuAdId() + ", adPlaceId = " + configBean.getAdPlaceId());
        DefaultAdFactory iAdFactory = createAdFactory(configBean.getAdSourceId());
        if (iAdFactory == null) {
            return;
        }
        sdkInfo.setSdkVersion(iAdFactory.getSdkVersion());
        sdkInfo.setSource(iAdFactory.getSource());
        sdkInfo.setAdPlaceId(configBean.getAdPlaceId());

        sdkInfo.setRequestTimes(position + 1);
        notifyRequestStart(sdkInfo, configBean, adListener);
        YyAdListener yyAdListener = new YyAdListener() {
            @Override
            public void onAdLoaded(SdkInfo sdkInfo2, YyAd yyAd) {
                if (activeRequests.containsKey(requestId)) {
                    XLog.e(tag, "loadInteractionAd adSuccess requestId = " + requestId);
                    if (adListener != null) {
                        adListener.onAdLoaded(sdkInfo2, yyAd);
                    }
                    notifyAdLoaded(sdkInfo2);
                } else {
                    XLog.d(tag, "loadInteractionAd adSuccess but timeout requestId = " + requestId);
                }
            }

            @Override
            public void onAdError(SdkInfo sdkInfo2, String errorMsg) {
                XLog.e(tag, "loadInteractionAd 请求失败 err = " + errorMsg);
                loadInteractionWithRetry(configBeanList, position + 1, requestAdInfo, errorMsg, inertiaMode, adListener);
            }

            @Override
            public void onAdClick(SdkInfo sdkInfo2) {
                notifyAdClick(sdkInfo2, configBean, adListener);
            }

            @Override
            public void onAdShow(SdkInfo sdkInfo2) {
                notifyAdShow(sdkInfo2, configBean, adListener);
            }

            @Override
            public void onAdComplete(SdkInfo sdkInfo2) {

            }

            @Override
            public void onAdClose(SdkInfo sdkInfo2, boolean isUserClick) {
                notifyAdClose(sdkInfo2, isUserClick, adListener);
            }

            @Override
            public void onAdReady(SdkInfo sdkInfo2) {
            }
        };
        try {
            // Mode 5 goes to the source's new-style interstitial loader; every other value uses
            // the classic loader.
            if (inertiaMode == 5) {
                iAdFactory.loadNewInteractionAd(requestAdInfo, yyAdListener);
            } else {
                iAdFactory.loadInteractionAd(requestAdInfo, yyAdListener);
            }
        } catch (Throwable th) {
            XLog.e(tag, "getInteractionAd fail");
        }
    }

    /**
     * Shared body for both interstitial entry points: interactionType is stored as the SdkInfo ad
     * type and also chooses the quota type and the source loader used later.
     */
    public void loadInteractionAdOfType(RequestAdInfo requestAdInfo, YyAdListener adListener, int interactionType) {
        XLog.e(tag, "loadInteractionAd adType = " + interactionType + ", requestAdInfo = " + requestAdInfo);
        if (requestAdInfo == null) {
            XLog.e(tag, "loadInteractionAd Ad requestAdInfo is null");
            return;
        }
        int position = requestAdInfo.getPosition();
        int requestCode = requestAdInfo.getRequestCode();

        int adReqWidth = requestAdInfo.getWidth();
        if (adReqWidth > 0) {
            int screenWidth = ScreenUtils.getScreenWidth();
            int screenHeight = ScreenUtils.getScreenHeight();
            int minWidth = Math.min(screenWidth, screenHeight);
            int maxWidth = Math.max(screenWidth, screenHeight);

            if (adReqWidth > minWidth && adReqWidth <= maxWidth) {
                adReqWidth = minWidth - (maxWidth - adReqWidth);
                if (adReqWidth <= 0) adReqWidth = -1;
            }
            requestAdInfo.setWidth(adReqWidth);
        }
        final long requestId = generateRequestId(requestCode);
        SdkInfo sdkInfo = new SdkInfo(requestAdInfo);
        sdkInfo.setRequestId(requestId);
        sdkInfo.setRequestCode(requestCode);
        sdkInfo.setAdType(interactionType);
        notifyAdRequested(sdkInfo, adListener);

        if (adRequestBlocked) {
            notifyAdFailed(sdkInfo, "不允许请求广告", adListener);
            return;
        }

        // Quota type 4 for the new-style interstitial, 3 for the classic one, e.g. interactionType
        // 5 checks quota type 4.
        int baseAdType = interactionType == 5 ? 4 : 3;
        AdQuotaManager.AdQuotaData adQuotaData = new AdQuotaManager.AdQuotaData();
        // isAllowRequestAd both checks the limit and fills adQuotaData; a refused request fails
        // with a limit message before any timeout is registered.
        if (!AdQuotaManager.isAllowRequestAd(context, baseAdType, this, adQuotaData)) {
            XLog.e(tag, "loadInteractionAd 广告展示次数已达上限 position = " + position);
            notifyAdFailed(sdkInfo, "插屏广告展示次数已达上限", adListener);
            return;
        }
        // The timeout runnable is built as a RequestTask carrying this factory, the SdkInfo,
        // listener and request id.
        timeoutTask = new RequestTask(this, sdkInfo, adListener, requestId);
        timeoutTasks.put(requestId, timeoutTask);
        // A non-zero bottomAdId from the quota check replaces the caller's position for the config
        // lookup; zero keeps the original position.
        int adid = adQuotaData.bottomAdId;
        if (adid != 0) {
            XLog.e(tag, "baseAdid/position = " + adid);
            position = adid;
        }
        // The callback receives the request id, SdkInfo and interactionType so it can continue the
        // chain through loadInteractionWithRetry.
        AdLoadManager.loadAdByPosition(position, disabledAdSources, new InteractionConfigCallback(this, sdkInfo, adListener, requestId, requestAdInfo, interactionType));
    }

    @Override
    public void loadNewInteractionAd(RequestAdInfo requestAdInfo, YyAdListener adListener) {
        loadInteractionAdOfType(requestAdInfo, adListener, 5);
    }

    @Override
    public void loadInteractionAd(RequestAdInfo requestAdInfo, YyAdListener adListener) {
        loadInteractionAdOfType(requestAdInfo, adListener, 4);
    }

    /**
     * Native timeout: same failure and clearing steps as the other timeout handlers, for
     * AdListListener callers.
     */
    private void onNativeTimeout(SdkInfo sdkInfo, AdListListener adListener, long requestId) {
        XLog.e(tag, "loadNativeAd TimeOut");
        notifyAdFailed(sdkInfo, "TimeOut", adListener);
        clearRequest(requestId);
    }

    /**
     * Three-attempt chain for native and draw-feed ads; the loader used per source depends on the
     * request's draw-feed flag and the config's position type.
     */
    final void loadNativeWithRetry(List<AdConfigBean> configBeanList, int position, RequestAdInfo requestAdInfo, String errorMsg, AdListListener adListener) {
        SdkInfo sdkInfo = requestAdInfo.getSdkInfo();
        final long requestId = sdkInfo.getRequestId();

        // 超时之后不再回调
        if (!activeRequests.containsKey(requestId)) {
            XLog.e(tag, "getExpressAd 已经超时");
            return;
        }

        if (position > 2 || configBeanList.size() <= position) {
            XLog.e(tag, "getExpressAd 不需要再次请求 number = " + position);
            notifyAdFailed(sdkInfo, errorMsg, adListener);
            return;
        }
        AdConfigBean configBean = configBeanList.get(position);
        if (configBean == null) {
            return;
        }
        XLog.e(tag, "getExpressAd " + "第" + (position + 1) + "次请求，开始请求广告源：" + configBean.getAdSourceId() + ", adId = " + sdkInfo.getUuAdId() + ", adPlaceId = " + configBean.getAdPlaceId());
        DefaultAdFactory iAdFactory = createAdFactory(configBean.getAdSourceId());
        if (iAdFactory == null) {
            return;
        }
        sdkInfo.setSdkVersion(iAdFactory.getSdkVersion());
        sdkInfo.setSource(iAdFactory.getSource());
        sdkInfo.setAdPlaceId(configBean.getAdPlaceId());

        sdkInfo.setRequestTimes(position + 1);
        notifyRequestStart(sdkInfo, configBean, adListener);
        AdListListener listListener = new AdListListener() {
            @Override
            public void onAdListLoaded(SdkInfo sdkInfo2, List<YyAd> ads) {
                // Before forwarding, the SdkInfo gets the express flag of the first ad and the
                // number of ads, e.g. a list of three sets ad count 3; an empty or null list
                // leaves both unset.
                if (activeRequests.containsKey(requestId)) {
                    XLog.e(tag, "getExpressAd adSuccess requestId = " + requestId);
                    if (adListener != null) {
                        // These SdkInfo updates happen only when a caller listener exists;
                        // notifyAdLoaded runs either way.
                        if (sdkInfo2 != null) {
                            if (ads != null && ads.size() > 0) {
                                if (ads.get(0) != null) {
                                    sdkInfo2.setNativeExpress(ads.get(0).isNativeExpress());
                                }
                                sdkInfo2.setAdNum(ads.size());
                            }
                        }
                        adListener.onAdListLoaded(sdkInfo2, ads);
                    }
                    notifyAdLoaded(sdkInfo2);
                } else {
                    XLog.d(tag, "getExpressAd adSuccess but timeout requestId = " + requestId);
                }
            }

            @Override
            public void onAdError(SdkInfo sdkInfo2, String errorMsg) {
                XLog.e(tag, "getExpressAd 请求失败 err = " + errorMsg);
                loadNativeWithRetry(configBeanList, position + 1, requestAdInfo, errorMsg, adListener);
            }

            @Override
            public void onAdClick(SdkInfo sdkInfo2) {
                notifyAdClick(sdkInfo2, configBean, adListener);
            }

            @Override
            public void onAdShow(SdkInfo sdkInfo2) {
                notifyAdShow(sdkInfo2, configBean, adListener);
            }

            @Override
            public void onAdComplete(SdkInfo sdkInfo2) {

            }

            @Override
            public void onAdClose(SdkInfo sdkInfo2, boolean isUserClick) {
            }

            @Override
            public void onAdReady(SdkInfo sdkInfo2) {
            }
        };
        // The draw-feed flag set by loadExpressDrawFeedAd takes precedence over the config's
        // position type.
        if (requestAdInfo.isExpressDrawFeedAd()) {
            try {
                iAdFactory.loadExpressDrawFeedAd(requestAdInfo, listListener);
            } catch (Throwable th) {
                XLog.e(tag, "getNativeAd fail");
            }
        } else {
            // Position type 2 uses the template loader; 1 and any other value use the plain native
            // loader.
            int positionType = configBean.getPositionType();
            if (positionType == 1) {
                try {
                    iAdFactory.loadNativeAd(requestAdInfo, listListener);
                } catch (Throwable th) {
                    XLog.e(tag, "getNativeAd fail");
                }
            } else if (positionType == 2) {
                try {
                    iAdFactory.loadNativeTemplateAd(requestAdInfo, listListener);
                } catch (Throwable th) {
                    XLog.e(tag, "getNativeAd fail");
                }
            } else {
                try {
                    iAdFactory.loadNativeAd(requestAdInfo, listListener);
                } catch (Throwable th) {
                    XLog.e(tag, "getNativeAd fail");
                }
            }
        }
    }

    /**
     * Three-attempt reward-video chain; unlike the other chains, each source factory also receives
     * the stored custom data before loading.
     */
    final void loadRewardVideoWithRetry(List<AdConfigBean> configBeanList, int position, RequestAdInfo requestAdInfo, String error, RewardVideoAdListener rewardVideoAdListener) {
        SdkInfo sdkInfo = requestAdInfo.getSdkInfo();
        final long requestId = sdkInfo.getRequestId();

        // 超时之后不再回调
        if (!activeRequests.containsKey(requestId)) {
            XLog.e(tag, "loadRewardVideoAd 已经超时");
            return;
        }

        if (position > 2 || configBeanList.size() <= position) {
            XLog.e(tag, "loadRewardVideoAd 不需要再次请求 number = " + position);
            notifyAdFailed(sdkInfo, error, rewardVideoAdListener);
            return;
        }
        AdConfigBean configBean = configBeanList.get(position);
        if (configBean == null) {
            return;
        }
        XLog.e(tag, "loadRewardVideoAd " + "第" + (position + 1) + "次请求，开始请求广告源：" + configBean.getAdSourceId() + ", adId = " + sdkInfo.getUuAdId() + ", adPlaceId = " + configBean.getAdPlaceId());
        DefaultAdFactory iAdFactory = createAdFactory(configBean.getAdSourceId());
        if (iAdFactory == null) {
            return;
        }
        // Passes the current customData map, so a setCustomData call made before this attempt is
        // what the source sees.
        iAdFactory.setCustomData(customData);
        sdkInfo.setSdkVersion(iAdFactory.getSdkVersion());
        sdkInfo.setSource(iAdFactory.getSource());
        sdkInfo.setAdPlaceId(configBean.getAdPlaceId());

        sdkInfo.setRequestTimes(position + 1);
        notifyRequestStart(sdkInfo, configBean, rewardVideoAdListener);
        RewardVideoAdListener listener = new RewardVideoAdListener() {
            @Override
            public void onAdError(SdkInfo sdkInfo2, String errorMsg) {
                XLog.e(tag, "loadRewardVideoAd 请求失败 err = " + errorMsg);
                loadRewardVideoWithRetry(configBeanList, position + 1, requestAdInfo, errorMsg, rewardVideoAdListener);
            }

            @Override
            public void onAdClick(SdkInfo sdkInfo2) {
                notifyAdClick(sdkInfo2, configBean, rewardVideoAdListener);
            }

            @Override
            public void onAdShow(SdkInfo sdkInfo2) {
                notifyAdShow(sdkInfo2, configBean, rewardVideoAdListener);
            }

            @Override
            public void onAdComplete(SdkInfo sdkInfo2) {
            }

            @Override
            public void onAdClose(SdkInfo sdkInfo2, boolean isUserClick) {
                notifyAdClose(sdkInfo2, isUserClick, rewardVideoAdListener);
            }

            @Override
            public void onAdLoaded(SdkInfo sdkInfo2, YyAd yyAd) {
                if (activeRequests.containsKey(requestId)) {
                    XLog.e(tag, "loadRewardVideoAd adSuccess requestId = " + requestId);
                    if (rewardVideoAdListener != null) {
                        rewardVideoAdListener.onAdLoaded(sdkInfo2, yyAd);
                    }
                    notifyAdLoaded(sdkInfo2);
                } else {
                    XLog.d(tag, "loadRewardVideoAd adSuccess but timeout requestId = " + requestId);
                }
            }

            @Override
            public void onAdReady(SdkInfo sdkInfo2) {
            }

            // Reward verification is forwarded whenever the source reports it, without checking
            // whether the request is still live.
            @Override
            public void onRewardVerify(SdkInfo sdkInfo2) {
                notifyRewardVerify(sdkInfo2, rewardVideoAdListener);
            }
        };
        try {
            iAdFactory.loadRewardVideoAd(requestAdInfo, listener);
        } catch (Throwable th) {
            XLog.e(tag, "getInteractionAd fail");
        }
    }

    @Override
    public void loadNativeAd(RequestAdInfo requestAdInfo, AdListListener adListener) {
        if (requestAdInfo == null) {
            XLog.e(tag, "loadNativeAd Ad requestAdInfo is null");
            return;
        }
        int position = requestAdInfo.getPosition();
        int requestCode = requestAdInfo.getRequestCode();

        int adReqWidth = requestAdInfo.getWidth();
        if (adReqWidth > 0) {
            int screenWidth = ScreenUtils.getScreenWidth();
            int screenHeight = ScreenUtils.getScreenHeight();
            int minWidth = Math.min(screenWidth, screenHeight);
            int maxWidth = Math.max(screenWidth, screenHeight);

            if (adReqWidth > minWidth && adReqWidth <= maxWidth) {
                adReqWidth = minWidth - (maxWidth - adReqWidth);
                if (adReqWidth <= 0) adReqWidth = -1;
            }
            requestAdInfo.setWidth(adReqWidth);
        }
        final long requestId = generateRequestId(requestCode);
        SdkInfo sdkInfo = new SdkInfo(requestAdInfo);
        sdkInfo.setRequestId(requestId);
        sdkInfo.setRequestCode(requestCode);
        sdkInfo.setAdType(2);
        notifyAdRequested(sdkInfo, adListener);

        if (adRequestBlocked) {
            notifyAdFailed(sdkInfo, "不允许请求广告", adListener);
            return;
        }

        AdQuotaManager.AdQuotaData adQuotaData = new AdQuotaManager.AdQuotaData();
        if (!AdQuotaManager.isAllowRequestAd(context, 2, this, adQuotaData)) {
            XLog.e(tag, "loadNativeAd 广告展示次数已达上限 position = " + position);
            notifyAdFailed(sdkInfo, "原生广告展示次数已达上限", adListener);
            return;
        }
        // A zero bottomAdId means the quota check supplied no override, so the caller's position
        // is used.
        int adid = adQuotaData.bottomAdId;
        if (adid != 0) {
            XLog.e(tag, "baseAdid/position = " + adid);
            position = adid;
        }
        XLog.e(tag, "loadNativeAd");
        timeoutTask = () -> onNativeTimeout(sdkInfo, adListener, requestId);
        timeoutTasks.put(requestId, timeoutTask);
        // NativeSourceLoader receives the request id and request info so it can start
        // loadNativeWithRetry from the lookup result.
        AdLoadManager.loadAdByPosition(position, disabledAdSources, new NativeSourceLoader(this, sdkInfo, adListener, requestId, requestAdInfo));
    }

    @Override
    public void loadExpressDrawFeedAd(RequestAdInfo requestAdInfo, AdListListener adListener) {
        if (requestAdInfo == null) {
            XLog.e(tag, "loadNativeAd Ad requestAdInfo is null");
            return;
        }
        requestAdInfo.setExpressDrawFeedAd(true);
        this.loadNativeAd(requestAdInfo, adListener);
    }

    /**
     * Reward-video timeout: reports "TimeOut" to the reward listener and clears the request.
     */
    private void onRewardVideoTimeout(SdkInfo sdkInfo, RewardVideoAdListener adListener, long requestId) {
        XLog.e(tag, "loadRewardVideoAd TimeOut");
        notifyAdFailed(sdkInfo, "TimeOut", adListener);
        clearRequest(requestId);
    }

    @Override
    public void loadRewardVideoAd(RequestAdInfo requestAdInfo, RewardVideoAdListener adListener) {
        XLog.e(tag, "loadRewardVideoAd requestAdInfo = " + requestAdInfo);
        if (requestAdInfo == null) {
            XLog.e(tag, "loadRewardVideoAd Ad requestAdInfo is null");
            return;
        }
        int position = requestAdInfo.getPosition();
        int requestCode = requestAdInfo.getRequestCode();
        int adReqWidth = requestAdInfo.getWidth();
        if (adReqWidth > 0) {
            int screenWidth = ScreenUtils.getScreenWidth();
            int screenHeight = ScreenUtils.getScreenHeight();
            int minWidth = Math.min(screenWidth, screenHeight);
            int maxWidth = Math.max(screenWidth, screenHeight);
            if (adReqWidth > minWidth && adReqWidth <= maxWidth) {
                adReqWidth = minWidth - (maxWidth - adReqWidth);
                if (adReqWidth <= 0) adReqWidth = -1;
            }
            requestAdInfo.setWidth(adReqWidth);
        }
        final long requestId = generateRequestId(requestCode);
        SdkInfo sdkInfo = new SdkInfo(requestAdInfo);
        sdkInfo.setRequestId(requestId);
        sdkInfo.setRequestCode(requestCode);
        sdkInfo.setAdType(6);
        notifyAdRequested(sdkInfo, adListener);

        if (adRequestBlocked) {
            notifyAdFailed(sdkInfo, "不允许请求广告", adListener);
            return;
        }

        // Quota type 6 matches toAdTypeCode(6), so limits and the show and click records share one
        // type code.
        AdQuotaManager.AdQuotaData adQuotaData = new AdQuotaManager.AdQuotaData();
        if (!AdQuotaManager.isAllowRequestAd(context, 6, this, adQuotaData)) {
            XLog.e(tag, "loadRewardVideoAd 广告展示次数已达上限 position = " + position);
            notifyAdFailed(sdkInfo, "插屏广告展示次数已达上限", adListener);
            return;
        }
        int adid = adQuotaData.bottomAdId;
        if (adid != 0) {
            XLog.e(tag, "baseAdid/position = " + adid);
            position = adid;
        }
        timeoutTask = () -> onRewardVideoTimeout(sdkInfo, adListener, requestId);
        timeoutTasks.put(requestId, timeoutTask);
        // RewardVideoConfigCallback receives the request info and id so it can continue through
        // loadRewardVideoWithRetry.
        AdLoadManager.loadAdByPosition(position, disabledAdSources, new RewardVideoConfigCallback(this, sdkInfo, adListener, requestAdInfo, requestId));
    }

    /**
     * Splash timeout: fails the request with "TimeOut" and clears it, like the other handlers.
     */
    private void onSplashTimeout(SdkInfo sdkInfo, AdCheckListener adListener, long requestId) {
        XLog.e(tag, "loadSplashAd TimeOut");
        notifyAdFailed(sdkInfo, "TimeOut", adListener);
        clearRequest(requestId);
    }

    /**
     * Splash chain; unlike the others it tolerates a null request info and also needs the activity
     * and container view for each source.
     */
    final void loadSplashWithRetry(Activity activity, ViewGroup viewGroup, List<AdConfigBean> configBeanList, int position, RequestAdInfo requestAdInfo, String error, AdCheckListener adListener) {
        if (requestAdInfo == null) {
            XLog.e(tag, "getSplashAd Ad requestAdInfo is null");
            return;
        }
        SdkInfo sdkInfo = requestAdInfo.getSdkInfo();
        final long requestId = sdkInfo.getRequestId();

        // 超时之后不再回调
        if (!activeRequests.containsKey(requestId)) {
            XLog.e(tag, "getSplashAd 已经超时");
            return;
        }

        if (position > 2 || configBeanList.size() <= position) {
            XLog.e(tag, "getSplashAd 不需要再次请求 number = " + position);
            notifyAdFailed(sdkInfo, error, adListener);
            return;
        }
        AdConfigBean configBean = configBeanList.get(position);
        if (configBean == null) {
            return;
        }
        XLog.e(tag, "getSplashAd " + "第" + (position + 1) + "次请求，开始请求广告源：" + configBean.getAdSourceId() + ", adId = " + sdkInfo.getUuAdId() + ", adPlaceId = " + configBean.getAdPlaceId());
        DefaultAdFactory iAdFactory = createAdFactory(configBean.getAdSourceId());
        if (iAdFactory == null) {
            return;
        }
        sdkInfo.setSdkVersion(iAdFactory.getSdkVersion());
        sdkInfo.setSource(iAdFactory.getSource());
        sdkInfo.setAdPlaceId(configBean.getAdPlaceId());

        sdkInfo.setRequestTimes(position + 1);
        notifyRequestStart(sdkInfo, configBean, adListener);
        AdCheckListener listener = new AdCheckListener() {
            @Override
            public void onAdError(SdkInfo sdkInfo2, String errorMsg) {
                XLog.e(tag, "getSplashAd 请求失败 err = " + errorMsg);
                loadSplashWithRetry(activity, viewGroup, configBeanList, position + 1, requestAdInfo, errorMsg, adListener);
            }

            @Override
            public void onAdReceived(SdkInfo sdkInfo2, YyAd ad) {
                XLog.d(tag, "getSplashAd onAdLoadSuccess");
                if (!activeRequests.containsKey(requestId)) {
                    XLog.e(tag, "getSplashAd 已经超时");
                    return;
                }
                notifyAdLoaded(sdkInfo2);
                if (adListener != null) {
                    adListener.onAdReceived(sdkInfo2, ad);
                }
            }

            @Override
            public boolean checkAdValid(SdkInfo sdkInfo2) {
                if (adListener != null) {
                    return adListener.checkAdValid(sdkInfo2);
                }
                return true;
            }

            @Override
            public void onAdClick(SdkInfo sdkInfo2) {
                notifyAdClick(sdkInfo2, configBean, adListener);
            }

            @Override
            public void onAdShow(SdkInfo sdkInfo2) {
                notifyAdShow(sdkInfo2, configBean, adListener);
            }

            @Override
            public void onAdComplete(SdkInfo sdkInfo2) {

            }

            @Override
            public void onAdClose(SdkInfo sdkInfo2, boolean isUserClick) {
                notifyAdClose(sdkInfo2, isUserClick, adListener);
            }

            @Override
            public void onAdReady(SdkInfo sdkInfo2) {
            }
        };
        try {
            iAdFactory.loadSplashAd(activity, requestAdInfo, viewGroup, listener);
        } catch (Throwable th) {
            XLog.e(tag, "getNativeAd fail");
        }
    }

    @Override
    public void loadSplashAd(Activity activity, RequestAdInfo requestAdInfo, ViewGroup viewGroup, AdCheckListener adListener) {
        if (requestAdInfo == null) {
            XLog.e(tag, "loadSplashAd requestAdInfo is null");
            return;
        }
        int position = requestAdInfo.getPosition();
        int requestCode = requestAdInfo.getRequestCode();
        long timeOutMillis = requestAdInfo.getTimeOutMillis();
        final long requestId = generateRequestId(requestCode);
        SdkInfo sdkInfo = new SdkInfo(requestAdInfo);
        sdkInfo.setRequestId(requestId);
        sdkInfo.setRequestCode(requestCode);
        sdkInfo.setAdType(1);
        notifyAdRequested(sdkInfo, adListener);

        if (adRequestBlocked) {
            notifyAdFailed(sdkInfo, "不允许请求广告", adListener);
            return;
        }

        AdQuotaManager.AdQuotaData adQuotaData = new AdQuotaManager.AdQuotaData();
        if (!AdQuotaManager.isAllowRequestAd(context, 1, this, adQuotaData)) {
            XLog.e(tag, "loadSplashAd 广告展示次数已达上限 position = " + position);
            notifyAdFailed(sdkInfo, "开屏广告展示次数已达上限", adListener);
            return;
        }
        // Unlike the other entries, the lookup id is kept in adid: bottomAdId when non-zero,
        // otherwise the caller's position.
        int adid = adQuotaData.bottomAdId;
        if (adid != 0) {
            XLog.e(tag, "baseAdid/position = " + adid);
        } else {
            adid = position;
        }
        XLog.e(tag, "start splash ad requestId = " + requestId);
        timeoutTask = () -> onSplashTimeout(sdkInfo, adListener, requestId);
        timeoutTasks.put(requestId, timeoutTask);
        // The loader gets the activity, container and the timeout read from the request, so it can
        // start loadSplashWithRetry once configs arrive.
        AdLoadManager.loadAdByPosition(adid, disabledAdSources, new SplashSourceLoader(this, sdkInfo, adListener, requestId, requestAdInfo, activity, viewGroup, timeOutMillis));
    }

}
