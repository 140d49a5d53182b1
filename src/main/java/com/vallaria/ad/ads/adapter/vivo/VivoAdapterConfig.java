/*
 * Starts the vivo ad SDK for the mediation framework and records the outcome in a static code that
 * the vivo load adapters check before they request ads. On a device that RomUtils does not report
 * as vivo, the code becomes CODE_BRAND_ERROR and the SDK is never started. Otherwise the code
 * stays CODE_NOT_INIT until the async callback sets success or the SDK's own failure code.
 */
package com.vallaria.ad.ads.adapter.vivo;

import android.content.Context;

import com.blankj.utilcode.util.RomUtils;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;
import com.elvetor.ad.confusion.AdSdkManager;
import com.elvetor.ad.utils.XLog;
import com.vallaria.ad.ads.GmConstant;

import java.util.Map;

public class VivoAdapterConfig extends MediationCustomInitLoader {

    public static String TAG = "adapter_v";
    /**
     * Shared by the vivo adapters through getsInitCode, and written only by initializeADN and its
     * callback.
     */
    private static int sInitCode = GmConstant.CODE_NOT_INIT;

    @Override
    public String getNetworkSdkVersion() {
        return "6.2.4.4";
    }

    @Override
    public void initializeADN(Context context,
                              MediationCustomInitConfig gmCustomInitConfig,
                              Map<String, Object> serverExtraObject) {
        XLog.d(TAG, "initializeADN gmCustomInitConfig = " + gmCustomInitConfig);

        // A null config returns without changing sInitCode, so it stays CODE_NOT_INIT and every
        // later load fails with that code.
        if (gmCustomInitConfig == null) return;
        if (!RomUtils.isVivo()){
            sInitCode = GmConstant.CODE_BRAND_ERROR;
            XLog.d(TAG,"init 非vivo手机不初始化vivo广告");
            return;
        }
        AdSdkManager.getInstance().initVivoWithCallback(gmCustomInitConfig.getAppId(), new AdSdkManager.VivoInitCallback() {
            @Override
            public void onSuccess() {
                callInitSuccess();
                sInitCode = GmConstant.CODE_SUCCESS;
                XLog.d(TAG,"Config suceess");
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failure stores the SDK's own code, which the adapters then pass straight to
                // callLoadFail. No mediation init callback is made on this path.
                sInitCode = code;
            }
        });

    }

    public static int getsInitCode() {
        return sInitCode;
    }

    public boolean isInitSuccess() {
        return (sInitCode == GmConstant.CODE_SUCCESS);
    }
}
