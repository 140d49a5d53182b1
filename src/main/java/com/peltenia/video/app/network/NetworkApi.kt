/*
 * Configures the app's OkHttp and Retrofit builders by overriding the builder hooks of
 * BaseNetworkApi. The HTTP hook adds a disk cache, a persistent cookie jar, an ordered chain of
 * interceptors and fixed timeouts. The Retrofit hook installs a Gson converter.
 * createClientBuilder assembles a separate builder with the same cache directory, cookie jar and
 * interceptor chain, except that the auth and release-only interceptors are optional and no
 * timeouts are set. One shared instance is exposed through INSTANCE.
 */
package com.peltenia.video.app.network

import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.vallaria.common.constant.BaseConstant
import java.io.File
import java.util.concurrent.TimeUnit
import com.peltenia.video.app.network.GsonFactory
import me.hgj.jetpackmvvm.base.appContext
import me.hgj.jetpackmvvm.network.BaseNetworkApi
import me.hgj.jetpackmvvm.network.interceptor.CacheInterceptor
import me.hgj.jetpackmvvm.network.interceptor.logging.LogInterceptor
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetworkApi : BaseNetworkApi() {


    /**
     * Created lazily once per NetworkApi. Both builder paths share this jar, so cookies set
     * through either client are visible to the other and are persisted in shared preferences under
     * the application context.
     */
    val cookieJar by lazy {
        PersistentCookieJar(
            SetCookieCache(),
            SharedPrefsCookiePersistor(appContext) //全局持久化
        )
    }


    /**
     * 重写配置 okhttp 的构造者
     * ⦁ 参数 builder 原有提供的 okhttp client 构造者
     * ⦁ 功能 可配置拦截器、超时时间等等，详见 [OkHttpClient.Builder]
     */
    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {

        // Both builder paths use this same directory and the same 10 MiB cap (10 × 1024 × 1024 =
        // 10,485,760 bytes).
        val dir = File(appContext.cacheDir,strings.StringResolver.a("", ""))

        //设置请求缓存大小为 10M
        val cache = Cache(dir,10*1024*1024L)

        // OkHttp runs application interceptors in the order they are added for requests, and in
        // reverse order for responses. LogInterceptor therefore sees the request after every
        // earlier interceptor has changed it, and sees the response first.
        builder.let {
            //添加缓存
            it.cache(cache)
            // 添加 cookie 自动持久化
            it.cookieJar(this.cookieJar)
            // 添加公共参数拦截器
            it.addInterceptor(HeaderInterceptor())
            //添加 云端响应缓存
            it.addInterceptor(CacheInterceptor())
            // token out 拦截器
            it.addInterceptor(TokenOutInterceptor())
            //添加 登录校验拦截器
            it.addInterceptor(AuthInterceptor())
            //添加 release包 日志拦截器
            if (!BaseConstant.isDebugMode())it.addInterceptor(ReleaseOnlyInterceptor ())
            // 添加日志拦截器
            it.addInterceptor(LogInterceptor())

            // Allows 10 seconds to connect, twice the 5 seconds given below to each read and
            // write.
            it.connectTimeout(10,TimeUnit.SECONDS)

            it.readTimeout(5,TimeUnit.SECONDS)

            it.writeTimeout(5,TimeUnit.SECONDS)
        }

        return builder
    }

    /**
     * 重写配置 retrofit 的构造者
     * ⦁ 参数 builder 原有提供的 retrofit 构造者
     */
    override fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder {
        //自定义Gson
        val gson = GsonFactory.gson()

        builder.let {
            // The custom Gson from GsonFactory handles both request serialization and response
            // parsing.
            it.addConverterFactory(GsonConverterFactory.create(gson))
        }

        return builder
    }


    /*创建客户端builder*/
    fun createClientBuilder(releaseOnly: Boolean = true,addAuth:Boolean = true): OkHttpClient.Builder {


        //设置缓存路径
        val dir = File(appContext.cacheDir,strings.StringResolver.a("", ""))

        //设置请求缓存大小为 10M
        val cache = Cache(dir,10*1024*1024L)

        // Starts from a fresh builder, not the one passed to the hook. Because no timeouts are
        // set, OkHttp's defaults apply. For example, createClientBuilder(addAuth = false) yields
        // the same chain without AuthInterceptor.
        val builder = OkHttpClient.Builder().run {
            //添加缓存
            cache(cache)
            // 添加 cookie 自动持久化
            cookieJar(this@NetworkApi.cookieJar)
            // 添加公共参数拦截器
            addInterceptor(HeaderInterceptor())
            //添加 云端响应缓存
            addInterceptor(
                CacheInterceptor()
            )
            //添加 token 过期拦截器
            addInterceptor(TokenOutInterceptor())
            //添加 登录校验拦截器
            if (addAuth) addInterceptor(AuthInterceptor())
            //添加 release包 日志拦截器
            if (releaseOnly && !BaseConstant.isDebugMode())addInterceptor(ReleaseOnlyInterceptor())
            // 添加日志拦截器
            addInterceptor(LogInterceptor())
        }

        // Returned unbuilt so callers can add more settings before calling build().
        return builder
    }

    companion object {
        /**
         * SYNCHRONIZED lazy ensures that concurrent first accesses construct exactly one
         * NetworkApi.
         */
        val INSTANCE: NetworkApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED){
            //增加同步锁，防止出现线程安全问题
            NetworkApi()
        }
    }

}
