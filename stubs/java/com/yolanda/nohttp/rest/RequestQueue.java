// Stand-in for NoHttp's RequestQueue: runs each request on OkHttp's threads and reports on the main looper.
package com.yolanda.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;

public class RequestQueue {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    public <T> void add(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        main.post(() -> listener.onStart(what));
        okhttp3.Request built;
        try {
            built = request.build();
        } catch (RuntimeException e) {
            deliver(what, new Response<T>(request.url(), 0, null, e), false, listener);
            return;
        }
        CLIENT.newCall(built).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(what, new Response<T>(request.url(), 0, null, e), false, listener);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                int code = response.code();
                try {
                    String body = response.body().string();
                    deliver(what, new Response<>(request.url(), code, request.parse(body), null), true, listener);
                } catch (Exception e) {
                    deliver(what, new Response<T>(request.url(), code, null, e), false, listener);
                } finally {
                    response.close();
                }
            }
        });
    }

    private <T> void deliver(final int what, final Response<T> response, final boolean ok,
                             final OnResponseListener<T> listener) {
        main.post(() -> {
            if (ok) {
                listener.onSucceed(what, response);
            } else {
                listener.onFailed(what, response);
            }
            listener.onFinish(what);
        });
    }
}
