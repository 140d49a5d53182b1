package com.vallaria.ad.ads.adapter.tencent;

import android.content.Context;

import com.blankj.utilcode.util.ThreadUtils;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;
import com.elvetor.ad.confusion.AdSdkManager;
import com.elvetor.ad.utils.XLog;
import com.elvetor.ad.utils.XSystemUtil;
import com.qq.e.comm.managers.status.SDKStatus;

import java.util.Map;

public class GdtAdapterConfig extends MediationCustomInitLoader {

    public static boolean TEST_MODE = false;
    public static String TAG = "adapter_gdt";

    /**
     * @return The sdk's version, or an empty string if the sdk is not present
     */

    @Override
    public String getNetworkSdkVersion() {

        // The class check comes before any use of SDKStatus, so a build without the Tencent SDK
        // returns an empty string instead of failing on the missing class.
        if (XSystemUtil.hasClass("com.qq.e.comm.managers.status.SDKStatus")) {
            return SDKStatus.getIntegrationSDKVersion();
        }

        return "";
    }

    /**
     * @param context                The context
     * @param gmCustomInitConfig     SDK initialized configs loaded from the gromore platform,
     *                               If it is null, nothing is initialized.
     * @param customInitConfigExtras Network-defined extra information
     */
    @Override
    public void initializeADN(Context context, final MediationCustomInitConfig gmCustomInitConfig, Map<String, Object> customInitConfigExtras) {
        XLog.d(TAG, "initializeADN gmCustomInitConfig = " + gmCustomInitConfig);
        // A null config ends initialization silently, with no success or failure callback.
        if (gmCustomInitConfig == null) {
            return;
        }
        // The work goes to a background executor and then back to the main thread, so initTencent
        // and callInitSuccess both run on the main thread. Success is always reported after
        // initTencent returns.
        ThreadUtils.getCachedPool().submit(()->{
            ThreadUtils.runOnUiThread(()->{
                AdSdkManager.getInstance().initTencent(context,gmCustomInitConfig.getAppId());
                callInitSuccess();
            });
        });


    }
}
