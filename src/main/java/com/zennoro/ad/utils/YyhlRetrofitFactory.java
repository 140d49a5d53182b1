/*
 * Builds the Retrofit instance the app uses for its HTTP services. It uses the base URL from
 * DeviceIdProvider.baseUrl() and an OkHttp client with a 50 MB disk cache in the app cache
 * directory, fixed timeouts and a logging interceptor. getRetrofit() passes the shared static
 * field into the two-argument builder and stores the result back. A new instance is built only
 * when that field is null.
 */
package com.zennoro.ad.utils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import provider.DeviceIdProvider;
import okio.BufferedSource;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class YyhlRetrofitFactory {

    /**
     * Shared instance; getRetrofit() is the only method that writes it.
     */
    private static volatile Retrofit retrofit;

    public static @NonNull
    Retrofit getRetrofit() {
        // The URL is read on every call but is used only when the instance is first built. Once
        // the field is set, later calls return the existing instance whatever the URL is now.
        String baseUrl = DeviceIdProvider.baseUrl();
        // the two-argument method only assigns its parameter, so the shared instance is stored here
        retrofit = getRetrofit(retrofit, baseUrl);
        return retrofit;
    }

    public static @NonNull
    Retrofit getRetrofit(Retrofit retrofit, String baseURL) {
        if (retrofit == null) {
            synchronized (YyhlRetrofitFactory.class) {
                if (retrofit == null) {
                    File cacheFile = new File(Utils.getApp().getCacheDir(), "HttpCache");
                    // 1024 * 1024 * 50 = 52,428,800 bytes, so OkHttp evicts cached responses past
                    // 50 MiB.
                    Cache cache = new Cache(cacheFile, 1024 * 1024 * 50);

                    OkHttpClient.Builder builder = new OkHttpClient.Builder()
                            .cache(cache)
                            .addInterceptor(chain -> {
                                Request request = chain.request();
                                Request.Builder requestBuilder = request.newBuilder();
                                requestBuilder.addHeader("Cookie", "adadad");
                                syso("url:" + request.url());
                                if(request.body() != null){
                                    syso("request-body:" + request.body().toString());
                                }
                                long t1 = System.nanoTime();
                                Response response = null;
                                try {
                                    response = chain.proceed(request);
                                } catch (Exception e) {
                                    throw e;
                                }
                                long t2 = System.nanoTime();
                                // convert truncates, so a call taking 1,999,999 ns is logged as
                                // 1ms.
                                syso("耗时:"+(TimeUnit.MILLISECONDS.convert(t2 - t1, TimeUnit.NANOSECONDS)+"ms"));
                                syso("headers==========");
                                Headers headers = response.headers();
                                if(headers != null){
                                    syso(headers.toString());
                                }
                                ResponseBody body = response.body();
                                BufferedSource source = body.source();
                                // Asking for Long.MAX_VALUE bytes pulls the whole body into the
                                // source's buffer. Reading from a clone of that buffer leaves the
                                // original unread, so the caller still receives the full body
                                // after logging.
                                source.request(Long.MAX_VALUE); // Buffer the entire body.
                                Buffer buffer = source.buffer();
                                AdLog.i("请求结果", "url:" +request.url());
                                // The logged text is the body decoded as UTF-8, whatever charset
                                // the response declares.
                                AdLog.i("请求结果", "response:" +buffer.clone().readString(StandardCharsets.UTF_8));
                                return response;
                            })
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .readTimeout(15, TimeUnit.SECONDS)
                            .writeTimeout(15, TimeUnit.SECONDS)
                            .retryOnConnectionFailure(true);

                    // With the Gson converter, JSON bodies map to objects. With the RxJava 2
                    // adapter, service methods can return Observable and other RxJava 2 types.
                    // Retrofit.Builder.baseUrl throws if the URL cannot be parsed.
                    retrofit = new Retrofit.Builder()
                            .baseUrl(baseURL)
                            .client(builder.build())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build();
                }
            }
        }
        return retrofit;
    }

    private static void syso(String message){
        AdLog.i("", message);
    }
}
