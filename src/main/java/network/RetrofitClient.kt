/*
 * Builds one shared Retrofit on first use. Its OkHttp client logs through LoggingInterceptor and
 * gives up after 15 seconds on connecting, reading or writing, and getRetrofit returns that same
 * instance every time.
 */
package network

import com.zennoro.yoyoreport.net.LoggingInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import provider.DeviceIdProvider
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit of the report SDK (ReportService), on the app's server address, logging through the
 * SDK's own LoggingInterceptor.
 */
object RetrofitClient {
    private val client: Retrofit by lazy {
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(LoggingInterceptor())
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .build()
        // The base URL is read once, at first use, so a later change to the server setting does
        // not reach this instance.
        Retrofit.Builder()
            .baseUrl(DeviceIdProvider.baseUrl())
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @JvmStatic
    fun getRetrofit(): Retrofit = client
}
