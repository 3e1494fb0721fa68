package standin.server;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class StandInServerTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Form fields as ParamsInterceptor sends them: own fields + public ones + sign. */
    private static Map<String, String> form(String uid, String token, String... fields) throws Exception {
        Map<String, String> m = new TreeMap<>();
        for (int i = 0; i < fields.length; i += 2) m.put(fields[i], fields[i + 1]);
        m.put("version_code", "1");
        m.put("client_type", "2");
        m.put("random_key", String.valueOf(System.currentTimeMillis()));
        m.put("poi_longitude", "106577100");
        m.put("poi_latitude", "29557300");
        m.put("login_uid", uid);
        m.put("login_token", token);
        m.put("poi_adcode", "500103");
        StringBuilder s = new StringBuilder();
        for (String v : m.values()) s.append(v);
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest((s + "secret_key").getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        m.put("sign", hex.toString());
        return m;
    }

    private static JSONObject post(String path, Map<String, String> form) throws Exception {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> e : form.entrySet()) {
            body.append(body.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return JSON.parseObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    private static JSONObject get(String path) throws Exception {
        return JSON.parseObject(new String(new URL(server.baseUrl() + path).openStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    @Test
    public void aFieldChangedAfterSigningIsRefused() throws Exception {
        Map<String, String> f = form("0", "", "mobile", "13800000002");
        assertEquals(200, post("Driver_Login/SendCode", f).getIntValue("ret"));
        f.put("mobile", "13800000003");
        JSONObject answer = post("Driver_Login/SendCode", f);
        assertEquals(400, answer.getIntValue("ret"));
        assertEquals("签名错误", answer.getString("msg"));
    }

    @Test
    public void aTokenNotMatchingASessionGets401() throws Exception {
        assertEquals(401, post("Driver_Home/Base", form("1001", "not-a-token")).getIntValue("ret"));
    }

    @Test
    public void departBeforePassengerReadyIsRefusedAndKeepsTheOrderState() throws Exception {
        post("Driver_Login/SendCode", form("0", "", "mobile", "13800000001"));
        String code = get("control/sms?mobile=13800000001").getJSONObject("data").getString("code");
        JSONObject user = post("Driver_Login/MobileCode", form("0", "", "mobile", "13800000001", "code", code, "device_id", "t1"))
                .getJSONObject("data");
        String uid = user.getString("login_uid"), token = user.getString("login_token");
        String routeId = post("Driver_Home/Base", form(uid, token)).getJSONObject("data")
                .getJSONArray("ShareRoutes").getJSONObject(0).getString("RouteId");
        String orderId = post("Driver_Order/ShareRouteOrders", form(uid, token, "route_id", routeId)).getJSONObject("data")
                .getJSONArray("list").getJSONObject(0).getString("OrderId");

        JSONObject answer = post("Driver_Operate/Depart", form(uid, token, "order_id", orderId));

        assertEquals(403, answer.getIntValue("ret"));
        assertEquals("1", post("Driver_Order/Detail", form(uid, token, "order_id", orderId))
                .getJSONObject("data").getString("OrderStatus"));
    }
}
