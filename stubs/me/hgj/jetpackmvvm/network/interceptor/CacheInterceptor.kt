// Stand-in for JetpackMvvm's CacheInterceptor (JitPack-only library), written from this app's callers.
package me.hgj.jetpackmvvm.network.interceptor

import me.hgj.jetpackmvvm.base.appContext
import me.hgj.jetpackmvvm.network.NetworkUtil
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

/** When there is no network, answers from the OkHttp cache, accepting entries up to [day] days stale. */
class CacheInterceptor(private val day: Int = 7) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        if (!NetworkUtil.isNetworkAvailable(appContext)) {
            request = request.newBuilder()
                .cacheControl(CacheControl.Builder().onlyIfCached().maxStale(day, TimeUnit.DAYS).build())
                .build()
        }
        return chain.proceed(request)
    }
}
