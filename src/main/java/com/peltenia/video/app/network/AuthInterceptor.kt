package com.peltenia.video.app.network

import com.peltenia.video.app.util.KvStore
import okhttp3.Interceptor
import okhttp3.Response
import strings.StringResolver

/**
 * 登录校验拦截器：登录成功后保存在 KvStore 的 token（userInfoVo.token，见 RequestLoginViewModel）
 * 随每个请求以 token 请求头带上；还没有 token 时请求原样发出。
 * The stored text is sent as it is (addUnsafeNonAscii), whatever characters it holds.
 */
class AuthInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val token = KvStore.getString(StringResolver.resolve("", ""))
        // With no stored token, the request goes on unchanged and carries no empty token header.
        if (token.isEmpty()) {
            return chain.proceed(request)
        }
        // removeAll comes first so a token header already on the request is replaced, not sent
        // twice.
        val headers = request.headers.newBuilder().removeAll("token").addUnsafeNonAscii("token", token).build()
        return chain.proceed(request.newBuilder().headers(headers).build())
    }
}
