/*
 * Decides whether the mini-game ad network may serve ads, and records the outcome in a static code
 * that loaders read before they request ads. The static init runs its checks in a fixed order:
 * WeChat is installed, the WeChat open SDK is on the classpath, the app id is non-empty, and a
 * usable WeChat app id exists. It stops at the first failure, stores that failure's code and tells
 * the listener. The mediation entry point initializeADN feeds the configured app id into the same
 * checks and reports success to mediation only when every check passes.
 */
package com.vallaria.ad.ads.adapter.yoyo;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;
import com.elvetor.ad.main.YyAdManager;
import com.elvetor.ad.utils.XLog;
import com.elvetor.ad.utils.XSystemUtil;
import com.vallaria.ad.ads.GmConstant;
import com.vallaria.ad.ads.ISdkInitListener;

import java.util.Map;

/**
 * 初始化
 */
public class AdapterConfig extends MediationCustomInitLoader {

    public static String TAG = "adapter_yy";

    /**
     * If the manager has no WeChat app id yet, an app id beginning with "wx" is taken as one and
     * stored; any other app id then fails with CODE_NO_WX_APPID.
     */
    public static void init(String appId, final ISdkInitListener listener) {
        XLog.d(TAG, "init appId = " + appId);
        if (!AppUtils.isAppInstalled("com.tencent.mm")) {
            sInitCode = GmConstant.CODE_NOT_INSTALL_APP;
            XLog.d(TAG, "init 未安装微信不请求小游戏广告");
            if (listener != null) {
                listener.onFailed("未安装微信不请求小游戏广告");
            }
            return;
        }
        boolean hasWxClass = XSystemUtil.hasClass("com.tencent.mm.opensdk.openapi.WXAPIFactory");
        if (!hasWxClass) {
            sInitCode = GmConstant.CODE_NOT_HAVE_SDK;
            XLog.d(TAG, "init 未集成微信开放SDK");
            if (listener != null) {
                listener.onFailed("未集成微信开放SDK");
            }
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

        if (TextUtils.isEmpty(YyAdManager.getWxAppId())) {
            if (!appId.startsWith("wx")) {
                sInitCode = GmConstant.CODE_NO_WX_APPID;
                XLog.d(TAG, "init 没有微信appId");
                if (listener != null) {
                    listener.onFailed("没有微信appId");
                }
                return;
            } else {
                YyAdManager.setWxAppId(appId);
            }
        }
        sInitCode = GmConstant.CODE_SUCCESS;
        if (listener != null) {
            listener.onSuccess();
        }
    }

    // 初始化标识
    private static int sInitCode = GmConstant.CODE_NOT_INIT;

    @Override
    public void initializeADN(Context context
            , MediationCustomInitConfig gmCustomInitConfig, Map<String, Object> extraObject) {
        XLog.d(TAG, "initializeADN gmCustomInitConfig = " + gmCustomInitConfig);
        // A null config returns without calling init, so the init code keeps its previous value
        // and mediation gets no success call.
        if (gmCustomInitConfig == null) {
            return;
        }
        init(gmCustomInitConfig.getAppId(), new ISdkInitListener() {
            @Override
            public void onSuccess() {
                XLog.d(TAG, "init onSuccess");
                // 当初始化网络平台sdk成功后调用，这个函数一定要调用
                callInitSuccess();
            }

            // A failure is only logged and callInitSuccess is not called; the reason stays in
            // sInitCode.
            @Override
            public void onFailed(String message) {
                XLog.d(TAG, "init onFailed = " + message);
            }
        });
    }


    public static int getsInitCode() {
        return sInitCode;
    }

    @Override
    public String getNetworkSdkVersion() {
        return "1.0.0";
    }
}
