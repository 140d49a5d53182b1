/*
 * Copies each request with six headers set and passes the copy on. header() replaces an existing
 * value of the same name rather than adding a second one.
 */
package com.peltenia.video.app.network

import android.os.Build
import com.blankj.utilcode.util.AppUtils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 公共参数拦截器：每个请求都带上设备与版本的公共请求头
 */
class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The version code and SDK level are numbers sent as text, for example 123 as "123".
        val request = chain.request().newBuilder()
            .header("device", "Android")
            .header("appVersion", AppUtils.getAppVersionName())
            .header("appVersionInt", AppUtils.getAppVersionCode().toString())
            .header("androidVersion", Build.VERSION.SDK_INT.toString())
            .header("phoneModel", Build.MODEL)
            .header("phoneBrand", Build.BRAND)
            .build()
        return chain.proceed(request)
    }
}
