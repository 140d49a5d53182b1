/*
 * Initializes the YoMoreAd SDK once per process for the mediation framework and keeps the outcome
 * in static fields. The full-video and interstitial loaders read those fields before they load.
 * The framework calls initializeADN, which passes the app id to the static init. init remembers
 * the last non-empty app id and replays a result that is already recorded; otherwise it queues the
 * listener and starts the SDK if no start is in flight. The SDK's init callback, or the exception
 * handler, then records the status code and success flag and notifies each queued listener.
 */
package com.vallaria.ad.ads.adapter.uu.multi;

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
import com.vallaria.ad.core.YMConfig;
import com.vallaria.ad.core.YMInitCallback;
import com.vallaria.ad.core.YMStartCallback;
import com.vallaria.ad.core.YoCustomController;
import com.vallaria.ad.core.YoLocationProvider;
import com.vallaria.ad.core.YoMoreAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdapterConfig extends MediationCustomInitLoader {
    /**
     * Shared log tag that all adapters in this package use for their log lines.
     */
    public static String TAG = "adapter_uu";
    /**
     * Listeners that wait for a pending init; each one is notified by the SDK callback or by the
     * exception handler.
     */
    private static List<ISdkInitListener> sInitCallbackList = new ArrayList();
    /**
     * Status that loaders read through getsInitCode; they load only when it equals CODE_SUCCESS.
     * An SDK-reported failure leaves it at CODE_NOT_INIT, while the other failure paths set
     * CODE_EXCEPTION, CODE_CONFIG_EMPTY, CODE_DISABLE or CODE_NOT_HAVE_SDK.
     */
    private static int sInitCode = GmConstant.CODE_NOT_INIT;
    /**
     * Last non-empty app id given to init; a later call with an empty id falls back to it.
     */
    private static String sAppId = null;
    /**
     * True from the start of an SDK init until a callback or the exception handler clears it, so
     * overlapping calls only queue their listener and do not start a second init.
     */
    private static boolean sIniting;
    /**
     * Three states: null while no result is known, true for success, false for failure. Once it is
     * non-null, init replays it to new listeners without calling the SDK again.
     */
    private static Boolean sIsSuccess;

    public static int getsInitCode() {
        return sInitCode;
    }

    /**
     * A pending or never-run init (null) counts as not successful.
     */
    public boolean isInitSuccess() {
        return sIsSuccess != null && sIsSuccess;
    }

    /**
     * Resolves the app id and checks that the SDK is present, then takes one of four paths: an
     * empty id fails at once, a recorded result is replayed, a disabled source is only logged, or
     * a new SDK init starts. For example, a first call with "" and no stored id fails with
     * CODE_CONFIG_EMPTY, and a call made while an init is pending only queues its listener.
     */
    public static void init(String appId, final ISdkInitListener listener) {
        // An empty id does not clear the stored one; the stored id is used instead, and that id
        // can itself be null.
        if (!TextUtils.isEmpty(appId)) {
            sAppId = appId;
        } else {
            appId = sAppId;
        }
        // The class is looked up by name, so a build without the SDK takes the else branch instead
        // of reaching any YoMoreAd call.
        if (XSystemUtil.hasClass("com.vallaria.ad.core.YoMoreAd")) {
            if (TextUtils.isEmpty(appId)) {
                XLog.d(TAG, "init 广告AppId为空");
                if (listener != null) {
                    listener.onFailed("广告AppId为空");
                }
                sInitCode = GmConstant.CODE_CONFIG_EMPTY;
                return;
            } else if (sIsSuccess != null) {
                if (listener != null) {
                    if (sIsSuccess) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed("");
                    }
                }
                return;
            } else {
                // The listener is queued before the disabled check, so with a disabled source it
                // stays queued and is not called here.
                if (listener != null) {
                    sInitCallbackList.add(listener);
                }
                // A disabled source sets CODE_DISABLE and starts no init, so every loader then
                // fails with that code.
                if (AdSdkManager.getInstance().isAdSourceDisabled(100)) {
                    sInitCode = GmConstant.CODE_DISABLE;
                    XLog.d(TAG, "init 广告源被禁止使用");
                } else if (!sIniting) {
                    sIniting = true;
                    // The logged duration covers only the calls made in this block, not the time
                    // until the init callback fires.
                    long tStart = System.currentTimeMillis();
                    XLog.d(TAG, "init start AppId = " + appId);
                    try {
                        // The outcome stays unknown while init is pending. It is recorded only by
                        // the init callbacks or the exception handler below.
                        sInitCode = GmConstant.CODE_NOT_INIT;
                        sIsSuccess = null;
                        // The config carries the debug flag, the app id and the id from
                        // YyAdManager.getWxAppId, plus a controller through which the SDK asks for
                        // device data. The permission answers come from PermissionSettings.
                        YoMoreAd.init(AdSdkManager.application, YMConfig.newBuilder().setDebug(XPropertyUtils.isDebugMode()).setAppId(appId).setWechatAppId(YyAdManager.getWxAppId()).setCustomController(new YoCustomController() {
                            public boolean isCanUseWifiState() {
                                return PermissionSettings.isCanUseWifiState();
                            }

                            public String getDevImei() {
                                return XSystemUtil.getIMEI(AdSdkManager.application);
                            }

                            // IMSI and MAC address are always returned empty, and no location
                            // provider is given, whatever the permission settings say.
                            public String getDevImsi() {
                                return "";
                            }

                            public String getAndroidId() {
                                return XSystemUtil.getAndroidId(AdSdkManager.application);
                            }

                            public String getMacAddress() {
                                return "";
                            }

                            public boolean isCanUseLocation() {
                                return PermissionSettings.isCanUseLocation();
                            }

                            public YoLocationProvider getLocation() {
                                return null;
                            }

                            public boolean isCanUsePhoneState() {
                                return PermissionSettings.isCanUsePhoneState();
                            }

                            public boolean isCanUseAndroidId() {
                                return PermissionSettings.isCanUseAndroidId();
                            }

                            public String getOaid() {
                                return PermissionSettings.getOaid();
                            }

                            public boolean isCanUseStoragePermission() {
                                return PermissionSettings.isCanUseStorage();
                            }

                            public boolean isCanUseAppList() {
                                return PermissionSettings.isCanUseAppList();
                            }

                            // Personalized recommendation is always allowed, and multi-process and
                            // advance-interaction support are reported as off.
                            public boolean isCanPersonalRecommend() {
                                return true;
                            }

                            public boolean isSupportMultiProcess() {
                                return false;
                            }

                            public boolean isSupportAdvanceInteraction() {
                                return false;
                            }
                        }).build(), new YMInitCallback() {
                            public void onSuccess() {
                                // State is recorded before the listeners run, so a listener that
                                // calls a loader or init already sees CODE_SUCCESS and a recorded
                                // success.
                                AdapterConfig.sInitCode = GmConstant.CODE_SUCCESS;
                                AdapterConfig.sIsSuccess = true;
                                AdapterConfig.sIniting = false;
                                XLog.d(AdapterConfig.TAG, "init success");
                                if (AdapterConfig.sInitCallbackList != null && !AdapterConfig.sInitCallbackList.isEmpty()) {
                                    for (ISdkInitListener callback : AdapterConfig.sInitCallbackList) {
                                        if (callback != null) {
                                            callback.onSuccess();
                                        }
                                    }
                                }
                            }

                            public void onFailure(int code, String msg) {
                                XLog.e(AdapterConfig.TAG, "init failed: code = " + code + ", msg = " + msg);
                                // Failure sets the code back to CODE_NOT_INIT, but
                                // sIsSuccess=false makes later init calls replay the failure
                                // instead of retrying.
                                AdapterConfig.sInitCode = GmConstant.CODE_NOT_INIT;
                                AdapterConfig.sIsSuccess = false;
                                AdapterConfig.sIniting = false;
                                if (AdapterConfig.sInitCallbackList != null && !AdapterConfig.sInitCallbackList.isEmpty()) {
                                    for (ISdkInitListener callback : AdapterConfig.sInitCallbackList) {
                                        if (callback != null) {
                                            callback.onFailed(msg);
                                        }
                                    }
                                }
                            }
                        });
                        // start is called right after init is issued, without waiting for the init
                        // callback, and its result is ignored.
                        YoMoreAd.start(new YMStartCallback() {
                            public void onSuccess() {
                            }

                            public void onFailure(int code, String msg) {
                            }
                        });
                    } catch (final Exception e) {
                        // A synchronous throw from init or start ends the attempt like a failed
                        // callback: the code becomes CODE_EXCEPTION and queued listeners get the
                        // exception message.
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
                    long tEnd = System.currentTimeMillis();
                    XLog.d(TAG, "int use =" + (tEnd - tStart));
                }
            }
        } else {
            // Without the SDK, each call fails at once with CODE_NOT_HAVE_SDK; nothing is queued
            // and sIsSuccess stays unset.
            XLog.d(TAG, "init 没有集成YoYo聚合广告SDK");
            if (listener != null) {
                listener.onFailed("没有集成YoYo聚合广告SDK");
            }
            sInitCode = GmConstant.CODE_NOT_HAVE_SDK;
        }
    }

    @Override
    public String getNetworkSdkVersion() {
        // The same class check makes this return an empty string when the SDK is absent.
        if (XSystemUtil.hasClass("com.vallaria.ad.core.YoMoreAd")) {
            return YoMoreAd.getSdkVersionName();
        }
        return "";
    }

    @Override
    public void initializeADN(Context context, MediationCustomInitConfig mediationCustomInitConfig, Map<String, Object> map) {
        XLog.d(TAG, "initializeADN gmCustomInitConfig = " + mediationCustomInitConfig);
        // A null config returns without starting init or reporting anything to the framework.
        if (mediationCustomInitConfig == null) {
            return;
        }
        // Only success is passed to the framework through callInitSuccess, because the failure
        // callback is empty. When a success is already recorded, that report happens synchronously
        // inside this call.
        AdapterConfig.init(mediationCustomInitConfig.getAppId(), new ISdkInitListener() {
            @Override
            public void onFailed(String msg) {
            }

            @Override
            public void onSuccess() {
                AdapterConfig.this.callInitSuccess();
            }
        });
    }
}
