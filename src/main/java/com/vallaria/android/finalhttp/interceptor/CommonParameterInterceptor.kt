/*
 * Appends a sorted block of common app, device and user parameters to the query of each GET
 * request before passing it down the OkHttp chain. intercept swaps in the string that getSign
 * builds. That string holds the common key=value pairs in ascending key order, followed by the
 * request's own encoded query. POST and other methods go on unchanged. Values are read from
 * ParamCallback, Util and Build on every call, and any failure leaves intercept as an IOException.
 */
package com.vallaria.android.finalhttp.interceptor

import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.vallaria.android.finalhttp.ParamCallback
import com.vallaria.android.finalhttp.utils.Util
import java.io.IOException
import java.util.TreeMap
import java.util.UUID
import okhttp3.Interceptor
import okhttp3.Response

/**
 * isDebug makes getSign add two extra fixed entries ahead of the shared ones.
 */
class CommonParameterInterceptor(private val isDebug: Boolean, private val baseUrl: String, private val paramCallback: ParamCallback) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            var request = chain.request()
            val method = request.method
            if ("GET" == method) {
                val request1 = request.newBuilder()
                LogUtils.i("HttpTrace", "class = CommonParameterInterceptor,method = intercept old param 1= " + request.url.query)
                // Integer division drops the milliseconds remainder, so a currentTime of 12345678
                // becomes the text 12345.
                val sign = getSign(request.url.encodedQuery, (paramCallback.currentTime / 1000).toString())
                // encodedQuery replaces the whole query, so the original parameters survive only
                // because getSign appends them after the common block.
                val url = request.url.newBuilder().encodedQuery(sign).build()
                LogUtils.i("HttpTrace", "class = CommonParameterInterceptor,method = intercept encodedPath = " + request.url.encodedPath)
                request = request1.url(url).build()
                // Only the parameter names are logged, the values carry the user's token
                LogUtils.i("HttpTrace", "class = CommonParameterInterceptor,method = intercept old param 2= " + request.url.queryParameterNames)
            } else if ("POST" == method) {
            }
            val response = chain.proceed(request)
            return response
        } catch (e: Throwable) {
            // Every Throwable, runtime errors included, is logged and then surfaced as an
            // IOException; an IOException is rethrown as it is.
            Log.d(" interceptor", " throwable = " + e.message)
            throw e as? IOException ?: IOException(e)
        }
    }

    private fun getSign(originParams: String?, timestamp: String): String {
        val map = HashMap<String, String?>()
        if (isDebug) {
            map["testX"] = "0"
            map["sign"] = "1"
            map["token"] = paramCallback.token
            map["uid"] = paramCallback.uid
        } else {
            map["token"] = paramCallback.token
            map["uid"] = paramCallback.uid
        }
        map["timestamp"] = timestamp
        map["appVersion"] = AppUtils.getAppVersionName()
        map["appVersionInt"] = Util.appVersionCode.toString()
        map["androidVersion"] = Build.VERSION.SDK_INT.toString()
        map["phoneModel"] = Build.MODEL
        map["phoneBrand"] = Build.BRAND
        map["tdAppName"] = paramCallback.tdAppName
        map["oaid"] = paramCallback.oaid
        map["androidId"] = paramCallback.androidId
        map["imei"] = paramCallback.imei
        map["channel"] = paramCallback.channelType
        map["productType"] = paramCallback.productType
        map["nonce"] = UUID.randomUUID().toString().replace("-", "")
        // accessPermission is 2 once the user has agreed and 1 before that.
        map["accessPermission"] = if (paramCallback.isUserAgree) "2" else "1"
        map["hasSimCard"] = if (paramCallback.hasSimCard()) "1" else "0"
        map["isAdbEnable"] = if (paramCallback.isAdbEnable()) "1" else "0"
        // attributeSource is sent only when positive; zero or a negative value leaves the key out
        // entirely.
        if (paramCallback.getAttributeSource() > 0) {
            map["attributeSource"] = paramCallback.getAttributeSource().toString()
        }
        map["isInstallAlipay"] = if (Util.isInstallAlipay) "1" else "0"
        map["isInstallTaoBao"] = if (Util.isInstallTaoBao) "1" else "0"
        // audienceStatus is 3 in the isXiaobai1Mode state and 1 otherwise.
        if (paramCallback.isXiaobai1Mode) {
            map["audienceStatus"] = "3"
        } else {
            map["audienceStatus"] = "1"
        }
        map["blackBox"] = paramCallback.blackBox
        // Copying into a TreeMap orders the pairs by key, so the output order does not depend on
        // HashMap iteration; a null value is appended as the text null.
        val entries: Set<Map.Entry<String, String?>> = TreeMap(map).entries
        val buffer = StringBuilder()
        for ((key, value) in entries) {
            if (key != null) {
                buffer.append(key)
                buffer.append("=")
                buffer.append(value)
                buffer.append("&")
            }
        }
        // Each pair ends with &, so the original query can be joined directly: a block a=1&b=2&
        // plus page=2 gives a=1&b=2&page=2. With no query, the trailing & stays.
        var encodedParams: String = if (TextUtils.isEmpty(originParams)) {
            buffer.toString()
        } else {
            buffer.toString() + originParams
        }
        // The signed parameters hold the user's token, so only their length is logged
        LogUtils.i("HttpTrace", "class = CommonParameterInterceptor,method = getSign after length = ${encodedParams.length}")
        return encodedParams
    }
}
