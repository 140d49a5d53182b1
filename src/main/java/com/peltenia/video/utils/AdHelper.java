/*
 * Loads, caches, shows and reports ads through the ad SDK's AdFactory. Load methods branch on ad
 * type (2 native, 3 and 4 interstitial, 6 reward video). They record a per-key request time used
 * for a one-minute throttle, and they store each loaded YyAd with a timestamp in static maps that
 * are read under a 30-minute lifetime. Show methods take an ad from that cache or, on a miss, load
 * one with the 10000 backup key offset and then display it. The display callbacks feed the
 * caller's AdCallback, stored counters, and the server show and close reports, while the report
 * methods send every SDK event to three analytics sinks.
 */
package com.peltenia.video.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elvetor.ad.bean.RequestAdInfo;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.confusion.AdFactory;
import com.elvetor.ad.interfaces.AdListListener;
import com.elvetor.ad.interfaces.RewardVideoAdListener;
import com.elvetor.ad.interfaces.YyAdListener;
import com.elvetor.ad.main.YyAd;
import com.elvetor.ad.main.YyAdManager;
import com.elvetor.ad.utils.ActivityManager;
import com.elvetor.ad.utils.DensityUtil;
import com.elvetor.ad.utils.ListUtils;
import com.elvetor.ad.utils.StringUtil;
import com.elvetor.ad.utils.XSystemUtil;
import com.zalsarel.lxyzs.R;
import com.zenvora.nmhj.utils.UserTraceUtils;
import com.vallaria.common.constant.BaseConstant;
import com.vallaria.common.utils.YLog;
import com.zennoro.yoyoreport.util.YReporter;
import com.peltenia.video.app.YoYoApplication;
import com.peltenia.video.app.util.ActionLogger;
import com.peltenia.video.app.util.DecimalFormatter;
import com.peltenia.video.app.util.DeviceInfo;
import com.peltenia.video.app.util.KvStore;
import com.peltenia.video.data.model.bean.AdConfigBean;
import com.peltenia.video.data.model.bean.AdReportBean;
import com.peltenia.video.data.model.bean.AdReportResponse;
import com.peltenia.video.data.model.bean.EcpmBean;
import com.peltenia.video.data.model.bean.ReportBehaviorBean;
import com.peltenia.video.ui.widget.dialog.PagLoadingDialog;
import com.peltenia.video.viewmodel.request.AdReportViewModel;

import app.net.AdClickLimiter;
import app.net.AppMeta;
import app.net.DeviceInfoUtil;
import app.net.RiskConfigHolder;

import strings.StringResolver;

import timer.AdCountdownTimer;
import timer.CountdownListener;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.report.ReportUtils;

import toast.ToastHelper;

import app.analytics.EventTracker;

import app.network.AdReportFormatter;
import app.network.DeviceInfoUtils;
import app.network.RequestIdEncoder;

/**
 * Holds only static members. The caches, request times, loading dialog, activity reference and
 * report view model are shared by every caller in the process, so a load started by one screen
 * decides what a later show call from any screen finds in the cache, and a throttle set by one
 * caller also blocks the others.
 */
public class AdHelper {

    /**
     * Log tag for the LogUtils calls made directly by helper methods; many SDK callbacks log under
     * their own tags instead, so filtering on this tag alone does not show the whole ad flow.
     */
    private static final String TAG = StringResolver.decode("", "");
    // 缓存广告对象，key为广告ID，value为缓存的广告对象
    private static Map<Integer, YyAd> adCache = new HashMap<>();
    // 缓存时间，key为广告ID，value为缓存时间戳
    private static Map<Integer, Long> adCacheTime = new HashMap<>();
    // 请求时间，key为广告ID，value为请求时间戳
    private static Map<Integer, Long> requestTime = new HashMap<>();
    // 缓存锁，保证线程安全
    private static final Object cacheLock = new Object();

    /**
     * At most one dialog is kept. showRewardLoading dismisses any earlier dialog through
     * cancelLoading before it assigns a new one, and cancelLoading sets this field back to null
     * after dismissing it.
     */
    private static PagLoadingDialog loadingDialog; // 加载对话框
    /**
     * Five-second auto-close timer for loadingDialog. It is disposed in cancelLoading, and
     * showRewardLoading calls cancelLoading before scheduling a new timer, so an old timer cannot
     * close a newer dialog.
     */
    private static Disposable timerDisposable; // 定时器Disposable
    /**
     * Weak so that the stored activity can still be garbage collected after it is destroyed;
     * getActivity treats a cleared or finishing activity as absent and returns null.
     */
    private static WeakReference<Activity> activityRef; // 当前Activity引用

    /**
     * Extra value added to click, close and show reports only when the ad place is 336 or 337. It
     * is public and mutable, so each report carries whatever value was last assigned at the moment
     * the report is built.
     */
    public static String reportExtraA = StringResolver.decode("", "");
    /**
     * Sent for places 336 and 337 in the click, close and show reports, and also in the
     * load-result and request reports, where reportExtraA is not included.
     */
    public static String reportExtraB = StringResolver.decode("", "");

    /**
     * Created lazily by ensureReportViewModel, prepareReportModel or reportAdBehavior, whichever
     * runs first, and then reused for every later show and close report.
     */
    private static AdReportViewModel reportViewModel; // 广告上报ViewModel

    // 共享缓存插屏上次上报展示的时间
    private static long lastShareCacheShowTime = 0L;

