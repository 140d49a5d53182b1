/*
 * Generic paged response; its helpers derive more-pages, empty and first-page states from over,
 * datas and offset.
 */
package com.peltenia.video.data.model.bean

import strings.StringResolver
import java.io.Serializable

data class ApiPagerResponse<T>(
    var datas: T,
    var curPage: Int,
    var offset: Int,
    var over: Boolean,
    var pageCount: Int,
    var size: Int,
    var total: Int
) : Serializable {

    fun hasMore(): Boolean {
        return over.not()
    }

    fun isEmpty(): Boolean {
        // Assumes datas is a List; anything else throws ClassCastException, and null throws
        // NullPointerException.
        return datas?.let { (it as List<*>).size == 0 }
            ?: throw NullPointerException(StringResolver.resolve("", ""))
    }

    fun isRefresh(): Boolean {
        return offset == 0
    }
}
