package com.yy.common.safe.retrofit

import com.android.nativelib.NativeLib
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.yy.common.safe.InitModeUtil

/**
 * Common query parameters of the safe SDK's requests (product, channel, app and device ids),
 * and their encryption by the native library for the "sign" parameter.
 */
object CommonParams {
    @JvmStatic
    fun buildCommonParams(): StringBuilder {
        val util = InitModeUtil.instance
        val params = StringBuilder()
        // Read back from what initConfig stored. Before initConfig, productId is 0 and channel is
        // empty.
        params.append("productId=").append(SPUtils.getInstance().getInt("init_mode_product", 0))
        params.append("&channel=").append(SPUtils.getInstance().getString("init_mode_channel"))
        params.append("&versionName=").append(AppUtils.getAppVersionName())
        params.append("&versionCode=").append(AppUtils.getAppVersionCode())
        // Missing ids are sent as empty values, so every key is always present.
        params.append("&androidId=").append(util.getAndroidId2() ?: "")
        params.append("&oaid=").append(util.getOaid() ?: "")
        params.append("&imei=").append(util.getImei() ?: "")
        // The millisecond timestamp makes every built string differ.
        params.append("&timestamp=").append(System.currentTimeMillis())
        return params
    }

    @JvmStatic
    fun encryptParams(params: StringBuilder): String? {
        // The result may be null.
        return NativeLib.e(Utils.getApp(), params.toString(), 1)
    }
}
