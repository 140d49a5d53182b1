/*
 * Wraps a server response; isSuccess holds only when respStatus equals "1000", so a null status
 * fails.
 */
package com.vallaria.android.finalhttp.entity

/**
 * 公共返回实体.
 * 1000 请求真正成功
 */
data class CommonResult<T>(
    val respStatus: String?,
    val respInfo: String?,
    val respData: T?,
    val appendInfo: String?,
    val timeStamp: Long?
) {
    fun isSuccess(): Boolean {
        return respStatus == "1000"
    }
}
