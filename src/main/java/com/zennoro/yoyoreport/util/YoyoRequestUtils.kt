/*
 * Sends one DataBean as a reporting event through ReportService. The bean is serialized to JSON
 * and Base64-encoded, then placed with Base64 copies of its eventCode and eventProjectId in a
 * single-element eventInfoList. The work runs on the IO dispatcher, and every listener callback is
 * switched to Main. The listener gets onFailed when either id is null, the body is missing, the
 * code is not 200, or the request throws. It gets onSuccess only for code 200.
 */
package com.zennoro.yoyoreport.util

import app.network.LogUtil2
import api.ReportService
import com.google.gson.Gson
import com.zennoro.yoyoreport.bean.DataBean
import com.zennoro.yoyoreport.bean.YoyoBaseBean
import java.util.Base64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.RetrofitClient

object YoyoRequestUtils {

    suspend fun putData(mBean: DataBean, listener: RequestUtils2.RequestResultListener?) {
        withContext(Dispatchers.IO) {
            val gson = Gson()
            val eventContentStr = gson.toJson(mBean)
            LogUtil2.infoWithTag("Base64Test", "原始JSON字符串：${eventContentStr}") // 确认未编码

            // 关键：对eventContent进行Base64编码
            val base64Encoded = Base64.getEncoder().encodeToString(eventContentStr.toByteArray())
            LogUtil2.infoWithTag("Base64Test", "Base64后的eventContent：${base64Encoded}") // 应为编码后字符串

            val eventCode = mBean.eventCode
            val eventProjectId = mBean.eventProjectId
            // This check runs after serialization, so a bean with a null id is still logged before
            // it fails; return@withContext leaves only the IO block.
            if (eventCode == null || eventProjectId == null) {
                withContext(Dispatchers.Main) {
                    listener?.onFailed()
                }
                return@withContext
            }

            // 构建请求参数
            val requestParams = hashMapOf<String, Any>(
                "eventInfoList" to listOf(
                    hashMapOf(
                        "eventCode" to  Base64.getEncoder().encodeToString(eventCode.toByteArray()),
                        "eventContent" to base64Encoded, // 使用编码后数据
                        "eventProjectId" to  Base64.getEncoder().encodeToString(eventProjectId.toByteArray())
                    )
                )
            )

            // 打印最终请求参数（关键！）
            LogUtil2.infoWithTag(RequestUtils2.tag, "封装后参数：$requestParams")

                    try {
                        val respone = RetrofitClient.getRetrofit().create(
                            ReportService::class.java
                        )
                            .putDataAccess(RequestBodyBuilder.toRequestBody(requestParams))
                        // The cast is unchecked, and a null response or a null body both give a
                        // null respBean.
                        val respBean = respone?.body() as YoyoBaseBean<Any>?
                        if (respBean == null) {
                            withContext(Dispatchers.Main) {
                                listener?.onFailed()
                            }
                        } else {
                            withContext(Dispatchers.Main) {
                                // Only code 200 counts as success; any other code, including other
                                // 2xx values, fails.
                                when (respBean.code) {
                                    200 -> listener?.onSuccess()
                                    else -> listener?.onFailed()
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        withContext(Dispatchers.Main) {
                            LogUtil2.infoWithTag(RequestUtils2.tag, "请求失败：${e.message}")
                            listener?.onFailed()
                        }
                    }
                }

    }

}
