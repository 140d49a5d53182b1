/*
 * Brings up the YoYoAd SDK once per process for the mediation framework and keeps the outcome in
 * static state that the ad adapters read before each load. initializeADN and other callers go
 * through init. init works out the app id, fails at once when the SDK class or the id is missing,
 * and answers at once when an outcome is already recorded. Otherwise it queues the listener and
 * starts a single initialization. The SDK's success or failure callback, or a thrown exception,
 * sets sInitCode, sIsSuccess and sIniting together and then notifies every queued listener. While
 * init runs, device-data access is decided by PermissionSettings through the custom controller.
 */
package com.vallaria.ad.ads.adapter.uu;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;
import com.elvetor.ad.confusion.AdSdkManager;
import com.elvetor.ad.main.PermissionSettings;
import com.elvetor.ad.main.YyAdManager;
import com.elvetor.ad.utils.XLog;
import com.elvetor.ad.utils.XPropertyUtils;
import com.elvetor.ad.utils.XSystemUtil;
import com.vallaria.ad.ads.GmConstant;
import com.vallaria.ad.ads.ISdkInitListener;
import com.vallaria.ad.core.AdConfig;
import com.vallaria.ad.core.InitCallback;
import com.vallaria.ad.core.YoCustomController;
import com.vallaria.ad.core.YoLocationProvider;
import com.vallaria.ad.core.YoYoAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdapterConfig extends MediationCustomInitLoader {
    /**
     * Log tag shared with the full-video and interstitial adapters.
     */
    public static String TAG = "adapter_uu";
    /**
     * Listeners waiting for the init outcome. One is added only when init gets past the SDK and
     * app id checks with no outcome recorded yet, and each is notified in insertion order by
     * whichever outcome path runs.
     */
    private static List<ISdkInitListener> sInitCallbackList = new ArrayList<>();
    /**
     * Status the adapters compare with CODE_SUCCESS before loading; it also carries why init
     * stopped, such as CODE_NOT_HAVE_SDK, CODE_CONFIG_EMPTY, CODE_DISABLE or CODE_EXCEPTION.
     */
    private static int sInitCode = GmConstant.CODE_NOT_INIT;
    /**
     * Three states: null while unknown or pending, then true or false once a callback or the
     * exception path records the outcome.
     */
    private static Boolean sIsSuccess;
    /**
     * True from the start of YoYoAd.init until an outcome is recorded, so overlapping init calls
     * only queue their listener.
     */
    private static boolean sIniting;
    /**
     * Last non-empty app id, reused when a later init call passes an empty one.
     */
    private static String sAppId = null;


    @Override
    public void initializeADN(Context context, MediationCustomInitConfig gmCustomInitConfig, Map<String, Object> map) {
        XLog.d(TAG, "initializeADN gmCustomInitConfig = " + gmCustomInitConfig);
        // Without a config there is no app id to pass, so no init is started.
        if (gmCustomInitConfig == null) {
            return;
        }
        // init either answers or queues this listener; on success it reports back through this
        // loader instance's callInitSuccess.
        init(gmCustomInitConfig.getAppId(), new ISdkInitListener() {
            @Override
            public void onSuccess() {
                AdapterConfig.this.callInitSuccess();
            }

            @Override
            public void onFailed(String s) {

            }
        });
    }

    @Override
    public String getNetworkSdkVersion() {
        String sdkVersion = "";
        // Checking for the class first means the YoYoAd reference is only resolved when the SDK is
        // bundled; otherwise an empty version string is returned.
        if (XSystemUtil.hasClass("com.vallaria.ad.core.YoYoAd")) {
            sdkVersion = YoYoAd.getSdkVersionName();
        }
        return sdkVersion;
    }

    /**
     * Read by the adapters' load methods. Any value other than CODE_SUCCESS, including
     * CODE_NOT_INIT while init is pending, makes them fail the load with this code.
     */
    public static int getsInitCode() {
        return sInitCode;
    }

    /**
     * Null counts as not successful, so this is false both before init finishes and after a
     * failure.
     */
    public boolean isInitSuccess() {
        return sIsSuccess != null && sIsSuccess;
    }


    public static void init(String appId, ISdkInitListener listener) {
        // An empty id falls back to the cached one; for example init("", l) after an earlier
        // init("A", ...) goes on with "A".
        if (!TextUtils.isEmpty(appId)) {
            AdapterConfig.sAppId = appId;
        } else appId = AdapterConfig.sAppId;
        // These two early checks answer the listener directly without queuing it.
        if (!XSystemUtil.hasClass("com.vallaria.ad.core.YoYoAd")) {
            XLog.d(TAG, "init 没有集成YoYo广告SDK");
            if (listener != null) {
                listener.onFailed("没有集成YoYo广告SDK");
            }
            sInitCode = GmConstant.CODE_NOT_HAVE_SDK;
            return;
        }
        if (TextUtils.isEmpty(appId)) {
            XLog.d(TAG, "init 广告AppId为空");
            if (listener != null) {
                listener.onFailed("广告AppId为空");
            }
            sInitCode = GmConstant.CODE_CONFIG_EMPTY;
            return;
        }
        // A recorded outcome is final: later calls get it at once, a failure with an empty
        // message, and init is not started again.
        if (sIsSuccess != null) {
            if (listener != null) {
                if (sIsSuccess) {
                    listener.onSuccess();
                } else {
                    listener.onFailed("");
                }
            }
            return;
        }
        // The listener is queued before the disable and in-progress checks, so a caller arriving
        // during a pending init is answered by that init's callbacks.
        if (listener != null) {
            sInitCallbackList.add(listener);
        }

        // When source 100 is disabled, no init starts and the listener stays queued; the status
        // becomes CODE_DISABLE, so adapter loads fail with that code.
        if (AdSdkManager.getInstance().isAdSourceDisabled(100)) {
            sInitCode = GmConstant.CODE_DISABLE;
            XLog.d(TAG, "init 广告源被禁止使用");
            return;
        }
        if (sIniting) return;
        sIniting = true;
        long time1 = System.currentTimeMillis();
        XLog.d(TAG, "init start AppId = " + appId);

        try {
            // The outcome stays unknown while init is pending. It is recorded only by the init
            // callbacks or the catch below.
            sInitCode = GmConstant.CODE_NOT_INIT;
            sIsSuccess = null;
            // Each permission getter in the controller asks PermissionSettings at the moment it is
            // called instead of holding a value captured at init time.
            YoYoAd.init(AdSdkManager.application, AdConfig.newBuilder()
                    .setDebug(XPropertyUtils.isDebugMode())
                    .setAppId(appId)
                    .setWechatAppId(YyAdManager.getWxAppId())
                    .setCustomController(new YoCustomController() {//APP动态申请隐私权限
                        //允许SDK使用LBS
                        @Override
                        public boolean isCanUseLocation() {
                            return PermissionSettings.isCanUseLocation();
                        }

                        //允许SDK使用IMEI
                        @Override
                        public boolean isCanUsePhoneState() {
                            return PermissionSettings.isCanUsePhoneState();
                        }

                        //允许SDKApp列表
                        @Override
                        public boolean isCanUseAppList() {
                            return PermissionSettings.isCanUseAppList();
                        }

                        //允许SDK使用AND_ID
                        @Override
                        public boolean isCanUseAndroidId() {
                            return PermissionSettings.isCanUseAndroidId();
                        }

                        @Override
                        public boolean isCanUseStoragePermission() {
                            return PermissionSettings.isCanUseStorage();
                        }

                        @Override
                        public boolean isCanUseWifiState() {
                            return PermissionSettings.isCanUseWifiState();
                        }

                        // Advanced interaction and multi-process support are always reported off,
                        // and personal recommendation always on.
                        @Override
                        public boolean isSupportAdvanceInteraction() {
                            return false;
                        }

                        @Override
                        public boolean isSupportMultiProcess() {
                            return false;
                        }

                        @Override
                        public boolean isCanPersonalRecommend() {
                            return true;
                        }

                        //设备ID
                        @Override
                        public String getOaid() {
                            return PermissionSettings.getOaid();
                        }

                        //AND_ID
                        @Override
                        public String getAndroidId() {
                            return XSystemUtil.getAndroidId(AdSdkManager.application);
                        }

                        // No location provider, IMSI or MAC address is supplied; those getters
                        // return null or empty strings.
                        @Override
                        public YoLocationProvider getLocation() {
                            return null;
                        }

                        @Override
                        public String getDevImei() {
                            return XSystemUtil.getIMEI(AdSdkManager.application);
                        }

                        @Override
                        public String getDevImsi() {
                            return "";
                        }

                        @Override
                        public String getMacAddress() {
                            return "";
                        }

                    }).build(), new InitCallback() {

                // Both callbacks clear sIniting and set sIsSuccess before notifying, so a listener
                // that calls init again is answered at once instead of being added to the list
                // being iterated.
                @Override
                public void onSuccess() {
                    sInitCode = GmConstant.CODE_SUCCESS;
                    sIsSuccess = true;
                    sIniting = false;
                    XLog.d(TAG, "init success");
                    if (sInitCallbackList != null && !sInitCallbackList.isEmpty()) {
                        for (ISdkInitListener callback : sInitCallbackList) {
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    XLog.e(TAG, "init failed: code = " + code + ", msg = " + msg);
                    // Failure puts the status back to CODE_NOT_INIT, which the adapters treat as
                    // not ready; the SDK's own code shows up only in the log.
                    sInitCode = GmConstant.CODE_NOT_INIT;
                    sIsSuccess = false;
                    sIniting = false;
                    if (sInitCallbackList != null && !sInitCallbackList.isEmpty()) {
                        for (ISdkInitListener callback : sInitCallbackList) {
                            if (callback != null) {
                                callback.onFailed(msg);
                            }
                        }
                    }
                }
            });
            // start runs after init is registered; if either call throws, the catch below records
            // the failure.
            YoYoAd.start();

        } catch (Exception e) {
            XLog.e(TAG, "init failed: Exception = " + e);
            sInitCode = GmConstant.CODE_EXCEPTION;
            sIsSuccess = false;
            sIniting = false;

            if (sInitCallbackList != null && !sInitCallbackList.isEmpty()) {
                for (ISdkInitListener callback : sInitCallbackList) {
                    if (callback != null) {
                        callback.onFailed(e.getMessage());
                    }
                }
            }
        }
        // The elapsed time covers only the work done inside this call, not any callback that
        // arrives later.
        long time2 = System.currentTimeMillis();
        XLog.d(TAG, "int use =" + (time2 - time1));
    }
}
