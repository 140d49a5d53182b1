// Stand-in for JetpackMvvm's AppException (JitPack-only library), written from this app's callers.
package me.hgj.jetpackmvvm.network

import com.google.gson.JsonParseException
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException

/** A failed request: the server's code and message, or a mapped local error. */
class AppException(
    val errCode: String?,
    val errorMsg: String?,
    cause: Throwable? = null,
) : Exception(errorMsg, cause)

/** Maps whatever a request threw to an AppException. */
internal fun Throwable.toAppException(): AppException = when (this) {
    is AppException -> this
    is HttpException -> AppException(code().toString(), "网络错误(${code()})", this)
    is SocketTimeoutException -> AppException("1006", "网络连接超时", this)
    is IOException -> AppException("1002", "网络连接错误", this)
    is JsonParseException, is org.json.JSONException -> AppException("1001", "数据解析错误", this)
    else -> AppException("1000", message ?: "未知错误", this)
}
