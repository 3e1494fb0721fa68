/*
 * Sends one POST request per instance, with form fields added through putData, queued on NoHttp's
 * shared request queue. Only the success and failure bodies reach the caller, as strings, through
 * OnNoHttpCallback.
 */
package com.dalrilia.jingweidriver.tools;

import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

public class YNoHttp {
    private String url;
    //Net
    private RequestQueue queue;
    private OnNoHttpCallback onNoHttpCallback;
    private Request<String> request;

    public YNoHttp(String url) {
        this.url = url;
        // The request exists from construction, so putData must come before startHttp, and a
        // second startHttp queues this same request object again.
        request = NoHttp.createStringRequest(this.url, RequestMethod.POST);
        queue = NoHttp.getRequestQueueInstance();
    }


    public YNoHttp putData(String name, String data) {
        request.add(name, data);
        return this;
    }

    public void startHttp(final int what, final OnNoHttpCallback onNoHttpCallback) {
        this.onNoHttpCallback = onNoHttpCallback;
        // onStart and onFinish are ignored; the what value is handed back unchanged to the
        // callback.
        queue.add(what, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                onNoHttpCallback.onSucceed(what, response.get());
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                onNoHttpCallback.onFailed(what, response.get());
            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    public interface OnNoHttpCallback {
        void onSucceed(int what, String response);

        void onFailed(int what, String response);
    }
}
