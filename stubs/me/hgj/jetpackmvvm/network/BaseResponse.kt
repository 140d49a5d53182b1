// Stand-in for JetpackMvvm's BaseResponse (JitPack-only library), written from this app's callers.
package me.hgj.jetpackmvvm.network

/** A server response envelope; the app's ApiResponse says how its fields map onto these. */
abstract class BaseResponse<T> {
    abstract val isSuccess: Boolean
    abstract val responseCode: String?
    abstract val responseData: T?
    abstract val responseMsg: String?
    abstract val appendInfos: String?
    abstract val timeStamps: Long
}
