// Stand-in for JetpackMvvm's jetpackMvvmLog / logd (JitPack-only library), written from this app's callers.
package me.hgj.jetpackmvvm.ext.util

import android.util.Log

/** Whether this library's logging (logd, LogInterceptor) prints anything. */
var jetpackMvvmLog = true

/** Logs this string at debug level when [jetpackMvvmLog] is on. */
fun String.logd(tag: String = "JetpackMvvm") {
    if (jetpackMvvmLog) Log.d(tag, this)
}
