// Stand-in for NoHttp: makes string/JSON requests and request queues that run over OkHttp.
package com.yolanda.nohttp;

import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;

import org.json.JSONObject;

public class NoHttp {

    public static Request<String> createStringRequest(String url, RequestMethod method) {
        return new Request<String>(url, method) {
            @Override
            protected String parse(String body) {
                return body;
            }
        };
    }

    public static Request<JSONObject> createJsonObjectRequest(String url, RequestMethod method) {
        return new Request<JSONObject>(url, method) {
            @Override
            protected JSONObject parse(String body) throws Exception {
                return new JSONObject(body);
            }
        };
    }

    private static RequestQueue requestQueueInstance;

    public static RequestQueue newRequestQueue() {
        return new RequestQueue();
    }

    /** The one queue that the whole app shares. */
    public static synchronized RequestQueue getRequestQueueInstance() {
        if (requestQueueInstance == null) {
            requestQueueInstance = newRequestQueue();
        }
        return requestQueueInstance;
    }
}
