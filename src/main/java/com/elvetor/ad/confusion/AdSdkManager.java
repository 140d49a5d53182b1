/*
 * Starts the third-party ad SDKs bundled in the app, one per ad source in the list that
 * ConfigUtils returns, and records which of them came up. initAdSources walks that list, skips
 * entries that are disabled or have no app id, and dispatches each numeric source id to a per-SDK
 * init method. Most of those methods first check that the SDK class is on the classpath. They pass
 * privacy switches from PermissionSettings and set a ready flag and an elapsed time in a success
 * callback. Static helpers convert between source ids, names, SDK version strings and remapped
 * ids.
 */
package com.elvetor.ad.confusion;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.text.TextUtils;

import com.anythink.core.api.ATSDK;
import com.anythink.network.baidu.BaiduATCustomController;
import com.anythink.network.baidu.BaiduATInitManager;
import com.anythink.network.ks.KSATCustomController;
import com.anythink.network.ks.KSATInitManager;
import com.anythink.network.toutiao.TTATInitManager;
import com.baidu.mobads.sdk.api.AdSettings;
import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.BDDialogParams;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;
import com.heytap.msp.mobad.api.MobAdManager;
import com.huawei.hms.ads.HwAds;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.KsInitCallback;
import com.kwad.sdk.api.SdkConfig;
import com.miui.zeus.mimo.sdk.BuildConfig;
import com.elvetor.ad.baidu.BaiduAdConfig;
import com.elvetor.ad.bean.AdSourceConfigListBean;
import com.elvetor.ad.bean.MediaBean;
import com.elvetor.ad.main.PermissionSettings;
import com.elvetor.ad.main.YyAdManager;
import com.elvetor.ad.utils.ConfigUtils;
import com.elvetor.ad.utils.StringUtil;
import com.elvetor.ad.utils.XLog;
import com.elvetor.ad.utils.XPropertyUtils;
import com.elvetor.ad.utils.XSystemUtil;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.managers.status.SDKStatus;
import com.sigmob.windad.OnInitializationListener;
import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;
import com.sigmob.windad.WindCustomController;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VAdError;
import com.vivo.mobilead.model.VCustomController;
import com.windmill.sdk.WMAdConfig;
import com.windmill.sdk.WMCustomController;
import com.windmill.sdk.WindMillAd;
import com.windmill.sdk.WindMillConsentStatus;
import com.windmill.sdk.WindMillUserAgeStatus;
import com.vallaria.ad.ads.GmConstant;
import com.vallaria.ad.ads.GmReportUtils;
import com.vallaria.ad.ads.ISdkInitListener;
import com.vallaria.ad.ads.adapter.huawei.AdapterConfig;
import com.vallaria.ad.ads.adapter.oppo.AdapterConfigNew;
import com.vallaria.ad.core.YoYoAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.network.DebugConfig;

/**
 * Lazily created singleton whose state lives in instance fields, except application and ksAppId,
 * which are static. The ready flags are plain booleans written from SDK callbacks, so a reader
 * sees whatever results have arrived by the time it asks.
 */
public class AdSdkManager {

    private static AdSdkManager instance;
    /**
     * Passed to the Toutiao initializer, the Windmill custom map and TopOn, so setChannel and
     * setSubChannel need to run before initAdSources for those SDKs to receive them; otherwise
     * they get null.
     */
    private String channel;
    private String subChannel;

    private boolean adLogEnabled;

    /**
     * Per-SDK ready flags. Several are set true only inside an asynchronous success callback, so
     * they can still be false when initAdSources computes hasAd and flip later.
     */
    private boolean baiduInit;
    private boolean touTiaoInit;
    private boolean yyPlatInit;
    /**
     * tencentInitStarted and touTiaoInitStarted stop a second start while one is under way; each
     * is reset to false when its start call throws, which lets a later call try again.
     */
    private boolean tencentInitStarted;
    private boolean tencentInit;
    private boolean touTiaoInitStarted;
    private boolean hasAd;
    /**
     * Static so that initVivoWithCallback can hand it to VivoAdManager; initAdSources assigns it
     * before dispatching any source.
     */
    public static Application application;
    /**
     * Static, filled by initKuaishou; initKs returns early while it is empty.
     */
    private static String ksAppId;
    private boolean ksInit;
    private boolean sigmobInit;
    private boolean vivoInit;
    private boolean oppoInit;
    private boolean xiaomiInit;
    private boolean windmillInit;
    private boolean huaweiInit;
    private boolean topOnInit;
    /**
     * Recorded even for a disabled source 3 or 12, and in initToutiao before the already-started
     * check, so it holds the last app id seen for those sources.
     */
    private String pangleAppId;
    private TouTiaoInitCallback touTiaoCallback;
    /**
     * Elapsed init times in milliseconds, with -1 meaning not measured. initAdSources leaves any
     * negative time out of the map it hands to the callback.
     */
    private long pangleInitTime = -1;
    private long baiduInitTime = -1;
    private long gmInitTime = -1;
    private long gdtInitTime = -1;
    private long vivoInitTime = -1;
    private long oppoInitTime = -1;
    private long xiaomiInitTime = -1;
    private long windmillInitTime = -1;
    private long huaweiInitTime = -1;
    private long topOnInitTime = -1;
    /**
     * May be null, which isAdSourceDisabled treats as nothing disabled. initAdSources stores the
     * caller's set reference here.
     */
    private Set<Integer> disabledAdSourceIds;

    /**
     * Status of the vivo path only: a GmConstant code set on an early exit, 0 after success, or
     * the SDK's error code after failure. Callbacks that arrive after a failed result receive it.
     */
    private int initStatusCode = GmConstant.CODE_NOT_INIT;

    private boolean vivoInitStarted = false;
    /**
     * Tri-state: null while no vivo result is known, then true or false once the SDK answers. Once
     * it is non-null, later calls are answered at once instead of being queued.
     */
    private Boolean vivoInitSuccess = null;
    /**
     * Callbacks waiting for the first vivo result; the SDK callback notifies each in insertion
     * order and then clears the list.
     */
    private List<VivoInitCallback> pendingVivoCallbacks = new ArrayList<>();
    /**
     * Keeps the last non-empty app id passed in, so a later call with an empty id still uses the
     * earlier one.
     */
    private String vivoAppId = null;

    /**
     * Double-checked creation: the unlocked null test avoids locking once the instance exists, and
     * the second test inside the lock stops two threads that both saw null from each creating an
     * instance.
     */
    public static AdSdkManager getInstance() {
        if (instance == null) {
            synchronized (AdSdkManager.class) {
                if (instance == null) {
                    instance = new AdSdkManager();
                }
            }
        }
        return instance;
    }

