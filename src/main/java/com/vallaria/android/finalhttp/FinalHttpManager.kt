/*
 * Holds one shared Retrofit instance from which the data sources create API interfaces. One of the
 * two initConfig overloads must run before getApi is called. Each overload builds an OkHttp client
 * through RetrofitUrlManager, adds the caller's interceptors, fixed timeouts and a Gson converter,
 * and then sets hasInit. The second overload also appends header and common-parameter
 * interceptors, and an encryption interceptor unless skipEncrypt is true. Calling initConfig again
 * replaces the Retrofit that later getApi calls use.
 */
package com.vallaria.android.finalhttp

import android.content.Context
import com.vallaria.android.finalhttp.interceptor.CommonParameterInterceptor
import com.vallaria.android.finalhttp.interceptor.EncryptInterceptor
import com.vallaria.android.finalhttp.interceptor.MyHeadInterceptor
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import com.peltenia.video.app.network.GsonFactory

class FinalHttpManager {

    // 负责http请求接口的对象创建
    private lateinit var retrofit: Retrofit
    /**
     * Guards the lateinit retrofit, so an early getApi fails with a clear message instead of an
     * uninitialized-property error.
     */
    private var hasInit = false

    fun <T> getApi(serviceClass: Class<T>): T {
        if (!hasInit) {
            throw RuntimeException("Before use, you must call initConfig first")
        }
        // Retrofit builds a new proxy on each call, so callers may cache the result, as
        // BaseDataSource does.
        return retrofit.create(serviceClass)
    }

    fun initConfig(baseUrl: String, interceptors: List<Interceptor>) {
        // 配置okhttpclient
        val urlManager = RetrofitUrlManager.getInstance()
        val builder = urlManager.with(OkHttpClient.Builder())
        // OkHttp runs application interceptors in the order they are added, so these run before
        // any interceptor added below.
        interceptors.forEach {
            builder.addInterceptor(it)
        }
        builder.apply {
            connectTimeout(10, TimeUnit.SECONDS)
            readTimeout(5, TimeUnit.SECONDS)
            writeTimeout(5, TimeUnit.SECONDS)
        }

        // 构建retrofit
        retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(builder.build())
            .addConverterFactory(GsonConverterFactory.create(GsonFactory.gson()))
            .build()

        hasInit = true
    }

    fun initConfig(context: Context, baseUrl: String, interceptors: List<Interceptor>, skipEncrypt:Boolean, paramCallback: ParamCallback ) {
        // 配置okhttpclient
        val urlManager = RetrofitUrlManager.getInstance()
        val builder = urlManager.with(OkHttpClient.Builder())
        interceptors.forEach {
            builder.addInterceptor(it)
        }

        // The header interceptor is added before the common-parameter interceptor, and both run
        // after the caller's list.
        builder.addInterceptor(MyHeadInterceptor(paramCallback)) // 添加协议头拦截器
        builder.addInterceptor(CommonParameterInterceptor(skipEncrypt, baseUrl, paramCallback)) // 添加公共参数拦截器

        // The same skipEncrypt flag also goes to CommonParameterInterceptor, so the two
        // interceptors stay consistent about encryption.
        if (!skipEncrypt) {
            builder.addInterceptor(EncryptInterceptor(context, baseUrl)) // 添加加密拦截器
        }

        builder.apply {
            connectTimeout(10, TimeUnit.SECONDS)
            readTimeout(5, TimeUnit.SECONDS)
            writeTimeout(5, TimeUnit.SECONDS)
        }

        // 构建retrofit
        retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(builder.build())
            .addConverterFactory(GsonConverterFactory.create(GsonFactory.gson()))
            .build()

        hasInit = true
    }

    companion object {
        /**
         * Created once on first access. It is uninitialized until initConfig runs on it.
         */
        val instance: FinalHttpManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FinalHttpManager() }
    }
}
