/*
 * Drives a driver's home screen through server pushes: a booking on the driver's route, its cancel
 * and a sign-out. After each server action the test checks how many pushes went to the driver's
 * alias. It then waits for the route row's passenger count to change, or for the login screen. The
 * booking is also spoken aloud, and the regex accepts any two-digit month, day, hour and minute.
 */
package com.dalrilia.jingweidriver.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.baidu.tts.client.SpeechSynthesizer;
import com.dalrilia.jingweidriver.Host;
import com.dalrilia.jingweidriver.ui.login.LoginCodeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushParserTest {
    @BeforeClass
    public static void server() throws Exception {
        Host.init();
    }

    /** Pushes for a booking (101, 200), its cancel (199) and a sign-out (992) update the home screen. */
    @Test
    public void bookingCancelAndSignOutByPush() throws Exception {
        String route = Host.control("route/create?driver_id=1001&From=" + URLEncoder.encode("江北机场", "UTF-8"))
                .getJSONObject("data").getString("RouteId");
        Activity home = Host.home("13800000001");
        Host.control("pushes?clear=1&alias=d1001");
        // Before any booking, the row shows zero passengers.
        assertTrue(Host.texts(Host.row(home, "江北机场")).contains("拼座中(0人)"));
        String id = Host.control("order/create?type=1&Price=60.00&route_id=" + route)
                .getJSONObject("data").getString("OrderId");
        assertEquals(2, Host.pushes("d1001"));
        Host.until(() -> Host.texts(Host.row(home, "江北机场")).contains("待出发(1人)"));
        List<String> spoken = SpeechSynthesizer.getInstance().getSpokenTexts();
        // The time in the message comes from the route's departure, so only its shape is matched.
        assertTrue(spoken.get(spoken.size() - 1).matches("拼车订单！\\d\\d月\\d\\d日 \\d\\d:\\d\\d由江北机场出发，去往成都"));

        Host.control("order/cancel?order_id=" + id);
        assertEquals(1, Host.pushes("d1001"));
        Host.until(() -> Host.texts(Host.row(home, "江北机场")).contains("待出发(0人)"));

        Host.control("signout?uid=1001");
        assertEquals(1, Host.pushes("d1001"));
        Activity[] next = {null};
        Host.until(() -> (next[0] = Host.next()) != null);
        assertTrue(next[0] instanceof LoginCodeActivity);
        assertTrue(home.isFinishing());
    }
}
