/*
 * Adds product, channel, app-version and device fields to outgoing requests before they are sent.
 * For JSON POST bodies the fields are written into the body object and overwrite any same-named
 * keys, while for GET requests they are appended as query parameters only where the caller left
 * them absent or empty. Non-JSON POST bodies, bodies that are not JSON objects and all other
 * methods go out unchanged.
 */
package app.net.interceptor

import com.blankj.utilcode.util.AppUtils
import com.zennoro.android.module.vip.YoyoVipSDK
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

class ProductParamInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        return when (original.method) {
            "POST" -> {

                // 只处理 JSON 请求
                val contentType = original.body?.contentType()?.subtype?.lowercase()
                // A POST with no body has a null content type, so it is passed through here too.
                if (contentType != "json") return chain.proceed(original)

                // 原始 body 读出
                val bodyString = original.body?.let { readBody(it) }

                // 解析为 JSON 对象
                val jsonObj = jsonObjectOrNull(bodyString) ?: return chain.proceed(original)

                // 添加字段（存在则覆盖）
                jsonObj.put("productId", YoyoVipSDK.getParam().productType)
                jsonObj.put("productType", YoyoVipSDK.getParam().productType)
                jsonObj.put("channel", YoyoVipSDK.getParam().channel)
                jsonObj.put(
                    "blackBox",
                    YoyoVipSDK.getParam().paramListener.getBlackBox()
                )
                jsonObj.put("appVersion", AppUtils.getAppVersionName())
                jsonObj.put("appVersionInt", AppUtils.getAppVersionCode())
                // A missing Android ID or OAID is sent as an empty string, so the key is still
                // present in the body.
                jsonObj.put("androidId", YoyoVipSDK.getParam().paramListener.getAndroidId() ?: "")
                jsonObj.put("oaid", YoyoVipSDK.getParam().paramListener.getOaid() ?: "")

                val newBodyString = jsonObj.toString()

                // 构造新的 body
                val newBody = newBodyString.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

                val newRequest = original.newBuilder()
                    .method(original.method, newBody)
                    .build()

                chain.proceed(newRequest)
            }
            "GET" -> {
                val originalUrl = original.url

                val newUrl = originalUrl.newBuilder().apply {
                    // Value lambdas run only when the key is absent or empty, so no SDK lookup is
                    // made for parameters the caller already set; queryParameter checks only the
                    // first value of a key.
                    fun addIfMissing(key: String, value: () -> String) {
                        // 如果没有这个 key，或者值是空字符串/null，都重新添加
                        val existing = originalUrl.queryParameter(key)
                        if (existing.isNullOrEmpty()) {
                            addQueryParameter(key, value())
                        }
                    }

                    addIfMissing("productId") { YoyoVipSDK.getParam().productType.toString() }
                    addIfMissing("productType") { YoyoVipSDK.getParam().productType.toString() }
                    addIfMissing("channel") { YoyoVipSDK.getParam().channel.toString() }
                    addIfMissing("blackBox") { YoyoVipSDK.getParam().paramListener.getBlackBox() }
                    addIfMissing("appVersion") { AppUtils.getAppVersionName() }
                    addIfMissing("appVersionInt") { AppUtils.getAppVersionCode().toString() }
                    addIfMissing("androidId") { YoyoVipSDK.getParam().paramListener.getAndroidId() ?: "" }
                    addIfMissing("oaid") { YoyoVipSDK.getParam().paramListener.getOaid() ?: "" }

                }.build()

                // Only the URL changes; method, headers and body come from the original request.
                val newRequest = original.newBuilder()
                    .url(newUrl)
                    .build()

                chain.proceed(newRequest)
            }

            else -> chain.proceed(original)
        }
    }

    /**
     * Returns the body as UTF-8 text, or an empty string when writing it fails.
     */
    private fun readBody(body: RequestBody): String {
        return try {
            val buffer = okio.Buffer()
            body.writeTo(buffer)
            buffer.readUtf8()
        } catch (e: IOException) {
            ""
        }
    }
}

/** A request body as a JSON object to add fields to: empty for no body, null when it is not a JSON object. */
internal fun jsonObjectOrNull(body: String?): JSONObject? =
    if (body.isNullOrEmpty()) JSONObject() else try { JSONObject(body) } catch (e: JSONException) { null }
