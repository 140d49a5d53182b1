/*
 * Initializes the OPPO mobile ad SDK once per process for the mediation framework and for direct
 * callers of init(). State is kept in static fields, so every adapter instance shares it. init()
 * checks the device brand, whether the SDK class is present and the app id. It then answers at
 * once from a cached result, or queues the listener and starts one SDK init. The SDK's success or
 * failure callback updates the shared code and flags and then notifies every queued listener. Ad
 * adapters read getsInitCode() before loading.
 */
package com.vallaria.ad.ads.adapter.oppo;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.RomUtils;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;
import com.heytap.msp.mobad.api.InitParams;
import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.MobCustomController;
import com.heytap.msp.mobad.api.listener.IInitListener;
import com.elvetor.ad.confusion.AdSdkManager;
import com.elvetor.ad.main.PermissionSettings;
import com.elvetor.ad.utils.XLog;
import com.elvetor.ad.utils.XPropertyUtils;
import com.elvetor.ad.utils.XSystemUtil;
import com.vallaria.ad.ads.GmConstant;
import com.vallaria.ad.ads.ISdkInitListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * OPPO广告sdk适配器配置
 */
public class AdapterConfigNew extends MediationCustomInitLoader {
    public static String TAG = "adapter_o";

    /**
     * True only while an SDK init call is in flight; callers arriving during that time are queued
     * and do not start a second init.
     */
    private static boolean sIniting = false;
    /**
     * Null means no result is known yet; once true or false, later init calls are answered right
     * away from this value.
     */
    private static Boolean sIsSuccess;
    private static List<ISdkInitListener> sInitCallbackList = new ArrayList<>();
    /**
     * Holds the last reason init stopped, or CODE_SUCCESS; adapters refuse to load unless it
     * equals CODE_SUCCESS.
     */
    private static int sInitCode = GmConstant.CODE_NOT_INIT;

    /**
     * Remembers the last non-empty app id, so a later call with an empty id can reuse it.
     */
    private static String sAppId = null;

    @Override
    public String getNetworkSdkVersion() {
        String version = "";
        // The class check keeps the version lookup from touching SDK classes when the SDK is not
        // packaged; the result is then an empty string.
        if (XSystemUtil.hasClass("com.heytap.msp.mobad.api.MobAdManager")) {
            version = MobAdManager.getInstance().getSdkVerName();
        }
        return version;
    }

    @Override
    public void initializeADN(Context context, MediationCustomInitConfig gmCustomInitConfig, Map<String, Object> map) {
        XLog.d(TAG, "initializeADN gmCustomInitConfig = " + gmCustomInitConfig);

        // A null config returns with no init callback to the mediation layer.
        if (gmCustomInitConfig == null) {
            return;
        }
        init(gmCustomInitConfig.getAppId(), new ISdkInitListener() {
            @Override
            public void onSuccess() {
                callInitSuccess();
            }

            @Override
            public void onFailed(String message) {

            }
        });
    }

