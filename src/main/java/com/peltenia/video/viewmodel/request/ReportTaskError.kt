/*
 * Error callback for the task report request that only logs the exception message at info level,
 * after a resolved prefix.
 */
package com.peltenia.video.viewmodel.request

import com.blankj.utilcode.util.LogUtils
import strings.StringResolver
import me.hgj.jetpackmvvm.network.AppException

private object ReportTaskError : (AppException) -> Unit {
    override fun invoke(p1: AppException) {
        LogUtils.i(StringResolver.resolve("", ""), StringResolver.resolve("", "") + p1.message)
    }
}
