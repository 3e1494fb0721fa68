/*
 * Holds one shared OkHttpClient.Builder, created on the first getInstance call. It sets 30-second
 * timeouts, retry on connection failure, a disk cache and a caching interceptor.
 * addNetworkInterceptor appends the signing and logging interceptors to that same builder, and
 * build makes a client from it, so interceptors must be added before build to apply.
 */
package com.dalrilia.jingweidriver.http;

import com.blankj.utilcode.util.NetworkUtils;
import com.dalrilia.jingweidriver.app.App;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class OkHttpFactory {

    private static OkHttpFactory factory;
    private static final String CACHE_NAME = "JWDriver";
    private static final TimeUnit UNIT = TimeUnit.SECONDS;
    private static final int DEFAULT_CONNECT_TIMEOUT = 30;
    private static final int DEFAULT_WRITE_TIMEOUT = 30;
    private static final int DEFAULT_READ_TIMEOUT = 30;
    /**
     * 120 MiB, that is 125,829,120 bytes, for the disk cache.
     */
    private static final int CACHE_FILE_SIZE = 1024 * 1024 * 120;
    // Host that the network check pings; unset, NetworkUtils pings its own default.
    private static final String PING_HOST = System.getProperty("jingwei.ping");
    private OkHttpClient.Builder builder;

    private OkHttpFactory() {
        builder = createOkHttpClientBuilder();
    }

    public static OkHttpFactory getInstance() {
        if (factory == null) {
            factory = new OkHttpFactory();
        }
        return factory;
    }

    public OkHttpClient.Builder getBuilder() {
        return builder;
    }

    private OkHttpClient.Builder createOkHttpClientBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(DEFAULT_CONNECT_TIMEOUT, UNIT);
        builder.writeTimeout(DEFAULT_WRITE_TIMEOUT, UNIT);
        builder.readTimeout(DEFAULT_READ_TIMEOUT, UNIT);
        File httpCacheDirectory = new File(App.getContext().getExternalCacheDir(), CACHE_NAME);
        Cache cache = new Cache(httpCacheDirectory, CACHE_FILE_SIZE);
        // Application interceptors run in the order added, so this cache interceptor sees each
        // request before ParamsInterceptor adds its fields.
        builder.cache(cache).addInterceptor(cacheInterceptor());
        builder.retryOnConnectionFailure(true);
        return builder;
    }

    /**
     * Each call appends another ParamsInterceptor and logger to the shared builder. The logger,
     * added last, sees the request with the common fields and sign already in it.
     */
    public OkHttpClient.Builder addNetworkInterceptor() {
        builder.addInterceptor(new ParamsInterceptor());

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // request bodies carry login credentials, so they are not logged
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        builder.addInterceptor(httpLoggingInterceptor);
        return builder;
    }

    private Interceptor cacheInterceptor() {
        return chain -> {
            int maxAge = 0;
            int maxStale = 60 * 60 * 24 * 28;
            Request request = chain.request();
            // When the ping gets no reply, the request is forced to the cache; OkHttp answers such
            // a request with a 504 if nothing is cached.
            if (!NetworkUtils.isAvailableByPing(PING_HOST)) {
                request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
            }
            Response response = chain.proceed(request);
            // The network is pinged again after the call. The response header then says max-age=0
            // when online, or max-stale of 28 days (2,419,200 seconds) when offline.
            if (NetworkUtils.isAvailableByPing(PING_HOST)) {
                response = response.newBuilder()
                        .header("Cache-Control", "public, max-age=" + maxAge)
                        .removeHeader(CACHE_NAME)
                        .build();
            } else {
                response = response.newBuilder()
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                        .removeHeader(CACHE_NAME)
                        .build();
            }
            return response;
        };
    }

    static OkHttpClient build() {
        return getInstance().builder.build();
    }
}