    public static void init(String appId, ISdkInitListener listener) {
        // A non-empty id replaces the remembered one; an empty or null id falls back to it, and if
        // none was ever stored the empty-id check below fails.
        if (!TextUtils.isEmpty(appId)) {
            sAppId = appId;
        } else {
            appId = sAppId;
        }

        if ((!RomUtils.isOppo() && !RomUtils.isOneplus())) {
            XLog.d(TAG, "init 非Oppo手机不初始化Oppo广告");

            if (listener != null) {
                listener.onFailed("非Oppo手机不初始化Oppo广告");
            }
            sInitCode = GmConstant.CODE_BRAND_ERROR;
            return;
        }

        //判断是否有OPPO广告
        if (!XSystemUtil.hasClass("com.heytap.msp.mobad.api.MobAdManager")) {
            XLog.d(TAG, "init 没有集成OPPO广告SDK");

            if (listener != null) {
                listener.onFailed("没有集成OPPO广告SDK");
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

        // The cached result is checked only after the brand, SDK and app id checks, so those
        // failures are reported on every call, even after a successful init.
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

        // The listener is queued before the disabled check. If source 16 is disabled, the listener
        // stays queued and is answered only if a later call actually starts init.
        if (listener != null) {
            sInitCallbackList.add(listener);
        }

        if (AdSdkManager.getInstance().isAdSourceDisabled(16)) {
            sInitCode = GmConstant.CODE_DISABLE;
            XLog.d(TAG, "init 广告源被禁止使用");
            return;
        }

        // Setting the flag after the queueing step lets concurrent-order callers join the pending
        // init instead of skipping notification.
        if (sIniting) {
            return;
        }
        sIniting = true;

        long start = System.currentTimeMillis();
        XLog.d(TAG, "Config start AppId = " + appId);

        try {
            // The custom controller routes the SDK's device-data questions to PermissionSettings
            // and the XSystemUtil lookups; location and MAC address keep the SDK's default
            // behaviour through super.
            InitParams params = new InitParams.Builder()
                    .setDebug(XPropertyUtils.isLogEnabled()) //是否开启debug模式，true开启 false关闭
                    .setMobCustomController(new MobCustomController() {
                        @Override
                        public boolean alist() {
                            return PermissionSettings.isCanUseAppList();
                        }

                        @Override
                        public LocationProvider getLocation() {
                            return super.getLocation();
                        }

                        @Override
                        public String getAndroidId() {
                            return XSystemUtil.getAndroidId(AdSdkManager.application);
                        }

                        @Override
                        public String getDevImei() {
                            return XSystemUtil.getIMEI(AdSdkManager.application);
                        }

                        @Override
                        public String getMacAddress() {
                            return super.getMacAddress();
                        }


                        @Override
                        public boolean isCanUseLocation() {
                            return PermissionSettings.isCanUseLocation();
                        }

                        @Override
                        public boolean isCanUsePhoneState() {
                            return PermissionSettings.isCanUsePhoneState();
                        }

                        @Override
                        public boolean isCanUseWriteExternal() {
                            return PermissionSettings.isCanUseStorage();
                        }

                        @Override
                        public boolean isCanUseWifiState() {
                            return PermissionSettings.isCanUseWifiState();
                        }

                        @Override
                        public boolean isCanUseAndroidId() {
                            if (!TextUtils.isEmpty(XSystemUtil.getAndroidId(AdSdkManager.application))) {
                                return false;
                            }
                            return PermissionSettings.isCanUseAndroidId();
                        }
                    })
                    .build();

            MobAdManager.getInstance().init(AdSdkManager.application, appId, params, new IInitListener() {
                @Override
                public void onSuccess() {
                    // The code and flags are set before listeners run, so a listener that loads an
                    // ad at once already sees CODE_SUCCESS.
                    sInitCode = GmConstant.CODE_SUCCESS;
                    sIsSuccess = true;
                    sIniting = false;

                    XLog.d(TAG, "Config suceess");

                    if (sInitCallbackList != null && !sInitCallbackList.isEmpty()) {
                        for (ISdkInitListener callback : sInitCallbackList) {
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        }
                    }
                }

                @Override
                public void onFailed(String error) {
                    XLog.e(TAG, "Config failed: " + error);

                    // A failure is cached as false, so later init calls get onFailed("") without a
                    // retry; the code goes back to CODE_NOT_INIT.
                    sInitCode = GmConstant.CODE_NOT_INIT;
                    sIsSuccess = false;
                    sIniting = false;

                    if (sInitCallbackList != null && !sInitCallbackList.isEmpty()) {
                        for (ISdkInitListener callback : sInitCallbackList) {
                            if (callback != null) {
                                callback.onFailed(error);
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            XLog.d(TAG, "Config int Exception =" + e);
            // When an exception is thrown, sIsSuccess stays null and sInitCode is unchanged, so
            // the next init call tries the SDK again.
            sIniting = false;

            if (sInitCallbackList != null && !sInitCallbackList.isEmpty()) {
                for (ISdkInitListener callback : sInitCallbackList) {
                    if (callback != null) {
                        callback.onFailed(String.valueOf(e));
                    }
                }
            }
        }

        long end = System.currentTimeMillis();
        XLog.d(TAG, "Config int use =" + (end - start));
    }

    public boolean isInitSuccess() {
        // Returns false both before any result and after a failure.
        return sIsSuccess != null && sIsSuccess;
    }

    public static int getsInitCode() {
        return sInitCode;
    }
}
