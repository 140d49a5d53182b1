/*
 * Stamps every outgoing request with a current time and a random nonce header, then adds a token
 * header under the stored token name when that name is set, letting login-tagged requests prefer
 * the host app's token over the stored one.
 */
package app.net.interceptor

import com.zennoro.android.module.vip.YoyoVipSDK
import okhttp3.Interceptor
import okhttp3.Response
import pay.CryptoUtils
import pay.VipPrefs

class AuthHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request
            .newBuilder()
            .header("X-TIMESTAMP", CryptoUtils.currentTime().toString())
            .header("X-NONCE", CryptoUtils.randomUuid())

        val tokenName = VipPrefs.tokenName
        // The String tag on the request marks login calls; it is null when no String tag was
        // attached.
        val tag = request.tag(String::class.java)
        if (tokenName.isNotEmpty()) {
            // Login requests use the host app's token, falling back to the stored one
            val tokenValue = if (tag == "TAG_LOGIN") {
                val token = YoyoVipSDK.getParam().getAppToken()
                if (token.isNullOrEmpty()) {
                    VipPrefs.tokenValue
                } else {
                    token
                }
            } else {
                VipPrefs.tokenValue
            }

            builder.header(tokenName, tokenValue)
        }
        return chain.proceed(builder.build())
    }
}