    /**
     * Builds the Baidu config with the given app id and a listener that sets baiduInit and
     * baiduInitTime on success, starts it, then sets the SDK's global permission switches from
     * PermissionSettings. When the BDAdConfig class is absent only a log line is written. There is
     * no guard against a repeated call.
     */
    private void initBaidu(Context context, String appId) {
        XLog.e(" init BAIDU, appid = " + appId);

        if (XSystemUtil.hasClass("com.baidu.mobads.sdk.api.BDAdConfig")) {
            final long startTime = System.currentTimeMillis();
            BDAdConfig bdAdConfig = new BDAdConfig.Builder()
                    .setAppsid(appId)
                    .setDialogParams(new BDDialogParams.Builder().setDlDialogType(0).setDlDialogAnimStyle(0).build())
                    .setDebug(XLog.DEBUG)
                    .setWXAppid(YyAdManager.getWxAppId())
                    .setBDAdInitListener(new BDAdConfig.BDAdInitListener() {
                        @Override
                        public void success() {
                            XLog.e("AdSdkInfo", "initBaidu SDK初始化成功");
                            baiduInit = true;
                            baiduInitTime = System.currentTimeMillis() - startTime;
                        }

                        @Override
                        public void fail() {
                            XLog.e("AdSdkInfo", "initBaidu SDK初始化失败");
                            baiduInit = false;
                        }
                    })
                    .putExtraParam("pk_change_rc", PermissionSettings.isCanUsePackageBroadcast() ? "true" : "false")
                    .putExtraParam("mi_market_rc", PermissionSettings.isCanUsePackageBroadcast() ? "true" : "false")
                    .build(context);
            bdAdConfig.init();
            // The global permission switches are applied after init() has been called; each
            // mirrors the matching PermissionSettings answer.
            MobadsPermissionSettings.setPermissionReadDeviceID(PermissionSettings.isCanUsePhoneState());
            MobadsPermissionSettings.setPermissionLocation(PermissionSettings.isCanUseLocation());
            MobadsPermissionSettings.setPermissionStorage(PermissionSettings.isCanUseStorage());
            MobadsPermissionSettings.setPermissionAppList(PermissionSettings.isCanUseAppList());
            BaiduAdConfig.appId = appId;
            XLog.e(" init BAIDU");
        } else {
            XLog.e("not have BAIDU");
        }
    }

