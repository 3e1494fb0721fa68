/*
 * Checks the order log reached from a route's passenger list. A route for driver 1001 and one
 * booked order are created through Host.control. The route row on 13800000001's home is tapped,
 * then the passenger row. The log must show the order id, the passenger and two timeline entries.
 * Tapping the id copies it to the clipboard and shows a toast, and the call button starts a dial
 * intent for the booked phone.
 */
package com.dalrilia.jingweidriver.ui.ordering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dalrilia.jingweidriver.Host;
import com.dalrilia.jingweidriver.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OrderLogActivityTest {
    @BeforeClass
    public static void server() throws Exception {
        Host.init();
    }

    /** A passenger's order log from the route's list; tapping the id copies it, the phone button dials. */
    @Test
    public void logRowsCopyIdAndCall() throws Exception {
        String route = Host.control("route/create?driver_id=1001&From=" + URLEncoder.encode("观音桥", "UTF-8"))
                .getJSONObject("data").getString("RouteId");
        String id = Host.control("order/create?type=1&Price=45.00&PassengerPhone=13912345609&route_id=" + route
                + "&PassengerName=" + URLEncoder.encode("周先生", "UTF-8")).getJSONObject("data").getString("OrderId");
        Activity home = Host.home("13800000001");
        Host.tapRow(home, "观音桥");
        Activity list = Host.next();
        // The passenger row is tapped only once the slider is visible, which the test takes as the
        // sign that the list has loaded.
        Host.until(() -> list.findViewById(R.id.plChangeState).getVisibility() == View.VISIBLE);
        // The row label is the name plus the last four digits of PassengerPhone: 13912345609 gives
        // 周先生 尾号5609.
        Host.tapRow(list, "周先生 尾号5609");
        Activity log = Host.next();
        assertTrue(log instanceof OrderLogActivity);
        List<String> texts = Host.texts(log.getWindow().getDecorView());
        assertTrue(texts.contains(id) && texts.contains("周先生(1人)") && texts.contains("取消订单") && texts.contains("订单记录"));
        // Counts entries made of month, day, time and one of the two event words; a freshly
        // created and dispatched order must have exactly these two.
        assertEquals(2, texts.stream().filter(t -> t.matches("\\d\\d月\\d\\d日 \\d\\d:\\d\\d (发起订单|派单成功)")).count());

        Host.click(log, id);
        ClipboardManager clipboard = (ClipboardManager) log.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(id, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("订单号已复制", ShadowToast.getTextOfLatestToast());
        log.findViewById(R.id.olCall).performClick();
        // Robolectric records started activities instead of launching them, so the dial intent is
        // read back from the application's shadow.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13912345609", dial.getDataString());
    }
}
