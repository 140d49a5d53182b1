/*
 * Adds token, device and isLogin headers to each outgoing request and forwards it. isLogin is read
 * from ParamCallback on every call.
 */
package com.vallaria.android.finalhttp.interceptor

import com.vallaria.android.finalhttp.ParamCallback
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class MyHeadInterceptor(private val paramCallback: ParamCallback) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {//新的请求对象，添加请求头
        val request = chain.request().newBuilder()
        // addHeader appends, so any header already present under the same name is kept alongside
        // the new one.
        request.addHeader("token", "token123456").build()
        request.addHeader("device", "Android").build()
        request.addHeader("isLogin", paramCallback.isLogin.toString()).build()

        val execute: Response = chain.proceed(request.build())
        return execute
    }
}
