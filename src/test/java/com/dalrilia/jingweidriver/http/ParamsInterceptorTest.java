package com.dalrilia.jingweidriver.http;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.dalrilia.jingweidriver.Host;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class ParamsInterceptorTest {
    @BeforeClass
    public static void server() throws Exception {
        Host.init();
    }

    /** The sign is the MD5 of the values in key order and the secret (UTF-8), as computed here; the stand-in accepts it. */
    @Test
    public void signOfTheValuesInKeyOrder() throws Exception {
        FormBody[] sent = {null};
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ParamsInterceptor())
                .addInterceptor(chain -> {
                    sent[0] = (FormBody) chain.request().body();
                    return chain.proceed(chain.request());
                }).build();
        FormBody form = new FormBody.Builder().add("mobile", "13800000005").add("cancel_reason", "乘客取消：改约").build();
        Response answer = client.newCall(new Request.Builder().url(System.getProperty("jingwei.server") + "Driver_Login/SendCode")
                .post(form).build()).execute();

        Map<String, String> fields = new TreeMap<>();
        for (int i = 0; i < sent[0].size(); i++) fields.put(sent[0].name(i), sent[0].value(i));
        String sign = fields.remove("sign");
        StringBuilder values = new StringBuilder();
        fields.keySet().stream().sorted().forEach(k -> values.append(fields.get(k)));
        byte[] md5 = MessageDigest.getInstance("MD5").digest((values + "secret_key").getBytes(StandardCharsets.UTF_8));
        assertEquals(String.format("%032x", new BigInteger(1, md5)), sign);
        assertEquals(200, JSON.parseObject(answer.body().string()).getIntValue("ret"));
    }
}
