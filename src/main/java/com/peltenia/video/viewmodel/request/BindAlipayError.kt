/*
 * Handles a failed Alipay binding call by showing the exception message as a toast and logging it
 * at info level.
 */
package com.peltenia.video.viewmodel.request

import com.blankj.utilcode.util.LogUtils
import me.hgj.jetpackmvvm.network.AppException
import strings.StringResolver
import toast.ToastHelper

internal object BindAlipayError : (AppException) -> Unit {
    override fun invoke(e: AppException) {
        ToastHelper.show(e.message)
        LogUtils.i(StringResolver.resolve("", ""), StringResolver.resolve("", "") + e.message)
    }
}
