/*
 * Tests RequestSub, the subscriber that HttpRequest.toSubscribe hands each answer to. A 401 signs
 * the driver out, clears the kept user data and returns to the start screen. A 200 calls onSuccess
 * and then onResultInfo, and any other code calls onFault and keeps the session. Recorder turns
 * each callback into a line, so the order of calls can be compared. The last test reads the
 * Cache-Control header the OkHttpFactory client puts on an answer from the network.
 */
package com.dalrilia.jingweidriver.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dalrilia.jingweidriver.Host;
import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.api.LoginApi;
import com.dalrilia.jingweidriver.api.MineApi;
import com.dalrilia.jingweidriver.app.UserConfig;
import com.dalrilia.jingweidriver.bean.DriverInfoModel;
import com.dalrilia.jingweidriver.ui.start.StartActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class RequestSubTest {
    @BeforeClass
    public static void server() throws Exception {
        Host.init();
    }

    /** The server has ended the session; the next call (a pull to refresh) answers 401 and the app signs out to the start. */
    @Test
    public void signedOutByServer() throws Exception {
        Activity home = Host.home("13800000005");
        // The server ends the session without the app being told; the refresh below is the next
        // call the app makes.
        Host.control("signout?uid=1005");
        Host.control("pushes?clear=1&alias=d1005");
        // Pulling the home's refresh layout sends a request, which the server answers with 401.
        Host.drag(home.findViewById(R.id.amRefresh), 400);
        Host.until(() -> !UserConfig.getInstance().isLogin());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        // The user preferences no longer hold the session data.
        assertNull(RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).getString("data", null));
        assertTrue(home.isFinishing());
        assertEquals(StartActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** 200 gives the data and then the message; another code gives the message as a fault and keeps the session. */
    @Test
    public void successThenRefusal() throws Exception {
        Host.login("13800000005");
        List<String> calls = new ArrayList<>();
        HttpRequest.getInstance().toSubscribe(HttpRequest.getInstance().create(MineApi.class).loadDriverInfo(), new Recorder<>(calls));
        // Waits for both callbacks; the list then shows that success came before info.
        Host.until(() -> calls.size() == 2);
        assertEquals(List.of("success 刘洋", "info 成功"), calls);

        calls.clear();
        // A number not registered as a driver is refused with a code other than 200.
        HttpRequest.getInstance().toSubscribe(HttpRequest.getInstance().create(LoginApi.class).sendCode("13900000000"), new Recorder<>(calls));
        Host.until(() -> calls.size() == 1);
        assertEquals(List.of("fault 该手机号未注册为司机"), calls);
        // A refusal other than 401 keeps the session and opens no screen.
        assertTrue(UserConfig.getInstance().isLogin());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Records each callback as one line; for a DriverInfoModel it keeps only the driver name, and
     * for any other data its string form.
     */
    private static class Recorder<T> extends RequestSub<T> {
        private final List<String> calls;

        Recorder(List<String> calls) {
            this.calls = calls;
        }

        @Override
        protected void onSuccess(T data) {
            calls.add("success " + (data instanceof DriverInfoModel ? ((DriverInfoModel) data).getDriverName() : data));
        }

        @Override
        protected void onFault(String msg) {
            calls.add("fault " + msg);
        }

        @Override
        protected void onResultInfo(String msg) {
            calls.add("info " + msg);
        }
    }

    /** An answer over the network comes with the online cache policy: asked again each time. */
    @Test
    public void answerCarriesTheOnlineCachePolicy() throws Exception {
        HttpRequest.getInstance();
        okhttp3.Response answer = OkHttpFactory.build().newCall(new Request.Builder().url(System.getProperty("jingwei.server")
                + "Driver_Login/SendCode").post(new FormBody.Builder().add("mobile", "13800000005").build()).build()).execute();
        // max-age=0 lets the answer be stored but makes it stale at once, so each request goes to
        // the server again.
        assertEquals("public, max-age=0", answer.header("Cache-Control"));
    }
}
