package standin.server;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class OldProtocolTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** A JSON body {"action", "data"} as the old JsonUtils posts it. */
    private static JSONObject post(String url, String action, String... data) throws Exception {
        JSONObject d = new JSONObject();
        for (int i = 0; i < data.length; i += 2) d.put(data[i], data[i + 1]);
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "old/" + url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(new JSONObject().fluentPut("action", action).fluentPut("data", d).toJSONString().getBytes(StandardCharsets.UTF_8));
        }
        return JSON.parseObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    private static JSONObject login(String mobile) throws Exception {
        return post("login", "check_login", "mobile", mobile, "password", OldProtocol.sha1("123456")).getJSONObject("data").getJSONObject("res");
    }

    @Test
    public void aWrongPasswordOrAnUnreviewedAccountIsRefusedWithInfo() throws Exception {
        JSONObject answer = post("login", "check_login", "mobile", "13700000001", "password", OldProtocol.sha1("654321"));
        assertEquals(0, answer.getIntValue("status"));
        assertEquals("密码错误", answer.getJSONObject("data").getString("info"));

        answer = post("login", "check_login", "mobile", "13700000004", "password", OldProtocol.sha1("123456"));
        assertEquals(0, answer.getIntValue("status"));
        assertEquals("账号未审核，请等待审核", answer.getJSONObject("data").getString("info"));
    }

    @Test
    public void aBadLoginKeyIsRefused() throws Exception {
        String uid = login("13700000002").getString("login_uid");
        JSONObject answer = post("home", "index_info", "login_uid", uid, "login_key", "not-a-key");
        assertEquals(0, answer.getIntValue("status"));
        assertEquals("登录已失效，请重新登录", answer.getJSONObject("data").getString("info"));
    }

    @Test
    public void deliveryBeforePickUpIsRefusedAndATakenOrderCannotBeGrabbedAgain() throws Exception {
        JSONObject s = login("13700000001");
        String uid = s.getString("login_uid"), key = s.getString("login_key");
        assertEquals(1, post("home", "go_work", "login_uid", uid, "login_key", key).getIntValue("status"));
        String orderId = JSON.parseObject(new String(new URL(server.baseUrl() + "control/old/order_new").openStream().readAllBytes(),
                StandardCharsets.UTF_8)).getJSONObject("data").getString("item_id");
        assertEquals(1, post("home", "order_fight", "login_uid", uid, "login_key", key, "order_id", orderId, "poi", "106.5,29.5").getIntValue("status"));

        assertEquals(0, post("home", "order_fight", "login_uid", uid, "login_key", key, "order_id", orderId, "poi", "106.5,29.5").getIntValue("status"));
        JSONObject answer = post("home", "order_delivery", "login_uid", uid, "login_key", key, "order_id", orderId, "distance", "1000");
        assertEquals(0, answer.getIntValue("status"));
        assertEquals("订单状态为“已接单”，不能确认送达", answer.getJSONObject("data").getString("info"));

        assertEquals(1, post("home", "order_pick", "login_uid", uid, "login_key", key, "order_id", orderId).getIntValue("status"));
        answer = post("home", "order_delivery", "login_uid", uid, "login_key", key, "order_id", orderId, "distance", "1000");
        assertEquals("10.00", answer.getJSONObject("data").getJSONObject("res").getString("money_final"));
    }
}
