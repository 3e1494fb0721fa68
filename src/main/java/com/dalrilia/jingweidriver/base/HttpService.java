/*
 * Thin wrapper over the HttpRequest singleton: createApi builds an API interface and call
 * subscribes an observable with the given observer.
 */
package com.dalrilia.jingweidriver.base;

import com.dalrilia.jingweidriver.http.HttpRequest;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

public class HttpService {
    /**
     * Taken once in the constructor, so every HttpService uses the same shared client.
     */
    private HttpRequest httpClient;

    public HttpService() {
        httpClient = HttpRequest.getInstance();
    }

    public <A> A createApi(Class<A> apiClass) {
        return httpClient.create(apiClass);
    }

    public <M> void call(Observable<M> observable, DisposableObserver<M> disposableObserver) {
        httpClient.toSubscribe(observable, disposableObserver);
    }

}
