/*
 * Initializes the Xiaomi Mimo ad SDK and shares the outcome through static state that the Xiaomi
 * adapters read via getsInitCode before they load. init turns away non-Xiaomi devices, a missing
 * SDK class, an empty app id and a disabled ad source, and each of these records its own code in
 * sInitCode. Otherwise it queues the caller's listener and starts MimoSdk.init unless a start is
 * already under way. The SDK callbacks set the final state and notify the queued listeners.
 * initializeADN is the mediation entry point and passes only success back.
 */
package com.vallaria.ad.ads.adapter.xiaomi;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.RomUtils;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;
import com.miui.zeus.mimo.sdk.BuildConfig;
import com.miui.zeus.mimo.sdk.MimoSdk;
import com.elvetor.ad.confusion.AdSdkManager;
import com.elvetor.ad.utils.XLog;
import com.elvetor.ad.utils.XPropertyUtils;
import com.elvetor.ad.utils.XSystemUtil;
import com.vallaria.ad.ads.GmConstant;
import com.vallaria.ad.ads.ISdkInitListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdapterConfig extends MediationCustomInitLoader {

    public static String TAG = "adapter_xm";
    /**
     * Listeners waiting on init; they are notified by the SDK's success or fail callback, or when
     * MimoSdk.init throws.
     */
    private static List<ISdkInitListener> sInitCallbackList = new ArrayList<>();
    /**
     * Three states: null until the SDK answers, then true or false; once it is non-null, later
     * init calls get an answer at once.
     */
    private static Boolean sIsSuccess = null;
    /**
     * True from the start of MimoSdk.init until a callback or an exception, so repeat callers in
     * that window only queue their listener.
     */
    private static boolean sIniting = false;
    /**
     * The code the adapters check before loading; only CODE_SUCCESS lets them go on.
     */
    private static int sInitCode = GmConstant.CODE_NOT_INIT;
    private static String sAppId = null;

    public static void init(String appId, ISdkInitListener callback) {
        // An empty appId falls back to the one stored by an earlier call, so a later init(null,
        // ...) reuses it.
        if(!TextUtils.isEmpty(appId)) {
            sAppId = appId;
        } else {
            appId = sAppId;
        }
        // 非小米手机不初始化小米广告
        if(!RomUtils.isXiaomi()) {
            sInitCode = GmConstant.CODE_NOT_HAVE_SDK;
            XLog.d(TAG, "init 非小米手机不初始化小米广告");
            if(callback != null) {
                callback.onFailed("非小米手机不初始化小米广告");
            }
            return;
        }
        // Guards the MimoSdk calls below; if the class is absent the code becomes
        // CODE_BRAND_ERROR.
        if(!XSystemUtil.hasClass("com.miui.zeus.mimo.sdk.MimoSdk")) {//没有集成小米广告sdk
            sInitCode = GmConstant.CODE_BRAND_ERROR;
            XLog.d(TAG, "init 没有集成小米广告SDK");
            if(callback != null) {
                callback.onFailed("没有集成小米广告SDK");
            }
            return;
        }
        if (TextUtils.isEmpty(appId)) {//appId为空
            XLog.d(TAG, "init 广告AppId为空");
            if (callback != null) {
                callback.onFailed("广告AppId为空");
            }
            sInitCode = GmConstant.CODE_CONFIG_EMPTY;
            return;
        }
        // Once a result exists, the listener gets it at once and is not queued; a stored failure
        // passes an empty message.
        if(sIsSuccess != null) {//初始化完成
            if (callback != null) {
                if (sIsSuccess) {
                    callback.onSuccess();
                } else {
                    callback.onFailed("");
                }
            }
            return;
        }
        // Queued before the in-flight check, so a second caller during init is notified when the
        // first start completes.
        if (callback != null) {
            sInitCallbackList.add(callback);
        }
        // 广告源是否被禁止使用
        if(AdSdkManager.getInstance().isAdSourceDisabled(19)) {
            sInitCode = GmConstant.CODE_DISABLE;
            XLog.d(TAG, "init 广告源被禁止使用");
            return;
        }
        if (sIniting) {//正在初始化
            return;
        }
        sIniting = true;
        long start = System.currentTimeMillis();
        XLog.d(TAG, "Config start AppId = " + appId);
        try {
            MimoSdk.init(AdSdkManager.application, new MimoSdk.InitCallback() {
                @Override
                public void success() {
                    // On success the code becomes CODE_SUCCESS, which lets the adapters load.
                    sInitCode = GmConstant.CODE_SUCCESS;
                    sIsSuccess = true;
                    sIniting = false;
                    XLog.d(TAG, "Config suceess");
                    if (sInitCallbackList != null && !sInitCallbackList.isEmpty()) {
                        for (ISdkInitListener temp : sInitCallbackList) {
                            if (temp != null) {
                                temp.onSuccess();
                            }
                        }
                    }
                }

                @Override
                public void fail(int code, String message) {
                    XLog.e(TAG, "Config errorCode: " + code + ", errorMsg:  " + message);
                    // Failure resets the code to CODE_NOT_INIT and stores false, so later init
                    // calls report failure without starting the SDK again.
                    sInitCode = GmConstant.CODE_NOT_INIT;
                    sIsSuccess = false;
                    sIniting = false;
                    if (sInitCallbackList != null && !sInitCallbackList.isEmpty()) {
                        for (ISdkInitListener temp : sInitCallbackList) {
                            if (temp != null) {
                                temp.onFailed(message);
                            }
                        }
                    }
                }
            });
            MimoSdk.setDebugOn(XPropertyUtils.isLogEnabled());
        } catch (Exception e) {
            XLog.e(TAG, "Config int Exception =" + e);
            // Only sIniting is reset here; sIsSuccess stays null, so a later init call starts
            // MimoSdk.init again.
            sIniting = false;
            if (sInitCallbackList != null && !sInitCallbackList.isEmpty()) {
                for (ISdkInitListener temp : sInitCallbackList) {
                    if (temp != null) {
                        temp.onFailed(String.valueOf(e));
                    }
                }
            }
        }
        long end = System.currentTimeMillis();
        XLog.d(TAG, "Config int use =" + (end - start));
    }

    @Override
    public void initializeADN(Context context, MediationCustomInitConfig mediationCustomInitConfig, Map<String, Object> map) {
        XLog.d(TAG, "initializeADN gmCustomInitConfig = " + mediationCustomInitConfig);
        // Without a config nothing is started.
        if (mediationCustomInitConfig == null) {
            return;
        }
        // Failure is not passed back from here; the adapters learn of it through getsInitCode.
        init(mediationCustomInitConfig.getAppId(), new ISdkInitListener() {
            @Override
            public void onSuccess() {
                callInitSuccess();
            }

            @Override
            public void onFailed(String errmsg) {
            }
        });
    }

    /**
     * 获取渠道sdk的版本号
     * @return 渠道sdk的版本号
     */
    @Override
    public String getNetworkSdkVersion() {
        return BuildConfig.VERSION_NAME;
    }

    /**
     * 获取初始化结果
     */
    public static int getsInitCode() {
        return sInitCode;
    }

    /**
     * 是否初始化成功
     * @return true初始化成功; false初始化失败
     */
    public boolean isInitSuccess() {
        // False both while init is pending (null) and after a failure.
        return sIsSuccess != null && sIsSuccess;
    }

}