    /**
     * Replaces the stored reference on each call. Show methods that receive a null activity fall
     * back to this reference through getActivity, so it should point at the screen that is visible
     * when an ad is requested.
     */
    public static void setCurrentActivity(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    /**
     * 设置广告标识
     */
    private static void attachAdLabel(int place, AdConfigBean config, boolean ignoreAdPage, Long el) throws Exception {
        // Only logs when no user trace is present; a missing trace does not stop the label from
        // being built and added below.
        if (UserTraceUtils.INSTANCE.getUserTraceBean() == null) {
            LogUtils.i(TAG, StringResolver.decode("", ""));
        }
        LogUtils.i(TAG, StringResolver.decode("", ""));
        // The place argument here is the SDK source level that attachAdLabelDelayed passes in. It
        // selects both the label colours in createAdLabelView and the bottom offset below, so the
        // value 3 behaves differently from every other value.
        View logoView = createAdLabelView(place);
        // Read only for logging; the placement below does not depend on whether the config asks
        // for full screen.
        boolean isFullScreen = config.getFullScreen() == 1;

        LogUtils.i(TAG, StringResolver.decode("", "") + isFullScreen);
        // The label goes on whatever activity ActivityManager reports as current when the delayed
        // call fires, which can be the ad's own screen. When there is none, the method logs and
        // returns without adding anything.
        Activity topActivity = ActivityManager.getInstance().getCurrentActivity();
        if (topActivity == null) {
            LogUtils.e(TAG, StringResolver.decode("", ""), StringResolver.decode("", ""));
            return;
        }
        LogUtils.e(TAG, StringResolver.decode("", ""), StringResolver.decode("", "") + topActivity.getClass().getSimpleName());

        // Unless ignoreAdPage is set, the label is added only when the top activity's class name
        // is one ActivityManager marks as an ad page, so ordinary app screens are left untouched.
        if (ignoreAdPage || ActivityManager.getInstance().isAdPage(topActivity.getClass().getName())) {
            // The decor view is preferred as the parent. android.R.id.content is used only when
            // the decor view is not a ViewGroup.
            View target = topActivity.getWindow().getDecorView();
            ViewGroup content = null;
            if (target instanceof ViewGroup) {
                content = (ViewGroup) target;
            } else {
                content = topActivity.findViewById(android.R.id.content);
            }
            if (content != null) {
                // 添加到根布局
                topActivity.getWindow().getContainer();
                // Added with WRAP_CONTENT (-2) for both width and height. The parent then supplies
                // its own default layout params, and the branch below reads those params to decide
                // how to position the label.
                content.addView(logoView, -2, -2);
                LogUtils.e(TAG, StringResolver.decode("", ""));
            }

            // 设置到底部布局
            ViewGroup.LayoutParams params = logoView.getLayoutParams();
            // The params type depends on the parent. FrameLayout params are anchored with bottom
            // gravity and margins, while other margin-based params get an explicit top margin
            // computed from the parent's measured height.
            if (params instanceof FrameLayout.LayoutParams) {

                int padding = logoView.getPaddingBottom();
                int contentPadding = content.getPaddingBottom();
                LogUtils.i(TAG, StringResolver.decode("", ""), StringResolver.decode("", "") + padding, StringResolver.decode("", "") + contentPadding);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) params;
                // 底部
                layoutParams.gravity = Gravity.BOTTOM;
                // Level 3 sits flush with the bottom edge. Every other level is lifted 65 dp, and
                // every level is indented 20 dp from the left.
                if (place == 3) {
                    layoutParams.bottomMargin = 0; // 距离底部0dp
                } else {
                    layoutParams.bottomMargin = ConvertUtils.dp2px(65.0F); // 距离底部65dp
                }
                layoutParams.leftMargin = ConvertUtils.dp2px(20.0F); // 左边20dp
            } else if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) params;
                // Uses the height from the parent's last measure pass. If the parent has not been
                // measured yet this is 0, and the computed top margin comes out negative.
                int contentHeight = content.getMeasuredHeight();
                int contentPadding = content.getPaddingTop() + content.getPaddingBottom();
                LogUtils.i(TAG, StringResolver.decode("", ""), StringResolver.decode("", "") + contentHeight, StringResolver.decode("", "") + ScreenUtils.getScreenHeight());
                // 底部
                if (place == 3) {
                    // Example: a content height of 2000 px with no padding at density 3 gives 15
                    // dp = 45 px and a top margin of 1955 px, so the label's top edge sits 45 px
                    // above the bottom.
                    layoutParams.topMargin = contentHeight - contentPadding - ConvertUtils.dp2px(15.0F); // 距离底部15dp
                } else {
                    // Same formula with 100 dp. At density 3 that is 300 px, so a 2000 px parent
                    // puts the label's top edge at 1700 px.
                    layoutParams.topMargin = contentHeight - contentPadding - ConvertUtils.dp2px(100.0F); // 距离底部100dp
                }
                layoutParams.leftMargin = ConvertUtils.dp2px(20.0F); // 左边20dp
            }
        }
    }

    /**
     * 简单加载广告（不显示）
     */
    public static void loadAdSimple(Context activity, AdConfigBean adConfigBean, final AdLoadCallback callback) {
        // Delegates to loadAdWithFallback, so interstitials go through the shared-cache loader.
        // The ad is only cached here, never shown; a caller takes it later with peekCachedAd or
        // takeRewardAd.
        loadAdWithFallback(activity, adConfigBean, false, callback);
    }

    /**
     * 加载广告
     */
    public static void loadAd(Context activity, AdConfigBean adConfigBean, AdConfigBean backupConfig, boolean backup, final AdLoadCallback callback) {
        // 空数据防护：adConfigBean 可能为 null
        if (adConfigBean == null) {
            // A null config returns after logging, without calling back. A caller waiting on the
            // callback therefore gets neither onLoaded nor onLoadFailed.
            LogUtils.d(TAG, StringResolver.decode("", ""));
            return;
        }
        // 根据adType决定加载哪种类型的广告
        switch (adConfigBean.getAdType()) {
            // Native ads are requested at the full screen width in pixels.
            case 2:
                loadNativeAd(activity, adConfigBean, callback, ScreenUtils.getScreenWidth());
                break;
            // Types 3 and 4 both load interstitials. loadInterstitialAd then picks the new or the
            // old SDK call from that same type.
            case 3:
            case 4:
                // Only this path uses backupConfig. Its ad place labels the failure, show, click
                // and close reports that loadInterstitialAd sends.
                loadInterstitialAd(activity, adConfigBean, backupConfig, backup, callback);
                break;
            // Reward video ignores backupConfig and keeps only the backup flag for its cache key.
            case 6:
                loadRewardVideoAd(activity, adConfigBean, backup, callback);
                break;
            // Other types only log, and no callback is made.
            default:
                LogUtils.d(TAG, StringResolver.decode("", "") + adConfigBean.getAdType());
        }
    }

    /**
     * 加载广告（插屏走共享缓存）
     */
    public static void loadAdWithFallback(Context activity, AdConfigBean adConfigBean, boolean backup, final AdLoadCallback callback) {
        // 空数据防护：adConfigBean 可能为 null
        if (adConfigBean == null) {
            // Same null handling as loadAd: a log line and a return without any callback.
            LogUtils.d(TAG, StringResolver.decode("", ""));
            return;
        }
        // 根据adType决定加载哪种类型的广告
        switch (adConfigBean.getAdType()) {
            case 2:
                loadNativeAd(activity, adConfigBean, callback, ScreenUtils.getScreenWidth());
                break;
            case 3:
            case 4:
                // Unlike loadAd, interstitials here use the shared-cache loader, which does no
                // throttle check and takes no backup config.
                loadShareCacheInterstitial(activity, adConfigBean, backup, callback);
                break;
            case 6:
                loadRewardVideoAd(activity, adConfigBean, backup, callback);
                break;
            default:
                LogUtils.d(TAG, StringResolver.decode("", "") + adConfigBean.getAdType());
        }
    }

    /**
     * Loads an interstitial with the SDK shared cache enabled and stores it in this helper's
     * cache. The cache check uses the plain ad id, while the loaded ad is stored under the id plus
     * 10000 when backup is true. Callers that load with backup must therefore add the offset when
     * they take the ad, as the show paths do.
     */
    private static void loadShareCacheInterstitial(Context activity, AdConfigBean adverBean, boolean backup, final AdLoadCallback callback) {
        int requestCode = adverBean.getAdId();
        int realRequestCode = requestCode;
        LogUtils.d(TAG, StringResolver.decode("", "") + realRequestCode);
        // 检查是否已有缓存广告
        if (hasCachedAd(realRequestCode)) {
            LogUtils.d(TAG, StringResolver.decode("", ""));
            if (callback != null) {
                callback.onLoaded();
            }
            return;
        }
        // Example: ad id 512 with backup true becomes key 10512; without backup it stays 512. The
        // offset keeps backup loads apart from regular loads of the same id in the request-time
        // and cache maps.
        int BACKUP = (backup ? 10000 : 0);
        int adId = adverBean.getAdId() + BACKUP;
        // A one-element array so that the anonymous listener can change it. Together with the show
        // and close handlers it lets only the first click after each show reach reportAdClick.
        final boolean[] haveClick = {true};
        int adPlace = adverBean.getAdPlace();
        // 记录请求时间
        requestTime.put(adId, System.currentTimeMillis());
        // The request time stored just above is shared with loadInterstitialAd, which does
        // throttle on it. A shared-cache load that is still running therefore blocks a regular
        // interstitial load under the same key for up to a minute.
        AdFactory adFactory = YyAdManager.getAdFactory(activity);

        YyAdListener adListener = new YyAdListener() {
            @Override
            public void onAdComplete(SdkInfo sdkInfo) {
                // Defaults to 1 when the SDK passes no info, so the reported request count always
                // has a value.
                int requestTimes = 1;
                if (sdkInfo != null) {
                    requestTimes = sdkInfo.getRequestTimes();

                }
                LogUtils.d(StringResolver.decode("", ""), StringResolver.decode("", "") + requestTimes);
                Map<String, String> map = new HashMap<>();

                map.put(StringResolver.decode("", ""), String.valueOf(realRequestCode));
                map.put(StringResolver.decode("", ""), String.valueOf(adPlace));
                if (sdkInfo != null) {
                    if (!StringUtil.isNull(sdkInfo.getSdkVersion())) {
                        map.put(StringResolver.decode("", ""), sdkInfo.getSdkVersion());
                    }
                }

                map.put(StringResolver.decode("", ""), String.valueOf(requestTimes));

                ReportManager.reportEventWithParams(StringResolver.decode("", ""), map);

                // Failures of the request report are printed and swallowed, so they cannot break
                // the SDK callback chain.
                try {
                    // 上报广告行为
                    reportAdRequestBasic(StringResolver.decode("", ""), adverBean.getAdPlace(), sdkInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdLoaded(SdkInfo sdkInfo, YyAd yyAd) {
                // 清除请求时间
                requestTime.put(adId, 0L);
                LogUtils.d(StringResolver.decode("", ""), StringResolver.decode("", "") + yyAd);
                // 缓存广告
                cacheAd(adId, yyAd);

                // 通知回调加载完成
                if (callback != null) {
                    // onLoaded fires only after the request time has been cleared and cacheAd has
                    // stored the ad. A callback that immediately calls takeRewardAd with the same
                    // key therefore finds the ad.
                    callback.onLoaded();
                }
                Map<String, String> map = new HashMap<>();

                map.put(StringResolver.decode("", ""), String.valueOf(realRequestCode));
                map.put(StringResolver.decode("", ""), String.valueOf(adPlace));
                if (sdkInfo != null) {
                    if (!StringUtil.isNull(sdkInfo.getSdkVersion())) {
                        map.put(StringResolver.decode("", ""), sdkInfo.getSdkVersion());
                    }
                    if (!StringUtil.isNull(sdkInfo.getSource())) {
                        map.put(StringResolver.decode("", ""), sdkInfo.getSource());
                    }
                }

                // Marks the load result as a success. onAdError sets the same field to false and
                // adds the error message.
                map.put(StringResolver.decode("", ""), String.valueOf(true));
                ReportManager.reportEventWithParams(StringResolver.decode("", ""), map);

                // The load-result report goes through reportAdFailed for successes too, with an
                // empty error. The error message travels in that method's times slot, so here it
                // is empty.
                reportAdFailed(StringResolver.decode("", ""), adverBean.getAdPlace(), StringResolver.decode("", ""), "", "", sdkInfo);
            }

            @Override
            public void onAdError(SdkInfo sdkInfo, String errMsg) {
                // 清除请求时间
                requestTime.put(adId, 0L);
                LogUtils.d(StringResolver.decode("", ""), StringResolver.decode("", "") + errMsg);
                // 通知回调加载失败
                if (callback != null) {
                    // The caller hears about the failure before any analytics are sent, so slow
                    // reporting does not delay it.
                    callback.onLoadFailed(errMsg);
                }
                Map<String, String> map = new HashMap<>();

                map.put(StringResolver.decode("", ""), String.valueOf(realRequestCode));
                map.put(StringResolver.decode("", ""), String.valueOf(adPlace));
                if (sdkInfo != null) {
                    if (!StringUtil.isNull(sdkInfo.getSdkVersion())) {
                        map.put(StringResolver.decode("", ""), sdkInfo.getSdkVersion());
                    }
                    if (!StringUtil.isNull(sdkInfo.getSource())) {
                        map.put(StringResolver.decode("", ""), sdkInfo.getSource());
                    }
                }

                map.put(StringResolver.decode("", ""), String.valueOf(false));
                map.put(StringResolver.decode("", ""), String.valueOf(errMsg));
                ReportManager.reportEventWithParams(StringResolver.decode("", ""), map);

                // errMsg fills the times slot of reportAdFailed, which places it in the times
                // fields of the load-result report.
                reportAdFailed(StringResolver.decode("", ""), adverBean.getAdPlace(), StringResolver.decode("", ""), "", errMsg, sdkInfo);
            }

            @Override
            public void onAdReady(SdkInfo sdkInfo) {

            }

            @Override
            public void onAdShow(SdkInfo sdkInfo) {
                LogUtils.d(StringResolver.decode("", ""), StringResolver.decode("", ""));
                // 记录广告显示
                AdConfigManager.getInstance().onAdDisplayed(adverBean);
                // The click limiter gets recordClick on show, checkRepeatedClick on each click and
                // onAdEvent on close. This record is skipped when no context was passed in.
                if (activity != null) {
                    AdClickLimiter.getInstance().recordClick(adverBean.getAdType(), sdkInfo);
                }

                // Re-arms the click report for this show, so the next click after it is reported.
                haveClick[0] = true;
                // 200ms 内的重复展示不再上报
                long currentTimeMillis = System.currentTimeMillis();
                // Example: a second show callback 150 ms after the first is not reported, while
                // one 250 ms later is reported and becomes the new reference time. The timestamp
                // is static, so the window spans every shared-cache interstitial rather than one
                // ad.
                if (currentTimeMillis - lastShareCacheShowTime < 200L) {
                    return;
                }
                lastShareCacheShowTime = currentTimeMillis;
                reportAdShowBasic(StringResolver.decode("", ""), adverBean.getAdPlace(), "", "", "", sdkInfo);

            }

            @Override
            public void onAdClick(SdkInfo sdkInfo) {
                LogUtils.d(StringResolver.decode("", ""), StringResolver.decode("", ""));
                // 记录广告点击
                AdClickLimiter.getInstance().checkRepeatedClick(adverBean.getAdType(), sdkInfo);

                // The first click after a show is reported and disarms the flag. Later clicks,
                // until the next show, only reach the click limiter.
                if (haveClick[0]) {
                    haveClick[0] = false;
                    reportAdClick(StringResolver.decode("", ""), adverBean.getAdPlace(), "", "", "", sdkInfo);
                }
            }

            @Override
            public void onAdClose(SdkInfo sdkInfo, boolean b) {
                LogUtils.d(StringResolver.decode("", ""), StringResolver.decode("", ""));
                AdClickLimiter.getInstance().onAdEvent(adverBean.getAdType(), sdkInfo);

                // Disarmed on close, so a click arriving after the close is not reported.
                haveClick[0] = false;
                reportAdClose(StringResolver.decode("", ""), adverBean.getAdPlace(), "", "", "", "", sdkInfo);
            }
        };

        // 记录广告请求
        AdConfigManager.getInstance().recordAdRequest(adverBean);

        // The request event is sent before the SDK call, so it always comes before any load
        // callback that the call triggers.
        Map<String, String> map = new HashMap<>();

        map.put(StringResolver.decode("", ""), String.valueOf(realRequestCode));
        map.put(StringResolver.decode("", ""), String.valueOf(adPlace));

        ReportManager.reportEventWithParams(StringResolver.decode("", ""), map);

        // 构建广告请求信息并加载广告
        RequestAdInfo.Builder requestInfo = new RequestAdInfo.Builder()
                .setPosition(realRequestCode) // 广告位置ID
                .setRequestCode(realRequestCode) // 请求码
                .setUseShareCache(true)
                .setRequestPlace(adPlace); // 广告位ID


        // Type 4 uses the SDK's new interstitial call and any other type the older one; both share
        // the same listener.
        if (adverBean.getAdType() == 4) {
            // 加载新版插屏广告
            adFactory.loadNewInteractionAd(requestInfo.build(), adListener);
        } else {
            adFactory.loadInteractionAd(requestInfo.build(), adListener);
        }
    }

    /**
     * 加载插屏广告
     */
    private static void loadInterstitialAd(Context activity, AdConfigBean adConfigBean, AdConfigBean defaultConfig, boolean backup, AdLoadCallback callback) {
        // Same flow as the shared-cache loader but without the shared cache. It adds a one-minute
        // throttle per key and posts behaviour codes 50 to 55 to the app event view model at
        // request completion, load, error, show, click and close.
        int requestCode = adConfigBean.getAdId();
        LogUtils.d(TAG, StringResolver.decode("", "") + requestCode);
        // 检查是否已有缓存广告
        if (hasCachedAd(requestCode)) {
            LogUtils.d(TAG, StringResolver.decode("", ""));
            if (callback != null) {
                callback.onLoaded();
            }
            return;
        }
        int BACKUP = (backup ? 10000 : 0);
        // Example: backup true turns id 512 into 10512. The throttle check, request time and cache
        // entry below all use that key, while the cache check above uses the plain id.
        int adId = adConfigBean.getAdId() + BACKUP;
        // 检查请求是否过于频繁
        if (isRequestThrottled(adId)) {
            LogUtils.d(TAG, StringResolver.decode("", ""));
            if (callback != null) {
                // Throttled calls fail at once with a fixed message instead of waiting for the
                // request already in progress.
                callback.onLoadFailed(StringResolver.decode("", ""));
            }
            return;
        }
        final boolean[] haveClick = {true};
        int adPlace = adConfigBean.getAdPlace();
        // 记录请求时间
        requestTime.put(adId, System.currentTimeMillis());
        AdFactory adFactory = YyAdManager.getAdFactory(activity);

        YyAdListener adListener = new YyAdListener() {
            @Override
            public void onAdComplete(SdkInfo sdkInfo) {
                int requestTimes = 1;
                if (sdkInfo != null) {
                    requestTimes = sdkInfo.getRequestTimes();

                }
                LogUtils.d(StringResolver.decode("", ""), StringResolver.decode("", "") + requestTimes);
                Map<String, String> map = new HashMap<>();

                map.put(StringResolver.decode("", ""), String.valueOf(requestCode));
                map.put(StringResolver.decode("", ""), String.valueOf(adPlace));
                if (sdkInfo != null) {
                    if (!StringUtil.isNull(sdkInfo.getSdkVersion())) {
                        map.put(StringResolver.decode("", ""), sdkInfo.getSdkVersion());
                    }
                }

                map.put(StringResolver.decode("", ""), String.valueOf(requestTimes));

                ReportManager.reportEventWithParams(StringResolver.decode("", ""), map);

                // Codes 50 to 55 tag each lifecycle step for the event view model's observers.
                // Each carries the config's ad id and place, and only the error step adds the
                // message.
                ReportBehaviorBean rbb = new ReportBehaviorBean(
                        50,
                        String.valueOf(adConfigBean.getAdId()),
                        String.valueOf(adConfigBean.getAdPlace()),
                        "");
                YoYoApplication.eventViewModelInstance.getReportBehaviorEvent().setValue(rbb);

                try {
                    // 上报广告行为
                    reportAdRequestBasic(StringResolver.decode("", ""), adConfigBean.getAdPlace(), sdkInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdLoaded(SdkInfo sdkInfo, YyAd yyAd) {
                // 清除请求时间
                requestTime.put(adId, 0L);
                LogUtils.d(StringResolver.decode("", ""), StringResolver.decode("", "") + yyAd);
                // 缓存广告
                cacheAd(adId, yyAd);

                // 通知回调加载完成
                if (callback != null) {
                    callback.onLoaded();
                }
                Map<String, String> map = new HashMap<>();

                map.put(StringResolver.decode("", ""), String.valueOf(requestCode));
                map.put(StringResolver.decode("", ""), String.valueOf(adPlace));
                if (sdkInfo != null) {
                    if (!StringUtil.isNull(sdkInfo.getSdkVersion())) {
                        map.put(StringResolver.decode("", ""), sdkInfo.getSdkVersion());
                    }
                }

                map.put(StringResolver.decode("", ""), String.valueOf(true));
                ReportManager.reportEventWithParams(StringResolver.decode("", ""), map);

                ReportBehaviorBean rbb = new ReportBehaviorBean(
                        51,
                        String.valueOf(adConfigBean.getAdId()),
                        String.valueOf(adConfigBean.getAdPlace()),
                        "");
                YoYoApplication.eventViewModelInstance.getReportBehaviorEvent().setValue(rbb);


                // The success report uses the config's own place, whereas the error, show, click
                // and close reports below use defaultConfig's place.
                reportAdFailed(StringResolver.decode("", ""), adConfigBean.getAdPlace(), StringResolver.decode("", ""), "", "", sdkInfo);
            }

            @Override
            public void onAdError(SdkInfo sdkInfo, String errMsg) {
                // 清除请求时间
                requestTime.put(adId, 0L);
                LogUtils.d(StringResolver.decode("", ""), StringResolver.decode("", "") + errMsg);
                // 通知回调加载失败
                if (callback != null) {
                    callback.onLoadFailed(errMsg);
                }
                Map<String, String> map = new HashMap<>();

                map.put(StringResolver.decode("", ""), String.valueOf(requestCode));
                map.put(StringResolver.decode("", ""), String.valueOf(adPlace));
                if (sdkInfo != null) {
                    if (!StringUtil.isNull(sdkInfo.getSdkVersion())) {
                        map.put(StringResolver.decode("", ""), sdkInfo.getSdkVersion());
                    }
                    if (!StringUtil.isNull(sdkInfo.getSource())) {
                        map.put(StringResolver.decode("", ""), sdkInfo.getSource());
                    }
                }

                map.put(StringResolver.decode("", ""), String.valueOf(false));
                map.put(StringResolver.decode("", ""), String.valueOf(errMsg));
                ReportManager.reportEventWithParams(StringResolver.decode("", ""), map);

                ReportBehaviorBean rbb = new ReportBehaviorBean(
                        52,
                        String.valueOf(adConfigBean.getAdId()),
                        String.valueOf(adConfigBean.getAdPlace()),
                        errMsg);
                YoYoApplication.eventViewModelInstance.getReportBehaviorEvent().setValue(rbb);


                // defaultConfig must be non-null on this path, since its place is read here and
                // again in the show, click and close reports.
                reportAdFailed(StringResolver.decode("", ""), defaultConfig.getAdPlace(), StringResolver.decode("", ""), "", errMsg, sdkInfo);
            }

            @Override
            public void onAdReady(SdkInfo sdkInfo) {

            }

            @Override
            public void onAdShow(SdkInfo sdkInfo) {
                LogUtils.d(StringResolver.decode("", ""), StringResolver.decode("", ""));
                // 记录广告显示
                AdConfigManager.getInstance().onAdDisplayed(adConfigBean);
                // The click-limiter record and behaviour code 53 are sent only when a context was
                // passed in; the show report below is sent either way.
                if (activity != null) {
                    AdClickLimiter.getInstance().recordClick(adConfigBean.getAdType(), sdkInfo);

                    ReportBehaviorBean rbb = new ReportBehaviorBean(
                            53,
                            String.valueOf(adConfigBean.getAdId()),
                            String.valueOf(adConfigBean.getAdPlace()),
                            "");
                    YoYoApplication.eventViewModelInstance.getReportBehaviorEvent().setValue(rbb);
                }

                haveClick[0] = true;
                // After this report the label is attached 500 ms later, with the SDK source level
                // choosing its style. sdkInfo must be non-null for that call.
                reportAdShowBasic(StringResolver.decode("", ""), defaultConfig.getAdPlace(), "", "", "", sdkInfo);

                // 新增水印
                attachAdLabelDelayed(adConfigBean, sdkInfo.getGromoreSourceInt(), false);
            }

            @Override
            public void onAdClick(SdkInfo sdkInfo) {
                LogUtils.d(StringResolver.decode("", ""), StringResolver.decode("", ""));
                // 记录广告点击
                AdClickLimiter.getInstance().checkRepeatedClick(adConfigBean.getAdType(), sdkInfo);

                ReportBehaviorBean rbb2 = new ReportBehaviorBean(
                        54,
                        String.valueOf(adConfigBean.getAdId()),
                        String.valueOf(adConfigBean.getAdPlace()),
                        "");
                YoYoApplication.eventViewModelInstance.getReportBehaviorEvent().setValue(rbb2);


                // Reports only the first click after each show, under defaultConfig's place; every
                // click still posts code 54.
                if (haveClick[0]) {
                    haveClick[0] = false;
                    reportAdClick(StringResolver.decode("", ""), defaultConfig.getAdPlace(), "", "", "", sdkInfo);
                }
            }

            @Override
            public void onAdClose(SdkInfo sdkInfo, boolean b) {
                LogUtils.d(StringResolver.decode("", ""), StringResolver.decode("", ""));
                AdClickLimiter.getInstance().onAdEvent(adConfigBean.getAdType(), sdkInfo);

                ReportBehaviorBean rbb2 = new ReportBehaviorBean(
                        55,
                        String.valueOf(adConfigBean.getAdId()),
                        String.valueOf(adConfigBean.getAdPlace()),
                        "");
                YoYoApplication.eventViewModelInstance.getReportBehaviorEvent().setValue(rbb2);

                haveClick[0] = false;
                // Close is reported under defaultConfig's place after the click flag is disarmed.
                reportAdClose(StringResolver.decode("", ""), defaultConfig.getAdPlace(), "", "", "", "", sdkInfo);
            }
        };

        // 记录广告请求
        AdConfigManager.getInstance().recordAdRequest(adConfigBean);

        Map<String, String> map = new HashMap<>();

        map.put(StringResolver.decode("", ""), String.valueOf(requestCode));
        map.put(StringResolver.decode("", ""), String.valueOf(adPlace));

        ReportManager.reportEventWithParams(StringResolver.decode("", ""), map);

        // 构建广告请求信息并加载广告
        RequestAdInfo.Builder requestInfo = new RequestAdInfo.Builder()
                .setPosition(requestCode) // 广告位置ID
                .setRequestCode(requestCode) // 请求码
                .setRequestPlace(adPlace); // 广告位ID


        // Same type split as the shared-cache loader: type 4 uses the new interstitial call, and
        // other types use the old one.
        if (adConfigBean.getAdType() == 4) {
            // 加载新版插屏广告
            adFactory.loadNewInteractionAd(requestInfo.build(), adListener);
        } else {
            adFactory.loadInteractionAd(requestInfo.build(), adListener);
        }
    }


    /**
     * 加载原生广告
     */
    public static void loadNativeAd(Context activity, AdConfigBean adConfigBean, AdLoadCallback callback, int adWidth) {
        // Native loads never use the backup offset. The plain ad id is the cache key, the throttle
        // key and the request code, and exactly one ad is requested at the given pixel width.
        int adId = adConfigBean.getAdId();
        LogUtils.d(TAG, StringResolver.decode("", "") + adId + StringResolver.decode("", "") + adWidth);
        // 检查是否已有缓存广告
        if (hasCachedAd(adId)) {
            LogUtils.d(TAG, StringResolver.decode("", ""));
            if (callback != null) {
                callback.onLoaded();
            }
            return;
        }
        int realRequestCode = adConfigBean.getAdId();
        // Throttled when a request for this id started less than a minute ago and has not yet
        // finished; the failure is reported at once with a fixed message.
        if (isRequestThrottled(realRequestCode)) {
            LogUtils.d(TAG, StringResolver.decode("", ""));
            if (callback != null) {
                callback.onLoadFailed(StringResolver.decode("", ""));
            }
            return;
        }
        int adPlace = adConfigBean.getAdPlace();
        // 记录请求时间
        requestTime.put(realRequestCode, System.currentTimeMillis());
        AdFactory adFactory = YyAdManager.getAdFactory(activity);

        AdListListener adListener = new AdListListener() {

            @Override
            public void onAdComplete(SdkInfo sdkInfo) {

                int requestTimes = 1;
                if (sdkInfo != null) {
                    requestTimes = sdkInfo.getRequestTimes();

                }
                LogUtils.d(StringResolver.decode("", ""), StringResolver.decode("", "") + requestTimes);
                Map<String, String> map = new HashMap<>();

                map.put(StringResolver.decode("", ""), String.valueOf(adId));
                map.put(StringResolver.decode("", ""), String.valueOf(adPlace));
                if (sdkInfo != null) {
                    if (!StringUtil.isNull(sdkInfo.getSdkVersion())) {
                        map.put(StringResolver.decode("", ""), sdkInfo.getSdkVersion());
                    }
                }

                map.put(StringResolver.decode("", ""), String.valueOf(requestTimes));

                ReportManager.reportEventWithParams(StringResolver.decode("", ""), map);

                try {
                    // 上报广告行为
                    reportAdRequestBasic(StringResolver.decode("", ""), adConfigBean.getAdPlace(), sdkInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdError(SdkInfo sdkInfo, String errMsg) {
                // 清除请求时间
                requestTime.put(realRequestCode, 0L);
                LogUtils.d(StringResolver.decode("", ""), StringResolver.decode("", "") + errMsg);
                // 通知回调加载失败
                if (callback != null) {
                    callback.onLoadFailed(errMsg);
                }
                Map<String, String> map = new HashMap<>();

                map.put(StringResolver.decode("", ""), String.valueOf(adId));
                map.put(StringResolver.decode("", ""), String.valueOf(adPlace));
                if (sdkInfo != null) {
                    if (!StringUtil.isNull(sdkInfo.getSdkVersion())) {
                        map.put(StringResolver.decode("", ""), sdkInfo.getSdkVersion());
                    }
                }

                map.put(StringResolver.decode("", ""), String.valueOf(false));
                map.put(StringResolver.decode("", ""), String.valueOf(errMsg));
                ReportManager.reportEventWithParams(StringResolver.decode("", ""), map);


                String adSource = "";
                if (sdkInfo != null && sdkInfo.getSource() != null) {
                    adSource = sdkInfo.getSource();
                }

                reportAdFailed(StringResolver.decode("", ""), adConfigBean.getAdPlace(), StringResolver.decode("", ""), "", errMsg, sdkInfo);
            }

            @Override
            public void onAdListLoaded(SdkInfo sdkInfo, List<YyAd> yyAdList) {
                Map<String, String> map = new HashMap<>();

                map.put(StringResolver.decode("", ""), String.valueOf(adId));
                map.put(StringResolver.decode("", ""), String.valueOf(adPlace));

                if (sdkInfo != null) {
                    if (!StringUtil.isNull(sdkInfo.getSdkVersion())) {
                        map.put(StringResolver.decode("", ""), sdkInfo.getSdkVersion());
                    }
                }

                // Only the first ad of the list is cached. An empty list is treated as a failure
                // with a fixed message.
                if (!ListUtils.isEmpty(yyAdList)) {
                    final YyAd yyAd = yyAdList.get(0);
                    // The callback added to the ad reports only close, and only when close info is
                    // present. Show and click are handled by the list listener below instead.
                    yyAd.addCallback(new YyAd.Callback() {
                        @Override
                        public void onAdShow(SdkInfo sdkInfo) {


                        }

                        @Override
                        public void onAdShowFailed(SdkInfo sdkInfo, String s) {

                        }

                        @Override
                        public void onAdClick(SdkInfo sdkInfo) {


                        }

                        @Override
                        public void onAdClose(SdkInfo sdkInfo, boolean b) {
                            if (sdkInfo != null) {
                                String action = StringResolver.decode("", "");
                                reportAdClose(action, adConfigBean.getAdPlace(), "", StringResolver.decode("", ""), "", "", sdkInfo);

                            }
                        }

                        @Override
                        public void onRewardVerify(SdkInfo sdkInfo) {


                        }
                    });

                    // 清除请求时间
                    requestTime.put(realRequestCode, 0L);
                    LogUtils.d(StringResolver.decode("", ""), StringResolver.decode("", "") + yyAd);
                    // 缓存广告
                    cacheAd(realRequestCode, yyAd);
                    // 通知回调加载完成
                    if (callback != null) {
                        // The request time is cleared and the ad cached before onLoaded, so a
                        // caller that takes the ad right away finds it.
                        callback.onLoaded();
                    }

                    map.put(StringResolver.decode("", ""), String.valueOf(true));
                    ReportManager.reportEventWithParams(StringResolver.decode("", ""), map);


                    String adSource = "";
                    if (sdkInfo != null && sdkInfo.getSource() != null) {
                        adSource = sdkInfo.getSource();
                    }

                    // Success is also reported through reportAdFailed, with fixed position and
                    // caller texts and an empty times value.
                    reportAdFailed(StringResolver.decode("", ""), adConfigBean.getAdPlace(), StringResolver.decode("", ""), StringResolver.decode("", ""), "", sdkInfo);
                } else {
                    // 清除请求时间
                    requestTime.put(realRequestCode, 0L);
                    LogUtils.d(StringResolver.decode("", ""), StringResolver.decode("", ""));
                    // 通知回调加载失败
                    if (callback != null) {
                        // Both failure routes clear the request time first, so the next load of
                        // this id is not throttled.
                        callback.onLoadFailed(StringResolver.decode("", ""));
                    }

                    map.put(StringResolver.decode("", ""), String.valueOf(false));
                    map.put(StringResolver.decode("", ""), StringResolver.decode("", ""));
                    ReportManager.reportEventWithParams(StringResolver.decode("", ""), map);


                }

            }

            @Override
            public void onAdReady(SdkInfo sdkInfo) {

            }

            @Override
            public void onAdShow(SdkInfo sdkInfo) {
                LogUtils.d(StringResolver.decode("", ""), StringResolver.decode("", ""));
                // 记录广告显示
                AdConfigManager.getInstance().onAdDisplayed(adConfigBean);
                if (activity != null) {
                    AdClickLimiter.getInstance().recordClick(adConfigBean.getAdType(), sdkInfo);
                }
                Map<String, String> map = new HashMap<>();

                map.put(StringResolver.decode("", ""), String.valueOf(adId));
                map.put(StringResolver.decode("", ""), String.valueOf(adPlace));
                if (sdkInfo != null) {
                    if (!StringUtil.isNull(sdkInfo.getSdkVersion())) {
                        map.put(StringResolver.decode("", ""), sdkInfo.getSdkVersion());
                    }
                }

                ReportManager.reportEventWithParams(StringResolver.decode("", ""), map);


                reportAdShowBasic(StringResolver.decode("", ""), adConfigBean.getAdPlace(), StringResolver.decode("", ""), "", "", sdkInfo);

                // 基础事件+1
                KvStore util = KvStore.instance;
                // Example: a stored session count of 4 becomes 5, and the daily count below goes
                // up the same way. setSSUserProperties is called after each write.
                int activeSessionShowTimes = util.getIntOrDefault(StringResolver.decode("", ""), 0);
                activeSessionShowTimes += 1;
                util.putInt(StringResolver.decode("", ""), activeSessionShowTimes);
                YoYoApplication.instance.setSSUserProperties();
                int activeTodayShowTimes = util.getIntOrDefault(StringResolver.decode("", ""), 0);
                activeTodayShowTimes += 1;
                util.putInt(StringResolver.decode("", ""), activeTodayShowTimes);
                YoYoApplication.instance.setSSUserProperties();
            }

            @Override
            public void onAdClick(SdkInfo sdkInfo) {
                LogUtils.d(StringResolver.decode("", ""), StringResolver.decode("", ""));
                // 记录广告点击
                AdClickLimiter.getInstance().checkRepeatedClick(adConfigBean.getAdType(), sdkInfo);
                Map<String, String> map = new HashMap<>();

                map.put(StringResolver.decode("", ""), String.valueOf(adId));

                map.put(StringResolver.decode("", ""), String.valueOf(adPlace));

                if (sdkInfo != null) {
                    if (!StringUtil.isNull(sdkInfo.getSdkVersion())) {
                        map.put(StringResolver.decode("", ""), sdkInfo.getSdkVersion());
                    }
                    if (!StringUtil.isNull(sdkInfo.getSource())) {
                        map.put(StringResolver.decode("", ""), sdkInfo.getSource());
                    }
                    // Request count is added only when it is positive, while click count is added
                    // whenever SDK info exists.
                    if (sdkInfo.getRequestTimes() > 0) {
                        map.put(StringResolver.decode("", ""), String.valueOf(sdkInfo.getRequestTimes()));
                    }
                    map.put(StringResolver.decode("", ""), String.valueOf(sdkInfo.getClickTimes()));
                }

                ReportManager.reportEventWithParams(StringResolver.decode("", ""), map);


                reportAdClick(StringResolver.decode("", ""), adConfigBean.getAdPlace(), StringResolver.decode("", ""), "", "", sdkInfo);

            }

            @Override
            public void onAdClose(SdkInfo sdkInfo, boolean b) {

            }
        };

        // 记录广告请求
        AdConfigManager.getInstance().recordAdRequest(adConfigBean);

        Map<String, String> map = new HashMap<>();

        map.put(StringResolver.decode("", ""), String.valueOf(adId));

        map.put(StringResolver.decode("", ""), String.valueOf(adPlace));

        ReportManager.reportEventWithParams(StringResolver.decode("", ""), map);


        RequestAdInfo.Builder builder = new RequestAdInfo.Builder()
                .setPosition(adId)
                .setRequestCode(adId)
                .setRequestPlace(adPlace)
                .setWidth(adWidth)
                .setAdCount(1);
        // The request code equals the ad id, so the load can be matched to this helper's cache
        // key.
        adFactory.loadNativeAd(builder.build(), adListener);
    }

    /**
     * 加载奖励视频广告
     */
    private static void loadRewardVideoAd(Context activity, AdConfigBean adConfigBean, boolean backup, AdLoadCallback callback) {
        // Reward loads follow the interstitial flow with a throttle on the offset key, but send
        // less analytics. Before each load they push device and user data to the factory with
        // setCustomData.
        int requestCode = adConfigBean.getAdId();
        int realRequestCode = requestCode;
        LogUtils.d(TAG, StringResolver.decode("", "") + realRequestCode);
        // 检查是否已有缓存广告
        if (hasCachedAd(realRequestCode)) {
            LogUtils.d(TAG, StringResolver.decode("", ""));
            if (callback != null) {
                // A cache hit is checked on the plain id, while a loaded ad is stored under the
                // offset id when backup is true; the show paths take the ad with the key that
                // matches how they loaded it.
                callback.onLoaded();
            }
            return;
        }
        // 检查请求是否过于频繁
        int BACKUP = (backup ? 10000 : 0);
        // Example: id 700 with backup becomes 10700, which is the throttle key, the request-time
        // key and the cache key for the result.
        int adId = adConfigBean.getAdId() + BACKUP;
        if (isRequestThrottled(adId)) {
            LogUtils.d(TAG, StringResolver.decode("", ""));
            if (callback != null) {
                callback.onLoadFailed(StringResolver.decode("", ""));
            }
            return;
        }
        final boolean[] haveClick = {true};
        int adPlace = adConfigBean.getAdPlace();
        // 记录请求时间
        requestTime.put(adId, System.currentTimeMillis());
        AdFactory adFactory = YyAdManager.getAdFactory(activity);

        RewardVideoAdListener adListener = new RewardVideoAdListener() {
            @Override
            public void onAdComplete(SdkInfo sdkInfo) {
                LogUtils.d(StringResolver.decode("", ""), StringResolver.decode("", "") + (sdkInfo != null ? sdkInfo.getRequestTimes() : 0));


                try {
                    // 上报广告行为
                    reportAdRequestBasic(StringResolver.decode("", ""), adConfigBean.getAdPlace(), sdkInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdLoaded(SdkInfo sdkInfo, YyAd yyAd) {
                // 清除请求时间
                requestTime.put(adId, 0L);
                LogUtils.d(StringResolver.decode("", ""), StringResolver.decode("", "") + yyAd);
                // 缓存广告
                cacheAd(adId, yyAd);
                // 通知回调加载完成
                if (callback != null) {
                    callback.onLoaded();
                }
                reportAdFailed(StringResolver.decode("", ""), adConfigBean.getAdPlace(), StringResolver.decode("", ""), "", "", sdkInfo);
            }

            @Override
            public void onAdError(SdkInfo sdkInfo, String errMsg) {
                // 清除请求时间
                requestTime.put(adId, 0L);
                LogUtils.d(StringResolver.decode("", ""), StringResolver.decode("", "") + errMsg);
                // 通知回调加载失败
                if (callback != null) {
                    callback.onLoadFailed(errMsg);
                }

                reportAdFailed(StringResolver.decode("", ""), adConfigBean.getAdPlace(), StringResolver.decode("", ""), "", errMsg, sdkInfo);
            }

            @Override
            public void onAdReady(SdkInfo sdkInfo) {

            }

            @Override
            public void onAdShow(SdkInfo sdkInfo) {
                // 记录广告显示
                AdConfigManager.getInstance().onAdDisplayed(adConfigBean);
                LogUtils.d(StringResolver.decode("", ""), StringResolver.decode("", ""));

                // Type 6 is passed to the click limiter directly, whatever the config's type is.
                AdClickLimiter.getInstance().recordClick(6, sdkInfo);
                haveClick[0] = true;

                // 基础事件+1
                KvStore util = KvStore.instance;
                int activeSessionShowTimes = util.getIntOrDefault(StringResolver.decode("", ""), 0);
                // Only the session show count rises here. The daily counts are kept by the display
                // callbacks.
                util.putInt(StringResolver.decode("", ""), activeSessionShowTimes + 1);

                reportAdShowBasic(StringResolver.decode("", ""), adConfigBean.getAdPlace(), "", "", "", sdkInfo);
            }

            @Override
            public void onAdClick(SdkInfo sdkInfo) {
                LogUtils.d(StringResolver.decode("", ""), StringResolver.decode("", ""));
                // 记录广告点击
                AdClickLimiter.getInstance().checkRepeatedClick(6, sdkInfo);
                if (haveClick[0]) {
                    haveClick[0] = false;
                    reportAdClick(StringResolver.decode("", ""), adConfigBean.getAdPlace(), "", "", "", sdkInfo);

                }
            }

            @Override
            public void onAdClose(SdkInfo sdkInfo, boolean b) {
                LogUtils.d(StringResolver.decode("", ""), StringResolver.decode("", ""));

                // The click limiter gets its close event before the flag is disarmed and before
                // the config check.
                AdClickLimiter.getInstance().onAdEvent(6, sdkInfo);

                haveClick[0] = false;

                // 每隔三次奖励请求一下远程配置
                int remindTimes = KvStore.instance.getIntOrDefault(StringResolver.decode("", ""), 0);
                // Reads the count without changing it, so the config is fetched on every close
                // while the count is a multiple of three. A missing value reads as 0, which also
                // triggers a fetch, and no fetch is made without a context.
                if (remindTimes % 3 == 0 && activity != null) {
                    AdConfigManager.getInstance().fetchConfig(activity, false);
                }

                reportAdClose(StringResolver.decode("", ""), adConfigBean.getAdPlace(), "", "", "", "", sdkInfo);
            }

            @Override
            public void onRewardVerify(SdkInfo sdkInfo) {
                LogUtils.d(StringResolver.decode("", ""), StringResolver.decode("", ""));
            }
        };
        // 记录广告请求
        AdConfigManager.getInstance().recordAdRequest(adConfigBean);

        // 获取自定义数据并添加广告信息
        Map<String, String> map = getCustomDataMap();
        // Ad type, place and id are added on top of the device map. getCustomDataMap builds a new
        // map on each call, so entries from an earlier load do not carry over.
        map.put(StringResolver.decode("", ""), String.valueOf(adConfigBean.getAdType()));
        map.put(StringResolver.decode("", ""), String.valueOf(adConfigBean.getAdPlace()));
        map.put(StringResolver.decode("", ""), String.valueOf(adConfigBean.getAdId()));
        map.put(StringResolver.decode("", ""), StringResolver.decode("", ""));

        // Custom data is set on the factory before the load call, so this request carries it.
        adFactory.setCustomData(map);
        // 构建广告请求信息并加载广告
        RequestAdInfo.Builder requestInfo = new RequestAdInfo.Builder()
                .setPosition(realRequestCode) // 广告位置ID
                .setRequestCode(realRequestCode) // 请求码
                .setRequestPlace(adPlace); // 广告位ID

        // Reward loads have no type split; the listener also receives reward verification.
        adFactory.loadRewardVideoAd(requestInfo.build(), adListener);
    }

    /**
     * 缓存加载成功的广告
     */
    public static void cacheAd(int adId, YyAd yyAd) {
        // Null ads are ignored, so a failed load never overwrites a cached ad. Both maps are
        // written together under cacheLock, so the timestamp matches the stored ad. A second ad
        // for the same key replaces the first and restarts the 30-minute lifetime.
        if (yyAd != null) {
            synchronized (cacheLock) {
                adCache.put(adId, yyAd);
                adCacheTime.put(adId, System.currentTimeMillis());
            }
        }
    }

    /**
     * 按广告位获取配置并显示广告
     */
    public static void showAdByPlace(Activity activity, int adPlace, AdCallback callback) {
        // Looks up the config for the place. A missing config reaches showAdWithCallback as null,
        // which reports the failure through onFailed2.
        showAd(activity, AdConfigManager.getInstance().getAdConfigByLocation(adPlace), callback);
    }

    /**
     * 显示广告（不带底部提示）
     */
    public static void showAd(Activity activity, AdConfigBean adConfigBean, AdCallback callback) {
        // No reload after close, no bottom text (type 0) and an empty styled text.
        showAdWithCallback(activity, adConfigBean, false, "", new SpannableString(""), 0, callback);
    }

    /**
     * 显示广告（带回调）
     */
    public static void showAdWithCallback(final Activity activity, AdConfigBean adConfigBean, final boolean isReloadAfterClose, final String bottomText, SpannableString bottomContent, final int bottomTextType, AdCallback callback) {
        // 风控拦截检查
        if (AdFactory.adRequestBlocked) {
            // The risk tip for code 7 is shown as a toast, or a fixed text when that tip is empty.
            // The caller then gets onFailed2 instead of an ad.
            String tip = RiskConfigHolder.getInstance().getTip(7);
            ToastUtils.showShort(TextUtils.isEmpty(tip) ? StringResolver.decode("", "") : tip);
            if (callback != null) {
                callback.onFailed2(StringResolver.decode("", ""));
            }
            return;
        }
        // 空数据防护：adConfigBean 可能为 null
        if (adConfigBean == null) {
            if (callback != null) {
                callback.onFailed2(StringResolver.decode("", ""));
            }
            LogUtils.d(TAG, StringResolver.decode("", ""));
            return;
        }
        // 根据adType创建不同类型的广告
        switch (adConfigBean.getAdType()) {
            case 3:
            case 4:
                if (adConfigBean.getAdType() == 4) {
                    try {
                        // A clone of the requested config becomes the fallback whose place labels
                        // the interstitial reports, while the ad actually shown is the one
                        // configured for location 35. If cloning or the show throws, the same
                        // request is retried through the reward display path.
                        AdConfigBean defaultConfig = (AdConfigBean) adConfigBean.clone();
                        AdConfigBean configBean = AdConfigManager.getInstance().getAdConfigByLocation(35);
                        showInterstitialWithCache(activity, configBean, defaultConfig, isReloadAfterClose, bottomText, bottomContent, bottomTextType, callback);

                    } catch (Exception ex) {
                        showRewardVideoWithCache(activity, adConfigBean, isReloadAfterClose, bottomText, bottomContent, bottomTextType, callback);
                    }
                } else {
                    // Type 3 goes through the reward display path, which shows whatever ad is
                    // cached under the id and loads through loadAdWithFallback on a miss.
                    showRewardVideoWithCache(activity, adConfigBean, isReloadAfterClose, bottomText, bottomContent, bottomTextType, callback);
                }
                break;
            case 6:
                showRewardVideoWithCache(activity, adConfigBean, isReloadAfterClose, bottomText, bottomContent, bottomTextType, callback);
                break;
            default:
                // Unknown types only log, and the callback is not called.
                LogUtils.d(TAG, StringResolver.decode("", ""));
        }
    }

    /**
     * Dismisses any dialog and timer already running, shows the reward loading dialog in the given
     * style, and schedules onLoadingTimeout after 5000 ms, so the dialog closes even if the load
     * never answers. The load callbacks also call cancelLoading, and whichever comes first closes
     * the dialog.
     */
    public static void showRewardLoading(final Activity activity, int rewardType) {
        // 开启定时任务, 5秒后自动关闭弹窗
        cancelLoading();
        int layoutResId = R.layout.custom_center_toast_reward_loading;
        // rewardType is passed to the dialog; the show paths use 0, 1 and 2.
        loadingDialog = new PagLoadingDialog(activity, layoutResId, rewardType);
        loadingDialog.show();
        timerDisposable = TimerUtils.delay(5000L).subscribe(AdHelper::onLoadingTimeout);
    }

    /**
     * Shows an already cached interstitial, or on a null yyAd loads one and calls itself again
     * with the result. It also keeps show counters, grants interstitial rewards on show, starts
     * the background timer for most places, adds the eCPM to a stored revenue total on close, and
     * sends the server show and close reports through reportAdBehavior.
     */
    private static void displayInterstitial(Activity activity, final AdConfigBean adConfigBean, AdConfigBean defaultConfig, final boolean isReloadAfterClose, final String bottomText, SpannableString bottomContent, final int bottomTextType, YyAd yyAd, final AdCallback callback) {
        // 获取当前Activity
        final Activity curActivity = (activity == null) ? getActivity() : activity;
        // Falls back to the last activity set with setCurrentActivity. If that activity is gone or
        // finishing, the caller gets onFailed2 and nothing is loaded.
        if (curActivity == null) {
            LogUtils.d(AdHelper.TAG, StringResolver.decode("", ""));
            if (callback != null) {
                callback.onFailed2(StringResolver.decode("", ""));
            }
            return;
        }
        if (yyAd != null) {
            // Guards against a double reward, since onAdShow (for types 3 and 4) and
            // onRewardVerify can both grant it. It is also passed on to onClose, so the caller
            // learns whether a reward was given.
            final boolean[] isRewarded = {false};
            // Created up front so that onAdClose can hide it, whether or not showLabel added it to
            // a screen.
            ImageView logoView = new ImageView(YoYoApplication.instance.getApplicationContext());
            yyAd.addCallback(new YyAd.Callback() {
                @Override
                public void onAdShow(SdkInfo sdkInfo) {
                    // Place 35 preloads the next interstitial as soon as this one shows, with no
                    // backup and no callback. It is stored under the plain id of the same config,
                    // which is the key showInterstitialWithCache takes.
                    if (sdkInfo.getRequestPlace() == 35) {
                        loadInterstitialAd(YoYoApplication.instance.getApplicationContext(), adConfigBean, defaultConfig, false, null);
                    }

                    // 基础事件+1
                    KvStore util = KvStore.instance;
                    // The session show count rises on every show, and setSSUserProperties is
                    // called after each counter write.
                    int sessionShowTimes = util.getIntOrDefault(StringResolver.decode("", ""), 0);
                    sessionShowTimes += 1;
                    util.putInt(StringResolver.decode("", ""), sessionShowTimes);
                    YoYoApplication.instance.setSSUserProperties();

                    // Reward ads also log action 17 and make sure the report view model exists
                    // before the show report below.
                    if (adConfigBean.getAdType() == 6) {
                        ActionLogger.logAction(17, false);
                        ensureReportViewModel(46, String.valueOf(adConfigBean.getId()), String.valueOf(adConfigBean.getAdPlace()));
                    }

                    // showLabel reads the current activity only when the 500 ms delay fires, so
                    // the badge lands on whichever screen is on top at that moment.
                    TimerUtils.delay(500L).subscribe(l -> {
                        showLabel(adConfigBean, logoView, l);
                    });


                    // 基础事件+1
                    int todayShowTimes = util.getIntOrDefault(StringResolver.decode("", ""), 0);
                    todayShowTimes += 1;
                    util.putInt(StringResolver.decode("", ""), todayShowTimes);
                    YoYoApplication.instance.setSSUserProperties();

                    // Built once per show and used for the reward, the server show report and the
                    // copy stored in KvStore that startBackgroundTimer reads later.
                    AdReportBean report = buildAdReportBean(sdkInfo, adConfigBean);
                    if (callback != null) {
                        callback.onShow();
                    }

                    // Bottom text type 2 is shown on reward verification instead; type 0 shows
                    // nothing.
                    if (bottomTextType > 0 && bottomTextType != 2) {
                        // 显示底部提示文字
                        CenterToast.instance.showCenterToast(bottomText, bottomContent, bottomTextType);
                    }

                    // 插屏展示即给奖励
                    if (!isRewarded[0]) {
                        // Interstitial types 3 and 4 are rewarded at show time, and only this path
                        // raises the daily reward count. Reward videos wait for onRewardVerify.
                        if (adConfigBean.getAdType() == 3 || adConfigBean.getAdType() == 4) {
                            isRewarded[0] = true;
                            if (callback != null) {
                                callback.onReward(report);
                            }
                            int todayShowReward = util.getIntOrDefault(StringResolver.decode("", ""), 0);
                            todayShowReward = todayShowReward + 1;
                            util.putInt(StringResolver.decode("", ""), todayShowReward);
                            YoYoApplication.instance.setSSUserProperties();
                        }
                    }

                    Map<String, String> map = new HashMap<>();
                    map.put(StringResolver.decode("", ""), String.valueOf(adConfigBean.getAdId()));
                    map.put(StringResolver.decode("", ""), String.valueOf(adConfigBean.getAdPlace()));
                    if (!StringUtil.isNull(sdkInfo.getSdkVersion())) {
                        map.put(StringResolver.decode("", ""), sdkInfo.getSdkVersion());
                    }
                    // Reward ads and other ads send separate show event names with the same
                    // parameters.
                    if (adConfigBean.getAdType() == 6) {
                        ReportManager.reportEventWithParams(StringResolver.decode("", ""), map);
                    } else {
                        ReportManager.reportEventWithParams(StringResolver.decode("", ""), map);
                    }

                    // Server show report. If the answer carries a risk record, reportAdBehavior
                    // applies it to RiskConfigHolder.
                    reportAdBehavior(report, 1, null, null, false);
                    // The stored report is the one startBackgroundTimer loads, and every show
                    // overwrites it.
                    util.putObject(StringResolver.decode("", ""), report);


                    // The show start time lets buildAdReportBean compute exposure at close.
                    // Example: shown at T and closed at T plus 15000 ms reports 15000.
                    sdkInfo.setShowStartTime(System.currentTimeMillis());

                    onPlacementVisible(adConfigBean.getAdPlace(), true, false);

                    // Places outside this list set a stored flag and start the one-minute
                    // background timer. Listed places only send the main interstitial open event.
                    if (adConfigBean.getAdPlace() != 28 && adConfigBean.getAdPlace() != 29 && adConfigBean.getAdPlace() != 30
                            && adConfigBean.getAdPlace() != 31 && adConfigBean.getAdPlace() != 32 && adConfigBean.getAdPlace() != 33
                            && adConfigBean.getAdPlace() != 34 && adConfigBean.getAdPlace() != 35 && adConfigBean.getAdPlace() != 36
                            && adConfigBean.getAdPlace() != 44 && adConfigBean.getAdPlace() != 37 && adConfigBean.getAdPlace() != 38) {
                        util.putBoolean(StringResolver.decode("", ""), true);
                        startBackgroundTimer();
                    } else {
                        ReportManager.reportEvent(ConstantUmEvent.UM_MAIN_INTERSTITIAL_AD_OPEN);
                    }

                    // Places 39 to 43 send an extra event on show, and another on close when a
                    // reward was given.
                    if (adConfigBean.getAdPlace() == 39 || adConfigBean.getAdPlace() == 40 || adConfigBean.getAdPlace() == 41
                            || adConfigBean.getAdPlace() == 42 || adConfigBean.getAdPlace() == 43) {
                        ReportManager.reportEvent(ConstantUmEvent.BUS_AI_INSERT_SCREEN_CLICK);
                    }
                    // The text label uses the SDK source level and follows the ad-page rule in
                    // attachAdLabel.
                    attachAdLabelDelayed(adConfigBean, sdkInfo.getGromoreSourceInt(), false);
                }

                // Adds the badge image under the current activity's content view, 60 dp from the
                // top, and only for reward ads. An exception from addView, for example when the
                // view already has a parent, is logged rather than thrown.
                private static void showLabel(AdConfigBean adConfigBean, ImageView logoView, Long el) throws Exception {
                    Activity currentActivity = ActivityManager.getInstance().getCurrentActivity();
                    LogUtils.e(StringResolver.decode("", ""), StringResolver.decode("", "") + (currentActivity != null ? currentActivity.getComponentName() : null));

                    if (adConfigBean.getAdType() == 6) {
                        if (logoView != null) {
                            try {
                                if (ActivityManager.getInstance().getCurrentActivity() != null) {
                                    logoView.setImageResource(R.drawable.ad_stauts_3);
                                    ViewGroup.MarginLayoutParams logoParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    // 角标的位置
                                    logoParams.topMargin = ConvertUtils.dp2px(60.0F);
                                    ViewGroup logoContainer = ActivityManager.getInstance().getCurrentActivity().findViewById(android.R.id.content);
                                    if (logoContainer != null) {
                                        logoContainer.addView(logoView, logoParams);
                                    }
                                }
                            } catch (Exception ex) {
                                LogUtils.d(StringResolver.decode("", ""), ex.toString());
                            }
                        }
                    }
                }

                @Override
                public void onAdClose(SdkInfo sdkInfo, boolean b) {
                    ReportManager.reportEvent(StringResolver.decode("", ""));

                    // Rebuilt at close so that the exposure duration and click count cover the
                    // whole showing.
                    AdReportBean report = buildAdReportBean(sdkInfo, adConfigBean);
                    if (logoView != null) {
                        logoView.setVisibility(View.GONE);
                    }
                    // The caller's onClose arrives from reportAdBehavior after the server close
                    // report succeeds or fails, not synchronously in this method.
                    if (callback != null) {
                        reportAdBehavior(report, 2, callback, report, isRewarded[0]);
                        // Rewarded reward ads also post behaviour code 49.
                        if (adConfigBean.getAdType() == 6 && isRewarded[0]) {
                            ReportBehaviorBean bean = new ReportBehaviorBean(49, String.valueOf(adConfigBean.getAdId()), String.valueOf(adConfigBean.getAdPlace()), "");
                            YoYoApplication.eventViewModelInstance.getReportBehaviorEvent().setValue(bean);
                        }
                        if (isRewarded[0]) {
                            onPlacementVisible(adConfigBean.getAdPlace(), false, true);
                            if (adConfigBean.getAdPlace() == 39 || adConfigBean.getAdPlace() == 40 || adConfigBean.getAdPlace() == 41
                                    || adConfigBean.getAdPlace() == 42 || adConfigBean.getAdPlace() == 43) {
                                ReportManager.reportEvent(ConstantUmEvent.BUS_AI_INSERT_SCREEN_REWARD_BUS);
                            }
                        }
                    }
                    // The reload uses the reward loader for any ad type, with no backup and no
                    // callback, so the next show can take the ad from the cache under the plain
                    // id.
                    if (isReloadAfterClose) {
                        loadRewardAdSimple(YoYoApplication.instance.getApplicationContext(), adConfigBean, null);
                    }

                    KvStore.instance.putBoolean(StringResolver.decode("", ""), false);

                    // Example: an eCPM of 1234.5 is cast to 1234, divided by 100 to 12.34 and
                    // rounded to 12, which is added to the stored total. Text that cannot be
                    // parsed throws out of this callback before the total is saved.
                    Double totalPrice = KvStore.instance.getDoubleOrDefault(StringResolver.decode("", ""), 0.0);
                    if (sdkInfo.getECPM() != null && !TextUtils.isEmpty(sdkInfo.getECPM())) {
                        int eCPMPrice = (int) Double.parseDouble(sdkInfo.getECPM());
                        totalPrice += Math.round(eCPMPrice / 100.0f);
                        KvStore.instance.putObject(StringResolver.decode("", ""), totalPrice);
                        // 设置累计收入属性
                        YoYoApplication.instance.setSSUserProperties();

                    }

                }

                @Override
                public void onAdShowFailed(SdkInfo sdkInfo, String s) {
                    // Show failures reach the caller as onFailed2. The stored flag is reset only
                    // when a callback exists.
                    if (callback != null) {
                        callback.onFailed2(s);
                        KvStore.instance.putBoolean(StringResolver.decode("", ""), false);
                    }
                }

                @Override
                public void onAdClick(SdkInfo sdkInfo) {
                    if (callback != null) {
                        callback.onClick();
                    }
                    Map<String, String> map = new HashMap<>();
                    map.put(StringResolver.decode("", ""), String.valueOf(adConfigBean.getAdId()));
                    map.put(StringResolver.decode("", ""), String.valueOf(adConfigBean.getAdPlace()));
                    if (sdkInfo != null) {
                        if (!StringUtil.isNull(sdkInfo.getSdkVersion())) {
                            map.put(StringResolver.decode("", ""), sdkInfo.getSdkVersion());
                        }
                        if (sdkInfo.getClickTimes() > 0) {
                            map.put(StringResolver.decode("", ""), String.valueOf(sdkInfo.getClickTimes()));
                        }
                    }
                    if (adConfigBean.getAdType() == 6) {
                        ReportManager.reportEventWithParams(StringResolver.decode("", ""), map);
                    } else {
                        ReportManager.reportEventWithParams(StringResolver.decode("", ""), map);
                    }
                    // These places send the interstitial click event. It is the same list that
                    // skips the background timer at show time.
                    if (adConfigBean.getAdPlace() == 28 || adConfigBean.getAdPlace() == 29 || adConfigBean.getAdPlace() == 30
                            || adConfigBean.getAdPlace() == 31 || adConfigBean.getAdPlace() == 32 || adConfigBean.getAdPlace() == 33
                            || adConfigBean.getAdPlace() == 34 || adConfigBean.getAdPlace() == 35 || adConfigBean.getAdPlace() == 36
                            || adConfigBean.getAdPlace() == 44 || adConfigBean.getAdPlace() == 37 || adConfigBean.getAdPlace() == 38) {
                        // 点击插屏埋点
                        ReportManager.reportEvent(ConstantUmEvent.UM_MAIN_INTERSTITIAL_AD_CLICK);
                    }
                    KvStore.instance.putBoolean(StringResolver.decode("", ""), false);
                }

                @Override
                public void onRewardVerify(SdkInfo sdkInfo) {
                    // Reward verification shows bottom text type 2 and grants the reward once, and
                    // only when a callback exists.
                    if (bottomTextType == 2) {
                        // 显示底部提示文字
                        CenterToast.instance.showCenterToast(bottomText, bottomContent, bottomTextType);
                    }

                    if (!isRewarded[0]) {
                        if (callback != null) {
                            isRewarded[0] = true;
                            AdReportBean report = buildAdReportBean(sdkInfo, adConfigBean);
                            callback.onReward(report);
                        }
                    }
                }
            });
            try {
                // While the app is in the background the ad is neither reported nor shown, and no
                // callback runs. Exceptions from show are only logged.
                if (!YoYoApplication.instance.isBackground()) {
                    reportAdLoaded(StringResolver.decode("", ""), adConfigBean.getAdPlace(), "", "", "", yyAd.sdkInfo);
                    yyAd.show(curActivity);
                }
            } catch (Exception ex) {
                LogUtils.d(AdHelper.TAG, ex.toString());
            }
        } else {
            // For reward ads, and for interstitials at the listed places, a loading dialog is
            // considered while the ad loads. Only type 6 shows it, with style 1 for place 150 and
            // style 2 otherwise.
            if (adConfigBean.getAdType() == 6 || adConfigBean.getAdPlace() == 46 || adConfigBean.getAdPlace() == 7
                    || adConfigBean.getAdPlace() == 19 || adConfigBean.getAdPlace() == 22 || adConfigBean.getAdPlace() == 50
                    || adConfigBean.getAdPlace() == 72 || adConfigBean.getAdPlace() == 74 || adConfigBean.getAdPlace() == 8
                    || adConfigBean.getAdPlace() == 9 || adConfigBean.getAdPlace() == 12 || adConfigBean.getAdPlace() == 106
                    || adConfigBean.getAdPlace() == 18 || adConfigBean.getAdPlace() == 21 || adConfigBean.getAdPlace() == 41
                    || adConfigBean.getAdPlace() == 42 || adConfigBean.getAdPlace() == 13 || adConfigBean.getAdPlace() == 63
                    || adConfigBean.getAdPlace() == 64 || adConfigBean.getAdPlace() == 65 || adConfigBean.getAdPlace() == 66
                    || adConfigBean.getAdPlace() == 67 || adConfigBean.getAdPlace() == 68 || adConfigBean.getAdPlace() == 77
                    || adConfigBean.getAdPlace() == 73 || adConfigBean.getAdPlace() == 69 || adConfigBean.getAdPlace() == 76
                    || adConfigBean.getAdPlace() == 77 || adConfigBean.getAdPlace() == 150 || adConfigBean.getAdPlace() == 151
                    || adConfigBean.getAdPlace() == 152 || adConfigBean.getAdPlace() == 163 || adConfigBean.getAdPlace() == 167) {
                if (adConfigBean.getAdPlace() == 150) {
                    if (adConfigBean.getAdType() == 6) {
                        // 显示加载框
                        showRewardLoading(curActivity, 1);
                    }
                } else if (adConfigBean.getAdType() == 6) {
                    showRewardLoading(curActivity, 2);
                }
            }

            // 加载广告（带降级）
            loadAd(curActivity, adConfigBean, defaultConfig, true, new AdLoadCallback() {
                @Override
                public void onLoaded() {
                    // 关闭加载框
                    cancelLoading();
                    // 广告缓存的key是adId + 10000
                    YyAd yyAd = takeRewardAd(adConfigBean.getAdId() + 10000);
                    // The loaded ad is taken under id plus 10000 because loadAd ran with backup
                    // true. A miss reports onFailed2 with a fixed message.
                    if (yyAd != null) {
                        displayInterstitial(curActivity, adConfigBean, defaultConfig, isReloadAfterClose, bottomText, bottomContent, bottomTextType, yyAd, callback);
                    } else {
                        if (callback != null) {
                            callback.onFailed2(StringResolver.decode("", ""));
                        }
                    }
                }

                @Override
                public void onLoadFailed(String error) {
                    // A failure closes the dialog, and reward ads also show the failure toast
                    // layout with a fixed message.
                    if (callback != null) {
                        callback.onFailed2(error);
                    }
                    // 关闭加载框
                    cancelLoading();
                    // 显示加载失败提示
                    if (adConfigBean.getAdType() == 6) {
                        ToastHelper.showLayout(R.layout.custom_center_toast_reward_failed);
                        ToastHelper.showMessage(StringResolver.decode("", ""));
                    }
                }
            });
        }
    }


    /**
     * Takes the interstitial cached under the plain id of the location-35 config and passes it, or
     * null, to displayInterstitial, which loads one when the ad is null.
     */
    private static void showInterstitialWithCache(Activity activity, final AdConfigBean adConfigBean, AdConfigBean defaultConfig, final boolean isReloadAfterClose, final String bottomText, SpannableString bottomContent, final int bottomTextType, final AdCallback callback) {
        int adId = adConfigBean.getAdId();
        LogUtils.d(TAG, StringResolver.decode("", "") + adId + StringResolver.decode("", "") + activity);
        // 获取当前Activity
        final Activity curActivity = (activity == null) ? getActivity() : activity;
        if (curActivity == null) {
            LogUtils.d(TAG, StringResolver.decode("", ""));
            if (callback != null) {
                callback.onFailed2(StringResolver.decode("", ""));
            }
            return;
        }
        // 从缓存中获取广告
        YyAd yyAd = takeRewardAd(adId);
        // Called with show and close false before display. The show callback passes show true, and
        // a rewarded close passes close true.
        onPlacementVisible(adConfigBean.getAdPlace(), false, false);

        // 调用displayInterstitial显示广告
        displayInterstitial(curActivity, adConfigBean, defaultConfig, isReloadAfterClose, bottomText, bottomContent, bottomTextType, yyAd, callback);
    }

    /**
     * 显示奖励视频广告
     */
    private static void displayRewardVideo(Activity activity, final AdConfigBean adConfigBean, final boolean isReloadAfterClose, final String bottomText, SpannableString bottomContent, final int bottomTextType, YyAd yyAd, final AdCallback callback) {
        // 获取当前Activity
        final Activity curActivity = (activity == null) ? getActivity() : activity;
        // Same show callbacks as displayInterstitial, without the place-35 preload, background
        // timer, place events, text label and revenue total. Its badge uses a different drawable,
        // and the badge margin is computed from the current activity.
        if (curActivity == null) {
            LogUtils.d(AdHelper.TAG, StringResolver.decode("", ""));
            if (callback != null) {
                callback.onFailed2(StringResolver.decode("", ""));
            }
            return;
        }
        if (yyAd != null) {
            final boolean[] isRewarded = {false};
            ImageView logoView = new ImageView(YoYoApplication.instance.getApplicationContext());
            yyAd.addCallback(new YyAd.Callback() {
                @Override
                public void onAdShow(SdkInfo sdkInfo) {

                    // 基础事件+1
                    KvStore util = KvStore.instance;
                    int sessionShowTimes = util.getIntOrDefault(StringResolver.decode("", ""), 0);
                    sessionShowTimes += 1;
                    util.putInt(StringResolver.decode("", ""), sessionShowTimes);
                    YoYoApplication.instance.setSSUserProperties();

                    if (adConfigBean.getAdType() == 6) {
                        ActionLogger.logAction(17, false);
                        ensureReportViewModel(46, String.valueOf(adConfigBean.getId()), String.valueOf(adConfigBean.getAdPlace()));
                    }

                    TimerUtils.delay(500L).subscribe(l -> {
                        showLabel(adConfigBean, logoView, l);
                    });


                    // 基础事件+1
                    int todayShowTimes = util.getIntOrDefault(StringResolver.decode("", ""), 0);
                    todayShowTimes += 1;
                    util.putInt(StringResolver.decode("", ""), todayShowTimes);
                    YoYoApplication.instance.setSSUserProperties();

                    AdReportBean report = buildAdReportBean(sdkInfo, adConfigBean);
                    if (callback != null) {
                        callback.onShow();
                    }

                    if (bottomTextType > 0 && bottomTextType != 2) {
                        // 显示底部提示文字
                        CenterToast.instance.showCenterToast(bottomText, bottomContent, bottomTextType);
                    }

                    // 插屏展示即给奖励
                    if (!isRewarded[0]) {
                        if (adConfigBean.getAdType() == 3 || adConfigBean.getAdType() == 4) {
                            isRewarded[0] = true;
                            if (callback != null) {
                                callback.onReward(report);
                            }
                            int todayShowReward = util.getIntOrDefault(StringResolver.decode("", ""), 0);
                            todayShowReward = todayShowReward + 1;
                            util.putInt(StringResolver.decode("", ""), todayShowReward);
                            YoYoApplication.instance.setSSUserProperties();
                        }
                    }

                    Map<String, String> map = new HashMap<>();
                    map.put(StringResolver.decode("", ""), String.valueOf(adConfigBean.getAdId()));
                    map.put(StringResolver.decode("", ""), String.valueOf(adConfigBean.getAdPlace()));
                    // Here sdkInfo is null-checked before its SDK version is read.
                    if (sdkInfo != null && !StringUtil.isNull(sdkInfo.getSdkVersion())) {
                        map.put(StringResolver.decode("", ""), sdkInfo.getSdkVersion());
                    }
                    if (adConfigBean.getAdType() == 6) {
                        ReportManager.reportEventWithParams(StringResolver.decode("", ""), map);
                    } else {
                        ReportManager.reportEventWithParams(StringResolver.decode("", ""), map);
                    }

                    reportAdBehavior(report, 1, null, null, false);
                    util.putObject(StringResolver.decode("", ""), report);


                    sdkInfo.setShowStartTime(System.currentTimeMillis());

                    onPlacementVisible(adConfigBean.getAdPlace(), true, false);

                }

                // Reward-path badge: same placement as in displayInterstitial, with the 60 dp
                // margin converted through the current activity's density.
                private static void showLabel(AdConfigBean adConfigBean, ImageView logoView, Long el) throws Exception {
                    Activity currentActivity = ActivityManager.getInstance().getCurrentActivity();
                    LogUtils.e(StringResolver.decode("", ""), StringResolver.decode("", "") + (currentActivity != null ? currentActivity.getComponentName() : null));

                    if (adConfigBean.getAdType() == 6) {
                        if (logoView != null) {
                            try {
                                if (ActivityManager.getInstance().getCurrentActivity() != null) {
                                    logoView.setImageResource(R.drawable.ad_stauts_1);
                                    ViewGroup.MarginLayoutParams logoParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    // 角标的位置
                                    logoParams.topMargin = DensityUtil.dp2px(ActivityManager.getInstance().getCurrentActivity(), 60.0F);
                                    ViewGroup logoContainer = ActivityManager.getInstance().getCurrentActivity().findViewById(android.R.id.content);
                                    if (logoContainer != null) {
                                        logoContainer.addView(logoView, logoParams);
                                    }
                                }
                            } catch (Exception ex) {
                                LogUtils.d(StringResolver.decode("", ""), ex.toString());
                            }
                        }
                    }
                }

                @Override
                public void onAdClose(SdkInfo sdkInfo, boolean b) {
                    ReportManager.reportEvent(StringResolver.decode("", ""));

                    AdReportBean report = buildAdReportBean(sdkInfo, adConfigBean);
                    if (logoView != null) {
                        logoView.setVisibility(View.GONE);
                    }
                    if (callback != null) {
                        // As in displayInterstitial, onClose reaches the caller only after the
                        // server close report answers or fails.
                        reportAdBehavior(report, 2, callback, report, isRewarded[0]);
                        if (isRewarded[0]) {
                            onPlacementVisible(adConfigBean.getAdPlace(), false, true);
                        }
                    }
                    if (isReloadAfterClose) {
                        loadRewardAdSimple(YoYoApplication.instance.getApplicationContext(), adConfigBean, null);
                    }

                    KvStore.instance.putBoolean(StringResolver.decode("", ""), false);

                }

                @Override
                public void onAdShowFailed(SdkInfo sdkInfo, String s) {
                    if (callback != null) {
                        callback.onFailed2(s);
                        KvStore.instance.putBoolean(StringResolver.decode("", ""), false);
                    }
                }

                @Override
                public void onAdClick(SdkInfo sdkInfo) {
                    if (callback != null) {
                        callback.onClick();
                    }
                    Map<String, String> map = new HashMap<>();
                    map.put(StringResolver.decode("", ""), String.valueOf(adConfigBean.getAdId()));
                    map.put(StringResolver.decode("", ""), String.valueOf(adConfigBean.getAdPlace()));
                    if (sdkInfo != null) {
                        if (!StringUtil.isNull(sdkInfo.getSdkVersion())) {
                            map.put(StringResolver.decode("", ""), sdkInfo.getSdkVersion());
                        }
                        if (sdkInfo.getClickTimes() > 0) {
                            map.put(StringResolver.decode("", ""), String.valueOf(sdkInfo.getClickTimes()));
                        }
                    }
                    if (adConfigBean.getAdType() == 6) {
                        ReportManager.reportEventWithParams(StringResolver.decode("", ""), map);
                    } else {
                        ReportManager.reportEventWithParams(StringResolver.decode("", ""), map);
                    }
                    KvStore.instance.putBoolean(StringResolver.decode("", ""), false);
                }

                @Override
                public void onRewardVerify(SdkInfo sdkInfo) {
                    if (bottomTextType == 2) {
                        // 显示底部提示文字
                        CenterToast.instance.showCenterToast(bottomText, bottomContent, bottomTextType);
                    }

                    if (!isRewarded[0]) {
                        if (callback != null) {
                            isRewarded[0] = true;
                            AdReportBean report = buildAdReportBean(sdkInfo, adConfigBean);
                            callback.onReward(report);
                        }
                    }
                }
            });
            try {
                if (!YoYoApplication.instance.isBackground()) {
                    reportAdLoaded(StringResolver.decode("", ""), adConfigBean.getAdPlace(), "", "", "", yyAd.sdkInfo);
                    yyAd.show(curActivity);
                }
            } catch (Exception ex) {
                LogUtils.d(AdHelper.TAG, ex.toString());
            }
        } else {
            // Only reward ads show the loading dialog here, in style 0.
            if (adConfigBean.getAdType() == 6) {
                // 显示加载框
                showRewardLoading(curActivity, 0);
            }

            // 加载广告（带降级）
            loadAdWithFallback(curActivity, adConfigBean, true, new AdLoadCallback() {
                @Override
                public void onLoaded() {
                    // 关闭加载框
                    cancelLoading();
                    // 广告缓存的key是adId + 10000
                    YyAd yyAd = takeRewardAd(adConfigBean.getAdId() + 10000);
                    // Taken under id plus 10000 since loadAdWithFallback ran with backup true. On
                    // this path interstitials come from the shared-cache loader.
                    if (yyAd != null) {
                        displayRewardVideo(curActivity, adConfigBean, isReloadAfterClose, bottomText, bottomContent, bottomTextType, yyAd, callback);
                    } else {
                        if (callback != null) {
                            callback.onFailed2(StringResolver.decode("", ""));
                        }
                    }
                }

                @Override
                public void onLoadFailed(String error) {
                    if (callback != null) {
                        callback.onFailed2(error);
                    }
                    // 关闭加载框
                    cancelLoading();
                    // 显示加载失败提示
                    if (adConfigBean.getAdType() == 6) {
                        ToastHelper.showLayout(R.layout.custom_center_toast_reward_failed);
                        ToastHelper.showMessage(StringResolver.decode("", ""));
                    }
                }
            });
        }
    }

    private static void showRewardVideoWithCache(Activity activity, final AdConfigBean adConfigBean, final boolean isReloadAfterClose, final String bottomText, SpannableString bottomContent, final int bottomTextType, final AdCallback callback) {
        int adId = adConfigBean.getAdId();
        LogUtils.d(TAG, StringResolver.decode("", "") + adId + StringResolver.decode("", "") + activity);
        // 获取当前Activity
        final Activity curActivity = (activity == null) ? getActivity() : activity;
        if (curActivity == null) {
            LogUtils.d(TAG, StringResolver.decode("", ""));
            if (callback != null) {
                callback.onFailed2(StringResolver.decode("", ""));
            }
            return;
        }
        // 从缓存中获取广告
        YyAd yyAd = takeRewardAd(adId);
        // The same placement hook as the interstitial path, called before display.
        onPlacementVisible(adConfigBean.getAdPlace(), false, false);

        // 调用displayRewardVideo显示广告
        displayRewardVideo(curActivity, adConfigBean, isReloadAfterClose, bottomText, bottomContent, bottomTextType, yyAd, callback);
    }

    /**
     * Returns null when nothing was set, when the activity was collected, or when it is finishing,
     * so the show paths never use a closing screen.
     */
    private static Activity getActivity() {
        // 从弱引用中获取当前Activity
        if (activityRef != null) {
            Activity currentActivity = activityRef.get();
            if (currentActivity != null && !currentActivity.isFinishing()) {
                return currentActivity;
            } else {
                return null;
            }
        }
        return null;
    }

    // 上报广告点击详情
    public static void reportAdDetail(String action, int adPlace, String adPos, String caller, String
            error, SdkInfo sdkInfo, Map<String, String> reportParams) {
        // Click report sent to three sinks: a JSON event through EventTracker, a string map
        // through ReportUtils and a map through YReporter. Fields left at their defaults here are
        // reported when there is no SDK info.
        String adSource = "";
        String sdkAdPlaceId = "";
        int advertiserId = 0;
        String ecpm = "";
        int gromoreBiddingType = 0;
        String gromoreSource = "";
        String gromoreAdPlaceId = "";
        int clickTimes = 0;
        if (sdkInfo != null) {
            adSource = sdkInfo.getSource();
            sdkAdPlaceId = sdkInfo.getAdPlaceId();
            advertiserId = sdkInfo.getUuAdId();
            gromoreBiddingType = sdkInfo.getGromoreSourceInt();
            gromoreSource = sdkInfo.getGromoreSource();
            gromoreAdPlaceId = sdkInfo.getGromoreAdPlaceId();
            clickTimes = sdkInfo.getClickTimes();
            ecpm = sdkInfo.getECPM();
            // Example: with a source level of 0 and a source text of 3, the level becomes 3. Text
            // that is not a number leaves the level at 0, and the source text is then cleared.
            if (gromoreBiddingType == 0 && !TextUtils.isEmpty(gromoreSource)) {
                try {
                    gromoreBiddingType = Integer.parseInt(gromoreSource);
                } catch (Exception ex) {
                }
            }

            // With a non-zero level, a custom source replaces the source text when present. Level
            // 0 always reports an empty source.
            if (gromoreBiddingType != 0) {
                String gromoreCustomSource = sdkInfo.getGromoreCustomSource();
                if (!TextUtils.isEmpty(gromoreCustomSource)) {
                    gromoreSource = gromoreCustomSource;
                } else {
                    if (TextUtils.isEmpty(gromoreSource)) {
                        gromoreSource = "";
                    }
                }
            } else {
                gromoreSource = "";
            }
        }
        try {
            // A missing SDK place id is replaced by a fixed text, so that field always has a
            // value.
            if (TextUtils.isEmpty(sdkAdPlaceId)) {
                sdkAdPlaceId = StringResolver.decode("", "");
            }
            int intECPM = 0;
            if (!TextUtils.isEmpty(ecpm)) {
                // Example: an eCPM of 2560.9 becomes 2560, and the rounded field below then holds
                // Math.round(25.6) = 26.
                intECPM = (int) Double.parseDouble(ecpm);
            }
            JSONObject param = new JSONObject();
            // A null source is sent as an empty string in the JSON, while the stateMap below puts
            // it as it is.
            if (adSource != null) {
                param.put(StringResolver.decode("", ""), adSource);
            } else {
                param.put(StringResolver.decode("", ""), "");
            }

            if (!TextUtils.isEmpty(gromoreSource)) {
                param.put(StringResolver.decode("", ""), gromoreSource);
            }
            if (!TextUtils.isEmpty(gromoreAdPlaceId)) {
                param.put(StringResolver.decode("", ""), gromoreAdPlaceId);
            }
            param.put(StringResolver.decode("", ""), sdkAdPlaceId);
            param.put(StringResolver.decode("", ""), action);
            param.put(StringResolver.decode("", ""), AdHelper.formatPlaceId(adPlace));
            param.put(StringResolver.decode("", ""), advertiserId);
            param.put(StringResolver.decode("", ""), caller);
            param.put(StringResolver.decode("", ""), adPos);
            param.put(StringResolver.decode("", ""), error);
            param.put(StringResolver.decode("", ""), intECPM);
            param.put(StringResolver.decode("", ""), clickTimes);
            param.put(StringResolver.decode("", ""), Math.round(intECPM / 100.0f));

            if (adSource != null) {
                param.put(StringResolver.decode("", ""), adSource);
            }
            // 添加a/b组标识
            if (adPlace == 336 || adPlace == 337) {
                // Both extras are added for places 336 and 337 only.
                param.put(StringResolver.decode("", ""), reportExtraA);
                param.put(StringResolver.decode("", ""), reportExtraB);
            }

            // Caller params are merged last and overwrite any built-in key with the same name.
            if (reportParams != null) {
                for (String key : reportParams.keySet()) {
                    param.put(key, reportParams.get(key));
                }
            }

            EventTracker.instance.track(StringResolver.decode("", ""), param);

            // The ReportUtils map repeats most JSON fields as text and is always built after the
            // JSON event is sent.
            HashMap<String, String> stateMap = new HashMap<>();
            stateMap.put(StringResolver.decode("", ""), adSource);
            stateMap.put(StringResolver.decode("", ""), sdkAdPlaceId);
            stateMap.put(StringResolver.decode("", ""), action);
            stateMap.put(StringResolver.decode("", ""), "");
            stateMap.put(StringResolver.decode("", ""), AdHelper.formatPlaceId(adPlace));
            stateMap.put(StringResolver.decode("", ""), String.valueOf(advertiserId));
            stateMap.put(StringResolver.decode("", ""), caller);
            stateMap.put(StringResolver.decode("", ""), adPos);
            stateMap.put(StringResolver.decode("", ""), error);
            stateMap.put(StringResolver.decode("", ""), String.valueOf(intECPM));
            stateMap.put(StringResolver.decode("", ""), String.valueOf(clickTimes));
            stateMap.put(StringResolver.decode("", ""), String.valueOf(Math.round(intECPM / 100.0f)));
            stateMap.put(StringResolver.decode("", ""), String.valueOf(intECPM));
            if (!TextUtils.isEmpty(gromoreSource)) {
                stateMap.put(StringResolver.decode("", ""), gromoreSource);
            }

            if (!TextUtils.isEmpty(gromoreAdPlaceId)) {
                stateMap.put(StringResolver.decode("", ""), gromoreAdPlaceId);
            }
            ReportUtils.instance.reportEvent(StringResolver.decode("", ""), stateMap);

            LogUtils.d(StringResolver.decode("", ""), StringResolver.decode("", "") + AdHelper.formatPlaceId(adPlace));
            HashMap param2 = new HashMap();
            param2.put(StringResolver.decode("", ""), String.valueOf(advertiserId));
            param2.put(StringResolver.decode("", ""), formatPlaceId(adPlace));
            // sdkInfo is read directly here. With null info this part throws, the catch below
            // prints the error, and the two earlier sinks have already been sent.
            param2.put(StringResolver.decode("", ""), adTypeName(sdkInfo.getAdType()));
            param2.put(StringResolver.decode("", ""), action);
            param2.put(StringResolver.decode("", ""), sdkInfo.getGromoreSource());
            param2.put(StringResolver.decode("", ""), sdkAdPlaceId);
            param2.put(StringResolver.decode("", ""), adSource);
            param2.put(StringResolver.decode("", ""), gromoreAdPlaceId);
            // formatFloor gets the eCPM divided by 100, for example 2560 gives 25.6.
            param2.put(StringResolver.decode("", ""), DecimalFormatter.instance.formatFloor(intECPM / 100.0f));
            YReporter.Companion.report(StringResolver.decode("", ""), param2);

            YLog.d(StringResolver.decode("", ""), StringResolver.decode("", "") + param2);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // 上报广告关闭详情
    public static void reportAdCloseDetail(String action, int adPlace, String adPos, String caller, String
            error, String times, SdkInfo sdkInfo, Map<String, String> reportParams) {
        // Close version of reportAdDetail with the same source resolution and eCPM handling. It
        // adds a times value and leaves out the click count, and its YReporter map carries a fixed
        // text instead of the source when one exists.
        String adSource = "";
        String sdkAdPlaceId = "";
        int advertiserId = 0;
        String ecpm = "";
        int gromoreBiddingType = 0;
        String gromoreSource = "";
        String gromoreAdPlaceId = "";
        if (sdkInfo != null) {
            adSource = sdkInfo.getSource();
            sdkAdPlaceId = sdkInfo.getAdPlaceId();
            advertiserId = sdkInfo.getUuAdId();
            gromoreBiddingType = sdkInfo.getGromoreSourceInt();
            gromoreSource = sdkInfo.getGromoreSource();
            gromoreAdPlaceId = sdkInfo.getGromoreAdPlaceId();
            ecpm = sdkInfo.getECPM();
            if (gromoreBiddingType == 0 && !TextUtils.isEmpty(gromoreSource)) {
                try {
                    gromoreBiddingType = Integer.parseInt(gromoreSource);
                } catch (Exception ex) {
                }
            }
            if (gromoreBiddingType != 0) {
                String gromoreCustomSource = sdkInfo.getGromoreCustomSource();
                if (!TextUtils.isEmpty(gromoreCustomSource)) {
                    gromoreSource = gromoreCustomSource;
                } else {
                    if (TextUtils.isEmpty(gromoreSource)) {
                        gromoreSource = "";
                    }
                }
            } else {
                gromoreSource = "";
            }
        }

        try {
            if (TextUtils.isEmpty(sdkAdPlaceId)) {
                sdkAdPlaceId = StringResolver.decode("", "");
            }
            int intECPM = 0;
            if (!TextUtils.isEmpty(ecpm)) {
                intECPM = (int) Double.parseDouble(ecpm);
            }
            JSONObject param = new JSONObject();
            // Here a null source is left out of the JSON rather than sent as empty.
            if (adSource != null) {
                param.put(StringResolver.decode("", ""), adSource);
            }

            if (!TextUtils.isEmpty(gromoreSource)) {
                param.put(StringResolver.decode("", ""), gromoreSource);
            }
            if (!TextUtils.isEmpty(gromoreAdPlaceId)) {
                param.put(StringResolver.decode("", ""), gromoreAdPlaceId);
            }

            param.put(StringResolver.decode("", ""), sdkAdPlaceId);
            param.put(StringResolver.decode("", ""), action);
            param.put(StringResolver.decode("", ""), AdHelper.formatPlaceId(adPlace));
            param.put(StringResolver.decode("", ""), advertiserId);
            param.put(StringResolver.decode("", ""), error);
            param.put(StringResolver.decode("", ""), adPos);
            param.put(StringResolver.decode("", ""), caller);
            param.put(StringResolver.decode("", ""), times);
            param.put(StringResolver.decode("", ""), intECPM);
            param.put(StringResolver.decode("", ""), Math.round(intECPM / 100.0f));

            if (adSource != null) {
                param.put(StringResolver.decode("", ""), adSource);
            }
            // 添加a/b组标识
            if (adPlace == 336 || adPlace == 337) {
                param.put(StringResolver.decode("", ""), reportExtraA);
                param.put(StringResolver.decode("", ""), reportExtraB);
            }

            if (reportParams != null) {
                for (String key : reportParams.keySet()) {
                    param.put(key, reportParams.get(key));
                }
            }
            EventTracker.instance.track(StringResolver.decode("", ""), param);

            HashMap<String, String> stateMap = new HashMap<>();
            stateMap.put(StringResolver.decode("", ""), adSource);
            stateMap.put(StringResolver.decode("", ""), sdkAdPlaceId);
            stateMap.put(StringResolver.decode("", ""), action);
            stateMap.put(StringResolver.decode("", ""), "");
            stateMap.put(StringResolver.decode("", ""), AdHelper.formatPlaceId(adPlace));
            stateMap.put(StringResolver.decode("", ""), String.valueOf((advertiserId)));
            stateMap.put(StringResolver.decode("", ""), error);
            stateMap.put(StringResolver.decode("", ""), caller);
            stateMap.put(StringResolver.decode("", ""), times);
            stateMap.put(StringResolver.decode("", ""), String.valueOf(intECPM));
            stateMap.put(StringResolver.decode("", ""), String.valueOf(Math.round(intECPM / 100.0f)));
            stateMap.put(StringResolver.decode("", ""), String.valueOf(intECPM));

            if (!TextUtils.isEmpty(gromoreSource)) {
                stateMap.put(StringResolver.decode("", ""), gromoreSource);
            }

            if (!TextUtils.isEmpty(gromoreAdPlaceId)) {
                stateMap.put(StringResolver.decode("", ""), gromoreAdPlaceId);
            }
            ReportUtils.instance.reportEvent(StringResolver.decode("", ""), stateMap);

            LogUtils.d(StringResolver.decode("", ""), StringResolver.decode("", "") + AdHelper.formatPlaceId(adPlace));
            HashMap param2 = new HashMap();
            param2.put(StringResolver.decode("", ""), String.valueOf(advertiserId));
            param2.put(StringResolver.decode("", ""), formatPlaceId(adPlace));
            param2.put(StringResolver.decode("", ""), adTypeName(sdkInfo.getAdType()));
            param2.put(StringResolver.decode("", ""), action);
            // Only marks whether an aggregation source was present; the source itself is not sent
            // in this map.
            if (!TextUtils.isEmpty(gromoreSource)) {
                param2.put(StringResolver.decode("", ""), StringResolver.decode("", ""));
            } else {
                param2.put(StringResolver.decode("", ""), "");
            }
            param2.put(StringResolver.decode("", ""), sdkAdPlaceId);
            param2.put(StringResolver.decode("", ""), adSource);
            param2.put(StringResolver.decode("", ""), gromoreAdPlaceId);
            param2.put(StringResolver.decode("", ""), DecimalFormatter.instance.formatFloor(intECPM / 100.0f));
            YReporter.Companion.report(StringResolver.decode("", ""), param2);

            YLog.d(StringResolver.decode("", ""), StringResolver.decode("", "") + param2);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // 上报加载结果详情
    public static void reportAdFailure(String action, int adPlace, String adPos, String caller, String
            times, SdkInfo sdkInfo, Map<String, String> reportParams) {
        // Load-result report used for both success and failure. It adds the request duration text
        // and the SDK error code but no eCPM. The fixed text for a missing place id is set before
        // the try.
        String adSource = "";
        String sdkAdPlaceId = "";
        int advertiserId = 0;
        int gromoreBiddingType = 0;
        String gromoreSource = "";
        String gromoreAdPlaceId = "";
        String eclipseStr = "";
        if (sdkInfo != null) {
            adSource = sdkInfo.getSource();
            sdkAdPlaceId = sdkInfo.getAdPlaceId();
            advertiserId = sdkInfo.getUuAdId();
            gromoreBiddingType = sdkInfo.getGromoreSourceInt();
            gromoreSource = sdkInfo.getGromoreSource();
            gromoreAdPlaceId = sdkInfo.getGromoreAdPlaceId();
            if (gromoreBiddingType == 0 && !TextUtils.isEmpty(gromoreSource)) {
                try {
                    gromoreBiddingType = Integer.parseInt(gromoreSource);
                } catch (Exception ex) {
                }
            }
            if (gromoreBiddingType != 0) {
                String gromoreCustomSource = sdkInfo.getGromoreCustomSource();
                if (!TextUtils.isEmpty(gromoreCustomSource)) {
                    gromoreSource = gromoreCustomSource;
                } else {
                    if (TextUtils.isEmpty(gromoreSource)) {
                        gromoreSource = "";
                    }
                }
            } else {
                gromoreSource = "";
            }
            // RangeText gets the request start and end times as text.
            eclipseStr = RangeText.format(sdkInfo.getRequestStartTime() + "", sdkInfo.getRequestEndTime() + "");
        }
        if (TextUtils.isEmpty(sdkAdPlaceId)) {
            sdkAdPlaceId = StringResolver.decode("", "");
        }
        try {
            JSONObject param = new JSONObject();
            if (adSource != null) {
                param.put(StringResolver.decode("", ""), adSource);
            } else {
                param.put(StringResolver.decode("", ""), "");
            }
            if (!TextUtils.isEmpty(gromoreSource)) {
                param.put(StringResolver.decode("", ""), gromoreSource);
            }
            if (!TextUtils.isEmpty(gromoreAdPlaceId)) {
                param.put(StringResolver.decode("", ""), gromoreAdPlaceId);
            }
            param.put(StringResolver.decode("", ""), sdkAdPlaceId);
            param.put(StringResolver.decode("", ""), action);
            param.put(StringResolver.decode("", ""), formatPlaceId(adPlace));
            param.put(StringResolver.decode("", ""), advertiserId);
            param.put(StringResolver.decode("", ""), adPos);
            param.put(StringResolver.decode("", ""), caller);
            param.put(StringResolver.decode("", ""), eclipseStr);
            param.put(StringResolver.decode("", ""), times);
            // Error code from the SDK info, or a fixed text when there is none.
            param.put(StringResolver.decode("", ""), sdkInfo != null ? String.valueOf(sdkInfo.getErrorCode()) : StringResolver.decode("", ""));

            if (adSource != null) {
                param.put(StringResolver.decode("", ""), adSource);
            }
            // Only reportExtraB is added for places 336 and 337.
            if (adPlace == 336 || adPlace == 337) {
                param.put(StringResolver.decode("", ""), reportExtraB);
            }

            if (reportParams != null) {
                for (String key : reportParams.keySet()) {
                    param.put(key, reportParams.get(key));
                }
            }

            EventTracker.instance.track(StringResolver.decode("", ""), param);

            HashMap<String, String> stateMap = new HashMap<>();
            stateMap.put(StringResolver.decode("", ""), adSource);
            stateMap.put(StringResolver.decode("", ""), sdkAdPlaceId);
            stateMap.put(StringResolver.decode("", ""), action);
            stateMap.put(StringResolver.decode("", ""), "");
            stateMap.put(StringResolver.decode("", ""), adPos);
            stateMap.put(StringResolver.decode("", ""), formatPlaceId(adPlace));
            stateMap.put(StringResolver.decode("", ""), String.valueOf((advertiserId)));
            if (!TextUtils.isEmpty(gromoreSource)) {
                stateMap.put(StringResolver.decode("", ""), gromoreSource);
            }
            if (!TextUtils.isEmpty(gromoreAdPlaceId)) {
                stateMap.put(StringResolver.decode("", ""), gromoreAdPlaceId);
            }

            ReportUtils.instance.reportEvent(StringResolver.decode("", ""), stateMap);

            LogUtils.d(StringResolver.decode("", ""), StringResolver.decode("", "") + AdHelper.formatPlaceId(adPlace));
            HashMap param2 = new HashMap();
            param2.put(StringResolver.decode("", ""), String.valueOf(advertiserId));
            param2.put(StringResolver.decode("", ""), formatPlaceId(adPlace));
            param2.put(StringResolver.decode("", ""), adTypeName(sdkInfo.getAdType()));
            param2.put(StringResolver.decode("", ""), action);
            param2.put(StringResolver.decode("", ""), sdkInfo.getGromoreSource());
            param2.put(StringResolver.decode("", ""), sdkAdPlaceId);

            // The position text decides the YReporter shape. One fixed position adds the source,
            // the aggregator place id and an empty value; any other position adds the times value,
            // which carries the error message on failures.
            if (adPos.equals(StringResolver.decode("", ""))) {
                param2.put(StringResolver.decode("", ""), adSource);
                param2.put(StringResolver.decode("", ""), gromoreAdPlaceId);
                param2.put(StringResolver.decode("", ""), "");
                YReporter.Companion.report(StringResolver.decode("", ""), param2);
            } else {
                param2.put(StringResolver.decode("", ""), times);
                YReporter.Companion.report(StringResolver.decode("", ""), param2);
            }
            YLog.d(StringResolver.decode("", ""), StringResolver.decode("", "") + param2);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // 上报请求详情
    public static void reportAdRequestBasic(String action, int adPlace, SdkInfo sdkInfo) throws Exception {
        // Passes no extra params.
        reportAdRequest(action, adPlace, sdkInfo, null);
    }

    // 上报请求详情
    public static void reportAdRequest(String action, int adPlace, SdkInfo sdkInfo, Map<String, String>
            params) throws Exception {
        // Request report with the source, place ids, action and advertiser id, sent to
        // EventTracker and ReportUtils only, with no eCPM and no YReporter event. It is declared
        // to throw, but its body catches and prints its own errors.
        String adSource = "";
        String sdkAdPlaceId = "";
        int advertiserId = 0;
        int gromoreBiddingType = 0;
        String gromoreSource = "";
        String gromoreAdPlaceId = "";
        if (sdkInfo != null) {
            adSource = sdkInfo.getSource();
            sdkAdPlaceId = sdkInfo.getAdPlaceId();
            advertiserId = sdkInfo.getUuAdId();
            gromoreBiddingType = sdkInfo.getGromoreSourceInt();
            gromoreSource = sdkInfo.getGromoreSource();
            gromoreAdPlaceId = sdkInfo.getGromoreAdPlaceId();
            if (gromoreBiddingType == 0 && !TextUtils.isEmpty(gromoreSource)) {
                try {
                    gromoreBiddingType = Integer.parseInt(gromoreSource);
                } catch (Exception ex) {
                }
            }
            if (gromoreBiddingType != 0) {
                String gromoreCustomSource = sdkInfo.getGromoreCustomSource();
                if (!TextUtils.isEmpty(gromoreCustomSource)) {
                    gromoreSource = gromoreCustomSource;
                } else {
                    if (TextUtils.isEmpty(gromoreSource)) {
                        gromoreSource = "";
                    }
                }
            } else {
                gromoreSource = "";
            }
        }
        if (TextUtils.isEmpty(sdkAdPlaceId)) {
            sdkAdPlaceId = StringResolver.decode("", "");
        }
        try {
            JSONObject param = new JSONObject();
            if (adSource != null) {
                param.put(StringResolver.decode("", ""), adSource);
            } else {
                param.put(StringResolver.decode("", ""), "");
            }
            if (!TextUtils.isEmpty(gromoreSource)) {
                param.put(StringResolver.decode("", ""), gromoreSource);
            }
            if (!TextUtils.isEmpty(gromoreAdPlaceId)) {
                param.put(StringResolver.decode("", ""), gromoreAdPlaceId);
            }
            param.put(StringResolver.decode("", ""), sdkAdPlaceId);
            param.put(StringResolver.decode("", ""), action);
            param.put(StringResolver.decode("", ""), formatPlaceId(adPlace));
            param.put(StringResolver.decode("", ""), advertiserId);

            if (adSource != null) {
                param.put(StringResolver.decode("", ""), adSource);
            }
            if (adPlace == 336 || adPlace == 337) {
                param.put(StringResolver.decode("", ""), reportExtraB);
            }

            if (params != null) {
                for (String key : params.keySet()) {
                    param.put(key, params.get(key));
                }
            }

            EventTracker.instance.track(StringResolver.decode("", ""), param);

            HashMap<String, String> stateMap = new HashMap<>();
            stateMap.put(StringResolver.decode("", ""), adSource);
            stateMap.put(StringResolver.decode("", ""), sdkAdPlaceId);
            stateMap.put(StringResolver.decode("", ""), action);
            stateMap.put(StringResolver.decode("", ""), sdkInfo.getGromoreSource());
            stateMap.put(StringResolver.decode("", ""), formatPlaceId(adPlace));
            stateMap.put(StringResolver.decode("", ""), String.valueOf(advertiserId));
            if (!TextUtils.isEmpty(gromoreSource)) {
                stateMap.put(StringResolver.decode("", ""), gromoreSource);
            }
            if (!TextUtils.isEmpty(gromoreAdPlaceId)) {
                stateMap.put(StringResolver.decode("", ""), gromoreAdPlaceId);
            }
            ReportUtils.instance.reportEvent(StringResolver.decode("", ""), stateMap);

            LogUtils.d(StringResolver.decode("", ""), StringResolver.decode("", "") + formatPlaceId(adPlace));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // 上报展示详情
    public static void reportAdShowBasic(String action, int adPlace, String adPos, String caller, String
            times, SdkInfo sdkInfo) {
        // Passes no extra params.
        reportAdShowDetail(action, adPlace, adPos, caller, times, sdkInfo, null);
    }

    // 上报展示详情
    public static void reportAdShowDetail(String action, int adPlace, String adPos, String caller, String
            times, SdkInfo sdkInfo, Map<String, String> reportParams) {
        // Show report built like the click report. It adds the share-cache flag and a YReporter
        // map that starts with the encoded request id.
        String adSource = "";
        String sdkAdPlaceId = "";
        int advertiserId = 0;
        String ecpm = "";
        int gromoreBiddingType = 0;
        String gromoreSource = "";
        String gromoreAdPlaceId = "";
        if (sdkInfo != null) {
            adSource = sdkInfo.getSource();
            sdkAdPlaceId = sdkInfo.getAdPlaceId();
            advertiserId = sdkInfo.getUuAdId();
            gromoreBiddingType = sdkInfo.getGromoreSourceInt();
            gromoreSource = sdkInfo.getGromoreSource();
            gromoreAdPlaceId = sdkInfo.getGromoreAdPlaceId();
            ecpm = sdkInfo.getECPM();
            if (gromoreBiddingType == 0 && !TextUtils.isEmpty(gromoreSource)) {
                try {
                    gromoreBiddingType = Integer.parseInt(gromoreSource);
                } catch (Exception ex) {
                }
            }
            if (gromoreBiddingType != 0) {
                String gromoreCustomSource = sdkInfo.getGromoreCustomSource();
                if (!TextUtils.isEmpty(gromoreCustomSource)) {
                    gromoreSource = gromoreCustomSource;
                } else {
                    if (TextUtils.isEmpty(gromoreSource)) {
                        gromoreSource = "";
                    }
                }
            } else {
                gromoreSource = "";
            }
        }

        try {
            if (TextUtils.isEmpty(sdkAdPlaceId)) {
                sdkAdPlaceId = StringResolver.decode("", "");
            }
            int intECPM = 0;
            if (!TextUtils.isEmpty(ecpm)) {
                intECPM = (int) Double.parseDouble(ecpm);
            }
            JSONObject param = new JSONObject();
            if (adSource != null) {
                param.put(StringResolver.decode("", ""), adSource);
            } else {
                param.put(StringResolver.decode("", ""), "");
            }
            if (!TextUtils.isEmpty(gromoreSource)) {
                param.put(StringResolver.decode("", ""), gromoreSource);
            }
            if (!TextUtils.isEmpty(gromoreAdPlaceId)) {
                param.put(StringResolver.decode("", ""), gromoreAdPlaceId);
            }
            param.put(StringResolver.decode("", ""), sdkAdPlaceId);
            param.put(StringResolver.decode("", ""), action);
            param.put(StringResolver.decode("", ""), formatPlaceId(adPlace));
            param.put(StringResolver.decode("", ""), advertiserId);
            param.put(StringResolver.decode("", ""), caller);
            param.put(StringResolver.decode("", ""), adPos);
            param.put(StringResolver.decode("", ""), times);
            param.put(StringResolver.decode("", ""), intECPM);
            // Records whether the SDK served this ad from its shared cache.
            param.put(StringResolver.decode("", ""), sdkInfo.isUseShareCache());
            param.put(StringResolver.decode("", ""), Math.round(intECPM / 100.0f));

            if (adSource != null) {
                param.put(StringResolver.decode("", ""), adSource);
            }
            // 添加a/b组标识
            if (adPlace == 336 || adPlace == 337) {
                param.put(StringResolver.decode("", ""), reportExtraA);
                param.put(StringResolver.decode("", ""), reportExtraB);
            }

            if (reportParams != null) {
                for (String key : reportParams.keySet()) {
                    param.put(key, reportParams.get(key));
                }
            }

            EventTracker.instance.track(StringResolver.decode("", ""), param);

            HashMap<String, String> stateMap = new HashMap<>();
            stateMap.put(StringResolver.decode("", ""), adSource);
            stateMap.put(StringResolver.decode("", ""), sdkAdPlaceId);
            stateMap.put(StringResolver.decode("", ""), action);
            stateMap.put(StringResolver.decode("", ""), "");
            stateMap.put(StringResolver.decode("", ""), formatPlaceId(adPlace));
            stateMap.put(StringResolver.decode("", ""), String.valueOf((advertiserId)));
            stateMap.put(StringResolver.decode("", ""), caller);
            stateMap.put(StringResolver.decode("", ""), adPos);
            stateMap.put(StringResolver.decode("", ""), times);
            stateMap.put(StringResolver.decode("", ""), String.valueOf(intECPM));
            stateMap.put(StringResolver.decode("", ""), String.valueOf((Math.round(intECPM / 100.0f))));
            stateMap.put(StringResolver.decode("", ""), String.valueOf(intECPM));
            if (!TextUtils.isEmpty(gromoreSource)) {
                stateMap.put(StringResolver.decode("", ""), gromoreSource);
            }
            if (!TextUtils.isEmpty(gromoreAdPlaceId)) {
                stateMap.put(StringResolver.decode("", ""), gromoreAdPlaceId);
            }
            ReportUtils.instance.reportEvent(StringResolver.decode("", ""), stateMap);

            LogUtils.d(StringResolver.decode("", ""), StringResolver.decode("", "") + formatPlaceId(adPlace));
            HashMap param2 = new HashMap();
            // RequestIdEncoder encodes the SDK request id before it is reported.
            param2.put(StringResolver.decode("", ""), RequestIdEncoder.encode(sdkInfo.getRequestIdStr()));
            param2.put(StringResolver.decode("", ""), String.valueOf(advertiserId));
            param2.put(StringResolver.decode("", ""), formatPlaceId(adPlace));
            param2.put(StringResolver.decode("", ""), adTypeName(sdkInfo.getAdType()));
            param2.put(StringResolver.decode("", ""), action);
            param2.put(StringResolver.decode("", ""), sdkInfo.getGromoreSource());
            param2.put(StringResolver.decode("", ""), sdkAdPlaceId);
            param2.put(StringResolver.decode("", ""), adSource);
            param2.put(StringResolver.decode("", ""), gromoreAdPlaceId);
            param2.put(StringResolver.decode("", ""), DecimalFormatter.instance.formatFloor(intECPM / 100.0f));
            YReporter.Companion.report(StringResolver.decode("", ""), param2);


            YLog.d(StringResolver.decode("", ""), StringResolver.decode("", "") + param2);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    // 展示前上报，附带共享缓存信息
    public static void reportAdLoaded(String action, int adPlace, String adPos, String caller, String
            times, SdkInfo sdkInfo) {
        // Sent just before yyAd.show. Besides the usual fields, it records whether the ad came
        // from the SDK shared cache; if so it adds the losing and winning eCPM, and otherwise the
        // cache error message when there is one.
        String adSource = "";
        String sdkAdPlaceId = "";
        int advertiserId = 0;
        String ecpm = "";
        int gromoreBiddingType = 0;
        String gromoreSource = "";
        String gromoreAdPlaceId = "";
        if (sdkInfo != null) {
            adSource = sdkInfo.getSource();
            sdkAdPlaceId = sdkInfo.getAdPlaceId();
            advertiserId = sdkInfo.getUuAdId();
            gromoreBiddingType = sdkInfo.getGromoreSourceInt();
            gromoreSource = sdkInfo.getGromoreSource();
            gromoreAdPlaceId = sdkInfo.getGromoreAdPlaceId();
            ecpm = sdkInfo.getECPM();
            if (gromoreBiddingType == 0 && !TextUtils.isEmpty(gromoreSource)) {
                try {
                    gromoreBiddingType = Integer.parseInt(gromoreSource);
                } catch (Exception ex) {
                }
            }
            if (gromoreBiddingType != 0) {
                String gromoreCustomSource = sdkInfo.getGromoreCustomSource();
                if (!TextUtils.isEmpty(gromoreCustomSource)) {
                    gromoreSource = gromoreCustomSource;
                } else {
                    if (TextUtils.isEmpty(gromoreSource)) {
                        gromoreSource = "";
                    }
                }
            } else {
                gromoreSource = "";
            }
        }

        try {
            if (TextUtils.isEmpty(sdkAdPlaceId)) {
                sdkAdPlaceId = StringResolver.decode("", "");
            }
            int intECPM = 0;
            // The eCPM is cast to an int before the rounded value divided by 100 is computed.
            if (!TextUtils.isEmpty(ecpm) && !ecpm.equals("")) {
                intECPM = (int) Double.parseDouble(ecpm);
            }
            JSONObject param = new JSONObject();
            if (adSource != null) {
                param.put(StringResolver.decode("", ""), adSource);

            } else {
                param.put(StringResolver.decode("", ""), "");

            }
            if (!TextUtils.isEmpty(gromoreSource)) {
                param.put(StringResolver.decode("", ""), gromoreSource);
            }
            if (!TextUtils.isEmpty(gromoreAdPlaceId)) {
                param.put(StringResolver.decode("", ""), gromoreAdPlaceId);
            }
            param.put(StringResolver.decode("", ""), sdkAdPlaceId);
            param.put(StringResolver.decode("", ""), action);
            param.put(StringResolver.decode("", ""), formatPlaceId(adPlace));
            param.put(StringResolver.decode("", ""), advertiserId);
            param.put(StringResolver.decode("", ""), caller);
            param.put(StringResolver.decode("", ""), adPos);
            param.put(StringResolver.decode("", ""), times);
            param.put(StringResolver.decode("", ""), intECPM);
            param.put(StringResolver.decode("", ""), Math.round(intECPM / 100.0f));
            param.put(StringResolver.decode("", ""), sdkInfo.isUseShareCache());
            // Shared-cache ads add both eCPM values as the SDK gives them; other ads add the cache
            // error only when it is not null.
            if (sdkInfo.isUseShareCache()) {
                param.put(StringResolver.decode("", ""), sdkInfo.getLoseEcpm());
                param.put(StringResolver.decode("", ""), sdkInfo.getECPM());
            } else if (sdkInfo.getCacheErrorMsg() != null) {
                param.put(StringResolver.decode("", ""), sdkInfo.getCacheErrorMsg());
            }
            LogUtils.d(StringResolver.decode("", ""), StringResolver.decode("", "") + sdkInfo.isUseShareCache() + StringResolver.decode("", "") + sdkInfo.getLoseEcpm() + StringResolver.decode("", "") + sdkInfo.getECPM() + StringResolver.decode("", "") + sdkInfo.getCacheErrorMsg());

            EventTracker.instance.track(StringResolver.decode("", ""), param);

            HashMap map = new HashMap();
            map.put(StringResolver.decode("", ""), RequestIdEncoder.encode(sdkInfo.getRequestIdStr()));
            map.put(StringResolver.decode("", ""), String.valueOf(advertiserId));
            map.put(StringResolver.decode("", ""), formatPlaceId(adPlace));
            map.put(StringResolver.decode("", ""), adTypeName(sdkInfo.getAdType()));
            map.put(StringResolver.decode("", ""), action);
            map.put(StringResolver.decode("", ""), sdkInfo.getGromoreSource());
            map.put(StringResolver.decode("", ""), sdkAdPlaceId);
            map.put(StringResolver.decode("", ""), adSource);
            map.put(StringResolver.decode("", ""), gromoreAdPlaceId);
            map.put(StringResolver.decode("", ""), DecimalFormatter.instance.formatFloor(intECPM / 100.0f));
            YReporter.Companion.report(StringResolver.decode("", ""), map);
            LogUtils.d(StringResolver.decode("", ""), StringResolver.decode("", "") + formatPlaceId(adPlace));
        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    /**
     * Only creates the shared view model if it is missing; repeated calls reuse the same one.
     */
    public static void ensureReportViewModel(int adPlace, String adPos, String caller) {
        if (reportViewModel == null) {
            reportViewModel = new AdReportViewModel();
        }
    }

    // 上报广告行为，1为展示，2为关闭
    public static void reportAdBehavior(final AdReportBean adReportBean, final int reportType, AdCallback callback, EcpmBean
            ecpmBean, final boolean rewardEnabled) {
        // A null bean returns early. For a close report that means the caller's onClose is never
        // called.
        if (adReportBean == null) {
            LogUtils.d(TAG, StringResolver.decode("", ""));
            return;
        }
        if (reportViewModel == null) {
            reportViewModel = new AdReportViewModel();
        }
        LogUtils.d(TAG, StringResolver.decode("", "") + reportType + StringResolver.decode("", "") + AdReportFormatter.format(adReportBean));
        // Type 1 sends the show report. Only a successful answer with a body applies its risk
        // record.
        if (reportType == 1) {
            reportViewModel.adShowReport(adReportBean, new AdReportViewModel.AdReportListener() {
                @Override
                public void onSuccess(@Nullable AdReportResponse response) {
                    //展示风控处理
                    LogUtils.d(StringResolver.decode("", ""), StringResolver.decode("", "") + reportType);
                    if (response != null) {
                        RiskConfigHolder.getInstance().applyRecord(response.getRiskPunishRecord(), true);
                    }
                }

                @Override
                public void onFailed(@Nullable String errorMsg) {
                    LogUtils.d(StringResolver.decode("", ""), StringResolver.decode("", "") + reportType + StringResolver.decode("", "") + errorMsg);
                }
            });
        } else if (reportType == 2) {
            // Type 2 sends the close report and calls onClose on success and failure alike, so
            // callback must be non-null for this type. Any other type sends nothing.
            reportViewModel.adCloseReport(adReportBean, new AdReportViewModel.AdReportListener() {
                @Override
                public void onSuccess(@Nullable AdReportResponse adReportResponse) {
                    if (adReportResponse != null) {
                        //关闭风控处理
                        RiskConfigHolder.getInstance().applyRecord(adReportResponse.getRiskPunishRecord(), true);
                    }
                    // The risk record is applied before the caller is told about the close.
                    callback.onClose(ecpmBean, rewardEnabled);
                    LogUtils.d(StringResolver.decode("", ""), StringResolver.decode("", "") + reportType);
                }

                @Override
                public void onFailed(@Nullable String s) {
                    callback.onClose(ecpmBean, rewardEnabled);
                    LogUtils.d(StringResolver.decode("", ""), StringResolver.decode("", "") + reportType + StringResolver.decode("", "") + s);
                }
            });
        }
    }

    /**
     * Only makes sure the shared view model exists; repeated calls reuse it.
     */
    public static void prepareReportModel(long el, AdReportBean adReportBean) {
        if (reportViewModel == null) {
            reportViewModel = new AdReportViewModel();
        }
    }

    // 上报点击详情
    public static void reportAdClick(String action, int adPlace, String adPos, String caller, String
            error, SdkInfo sdkInfo) {
        // Passes no extra params.
        reportAdDetail(action, adPlace, adPos, caller, error, sdkInfo, null);
    }

    // 上报关闭详情
    public static void reportAdClose(String action, int adPlace, String adPos, String caller, String
            error, String times, SdkInfo sdkInfo) {
        // Passes no extra params.
        reportAdCloseDetail(action, adPlace, adPos, caller, error, times, sdkInfo, null);
    }

    // 上报加载结果详情
    public static void reportAdFailed(String action, int adPlace, String adPos, String caller, String
            times, SdkInfo sdkInfo) {
        // Passes no extra params; times carries the error message on failures.
        reportAdFailure(action, adPlace, adPos, caller, times, sdkInfo, null);
    }

    // 开启1分钟倒计时，应用进入后台时记录一次停留时长
    public static void startBackgroundTimer() {
        // The flag is reset first, so each timer can mark one background report.
        KvStore.instance.putBoolean(StringResolver.decode("", ""), false);
        // Loads the report bean stored by the last display. When none is stored, no timer starts.
        AdReportBean adReportBean = KvStore.instance.getObjectOfClass(StringResolver.decode("", ""), AdReportBean.class);
        if (adReportBean != null) {
            final long triggerTime = 60000L;
            // A 60000 ms countdown with 1000 ms ticks.
            AdCountdownTimer timer = new AdCountdownTimer(triggerTime, 1000L);
            timer.setListener(new CountdownListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Only the first tick seen while the app is in the background acts; the flag
                    // stops later ticks.
                    if (YoYoApplication.instance.isBackground()) {
                        if (!KvStore.instance.getBooleanOrDefault(StringResolver.decode("", ""), false)) {
                            KvStore.instance.putBoolean(StringResolver.decode("", ""), true);
                            // Example: the background is detected with 42000 ms left, giving 18000
                            // ms, which is passed on as 18 seconds.
                            long interval = triggerTime - millisUntilFinished;
                            LogUtils.d(StringResolver.decode("", ""), StringResolver.decode("", "") + interval);
                            prepareReportModel((interval) / 1000L, adReportBean);
                            // Pausing and cancelling stop further ticks, and onFinish is then
                            // called by hand.
                            timer.pause();
                            timer.cancel();
                            onFinish();
                        }
                    }
                }

                @Override
                public void onFinish() {
                }

                @Override
                public void onCancel() {
                }
            });
            timer.start();
        }
    }

    // 取消加载
    public static void cancelLoading() {
        // Each step checks its own state, so calling this with nothing open does nothing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    public static View createAdLabelView(int place) {
        // Built on the application context, so the view is not tied to any activity and can be
        // added to whichever one is on top.
        TextView textView = new TextView(YoYoApplication.instance.getApplicationContext());
        String first = UserTraceUtils.INSTANCE.getFirstMarkText();
        var ftu = UserTraceUtils.INSTANCE.getFirstTraceId();

        StringBuilder sb = new StringBuilder();
        // With a trace id, the text is the optional mark text followed by the id; without one it
        // is a fixed text.
        if (!TextUtils.isEmpty(ftu)) {
            if (!TextUtils.isEmpty(first)) {
                sb.append(first);
            }
            sb.append(ftu);
        } else {
            sb.append(StringResolver.decode("", ""));
        }
        textView.setText(sb.toString());
        textView.setTextSize(10.0F);
        textView.setGravity(Gravity.START | Gravity.CENTER);
        // The label's colours were hidden texts, which read as "" (no colour): placeholder colours stand in.
        if (place == 3) {
            // Level 3 gets only a text colour, while other levels also get a background colour.
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.ad_label_text));
        } else {
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.ad_label_text));
            textView.setBackgroundColor(ContextCompat.getColor(textView.getContext(), R.color.ad_label_background));
        }
        return textView;
    }

    /**
     * Returns the ad cached for adId if it was stored less than ttlMillis ago and reports itself
     * valid, either removing it or leaving it in place. Expired or invalid entries are dropped
     * from both maps, and null is returned.
     */
    private static YyAd pollCachedAd(int adId, boolean removeAfterRead, long ttlMillis) {
        YyAd ad;
        // 缓存未超过有效期则使用
        long now = System.currentTimeMillis();
        // Keys that were never cached return null at once.
        if (adCacheTime.containsKey(adId)) {
            long saveTime = adCacheTime.get(adId);
            // Example with 30 minutes (1800000 ms): an ad stored at T and read at T plus 600000 is
            // returned, while at T plus 1860000 both entries are removed. abs also rejects a save
            // time more than the lifetime ahead of the clock.
            if (Math.abs(now - saveTime) < ttlMillis) {
                synchronized (cacheLock) {
                    if (removeAfterRead) {
                        adCacheTime.remove(adId);
                        ad = adCache.remove(adId);
                    } else {
                        ad = adCache.get(adId);
                    }
                }
                // An ad that the SDK no longer reports as valid is dropped even within the
                // lifetime.
                if (ad != null && ad.isValid()) {
                    return ad;
                }
                synchronized (cacheLock) {
                    adCacheTime.remove(adId);
                    adCache.remove(adId);
                }
            } else {
                synchronized (cacheLock) {
                    adCacheTime.remove(adId);
                    adCache.remove(adId);
                }
            }
        }
        return null;
    }

    /**
     * 检查广告是否已缓存
     */
    public static boolean hasCachedAd(int adId) {
        // Uses peek, so the check never consumes the ad, but it can still delete an expired or
        // invalid one.
        return peekCachedAd(adId) != null;
    }

    /**
     * 读取缓存但不移除
     */
    public static YyAd peekCachedAd(int adId) {
        // Lifetime of 1000 × 60 × 30 = 1800000 ms, the same as for takeRewardAd.
        return pollCachedAd(adId, false, 1000L * 60 * 30);
    }

    /**
     * 检查加载广告是否过于频繁（1分钟内）
     */
    private static boolean isRequestThrottled(int adId) {
        // Ids that were never requested are not throttled.
        if (!requestTime.containsKey(adId)) {
            return false;
        }

        long previousTime = requestTime.get(adId);
        // Example: a request at T is throttled until T plus 60000 ms. Once a load ends the time is
        // set to 0, far in the past, so the id is free again at once.
        boolean isThrottled = Math.abs(System.currentTimeMillis() - previousTime) < 1000 * 60L;

        return isThrottled;
    }

    private static void onPlacementVisible(int placement, boolean show, boolean close) {
    }

    /**
     * 取出缓存广告并从缓存中移除
     */
    public static YyAd takeRewardAd(int adId) {
        // Removes the entry on read, so each cached ad is shown at most once. It serves every ad
        // type kept in the cache.
        return pollCachedAd(adId, true, 1000L * 60 * 30);
    }

    /**
     * Closes the dialog when the loading timer from showRewardLoading fires.
     */
    private static void onLoadingTimeout(Long el) throws Exception {
        cancelLoading();
    }

    /**
     * Waits 500 ms on TimerUtils before calling attachAdLabel, and the level argument becomes
     * attachAdLabel's place.
     */
    public static void attachAdLabelDelayed(AdConfigBean adConfigBean, int level, boolean ignoreAdPage) {
        TimerUtils.delay(500L).subscribe(l -> {
            attachAdLabel(level, adConfigBean, ignoreAdPage, l);
        });
    }

    /**
     * Reward loader without backup, used to reload an ad after a close.
     */
    private static void loadRewardAdSimple(Context context, AdConfigBean adConfigBean, AdLoadCallback callback) {
        loadRewardVideoAd(context, adConfigBean, false, callback);
    }

    /**
     * 广告位ID显示规范化
     *
     * @param adId 广告位
     * @return 规范化的广告位ID字符串
     */
    public static String formatPlaceId(int adId) {
        // Place 1 is reported as a fixed label, and every other place as its decimal number, for
        // example 35 gives 35.
        String placeId = String.valueOf(adId);
        return adId == 1 ? StringResolver.decode("", "") : placeId;
    }

    /**
     * 构建广告上报Bean
     *
     * @param sdkInfo SDK信息
     * @return AdReportBean 广告上报Bean
     */
    public static AdReportBean buildAdReportBean(SdkInfo sdkInfo, AdConfigBean adConfigBean) {
        // Returns null without SDK info, which makes reportAdBehavior skip the report.
        if (sdkInfo != null) {
            AdReportBean adReportBean = new AdReportBean();
            adReportBean.setAdType(convertAdType(sdkInfo.getAdType()));
            adReportBean.setAdId(sdkInfo.getUuAdId());
            adReportBean.setAdSource(sdkInfo.getSourceInt());
            adReportBean.setPlatformAdId(sdkInfo.getAdPlaceId());
            String ecpm = sdkInfo.getECPM();
            if (!TextUtils.isEmpty(ecpm)) {
                adReportBean.setEcpm(ecpm);
            }
            // The SDK request place wins. The config place is used only when the SDK gives none
            // and the config place is positive; otherwise the placement stays unset.
            if (sdkInfo.getRequestPlace() > 0) {
                adReportBean.setAdPlacement(sdkInfo.getRequestPlace());
            } else if (adConfigBean != null) {
                if (adConfigBean.getAdPlace() > 0) {
                    adReportBean.setAdPlacement(adConfigBean.getAdPlace());
                }
            }

            // Zero is kept as a bidding type; only negative values are skipped.
            if (sdkInfo.getGromoreBiddingType() >= 0) {
                adReportBean.setBiddingType(sdkInfo.getGromoreBiddingType());
            }
            adReportBean.setRequestId(sdkInfo.getRequestIdStr());
            // Display mode is always 2 for reports built here.
            adReportBean.setDisplayMode(2);
            if (sdkInfo.getClickTimes() > 0) {
                adReportBean.setClickNum(sdkInfo.getClickTimes());
            }
            if (sdkInfo.getShowStartTime() > 0) {
                // Exposure is counted only after displayInterstitial or displayRewardVideo has set
                // the show start time.
                adReportBean.setExposureDuration(System.currentTimeMillis() - sdkInfo.getShowStartTime());
            }
            return adReportBean;
        }
        return null;
    }

    /**
     * 获取广告类型
     * 将广告类型常量值转换为可读字符串
     *
     * @param adType 广告类型常量
     * @return 广告类型描述字符串
     */
    public static String adTypeName(int adType) {
        // Types 1 to 6 map to fixed names, and anything else gives an empty string.
        String typeName;
        switch (adType) {
            case 1:
                typeName = StringResolver.decode("", "");
                break;
            case 2:
                typeName = StringResolver.decode("", "");
                break;
            case 3:
                typeName = StringResolver.decode("", "");
                break;
            case 4:
                typeName = StringResolver.decode("", "");
                break;
            case 5:
                typeName = StringResolver.decode("", "");
                break;
            case 6:
                typeName = StringResolver.decode("", "");
                break;
            default:
                typeName = "";
                break;
        }

        return typeName;
    }

    /**
     * SDK广告类型转换为上报用的广告类型
     */
    private static int convertAdType(int adType) {
        // SDK type 3 becomes 5, 4 becomes 3 and 5 becomes 4, while 1, 2 and 6 keep their values
        // and other types become 0. Example: an SDK interstitial of type 4 is reported as 3.
        int reportType;
        switch (adType) {
            case 1:
                reportType = 1;
                break;
            case 2:
                reportType = 2;
                break;
            case 3:
                reportType = 5;
                break;
            case 4:
                reportType = 3;
                break;
            case 5:
                reportType = 4;
                break;
            case 6:
                reportType = 6;
                break;
            default:
                reportType = 0;
                break;
        }
        return reportType;
    }

    /**
     * 广告请求透传的基础参数
     * 包括设备信息、用户信息等
     *
     * @return Map<String, String> 包含各种广告参数的Map
     */
    private static Map<String, String> getCustomDataMap() {
        // Builds a new map on each call, so loadRewardVideoAd can add to it without affecting
        // other loads.
        Map<String, String> map = new HashMap<>();
        // Debug builds also send two fixed default values. Device code and name are sent in both
        // modes.
        if (BaseConstant.isDebugMode()) {
            final String defaultHc = StringResolver.decode("", "");
            final String defaultUid = StringResolver.decode("", "");
            map.put(StringResolver.decode("", ""), defaultHc);
            map.put(StringResolver.decode("", ""), defaultUid);
            map.put(StringResolver.decode("", ""), DeviceInfo.instance.getDeviceCode());
            map.put(StringResolver.decode("", ""), DeviceInfo.instance.getDeviceName());
        } else {
            map.put(StringResolver.decode("", ""), DeviceInfo.instance.getDeviceCode());
            map.put(StringResolver.decode("", ""), DeviceInfo.instance.getDeviceName());
        }

        // Server time from AdConfigManager in whole seconds, for example 123456789 ms gives
        // 123456.
        map.put(StringResolver.decode("", ""), String.valueOf((AdConfigManager.getServerTimeMillis() / 1000L)));
        map.put(StringResolver.decode("", ""), AppUtils.getAppVersionName());
        map.put(StringResolver.decode("", ""), String.valueOf(DeviceInfoUtil.getVersionCode()));
        map.put(StringResolver.decode("", ""), String.valueOf(Build.VERSION.SDK_INT));
        map.put(StringResolver.decode("", ""), XSystemUtil.getAndroidId(YoYoApplication.instance.getApplicationContext()));
        map.put(StringResolver.decode("", ""), Build.MODEL);
        map.put(StringResolver.decode("", ""), Build.BRAND);
        map.put(StringResolver.decode("", ""), XSystemUtil.getIMEI(YoYoApplication.instance.getApplicationContext()));
        map.put(StringResolver.decode("", ""), String.valueOf(AppUtils2.getLaunchCount()));
        map.put(StringResolver.decode("", ""), String.valueOf(AppUtils2.getUsageDays()));
        map.put(StringResolver.decode("", ""), YoYoApplication.instance.getOAID());
        // Boolean states are sent as one of two fixed texts.
        map.put(StringResolver.decode("", ""), KvStore.instance.getBoolean(StringResolver.decode("", "")) ? StringResolver.decode("", "") : StringResolver.decode("", ""));
        map.put(StringResolver.decode("", ""), AppMeta.getChannelId());
        map.put(StringResolver.decode("", ""), DeviceInfoUtils.isPermissionGranted(YoYoApplication.instance.getApplicationContext()) ? StringResolver.decode("", "") : StringResolver.decode("", ""));
        map.put(StringResolver.decode("", ""), DeviceInfoUtils.isNetworkAvailable(YoYoApplication.instance.getApplicationContext()) ? StringResolver.decode("", "") : StringResolver.decode("", ""));
        // The attribution type is added only when it is positive.
        if (AdConfigManager.getInstance().getAttributionType() > 0) {
            map.put(StringResolver.decode("", ""), String.valueOf(AdConfigManager.getInstance().getAttributionType()));
        }
        map.put(StringResolver.decode("", ""), StringResolver.decode("", ""));

        return map;
    }

    /**
     * Load outcome for callers. Cache hits and successful loads call onLoaded, while errors, empty
     * native lists and throttled requests call onLoadFailed. Null configs and unknown types call
     * neither.
     */
    public interface AdLoadCallback {
        void onLoaded();

        void onLoadFailed(String error);
    }

    /**
     * Show outcome for callers. onReward and onClose receive the AdReportBean built for the show,
     * typed as an EcpmBean. onClose comes after the server close report answers and carries
     * whether a reward was given.
     */
    public interface AdCallback {
        void onShow();

        void onFailed2(String error);

        /**
         * 广告被点击返回
         */
        void onClick();

        /**
         * 获取到奖励
         */
        void onReward(EcpmBean ecpmBean);

        /**
         * 广告被关闭
         */
        void onClose(EcpmBean ecpmBean, boolean isReward);
    }
}
