/*
 * Rebuilds each request body as a form holding the original form fields, common login, location
 * and version fields, and an MD5 sign over all the values.
 */
package com.dalrilia.jingweidriver.http;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.dalrilia.jingweidriver.app.AppConfig;
import com.dalrilia.jingweidriver.app.UserConfig;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ParamsInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The TreeMap keeps keys in String order, which fixes the value order the sign depends on.
        // For example, client_type comes before login_token, then login_uid, then poi_adcode.
        Map<String, String> requestMap = new TreeMap<>(String::compareTo);
        // Only FormBody fields are carried over. A duplicate name keeps its last value, and the
        // common fields, put later, override caller fields with the same name.
        if (request.body() instanceof FormBody) {
            FormBody body = (FormBody) request.body();
            for (int i = 0; i < body.size(); i++) {
                requestMap.put(body.name(i), body.value(i));
            }
        }
        FormBody.Builder builder = addPublicParams(requestMap);
        request = request.newBuilder().method(request.method(), builder.build()).build();
        return chain.proceed(request);
    }

    private FormBody.Builder addPublicParams(Map<String, String> requestMap) {
        FormBody.Builder builder = new FormBody.Builder();
        requestMap.put("version_code", String.valueOf(AppUtils.getAppVersionCode()));
        requestMap.put("client_type", "2");
        requestMap.put("random_key", String.valueOf(System.currentTimeMillis()));
        requestMap.put("poi_longitude", String.valueOf(AppConfig.lngLong));
        requestMap.put("poi_latitude", String.valueOf(AppConfig.latLong));
        requestMap.put("login_uid", UserConfig.getUid());
        requestMap.put("login_token", UserConfig.getToken());
        requestMap.put("poi_adcode", AppConfig.adCode);

        // sign = md5 of all values in key order, followed by the secret
        StringBuilder md5 = new StringBuilder();
        for (String key : requestMap.keySet()) {
            String value = requestMap.get(key);
            // Null values, such as a missing uid or token, are left out of both the form and the
            // sign.
            if (value != null) {
                md5.append(value);
                builder.add(key, value);
            }
        }
        md5.append(AppConfig.SIGN_KEY);
        // getBytes uses the default charset, UTF-8 on Android. The lowercased hex digest is added
        // as sign, which is not part of its own input.
        byte[] md5Bytes = md5.toString().getBytes();
        String md5String = EncryptUtils.encryptMD5ToString(md5Bytes);
        md5String = md5String.toLowerCase();
        builder.add("sign", md5String);
        return builder;
    }

}
