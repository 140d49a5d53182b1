/*
 * Builds one shared Retrofit instance on an OkHttp client with a 50 MiB disk cache, fixed
 * timeouts, Gson conversion and RxJava2 call adapters. getRetrofit stores the result in a volatile
 * static field, so the first base URL passed is kept for every later call. Every request passes
 * through logAndProceed. It adds a header and logs the URL, timing, headers and full response
 * body, then returns the response unchanged.
 */
package app.net;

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

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import strings.StringResolver;

public class RetrofitClient {

    public static final String TAG = StringResolver.resolve("", "");

    private static volatile Retrofit retrofitInstance;

    //缓存拦截器
    private static final Interceptor networkCacheInterceptor = RetrofitClient::cacheInterceptor;


    /**
     * Returns the passed instance untouched when it is non-null. Only a null argument leads to
     * building a new client, and baseUrl is used only in that case.
     */
    @NonNull
    public static Retrofit createRetrofit(Retrofit retrofit, String baseUrl) {
        // 提供网络缓存、日志打印与超时设置
        if (retrofit != null) {
            return retrofit;
        }
        synchronized (RetrofitClient.class) {
            if (retrofit == null) {
                // The cache lives in a subdirectory of the app cache directory and is capped at 50
                // * 1024 * 1024 = 52,428,800 bytes.
                Cache cache = new Cache(new File(YoYoApplication.instance.getApplicationContext().getCacheDir(), StringResolver.resolve("", "")), 50 * 1024 * 1024);
                // Connects may take up to 30 s and reads and writes 15 s each, and OkHttp retries
                // failed connections.
                OkHttpClient.Builder builder = new OkHttpClient.Builder()
                        .cache(cache)
                        .addInterceptor(RetrofitClient::logAndProceed);
                //连接超时时间
                builder.connectTimeout(30, TimeUnit.SECONDS)
                        .readTimeout(15, TimeUnit.SECONDS)
                        .writeTimeout(15, TimeUnit.SECONDS)
                        .retryOnConnectionFailure(true);
                retrofit = new Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .client(builder.build())
                        .addConverterFactory(GsonConverterFactory.create()) // 添加 Gson 转换器
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create()) // 添加 RxJava 适配器工厂
                        .build();
            }
        }
        return retrofit;
    }


    /**
     * 拦截器
     *
     * @param chain chain
     * @return Response
     */
    private static Response logAndProceed(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();
        // A header is added to every outgoing request before it is logged and sent.
        Request request = original.newBuilder()
                .addHeader(StringResolver.resolve("", ""), StringResolver.resolve("", ""))
                .build();

        log(StringResolver.resolve("", "") + request.url());

        if (request.body() != null) {
            log(StringResolver.resolve("", "") + request.body().toString());
        }

        // Timing covers only chain.proceed, up to the point the response is returned, not the body
        // read further down.
        long startNs = System.nanoTime();

        Response response;
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            throw e;
        }

        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
        log(StringResolver.resolve("", "") + tookMs + StringResolver.resolve("", ""));
        log(StringResolver.resolve("", ""));

        Headers headers = response.headers();

        if (headers != null) {
            log(headers.toString());
        }

        BufferedSource source = response.body().source();
        // Pulls the whole body into the source's buffer, so large bodies are held fully in memory.
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = source.buffer();

        // Reading from a clone logs the body without consuming the original buffer, so the Gson
        // converter downstream still receives every byte.
        log(StringResolver.resolve("", "") + buffer.clone().readString(Charset.forName(StringResolver.resolve("", ""))));

        return response;
    }


    /**
     * 拦截器, 主要处理缓存
     *
     * @param chain chain
     * @return response
     * @throws IOException IO 异常
     */
    private static Response cacheInterceptor(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // 如果网络连接正常，则执行请求
        if (NetworkUtils.isConnected()) {
            Response response = chain.proceed(request);
            String cacheControl = request.cacheControl() != null ? request.cacheControl().toString() : "";
            return response.newBuilder()
                    .header(StringResolver.resolve("", ""), cacheControl)
                    .removeHeader(StringResolver.resolve("", ""))
                    .build();
        } else {//无网络时 强制使用缓存
            Request request1 = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
            Response response = chain.proceed(request1);

            return response.newBuilder()
                    .header(StringResolver.resolve("", ""), StringResolver.resolve("", "") + "")
                    .removeHeader(StringResolver.resolve("", ""))
                    .build();
        }
    }

    @NonNull
    public static Retrofit getRetrofit(String baseUrl) {
        // The first call builds and stores the instance; later calls return it whatever baseUrl
        // they pass.
        retrofitInstance = createRetrofit(retrofitInstance, baseUrl);
        return retrofitInstance;
    }

    /**
     * All log output goes through LogUtils at error level.
     */
    private static void log(String logMessage) {
        LogUtils.e(logMessage);
    }
}
