/*
 * For GET requests, replaces the whole query with a sign value made by NativeLib.e from the
 * original encoded query, plus cryptVersion=1. Any 200 response body is then passed through
 * GzipUtils.decompressString, a character swap and NativeLib.d, and sent on as a new
 * application/json body. Other methods and non-200 responses pass through unchanged. The sent flag
 * splits failures into two cases. A failure before the request goes out falls back to sending the
 * original request. A failure after that closes the response and is rethrown as an IOException.
 */
package com.vallaria.android.finalhttp.interceptor

import android.content.Context
import android.util.Log
import com.android.nativelib.NativeLib
import com.blankj.utilcode.util.LogUtils
import com.yy.common.safe.GzipUtils
import com.vallaria.android.finalhttp.utils.PrintLogUtil
import com.vallaria.android.finalhttp.utils.TypeUtils
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

class EncryptInterceptor(private val context: Context, private val baseUrl: String) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // sent is set just before chain.proceed, and proceeded keeps the response so the catch
        // block can close it.
        var sent = false
        var proceeded: Response? = null
        try {
            LogUtils.i("HttpTrace", "EncryptInterceptor intercept")
            val request = chain.request()
            TypeUtils.getBoolean(request.header("encryptApi"))
            val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            val method = request.method
            var request1: Request? = null
            if ("GET" == method) {
                val request2 = request.newBuilder()
                LogUtils.i("HttpTrace", "class = EncryptInterceptor,method = EncryptInterceptor old param 1= " + request.url.query)
                val sign = getSign(request.url.encodedQuery)
                // encodedQuery takes the text as already encoded, so the value from NativeLib.e is
                // placed in the URL verbatim.
                val url = request.url.newBuilder().encodedQuery("sign=$sign&cryptVersion=1").build()
                LogUtils.i("HttpTrace", "class = EncryptInterceptor,method = intercept encodedPath = " + request.url.encodedPath)
                request1 = request2.url(url).build()
                LogUtils.i("HttpTrace", "class = EncryptInterceptor,method = EncryptInterceptor old param 2= " + request1.url.query)
                LogUtils.i("HttpTrace", "class = EncryptInterceptor,method = EncryptInterceptor parameter = " + request1.url.query)
            } else if ("POST" == method) {
            }
            sent = true
            var response = chain.proceed(request1 ?: request)
            proceeded = response
            if (response.code == 200) {
                val body = response.body
                // string() reads the whole body once and it cannot be read again, which is why a
                // new body is built below.
                var responseBodyStr: String? = body?.string()
                LogUtils.i("HttpTrace", "url = " + (request1 ?: request).url)
                if (responseBodyStr != null) {
                    var resultData: String? = null
                    try {
                        val uncompressData = GzipUtils.decompressString(responseBodyStr)
                        resultData = uncompressData
                        if (resultData != null) {
                            // Turns standard Base64 symbols into their URL-safe forms before the
                            // text reaches NativeLib.d.
                            resultData = resultData.replace("\\+".toRegex(), "-")
                            resultData = resultData.replace("/".toRegex(), "_")
                            resultData = NativeLib.d(context, resultData, 1)
                        } else {
                            Log.d("HttpTrace", "EncryptInterceptor uncompressData is null")
                        }
                    } catch (e: java.lang.Exception) {
                        Log.e("HttpTrace", "EncryptInterceptor compressData Exception $e")
                    }
                    responseBodyStr = resultData
                    PrintLogUtil.log("dbg解密", "dbg解密1：$responseBodyStr");
                }
                body?.close()
                // A null text makes this !! throw; because sent is true, the catch block closes
                // the response and rethrows.
                val responseBody = ResponseBody.create(mediaType, responseBodyStr!!)
                response = response.newBuilder().body(responseBody).build()
                response.close()
                PrintLogUtil.log("dbg解密", "dbg解密2：${response.body}");
            }
            return response
        } catch (e: Throwable) {
            Log.d(" interceptor", " throwable = " + e.message)
            if (sent) {
                proceeded?.close()
                throw if (e is IOException) e else IOException(e)
            }
            // Reached only when the failure came before chain.proceed, so the untouched original
            // request is sent instead.
            return chain.proceed(chain.request())
        }
    }

    private fun getSign(originParams: String?): String {
        LogUtils.i("HttpTrace", "class = EncryptInterceptor,method = getSign pre = $originParams")
        val encodedParams = NativeLib.e(context, originParams, 1)
        LogUtils.i("HttpTrace", "class = EncryptInterceptor,method = getSign after = $encodedParams")
        return encodedParams
    }
}
