// Stand-in for NoHttp's Request: URL, method, form/file parameters or a JSON body, built into an OkHttp request.
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.RequestMethod;

import org.json.JSONObject;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public abstract class Request<T> {
    private final String url;
    private final RequestMethod method;
    private final List<Object[]> params = new ArrayList<>();
    private String jsonBody;

    protected Request(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    protected abstract T parse(String body) throws Exception;

    public void add(String key, String value) {
        params.add(new Object[]{key, value});
    }

    public void add(String key, File file) {
        params.add(new Object[]{key, file});
    }

    public void setDefineRequestBodyForJson(JSONObject json) {
        jsonBody = String.valueOf(json);
    }

    String url() {
        return url;
    }

    okhttp3.Request build() {
        if (method == RequestMethod.GET) {
            HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
            for (Object[] p : params) {
                builder.addQueryParameter((String) p[0], String.valueOf(p[1]));
            }
            return new okhttp3.Request.Builder().url(builder.build()).build();
        }
        RequestBody body;
        if (jsonBody != null) {
            body = RequestBody.create(MediaType.get("application/json; charset=utf-8"), jsonBody);
        } else if (hasFile()) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Object[] p : params) {
                if (p[1] instanceof File) {
                    File file = (File) p[1];
                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    builder.addFormDataPart((String) p[0], file.getName(),
                            RequestBody.create(MediaType.get(type != null ? type : "application/octet-stream"), file));
                } else {
                    builder.addFormDataPart((String) p[0], String.valueOf(p[1]));
                }
            }
            body = builder.build();
        } else {
            FormBody.Builder builder = new FormBody.Builder();
            for (Object[] p : params) {
                builder.add((String) p[0], String.valueOf(p[1]));
            }
            body = builder.build();
        }
        return new okhttp3.Request.Builder().url(url).post(body).build();
    }

    private boolean hasFile() {
        for (Object[] p : params) {
            if (p[1] instanceof File) {
                return true;
            }
        }
        return false;
    }
}
