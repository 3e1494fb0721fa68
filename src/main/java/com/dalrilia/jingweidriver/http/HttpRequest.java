/*
 * Builds one shared Retrofit client and runs calls made through it. getInstance creates the single
 * HttpRequest on first use under a class lock. The constructor fixes the base url, HTTP client,
 * call adapter and converter for that instance's lifetime. create turns an API interface into a
 * Retrofit proxy, and toSubscribe runs an Observable from such a proxy.
 */
package com.dalrilia.jingweidriver.http;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Retrofit client of the app: base url ApiServer.SERVER_URL (the system property "jingwei.server"
 * overrides it), OkHttpFactory's client with the public-params interceptor, RxJava2 calls and
 * fastjson bodies.
 */
public class HttpRequest {

    private static HttpRequest request;
    private Retrofit retrofit;

    private HttpRequest() {
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("jingwei.server", ApiServer.SERVER_URL))
                .client(OkHttpFactory.getInstance().addNetworkInterceptor().build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(Retrofit2ConverterFactory.create())
                .build();
    }

    public static synchronized HttpRequest getInstance() {
        if (request == null) {
            request = new HttpRequest();
        }
        return request;
    }

    public <A> A create(Class<A> apiClass) {
        return retrofit.create(apiClass);
    }

    /**
     * subscribeOn moves the request onto the IO pool, and observeOn delivers results to the
     * observer on the Android main thread so it may touch views.
     */
    public <M> void toSubscribe(Observable<M> observable, DisposableObserver<M> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