    /**
     * Starts the GDT SDK in two steps, initWithoutStart and then start, with tencentInitStarted
     * letting only the first call proceed. Success and failure both record gdtInitTime, but only
     * success sets tencentInit. If either step throws, both flags return to false so a later call
     * can retry.
     */
    public void initTencent(final Context context, String appId) {
        if (tencentInitStarted) {
            return;
        }
        if (XSystemUtil.hasClass("com.qq.e.comm.managers.GDTAdSdk")) {
            try {
                tencentInitStarted = true;
                final long startTime = System.currentTimeMillis();
                XLog.e("init TENCENT appId = " + appId);
                GDTAdSdk.initWithoutStart(context, appId);

                GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
                    @Override
                    public void onStartSuccess() {
                        tencentInit = true;
                        gdtInitTime = System.currentTimeMillis() - startTime;
                        XLog.e("init TENCENT onStartSuccess");
                    }

                    @Override
                    public void onStartFailed(Exception e) {
                        tencentInit = false;
                        gdtInitTime = System.currentTimeMillis() - startTime;
                        XLog.e("init TENCENT onStartFailed: " + e);
                    }

                });
            } catch (Throwable e) {
                tencentInit = false;
                tencentInitStarted = false;
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns at once when KS init has already succeeded or when initKuaishou has not yet stored
     * an app id. ksInit is set only in the asynchronous callback, so two calls made before it
     * fires both pass the first guard. The custom controller answers each privacy question from
     * PermissionSettings and supplies the IMEI and Android ID through XSystemUtil.
     */
    public void initKs(Context context) {
        if (ksInit) {
            return;
        }
        //快手适配
        if (TextUtils.isEmpty(ksAppId)) {
            return;
        }
        if (XSystemUtil.hasClass("com.kwad.sdk.api.KsAdSDK")) {
            try {
                XLog.e(" init KS start");
                // The app name comes from getAppName, which yields an empty string if the package
                // lookup fails.
                KsAdSDK.init(context, new SdkConfig.Builder()
                        .appId(ksAppId)
                        .appName(getAppName(context)) // 应用名称
                        .showNotification(true)
                        .debug(XPropertyUtils.isLogEnabled())
                        .setInitCallback(new KsInitCallback() {
                            @Override
                            public void onSuccess() {
                                ksInit = true;
                            }

                            @Override
                            public void onFail(int code, String msg) {
                                ksInit = false;
                            }
                        })
                        .customController(new KsCustomController() {
                            @Override
                            public boolean canReadLocation() {
                                return PermissionSettings.isCanUseLocation();
                            }

                            @Override
                            public boolean canUseMacAddress() {
                                return PermissionSettings.isCanUsePhoneState();
                            }

                            @Override
                            public boolean canUseNetworkState() {
                                return PermissionSettings.isCanUseWifiState();
                            }

                            @Override
                            public String getImei() {
                                return XSystemUtil.getIMEI(context);
                            }

                            @Override
                            public String[] getImeis() {
                                return super.getImeis();
                            }

                            @Override
                            public boolean canReadInstalledPackages() {
                                return PermissionSettings.isCanUseAppList();
                            }

                            @Override
                            public List<String> getInstalledPackages() {
                                return super.getInstalledPackages();
                            }

                            @Override
                            public Location getLocation() {
                                return super.getLocation();
                            }

                            @Override
                            public boolean canUsePhoneState() {
                                return PermissionSettings.isCanUsePhoneState();
                            }

                            @Override
                            public String getMacAddress() {
                                return super.getMacAddress();
                            }

                            @Override
                            public String getAndroidId() {
                                return XSystemUtil.getAndroidId(context);
                            }

                            @Override
                            public boolean canUseStoragePermission() {
                                return PermissionSettings.isCanUseStorage();
                            }

                            // Besides the case noted inline, a missing stored OAID lets the SDK
                            // read its own only when phone-state use is allowed; a stored one is
                            // handed over through getOaid below.
                            @Override
                            public boolean canUseOaid() {
                                if (!TextUtils.isEmpty(PermissionSettings.getOaid())) { //oaid 已经自己获取到了
                                    return false;
                                } else {  //oaid 交由系统自己获取
                                    return PermissionSettings.isCanUsePhoneState();
                                }
                            }

                            @Override
                            public String getOaid() {
                                return PermissionSettings.getOaid();
                            }

                        })
                        .build());

                // start() runs after init() with the built config; an exception from either one
                // resets ksInit to false.
                KsAdSDK.start();
                XLog.e(" init KS :" + ksAppId);
            } catch (Exception e) {
                ksInit = false;
                e.printStackTrace();
            }
        }
    }

    /**
     * Needs both app id and key and returns before touching the SDK if either is empty. It
     * switches the shared instance to adult and non-personalized mode at once. A cached-pool
     * thread then waits 10 seconds and either marks sigmobInit, when the SDK already reports
     * itself initialized, or calls init with the id and key.
     */
    private void initSigmob(Context context, String appId, String appKey) {
        XLog.d("AdSdkInfo", " initSigmob appId = " + appId + ", appKey = " + appKey);
        if (StringUtils.isEmpty(appId) || StringUtils.isEmpty(appKey)) {
            return;
        }
        if (XSystemUtil.hasClass("com.sigmob.windad.WindAds")) {
            final Context myContext = context;
            final String myAppId = appId;
            final String myAppKey = appKey;
            final WindAds sigmobAds = WindAds.sharedAds();
            sigmobAds.setAdult(true);
            sigmobAds.setPersonalizedAdvertisingOn(false);

            ThreadUtils.getCachedPool().execute(new Runnable() {
                @Override
                public void run() {
                    boolean isInit = false;
                    try {
                        // The 10000 ms wait happens on the pool thread, so the caller is not
                        // blocked; an interrupt only ends the wait early.
                        Thread.sleep(10000L);
                    } catch (Exception ignore) {

                    }
                    if (sigmobAds.isInit()) {
                        isInit = true;
                        sigmobInit = true;
                        XLog.e(" init SIGMOB isInit");
                    }
                    // This branch calls init, but sigmobInit is set only in the
                    // already-initialized branch above.
                    if (!isInit) {
                        XLog.e(" init SIGMOB startWithOptions");
                        WindAdOptions windAdOptions = new WindAdOptions(myAppId, myAppKey).setCustomController(new WindCustomController() {
                        });
                        sigmobAds.init(myContext, windAdOptions, new OnInitializationListener() {
                        });
                    }
                }
            });
            // Runs right after the task is scheduled and before it executes, so it logs the flag
            // as it stood before the 10-second check.
            XLog.e(" init SIGMOB hasSigmob = " + sigmobInit);
        }
    }

    /**
     * Wraps initVivoWithCallback with a callback that, on success, sets vivoInit and reports the
     * elapsed time under source id 15; failure leaves vivoInit as it was. vivoInitTime is taken
     * when initVivoWithCallback returns, so it covers only the synchronous part, because the SDK
     * answers through its callback.
     */
    public void initVivo(String appId) {
        final long startTime = System.currentTimeMillis();
        initVivoWithCallback(appId, new VivoInitCallback() {
            @Override
            public void onSuccess() {
                vivoInit = true;
                long initTime = System.currentTimeMillis() - startTime;
                // A negative difference can only come from the wall clock stepping back, and it is
                // clamped to -1; for example, a start of 5000 and a current time of 4990 give -10,
                // which is reported as -1.
                if (initTime < 0) {
                    initTime = -1;
                }
                GmReportUtils.adSdkInitSuccess(15, initTime);
            }

            @Override
            public void onFailed(int code, String msg) {

            }

        });
        vivoInitTime = System.currentTimeMillis() - startTime;
    }

    /**
     * Vivo带回调的初始化方法
     *
     * @param appId    应用ID
     */
    public void initVivoWithCallback(String appId, VivoInitCallback callback) {
        //如果有配置广告AppId，那么使用配置的appId，否则使用自己配置的
        if (!TextUtils.isEmpty(appId)) {
            // Only a non-empty id replaces the stored one, which is why the emptiness check below
            // tests the vivoAppId field rather than the parameter.
            vivoAppId = appId;
        }
        // Checks run in a fixed order: SDK class, app id, known result, queueing, disabled source,
        // already started. Each exit before queueing answers the callback with onFailed and the
        // matching GmConstant code.
        if (!XSystemUtil.hasClass("com.vivo.mobilead.manager.VInitCallback")) {
            XLog.d("AdSdkInfo", "init 没有集成vivo广告SDK");
            initStatusCode = GmConstant.CODE_NOT_HAVE_SDK;
            if (callback != null) {
                callback.onFailed(initStatusCode, "没有集成vivo广告SDK");
            }
            return;
        }
        if (TextUtils.isEmpty(vivoAppId)) {
            XLog.d("AdSdkInfo", "init 广告AppId为空");
            initStatusCode = GmConstant.CODE_CONFIG_EMPTY;
            if (callback != null) {
                callback.onFailed(initStatusCode, "广告AppId为空");
            }
            return;
        }

        // 如果已经初始化完成，直接回调结果
        if (vivoInitSuccess != null) {
            // A caller that arrives after the result is answered synchronously; on failure it gets
            // an empty message and whatever code initStatusCode holds.
            if (callback != null) {
                if (vivoInitSuccess) {
                    callback.onSuccess();
                } else {
                    callback.onFailed(initStatusCode, "");
                }
            }
            return;
        }
        // 将回调添加到等待队列
        if (callback != null) {
            // Queued before the disabled and started checks, so a caller that arrives while an
            // init is running waits here and is notified by the SDK callback.
            pendingVivoCallbacks.add(callback);
        }
        // With source 15 disabled, the method records CODE_DISABLE and reports failure directly.
        // vivoInitStarted stays false, so a later call made after the disabled set changes can
        // still start the SDK.
        if (getInstance().isAdSourceDisabled(15)) {
            initStatusCode = GmConstant.CODE_DISABLE;
            XLog.d("AdSdkInfo", "init 广告源被禁止使用");
            if (callback != null) {
                callback.onFailed(initStatusCode, "广告源被禁止使用");
            }
            return;
        }
        // 防止重复初始化
        if (vivoInitStarted) {
            return;
        }
        // Set before the SDK call, so any later call queues its callback instead of starting a
        // second init.
        vivoInitStarted = true;

        long start = System.currentTimeMillis();
        XLog.d("AdSdkInfo", "Config start AppId = " + vivoAppId);
        // The controller forwards each of the SDK's privacy questions to PermissionSettings; alist
        // is answered by the app-list permission.
        VAdConfig vAdConfig = new VAdConfig.Builder()
                .setMediaId(vivoAppId)//填写你们创建的媒体ID
                .setDebug(XPropertyUtils.isLogEnabled())
                .setCustomController(new VCustomController() {
                    @Override
                    public boolean isCanUsePhoneState() {
                        return PermissionSettings.isCanUsePhoneState();
                    }

                    @Override
                    public boolean isCanUseWifiState() {
                        return PermissionSettings.isCanUseWifiState();
                    }

                    @Override
                    public boolean isCanUseWriteExternal() {
                        return PermissionSettings.isCanUseStorage();
                    }

                    @Override
                    public boolean isCanUseLocation() {
                        return PermissionSettings.isCanUseLocation();
                    }

                    @Override
                    public boolean alist() {
                        return PermissionSettings.isCanUseAppList();
                    }
                })
                .build();
        // Uses the static application rather than a passed Context. Both branches publish the
        // result in vivoInitSuccess and initStatusCode before draining the queue. A callback that
        // calls back in therefore gets an immediate answer rather than being added to the list
        // while it is being iterated.
        VivoAdManager.getInstance().init(application, vAdConfig, new VInitCallback() {
            @Override
            public void onSuccess() {
                XLog.d("AdSdkInfo", "init 广告SDK初始化成功 ");
                initStatusCode = 0;
                vivoInitSuccess = true;
                // 通知所有等待的回调
                for (VivoInitCallback pendingCallback : pendingVivoCallbacks) {
                    if (pendingCallback != null) {
                        pendingCallback.onSuccess();
                    }
                }
                pendingVivoCallbacks.clear();
            }

            @Override
            public void onFailure(VAdError error) {
                XLog.d("AdSdkInfo", "init 广告SDK初始化失败 " + error.getCode() + error.getMsg());
                initStatusCode = error.getCode();
                vivoInitSuccess = false;
                // 通知所有等待的回调
                for (VivoInitCallback pendingCallback : pendingVivoCallbacks) {
                    if (pendingCallback != null) {
                        pendingCallback.onFailed(error.getCode(), error.getMsg());
                    }
                }
                pendingVivoCallbacks.clear();
            }
        });
        // Time spent building the config and making the init call, used only for the log.
        long use = System.currentTimeMillis() - start;
        XLog.d("AdSdkInfo", "Config int use =" + use);
    }

    /**
     * Runs only when the mediation custom-loader class exists and delegates to
     * AdapterConfigNew.init. Success sets oppoInit and oppoInitTime and reports under id 16;
     * failure clears oppoInit. Any Throwable, including a missing adapter class, is swallowed and
     * leaves the flags as they were.
     */
    public void initOppo(String appId) {
        try {
            if (XSystemUtil.hasClass("com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader")) {
                final long startTime = System.currentTimeMillis();
                AdapterConfigNew.init(appId, new ISdkInitListener() {

                    @Override
                    public void onSuccess() {
                        oppoInit = true;
                        long initTime = System.currentTimeMillis() - startTime;
                        if (initTime < 0) {
                            initTime = -1;
                        }
                        oppoInitTime = initTime;
                        GmReportUtils.adSdkInitSuccess(16, initTime);
                    }

                    @Override
                    public void onFailed(String message) {
                        oppoInit = false;
                    }
                });
            } else {
                XLog.e("AdSdkInfo", "not have MediationCustomInitLoader");
            }
        } catch (Throwable e) {

        }
    }

    /**
     * Same shape as initOppo, but goes through the xiaomi AdapterConfig, reports under id 19 and
     * writes xiaomiInit and xiaomiInitTime.
     */
    public void initXiaomi(String appId) {
        try {
            if (XSystemUtil.hasClass("com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader")) {
                final long startTime = System.currentTimeMillis();
                com.vallaria.ad.ads.adapter.xiaomi.AdapterConfig.init(appId, new ISdkInitListener() {

                    @Override
                    public void onSuccess() {
                        xiaomiInit = true;
                        long initTime = System.currentTimeMillis() - startTime;
                        if (initTime < 0) {
                            initTime = -1;
                        }
                        xiaomiInitTime = initTime;
                        GmReportUtils.adSdkInitSuccess(19, initTime);
                    }

                    @Override
                    public void onFailed(String message) {
                        xiaomiInit = false;
                    }
                });
            } else {
                XLog.e("AdSdkInfo", "not have MediationCustomInitLoader");
            }
        } catch (Throwable e) {

        }
    }

    /**
     * Skips when the app id is empty or the WindMillAd class is absent. Otherwise it configures
     * the shared instance as adult, personalized, not age-restricted and with consent accepted. It
     * attaches channel and sub channel as a custom map and starts the SDK with the app id.
     * Exceptions are only logged.
     */
    private void initWindmill(Context context, String appId) {
        XLog.d("AdSdkInfo", " initWindmillSdk appId = " + appId);
        if (!TextUtils.isEmpty(appId) && XSystemUtil.hasClass("com.windmill.sdk.WindMillAd")) {
            try {
                final WindMillAd sdk = WindMillAd.sharedAds();

                if (!TextUtils.isEmpty(YyAdManager.getWxAppId())) {
                    sdk.setWxOpenAppId(YyAdManager.getWxAppId());
                }
                sdk.setAdult(true);
                sdk.setPersonalizedAdvertisingOn(true); //开启个性化广告
                sdk.setIsAgeRestrictedUser(WindMillUserAgeStatus.WindAgeRestrictedStatusNO); //是否是年龄受限用户
                sdk.setUserGDPRConsentStatus(WindMillConsentStatus.ACCEPT); //用户已接受GDPR数据协议

                // channel and subChannel go in as they stand, including null when setChannel or
                // setSubChannel was never called.
                Map<String, String> customMap = new HashMap<>();
                customMap.put("channel", channel);
                customMap.put("sub_channel", subChannel);
                sdk.initCustomMap(customMap);
                // The local strategy is read from the asset path named sigmob, while initTopOn
                // uses topon.
                sdk.setLocalStrategyAssetPath(context, "sigmob");


                WMCustomController controller = new WMCustomController() {
                };

                WMAdConfig wmAdConfig = new WMAdConfig.Builder().customController(controller).build();
                sdk.startWithAppId(context, appId, wmAdConfig, new WindMillAd.WindMillAdInitListener() {
                });

            } catch (Exception e) {
                XLog.e("AdSdkInfo", " initWindmillSdk  Exception = " + e);
            }
        } else {
            XLog.d("AdSdkInfo", " initWindmillSdk  not has WindMillAd");
        }
    }

    /**
     * Unlike the adapter paths for sources 16 and 19, this one runs no class-presence check first,
     * so the call depends on AdapterConfig.init being loadable. Success sets huaweiInit and
     * huaweiInitTime and reports under id 22.
     */
    private void initHuawei(String appId) {
        XLog.d("AdSdkInfo", "initHuawei appId = " + appId);

        final long startTime = System.currentTimeMillis();
        AdapterConfig.init(appId, new ISdkInitListener() {

            @Override
            public void onSuccess() {
                XLog.d("AdSdkInfo", "initHuawei onSuccess");
                huaweiInit = true;
                long initTime = System.currentTimeMillis() - startTime;
                if (initTime < 0) {
                    initTime = -1;
                }
                huaweiInitTime = initTime;
                GmReportUtils.adSdkInitSuccess(22, initTime);
            }

            @Override
            public void onFailed(String message) {
                huaweiInit = false;
                XLog.d("AdSdkInfo", "initHuawei onFailed: " + message);

            }
        });
    }

    /**
     * Requires an app id, an app key and the ATSDK class; otherwise topOnInit is cleared and
     * nothing starts. The privacy controllers for the KS, TT and Baidu adapters are installed
     * before ATSDK.init, each in its own try, so a missing adapter class only logs and does not
     * stop the rest. The time reported under id 17 covers the whole synchronous sequence.
     */
    private void initTopOn(Context context, String appId, String appKey) {
        XLog.d("AdSdkInfo", " initTopOn appId = " + appId + ", appKey = " + appKey);

        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey) || !XSystemUtil.hasClass("com.anythink.core.api.ATSDK")) {
            topOnInit = false;
            return;
        }
        try {
            long start = System.currentTimeMillis();
            XLog.d("AdSdkInfo", "initTopOn topOnAppId = " + appId + ", topOnAppKey = " + appKey);
            try {
                // GlobalSetting is the GDT SDK's class; the surrounding try lets TopOn init go on
                // when that class is absent.
                GlobalSetting.setEnableCollectAppInstallStatus(PermissionSettings.isCanUseAppList());
            } catch (Throwable throwable) {

            }
            try {
                KSATInitManager ksATInitManager = KSATInitManager.getInstance();
                ksATInitManager.setKSATCustomController(new KSATCustomController() {
                    @Override
                    public KsCustomController getKsCustomeController() {
                        return new KsCustomController() {
                            @Override
                            public boolean canReadLocation() {
                                return PermissionSettings.isCanUseLocation();
                            }

                            // Here MAC access follows the Wi-Fi state permission, while the
                            // controller in initKs ties it to phone state.
                            @Override
                            public boolean canUseMacAddress() {
                                return PermissionSettings.isCanUseWifiState();
                            }

                            @Override
                            public boolean canUseNetworkState() {
                                return PermissionSettings.isCanUseWifiState();
                            }

                            @Override
                            public String getImei() {
                                return XSystemUtil.getIMEI(context);
                            }

                            @Override
                            public boolean canReadInstalledPackages() {
                                return PermissionSettings.isCanUseAppList();
                            }

                            @Override
                            public boolean canUsePhoneState() {
                                return PermissionSettings.isCanUsePhoneState();
                            }

                            @Override
                            public String getAndroidId() {
                                return XSystemUtil.getAndroidId(context);
                            }

                            @Override
                            public boolean canUseStoragePermission() {
                                return PermissionSettings.isCanUseStorage();
                            }

                            @Override
                            public boolean canUseOaid() {
                                if (!TextUtils.isEmpty(PermissionSettings.getOaid())) { //oaid 已经自己获取到了
                                    return false;
                                } else {  //oaid 交由系统自己获取
                                    return PermissionSettings.isCanUsePhoneState();
                                }
                            }

                            @Override
                            public String getOaid() {
                                return PermissionSettings.getOaid();
                            }
                        };
                    }
                });
            } catch (Throwable throwable) {
                XLog.e("AdSdkInfo", "initTopOn ksATInitManager error", throwable);
            }
            try {
                TTATInitManager ttatInitManager = TTATInitManager.getInstance();
                ttatInitManager.setTtCustomController(new TTCustomController() {
                    @Override
                    public boolean isCanUseLocation() {
                        return PermissionSettings.isCanUseLocation();
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return PermissionSettings.isCanUsePhoneState();
                    }

                    @Override
                    public boolean isCanUseWifiState() {
                        return PermissionSettings.isCanUseWifiState();
                    }

                    @Override
                    public boolean isCanUseWriteExternal() {
                        return PermissionSettings.isCanUseStorage();
                    }

                    @Override
                    public boolean alist() {
                        return PermissionSettings.isCanUseAppList();
                    }

                    @Override
                    public String getDevImei() {
                        return XSystemUtil.getIMEI(context);
                    }

                    @Override
                    public String getAndroidId() {
                        return XSystemUtil.getAndroidId(context);
                    }

                    @Override
                    public boolean isCanUseAndroidId() {
                        // Returns false whenever XSystemUtil already yields a non-empty Android
                        // ID, which getAndroidId above supplies; only when no ID is available does
                        // PermissionSettings.isCanUseAndroidId decide.
                        return !TextUtils.isEmpty(XSystemUtil.getAndroidId(application)) ? false : PermissionSettings.isCanUseAndroidId();
                    }

                    @Override
                    public boolean isCanUsePermissionRecordAudio() {
                        return PermissionSettings.isCanUsePermissionRecordAudio();
                    }

                    @Override
                    public String getDevOaid() {
                        return PermissionSettings.getOaid();
                    }

                    @Override
                    public IMediationPrivacyConfig getMediationPrivacyConfig() {
                        // Fixed mediation privacy answers: personal ads are not limited and
                        // programmatic recommendation is on, while OAID use follows the
                        // phone-state permission.
                        return new MediationPrivacyConfig() {
                            @Override
                            public boolean isLimitPersonalAds() {
                                return false;
                            }

                            @Override
                            public boolean isProgrammaticRecommend() {
                                return true;
                            }

                            @Override
                            public boolean isCanUseOaid() {
                                return PermissionSettings.isCanUsePhoneState();
                            }
                        };
                    }
                });
            } catch (Throwable throwable) {
                XLog.e("AdSdkInfo", "initTopOn TTATInitManager error", throwable);
            }
            try {
                BaiduATInitManager baiduATInitManager = BaiduATInitManager.getInstance();
                baiduATInitManager.setBaiduATCustomController(new BaiduATCustomController() {
                    @Override
                    public boolean getPermissionAppList() {
                        return PermissionSettings.isCanUseAppList();
                    }

                    @Override
                    public boolean getPermissionAppUpdate() {
                        return PermissionSettings.isCanUsePhoneState();
                    }

                    @Override
                    public boolean getPermissionDeviceInfo() {
                        return PermissionSettings.isCanUsePhoneState();
                    }

                    @Override
                    public boolean getPermissionLocation() {
                        return PermissionSettings.isCanUseLocation();
                    }

                    @Override
                    public boolean getPermissionOAID() {
                        return PermissionSettings.isCanUsePhoneState();
                    }

                    @Override
                    public boolean getPermissionReadDeviceID() {
                        return PermissionSettings.isCanUsePhoneState();
                    }

                    @Override
                    public boolean getPermissionRunningApp() {
                        return PermissionSettings.isCanUsePhoneState();
                    }

                    @Override
                    public boolean getPermissionStorage() {
                        return PermissionSettings.isCanUseStorage();
                    }
                });
            } catch (Throwable throwable) {
                XLog.e("AdSdkInfo", "initTopOn BaiduATInitManager error", throwable);
            }
            // init comes first, followed by the optional WX app id, channel, sub channel, local
            // strategy path and log switch, with start() last.
            ATSDK.init(context, appId, appKey);
            String wxId = YyAdManager.getWxAppId();
            if (!TextUtils.isEmpty(wxId)) {
                ATSDK.setWXAppId(wxId);
            }

            ATSDK.setChannel(channel);
            ATSDK.setSubChannel(subChannel);
            ATSDK.setLocalStrategyAssetPath(context, "topon");
            ATSDK.setNetworkLogDebug(DebugConfig.isLogEnabled());
            ATSDK.start();
            // Set as soon as start() returns, without waiting for any SDK callback; a throw from
            // any earlier step skips it and is only logged.
            topOnInit = true;
            XLog.e("AdSdkInfo", "initTopOn ATSDK init success");
            long initTime = System.currentTimeMillis() - start;
            if (initTime < 0) {
                initTime = -1;
            }
            topOnInitTime = initTime;
            GmReportUtils.adSdkInitSuccess(17, initTime);
        } catch (Throwable e) {
            XLog.e("AdSdkInfo", "initTopOn ATSDK init error", e);
        }
    }

    /**
     * Stores the app id in the static ksAppId and then runs initKs on a cached-pool thread, so
     * this call returns before the KS SDK is touched. Without the KsAdSDK class nothing is stored.
     */
    private void initKuaishou(final Context context, String appId) {
        if (XSystemUtil.hasClass("com.kwad.sdk.api.KsAdSDK")) {
            ksAppId = appId;
            ThreadUtils.getCachedPool().submit(new Runnable() {
                @Override
                public void run() {
                    initKs(context);
                }
            });
        }
    }

    /**
     * An empty app id logs and returns without changing any flag. Otherwise the id is stored in
     * pangleAppId before the already-started check, so a repeat call for source 3 or 12 updates
     * the id but does not restart the SDK.
     */
    private void initToutiao(final Context context, String appId) {
        if (TextUtils.isEmpty(appId)) {
            XLog.e("AdSdkInfo", "init TOU_TIAO appId is empty");

            return;
        } else {
            pangleAppId = appId;
            if (touTiaoInitStarted) {
                return;
            }
        }

        if (XSystemUtil.hasClass("com.bytedance.sdk.openadsdk.TTAdSdk")) {
            // If TtSdkInitializer already reports init or success, the flag is set and
            // onTouTiaoReady runs without a second start.
            if (TtSdkInitializer.isInitialized() || TtSdkInitializer.isSdkInitSuccess()) {
                XLog.e("AdSdkInfo", "init TOU_TIAO isInitSuccess");
                touTiaoInit = true;
                onTouTiaoReady(context, appId);
                return;
            }
            try {
                touTiaoInitStarted = true;
                XLog.e("AdSdkInfo", "init TOU_TIAO appId = " + appId);
                final long startTime = System.currentTimeMillis();

                // Each result sets touTiaoInit and is forwarded, when touTiaoCallback is non-null,
                // through ThreadUtils.runOnUiThread. Success also reports under id 12, whether the
                // source was 3 or 12, and then calls onTouTiaoReady.
                TtSdkInitializer.init(context, appId, channel, subChannel, new TtSdkInitializer.InitCallback2() {

                    @Override
                    public void fail(final int code, final String msg) {
                        touTiaoInit = false;
                        XLog.e("AdSdkInfo", "init TOU_TIAO fail：" + msg);
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (touTiaoCallback != null) {
                                    touTiaoCallback.fail(code, msg);
                                }
                            }
                        });

                    }

                    @Override
                    public void success() {
                        XLog.e("AdSdkInfo", "init TOU_TIAO success");
                        touTiaoInit = true;
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (touTiaoCallback != null) {
                                    touTiaoCallback.success();
                                }
                            }
                        });
                        long initTime = System.currentTimeMillis() - startTime;
                        if (initTime < 0) {
                            initTime = -1;
                        }
                        GmReportUtils.adSdkInitSuccess(12, initTime);
                        onTouTiaoReady(context, appId);
                    }
                });

                // Measured when init() returns, so it holds the synchronous cost, separate from
                // the time reported from the success callback.
                pangleInitTime = System.currentTimeMillis() - startTime;
            } catch (Throwable throwable) {
                // A throw resets both flags so a later call can retry from scratch.
                touTiaoInitStarted = false;
                touTiaoInit = false;
                XLog.e("AdSdkInfo", "init TOU_TIAO exception: " + throwable);
            }
        } else {
            XLog.e("AdSdkInfo", "not has TOU_TIAO jar");

        }
    }

    /**
     * Looks up this package's ApplicationInfo and returns its label; a NameNotFoundException
     * leaves the result as the empty string.
     */
    public static String getAppName(Context context) {
        //获取应用程序的名称
        String appName = "";
        PackageManager packageManager = context.getPackageManager();
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(
                    context.getApplicationInfo().packageName, 0);
            appName = (String) (null != applicationInfo ?
                    packageManager.getApplicationLabel(applicationInfo) : "");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appName;
    }

    private void onTouTiaoReady(Context context, String pangleAppId) {
    }

    public boolean isAdLogEnabled() {
        return adLogEnabled;
    }

    /**
     * Returns false while no set has been stored, so before initAdSources every source counts as
     * enabled; with the set {15}, an id of 15 returns true.
     */
    public boolean isAdSourceDisabled(int adSourceId) {
        return disabledAdSourceIds != null && disabledAdSourceIds.contains(adSourceId);
    }

    public boolean isBaiduInit() {
        return baiduInit;
    }

    public boolean isHasAd() {
        return hasAd;
    }

    public boolean isHuaweiInit() {
        return huaweiInit;
    }

    public boolean isKsInit() {
        return ksInit;
    }

    public boolean isOppoInit() {
        return oppoInit;
    }

    public boolean isSigmobInit() {
        return sigmobInit;
    }

    public boolean isTencentInit() {
        return tencentInit;
    }

    public boolean isTopOnInit() {
        return topOnInit;
    }

    public boolean isTouTiaoInit() {
        return touTiaoInit;
    }

    /**
     * Returns the same flag as isTouTiaoInit.
     */
    public boolean isTouTiaoReady() {
        return touTiaoInit;
    }

    public boolean isVivoInit() {
        return vivoInit;
    }

    public boolean isWindmillInit() {
        return windmillInit;
    }

    public boolean isXiaomiInit() {
        return xiaomiInit;
    }

    public boolean isYyPlatInit() {
        return yyPlatInit;
    }

    /**
     * Copies three values from the bean into the ad_report preferences file under fixed keys; the
     * bean must be non-null.
     */
    public void reportMediaStats(MediaBean mediaStatsBean) {
        SPUtils.getInstance("ad_report").put("backstageStayTime", mediaStatsBean.getBackstageStayTime());
        SPUtils.getInstance("ad_report").put("adReportCondition", mediaStatsBean.getAdReportCondition());
        SPUtils.getInstance("ad_report").put("reportType", mediaStatsBean.getReportType());
    }

    public void setAdLogEnabled(boolean adLogEnabled) {
        this.adLogEnabled = adLogEnabled;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setSubChannel(String subChannel) {
        this.subChannel = subChannel;
    }

    /**
     * 获取渠道名称
     *
     * @return 渠道名称
     */
    public String getChannel() {
        return channel;
    }

    /**
     * 使用当前禁用的广告源初始化广告SDK
     *
     * @param application 应用程序上下文
     */
    public void initAdSourcesDefault(Application application) {
        // Passes the set already stored, which is null before the first initAdSources call, and no
        // callback, so no timing map is built.
        initAdSources(application, this.disabledAdSourceIds, null);
    }

    /**
     * Stores the application and the disabled set, then loads the source list from ConfigUtils.
     * Each entry with an app id and an enabled source id goes to its init method, and ids without
     * a case, such as 31, are ignored. Afterwards hasAd is computed from the flags as they stand,
     * and the callback, if any, gets the non-negative init times.
     */
    public void initAdSources(Application application, Set<Integer> disableAdSources, YyAdManager.IAdInitCallBack initCallback) {
        this.application = application;

        this.disabledAdSourceIds = disableAdSources;
        long t1 = System.currentTimeMillis();
        XLog.e("AdSdkInfo", "yy init ad " + t1);
        List<AdSourceConfigListBean> adSourceConfigListBeans = ConfigUtils.getAdSourceConfigList(application);
        // Returning here skips the hasAd update and the callback, so hasAd keeps its previous
        // value and initEnd is not called.
        if (adSourceConfigListBeans == null || adSourceConfigListBeans.size() == 0) {
            XLog.e("AdSdkInfo", "init but adSourceConfigListBeans is null");
            return;
        }

        long t2 = System.currentTimeMillis();
        XLog.e("AdSdkInfo", "init " + (t2 - t1));

        for (int i = 0; i < adSourceConfigListBeans.size(); i++) {
            AdSourceConfigListBean adSourceBean = adSourceConfigListBeans.get(i);
            String appId = adSourceBean.getAppId();
            String appKey = adSourceBean.getAppKey();
            int adSourceId = adSourceBean.getAdSourceId();
            XLog.e("AdSdkInfo", "getAdSourceId = " + adSourceId + ", appId = " + appId);
            // Entries whose app id StringUtil.isNull rejects are dropped before the disabled
            // check, so their id is not recorded even for sources 3 and 12.
            if (StringUtil.isNull(appId)) {
                continue;
            }
            // Every disabled source is skipped here and never reaches the switch; vivo (15) also
            // checks the set again inside initVivoWithCallback.
            if (disableAdSources != null && disableAdSources.size() > 0 && disableAdSources.contains(adSourceId)) {
                XLog.e("AdSdkInfo", "disableAdSourceId " + adSourceId);
                if (adSourceId == 3 || adSourceId == 12) {
                    // 禁用时只记录穿山甲appId，不初始化
                    pangleAppId = appId;
                }
                continue;
            }
            // Dispatch follows the order of the config list; because several inits finish
            // asynchronously, sources later in the list can be ready before earlier ones.
            switch (adSourceId) {
                case 1: // 百度广告
                    initBaidu(application, appId);
                    break;

                case 3: // 穿山甲广告
                case 12: // gromore广告
                    initToutiao(application, appId);
                    break;

                case 6: // 优友广告
                    // Source 6 runs synchronously here: yyPlatInit is true only when init returns
                    // without throwing. The call goes to app.nativead.AdSdkManager, a different
                    // class with the same simple name.
                    if (XSystemUtil.hasClass("com.elvetor.yyplat.sdk.YYSdk")) {
                        try {
                            app.nativead.AdSdkManager.getInstance().init(application, appId);
                            XLog.e(" init YY_PLAT");
                            yyPlatInit = true;
                        } catch (Throwable throwable) {
                            yyPlatInit = false;
                            throwable.printStackTrace();
                        }
                    }
                    break;

                case 2: // 腾讯优量汇广告
                    initTencent(application, appId);
                    break;

                case 10: // 快手广告
                    initKuaishou(application, appId);
                    break;

                case 13: // sigmob广告
                    initSigmob(application, appId, appKey);
                    break;

                case 15: // vivo广告
                    initVivo(appId);
                    break;

                case 16: // oppo广告
                    initOppo(appId);
                    break;

                case 19: // 小米广告
                    initXiaomi(appId);
                    break;

                case 20: // windmill广告
                    initWindmill(application, appId);
                    break;

                case 22: // 华为广告
                    initHuawei(appId);
                    break;

                case 17: // TopOn广告
                    initTopOn(application, appId, appKey);
                    break;
            }
        }

        // A snapshot of the flags at this moment: with only source 1 configured and its listener
        // not yet called, hasAd is false even if the SDK comes up a moment later.
        hasAd = baiduInit || touTiaoInit || yyPlatInit || tencentInit || ksInit || sigmobInit
                || vivoInit || oppoInit || xiaomiInit || windmillInit || topOnInit;
        XLog.e("AdSdkInfo", "hasAd = " + hasAd + ", hasTouTiao " + touTiaoInit + ", hasTencent " + tencentInit
                + ", hasYyPlat " + yyPlatInit + ", hasKS " + ksInit);

        long t3 = System.currentTimeMillis();
        XLog.e("AdSdkInfo", "init  1 " + (t3 - t1));

        // Only times of 0 or more enter the map, so a source still at -1 is absent; for example, a
        // pangleInitTime of 120 with every other time at -1 yields {init_time_pangle=120}.
        if (initCallback != null) {
            Map<String, Long> initTimes = new HashMap<>();
            if (pangleInitTime >= 0) {
                initTimes.put("init_time_pangle", pangleInitTime);
            }
            if (baiduInitTime >= 0) {
                initTimes.put("init_time_baidu", baiduInitTime);
            }
            if (gmInitTime >= 0) {
                initTimes.put("init_time_gm", gmInitTime);
            }
            if (gdtInitTime >= 0) {
                initTimes.put("init_time_gdt", gdtInitTime);
            }
            if (vivoInitTime >= 0) {
                initTimes.put("init_time_vivo", vivoInitTime);
            }
            if (oppoInitTime >= 0) {
                initTimes.put("init_time_oppo", oppoInitTime);
            }
            if (xiaomiInitTime >= 0) {
                initTimes.put("init_time_xiaomi", xiaomiInitTime);
            }
            if (huaweiInitTime >= 0) {
                initTimes.put("init_time_huawei", huaweiInitTime);
            }
            if (topOnInitTime >= 0) {
                initTimes.put("init_time_topon", topOnInitTime);
            }
            initCallback.initEnd(initTimes);
        }
    }

    public void prepareAdSdk(Context context, String appId) {
    }

    /**
     * Maps a source id to a short name; an unknown id falls back to the number as text, so 99
     * gives "99", which getAdSourceId then maps to 0.
     */
    public static String getAdSourceName(int adSourceId) {
        String name = String.valueOf(adSourceId);
        switch (adSourceId) {
            case 20:
                name = "windmill";
                break;
            case 22:
                name = "huawei";
                break;
            case 16:
                name = "oppo";
                break;
            case 15:
                name = "vivo";
                break;
            case 19:
                name = "xiaomi";
                break;
            case 13:
                name = "sigmob";
                break;
            case 10:
                name = "ks";
                break;
            case 17:
                name = "topon";
                break;
            case 31:
                name = "yyhl";
                break;
            case 1:
                name = "baidu";
                break;
            case 2:
                name = "tencent";
                break;
            case 6:
                name = "yy_plat";
                break;
            case 3:
                name = "pangle";
                break;
            case 12:
                name = "gromore";
                break;
        }
        return name;
    }

    /**
     * Returns the integrated SDK's version string, or the default string when it cannot. Most
     * cases call the SDK's own getter inside a catch of Throwable, so a missing class breaks out
     * to the default. A few return a fixed string when a marker class exists. Id 6 has no case,
     * and id 100 without YoYoAd also ends at the default.
     */
    public static String getSdkVersion(int adSourceId) {
        String version = "未集成";
        switch (adSourceId) {
            case 1:
                try {
                    return AdSettings.getSDKVersion();
                } catch (Throwable throwable) {
                }
                break;
            case 2:
                try {
                    return SDKStatus.getIntegrationSDKVersion();
                } catch (Throwable throwable) {

                }
                break;
            case 20:
                return XSystemUtil.hasClass("com.windmill.sdk.WMConstants") ? "4.6.81" : version;
            case 10:
                try {
                    return KsAdSDK.getSDKVersion();

                } catch (Throwable throwable) {

                }
                break;
            case 12:
            // Sources 3 and 12 share one SDK and report the same version.
            case 3:
                try {
                    return TTAdSdk.getAdManager().getSDKVersion();

                } catch (Throwable throwable) {

                }
                break;
            case 13:
                try {
                    return WindAds.getVersion();
                } catch (Throwable throwable) {

                }
                break;
            case 15:
                return XSystemUtil.hasClass("com.vivo.mobad.BuildConfig") ? "6.2.4.4" : version;
            case 19:
                // BuildConfig here is the class imported from com.miui.zeus.mimo.sdk, not the
                // app's own.
                return XSystemUtil.hasClass("com.miui.zeus.mimo.sdk.BuildConfig") ? BuildConfig.VERSION_NAME : version;
            case 16:
                if (XSystemUtil.hasClass("com.heytap.msp.mobad.api.MobAdManager")) {
                    try {
                        return MobAdManager.getInstance().getSdkVerName();
                    } catch (Throwable throwable) {

                    }
                }
                break;
            case 22:
                try {
                    return HwAds.getSDKVersion();
                } catch (Throwable throwable) {

                }
                break;
            case 17:
                try {
                    return ATSDK.getSDKVersionName();
                } catch (Throwable throwable) {

                }
                break;
            case 31:
                return XSystemUtil.hasClass("com.zennoro.ad.utils.YyhlAdRequestUtils") ? "1.0" : version;
            case 100:
                if (XSystemUtil.hasClass("com.vallaria.ad.core.YoYoAd")) {
                    try {
                        return YoYoAd.getSdkVersionName();
                    } catch (Throwable throwable) {

                    }
                }
                break;
        }
        return version;
    }

    /**
     * Its success or fail is posted on the UI thread by initToutiao when the touTiaoCallback field
     * is non-null.
     */
    public interface TouTiaoInitCallback {
        void success();

        void fail(int code, String msg);
    }

    /**
     * vivo初始化回调接口
     */
    public interface VivoInitCallback {
        /**
         * Called by initVivoWithCallback either right away, when an early failure or the result is
         * already known, or later from the vivo SDK callback.
         */
        void onSuccess();

        void onFailed(int code, String msg);
    }

    /**
     * Reverses getAdSourceName for the named ids; null, empty or unknown names give 0. The switch
     * is case-sensitive, so "ks" gives 10 while "KS" gives 0.
     */
    public static int getAdSourceId(String adSourceName) {
        if (TextUtils.isEmpty(adSourceName)) {
            return 0;
        }
        switch (adSourceName) {
            case "baidu": {
                return 1;
            }
            case "tencent": {
                return 2;
            }
            case "pangle": {
                return 3;
            }
            case "gromore": {
                return 12;
            }
            case "sigmob": {
                return 13;
            }
            case "xiaomi": {
                return 19;
            }
            case "huawei": {
                return 22;
            }
            case "oppo": {
                return 16;
            }
            case "vivo": {
                return 15;
            }
            case "yyhl": {
                return 31;
            }
            case "windmill": {
                return 20;
            }
            case "ks": {
                return 10;
            }
            case "topon": {
                return 17;
            }
            case "yy_plat": {
                return 6;
            }
        }
        return 0;
    }

    /**
     * Translates an id from the gm numbering into this class's source ids. The two numberings
     * differ: 4 becomes 3 and 15 becomes 12, while 1 and 31 map to themselves. Unlisted ids give
     * 0, and every call is logged.
     */
    public static int mapAdSourceId(int gmAdSourceId) {
        int realAdSourceId;
        switch (gmAdSourceId) {
            case 1:
                realAdSourceId = 1;
                break;

            case 2:
                realAdSourceId = 15;
                break;

            case 3:
                realAdSourceId = 16;
                break;

            case 4:
                realAdSourceId = 3;
                break;

            case 5:
                realAdSourceId = 2;
                break;

            case 6:
                realAdSourceId = 10;
                break;

            case 7:
                realAdSourceId = 13;
                break;

            case 10:
                realAdSourceId = 19;
                break;

            case 12:
                realAdSourceId = 22;
                break;

            case 15:
                realAdSourceId = 12;
                break;

            case 16:
                realAdSourceId = 6;
                break;

            case 18:
                realAdSourceId = 17;
                break;

            case 28:
                realAdSourceId = 20;
                break;

            case 31:
                realAdSourceId = 31;
                break;

            default:
                realAdSourceId = 0;
                break;
        }
        XLog.d("AdSdkInfo", "adSourceId = " + gmAdSourceId + ", realAdSourceId = " + realAdSourceId);
        return realAdSourceId;
    }

}
