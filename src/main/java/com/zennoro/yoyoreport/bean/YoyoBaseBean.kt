/*
 * Serializable response wrapper; responseSuccess is true only when code is exactly 200.
 */
package com.zennoro.yoyoreport.bean

import java.io.Serializable

open class YoyoBaseBean<T>(
    val code: Int = 0,
    val message: String? = "",
    val data: T? = null
) : Serializable {
    //    是否请求成功
    val responseSuccess: Boolean
        get() = code == 200

}
