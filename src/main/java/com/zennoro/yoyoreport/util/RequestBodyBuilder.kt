/*
 * Turns a parameter map into an OkHttp JSON request body by serializing it with GsonUtils and
 * tagging it as application/json in UTF-8.
 */
package com.zennoro.yoyoreport.util

import com.blankj.utilcode.util.GsonUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

object RequestBodyBuilder {
    fun toRequestBody(requestHashMap: HashMap<String, Any>): RequestBody {

 // 将请求参数序列化为JSON并包装为请求体
 val requestJson = GsonUtils.toJson(requestHashMap)
 val body = RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), requestJson)

 return body
}
}
