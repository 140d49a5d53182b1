/*
 * Encrypts the parameters of POST and GET requests with a fresh AES key per call and decrypts the
 * response with that same key. The key travels RSA-encrypted in a header, while the JSON body or
 * query parameters, plus nonce and timestamp, are replaced by one AES-encrypted ext value.
 * Requests that cannot be rewritten go out unchanged and their responses are not decrypted.
 */
package app.net.interceptor

import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.LogUtils
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import pay.CryptoUtils
import java.io.IOException
import javax.crypto.SecretKey

/**
 * 加密拦截器
 */
class EncryptionInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        // Other methods pass straight through, with no key headers and no decryption.
        when (original.method) {
            "POST", "GET" -> {
            }
            else -> return chain.proceed(original)
        }

        //修改后的请求
        val newRequestBuilder = original.newBuilder()

        // 1. 生成 AES KEY
        val aesKey = CryptoUtils.generateAesKey()
        // 2. 将 AES 的 Base64 字符串转 byte[] 再用 RSA 公钥加密
        val aesKeyBytes = CryptoUtils.encodeBase64(aesKey.encoded).toByteArray()
        // The RSA input is the key's Base64 text rather than its raw bytes; the Base64 ciphertext
        // becomes the X-AES-KEY header.
        val encryptedKeyBase64 = CryptoUtils.encryptRsa(aesKeyBytes)
        newRequestBuilder.header("X-AES-KEY", encryptedKeyBase64)
        newRequestBuilder.header("X-ENCRYPT", "1")
        newRequestBuilder.header("X-KEY-NAME", "common")

        when (original.method) {
            "POST" -> {
                // 只处理 JSON
                val contentType = original.body?.contentType()?.subtype?.lowercase()
                // A non-JSON POST, or one with no body, is sent as the original request, so the
                // key headers just added are dropped and the response is returned undecrypted.
                if (contentType != "json") return chain.proceed(original)

                // 原始 body
                val bodyString = original.body?.let { readBody(it) }

                // 构建 JSON
                val jsonObj = jsonObjectOrNull(bodyString) ?: return chain.proceed(original)

                // Nonce and timestamp are read from the request's own headers, so they are filled
                // only if an earlier interceptor set them; a missing nonce is sent as an empty
                // string and a missing timestamp is left out.
                val nonce = original.header("X-NONCE") ?: ""
                val timestamp = original.header("X-TIMESTAMP") ?: ""
                jsonObj.put("nonce", nonce)

                if(timestamp.isNotEmpty()){
                    jsonObj.put("timestamp", timestamp.toLong())
                }

                val plainJson = jsonObj.toString()

                // 加密
                val encryptedExt = CryptoUtils.encryptAes(plainJson, aesKey)

                // 包成 JSON
                val finalJson = JSONObject().apply {
                    // The whole plaintext object, the caller's fields plus nonce and timestamp, is
                    // replaced by one ext field holding the AES ciphertext.
                    put("ext", encryptedExt)
                }.toString()

                val newBody = finalJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                newRequestBuilder.method(original.method, newBody)
            }
            "GET" -> {
                // 原始 URL
                val originalUrl = original.url

                // 获取所有 query 参数名
                val paramNames = originalUrl.queryParameterNames
                val newUrlBuilder = originalUrl.newBuilder()
                val jsonObj = JSONObject()

                // 用 JSON 保存参数，再加密
                if (paramNames.isEmpty()) return chain.proceed(original) // 无参数直接返回

                // Only the first value of a repeated parameter is kept, e.g. ?a=1&a=2 sends a as
                // 1, and every original parameter is stripped from the URL.
                for (name in paramNames) {
                    jsonObj.put(name, originalUrl.queryParameterValues(name).firstOrNull())
                    newUrlBuilder.removeAllQueryParameters(name)
                }

                val nonce = original.header("X-NONCE") ?: ""
                val timestamp = original.header("X-TIMESTAMP") ?: ""
                jsonObj.put("nonce", nonce)

                if(timestamp.isNotEmpty()){
                    jsonObj.put("timestamp", timestamp.toLong())
                }

                val plainJson = jsonObj.toString()

                // 加密并放入单个 ext 参数
                val encryptedExt = CryptoUtils.encryptAes(plainJson, aesKey)
                newUrlBuilder.addQueryParameter("ext", encryptedExt)

                val newRequest = newRequestBuilder
                    .url(newUrlBuilder.build())
                    .build()
               return decryptResponse(chain.proceed(newRequest), aesKey)
            }
        }
        return decryptResponse(chain.proceed(newRequestBuilder.build()), aesKey)
    }

    /**
     * 解密响应内容
     */
    private fun decryptResponse(originalResponse: Response, aesKey: SecretKey): Response {
        // Declared outside the try so the catch block can rebuild the body from bytes that bytes()
        // has already consumed.
        var rawBytes: ByteArray? = null
        try {
            val responseBody = originalResponse.body ?: return originalResponse
            // 获取原始响应数据
            val bytes = responseBody.bytes()
            rawBytes = bytes
            val responseString = String(bytes, Charsets.UTF_8)
            val jsonObject = JSONObject(responseString)
            // A missing ext takes the empty default and is handled as an unencrypted response.
            val ext = jsonObject.optString("ext", "")

            // A non-empty ext is decoded from Base64 and AES-decrypted in ECB mode with PKCS5
            // padding, using the raw bytes of this call's key.
            if (ext.isNullOrEmpty()) {
                LogUtils.i("获取到 ext 字段为null")
                // The body was consumed by bytes(), so it is rebuilt from the string read; the
                // X-Encrypted header is removed on every path out of this method.
                return  originalResponse.newBuilder()
                    .removeHeader("X-Encrypted")
                    .header("Content-Type", "application/json; charset=utf-8")
                    .body(
                        responseString.toResponseBody(
                            "application/json; charset=utf-8".toMediaTypeOrNull()
                        )
                    )
                    .build()
            } else {
                // 解密数据
                val decryptedData = String(
                    EncryptUtils.decryptBase64AES(ext.toByteArray(Charsets.UTF_8),
                        aesKey.encoded, "AES/ECB/PKCS5Padding", null)
                    , Charsets.UTF_8)
                LogUtils.i("解密响应内容",decryptedData)

                // 创建新的响应体
                val newResponseBody = decryptedData.toResponseBody(
                    "application/json; charset=utf-8".toMediaTypeOrNull()
                )

                // 构建新的响应
                return originalResponse.newBuilder()
                    .removeHeader("X-Encrypted")
                    .header("Content-Type", "application/json; charset=utf-8")
                    .body(newResponseBody)
                    .build()
            }
        } catch (e: Exception) {
            // Any failure lands here, including a body that is not a JSON object or ciphertext
            // that does not decrypt.
            LogUtils.i("解密内容异常")
            e.printStackTrace()
            // 解密失败时返回原始响应
            return originalResponse.newBuilder()
                .removeHeader("X-Encrypted")
                .header("Content-Type", "application/json; charset=utf-8")
                .apply {
                    // If bytes() itself failed, rawBytes is null and the response keeps its
                    // original body object; otherwise the raw bytes are restored with their
                    // original content type.
                    rawBytes?.let { body(it.toResponseBody(originalResponse.body?.contentType())) }
                }
                .build()
        }
    }

    /**
     * A write failure gives an empty string, which jsonObjectOrNull turns into an empty object, so
     * the request still goes out encrypted with only nonce and timestamp.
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
