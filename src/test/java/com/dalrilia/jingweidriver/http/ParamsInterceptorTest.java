/*
 * Tests ParamsInterceptor, placed first in an OkHttp client so that a second interceptor sees the
 * request as it leaves. The first test captures the form the interceptor produced and recomputes
 * the sign from the captured fields. It then sends the same call on to the test server. The second
 * test runs two threads of requests through one interceptor instance and checks that no request
 * leaves with another request's fields.
 */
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

@RunWith(RobolectricTestRunner.class)
public class ParamsInterceptorTest {
    @BeforeClass
    public static void server() throws Exception {
        Host.init();
    }

    /** The sign is the MD5 of the values in key order and the secret (UTF-8), as computed here; the stand-in accepts it. */
    @Test
    public void signOfTheValuesInKeyOrder() throws Exception {
        // Filled by the capturing interceptor, which runs after ParamsInterceptor because
        // application interceptors run in the order they were added.
        FormBody[] sent = {null};
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ParamsInterceptor())
                .addInterceptor(chain -> {
                    sent[0] = (FormBody) chain.request().body();
                    return chain.proceed(chain.request());
                }).build();
        // A non-ASCII value makes the check depend on the digest being taken over UTF-8 bytes.
        FormBody form = new FormBody.Builder().add("mobile", "13800000005").add("cancel_reason", "乘客取消：改约").build();
        Response answer = client.newCall(new Request.Builder().url(System.getProperty("jingwei.server") + "Driver_Login/SendCode")
                .post(form).build()).execute();

        // Every field the request left with, by name; a repeated name would keep only its last
        // value.
        Map<String, String> fields = new TreeMap<>();
        for (int i = 0; i < sent[0].size(); i++) fields.put(sent[0].name(i), sent[0].value(i));
        String sign = fields.remove("sign");
        StringBuilder values = new StringBuilder();
        fields.keySet().stream().sorted().forEach(k -> values.append(fields.get(k)));
        // The values are joined in key order, followed by the appended key string, and the result
        // is hashed with MD5.
        byte[] md5 = MessageDigest.getInstance("MD5").digest((values + "secret_key").getBytes(StandardCharsets.UTF_8));
        // %032x keeps leading zeros, so a digest whose first byte is 0x0a gives a 32-character
        // lowercase string starting with 0a.
        assertEquals(String.format("%032x", new BigInteger(1, md5)), sign);
        // The server checks the sign on its side and answers ret 200 when it matches.
        assertEquals(200, JSON.parseObject(answer.body().string()).getIntValue("ret"));
    }

    /** Two requests at once through the one interceptor: each goes out with its own field. */
    @Test
    public void requestsAtOnceKeepTheirOwnFields() throws Exception {
        // Synchronized because both sender threads may add to it at once.
        List<String> wrong = Collections.synchronizedList(new ArrayList<>());
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ParamsInterceptor()).addInterceptor(chain -> {
            FormBody sent = (FormBody) chain.request().body();
            Map<String, String> fields = new TreeMap<>();
            for (int i = 0; i < sent.size(); i++) fields.put(sent.name(i), sent.value(i));
            // Each request carries its order_id as its String tag; a field count other than 10, or
            // an order_id that differs from the tag, is recorded as wrong.
            if (fields.size() != 10 || !chain.request().tag(String.class).equals(fields.get("order_id"))) wrong.add(fields.toString());
            // Answers in place of the network, so no call leaves the process and the URL is never
            // reached.
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(null, "")).build();
        }).build();
        Thread[] senders = new Thread[2];
        for (int t = 0; t < 2; t++) {
            // Thread 0 sends ids 0 to 299 and thread 1 sends ids 300 to 599, so no two requests
            // share an id.
            int from = t * 300;
            senders[t] = new Thread(() -> {
                for (int i = from; i < from + 300; i++) {
                    try {
                        client.newCall(new Request.Builder().url("http://127.0.0.1/").tag(String.class, "" + i)
                                .post(new FormBody.Builder().add("order_id", "" + i).build()).build()).execute().close();
                    } catch (Exception e) {
                        wrong.add(e.toString());
                    }
                }
            });
            senders[t].start();
        }
        for (Thread s : senders) s.join();
        // An empty list means there was no mix-up and no exception in either thread.
        assertEquals(Collections.emptyList(), wrong);
    }
}
