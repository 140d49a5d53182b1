/*
 * Builds and caches the Retrofit client for the attribution interfaces. It sets up one OkHttp
 * client with a 50 MiB disk cache, a logging interceptor, fixed timeouts and connection retry, and
 * adds Gson conversion and RxJava2 Observables. getRetrofit keeps the first built instance in a
 * static volatile field and returns it on later calls. The interceptor logs the URL, elapsed
 * milliseconds, response headers and a full copy of each response body without consuming the body.
 */
package com.peltenia.video.commonfunction.attribution;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.LogUtils;
import com.peltenia.video.app.YoYoApplication;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import strings.StringResolver;

public class RetrofitFactory {
    private static volatile Retrofit retrofit;

    /**
     * Read once during class initialization and never updated, so the cached client keeps this
     * base URL.
     */
    static final public String baseUrl = provider.DeviceIdProvider.baseUrl();

    @NonNull
    public static Retrofit getRetrofit() {
        // createRetrofit returns its argument unchanged when it is non-null, so only the first
        // call builds a client, and the assignment stores that instance.
        retrofit = createRetrofit(retrofit, baseUrl);
        return retrofit;
    }

    static private void log(String message) {
        LogUtils.e(message);
    }

    @NonNull
    static public Retrofit createRetrofit(Retrofit retrofit, String baseUrl) {
        if (retrofit == null) {
            synchronized (RetrofitFactory.class) {
                if (retrofit == null) {
                    // 50 * 1024 * 1024 = 52,428,800 bytes of HTTP cache, kept in a subdirectory of
                    // the app cache directory.
                    Cache cache = new Cache(new File(YoYoApplication.instance.getCacheDir(), StringResolver.resolve("", "")), 50 * 1024 * 1024);
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    //配置缓存
                    builder.cache(cache)
                            .addInterceptor(RetrofitFactory::logAndProceed) //自定义log拦截器
                            .connectTimeout(30, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).writeTimeout(15, TimeUnit.SECONDS)//超时设置
                            .retryOnConnectionFailure(true); //失败自动重连
                    retrofit = new Retrofit.Builder()
                            .baseUrl(baseUrl)
                            .client(builder.build())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build();
                }
            }
        }
        return retrofit;
    }

    private static Response logAndProceed(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        request.newBuilder().addHeader(StringResolver.resolve("", ""), StringResolver.resolve("", ""));
        log(StringResolver.resolve("", "") + request.url());
        if (request.body() != null)
            log(StringResolver.resolve("", "") + (request.body()).toString());
        long nanoTime = System.nanoTime();

        long timeNs;
        Response mResponse;
        try {
            // Exceptions from proceed reach the caller, and no timing or response logging happens
            // for a call that failed.
            mResponse = chain.proceed(request);
        } catch (Exception e) {
            throw e;
        }

        timeNs = System.nanoTime() - nanoTime;
        // The time covers the whole downstream chain, truncated to whole milliseconds; for
        // example, 1,250,000,000 ns becomes 1250 ms.
        long timeMs = TimeUnit.NANOSECONDS.toMillis(timeNs);
        log(StringResolver.resolve("", "") + timeMs + StringResolver.resolve("", ""));

        log(StringResolver.resolve("", ""));
        Headers headers = mResponse.headers();
        if (headers != null)
            log(headers.toString());

        ResponseBody responseBody = mResponse.body();

        BufferedSource source = responseBody.source();
        // Long.MAX_VALUE makes okio buffer the body up to the end of the stream, so the clone
        // below sees all of it.
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.buffer();
        // Reading from a clone leaves the original buffer intact, so Retrofit's converter can
        // still read the whole body from mResponse.
        String previewContent = buffer.clone().readString(Charset.forName(StringResolver.resolve("", "")));
        log(StringResolver.resolve("", "") + previewContent);
        return mResponse;
    }

    //缓存拦截器，有网络时沿用请求的缓存策略，没有网络就强制使用缓存
    static final private Interceptor cacheInterceptor = chain -> {
        Request request = chain.request();
        boolean netWorkConnected = NetworkUtils.isConnected();
        // An offline request is rebuilt with FORCE_CACHE, so OkHttp answers only from the cache
        // and yields a 504 response when nothing is cached.
        if (!netWorkConnected) {
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }
        Response response = chain.proceed(request);
        if (netWorkConnected) {
            // When online, one response header is set to the request's cache-control text (an
            // empty string if absent) and another header is removed; when offline, that header
            // gets a fixed value instead.
            String cacheControl = request.cacheControl() == null ? "" : request.cacheControl().toString();
            return response.newBuilder().header(StringResolver.resolve("", ""), cacheControl).removeHeader(StringResolver.resolve("", "")).build();
        } else {
            return response.newBuilder().header(StringResolver.resolve("", ""), StringResolver.resolve("", "") + "").removeHeader(StringResolver.resolve("", "")).build();
        }
    };
}
