/*
 * Exercises the passenger list of a shared route for driver 1001. Orders booked through
 * Host.control appear as rows showing their pay type. A booking made while the list is open
 * arrives by push and is added. Sliding the start control moves the route and its orders on and
 * opens the trip screen. A second test makes the list's refresh call fail and checks that the
 * pull-to-refresh header stops. The h1200dp qualifier gives a tall screen, so all three rows can
 * be laid out and counted.
 */
package com.dalrilia.jingweidriver.ui.ordering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.baidu.tts.client.SpeechSynthesizer;
import com.dalrilia.jingweidriver.Host;
import com.dalrilia.jingweidriver.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class PassengerListActivityTest {
    @BeforeClass
    public static void server() throws Exception {
        Host.init();
    }

    /** A route's passengers, one more booking while the list is open, and the pick-up of all of them started. */
    @Test
    public void routePassengersAndStartOfPickUp() throws Exception {
        String route = Host.control("route/create?driver_id=1001&From=" + URLEncoder.encode("重庆西站", "UTF-8"))
                .getJSONObject("data").getString("RouteId");
        book(route, "陈先生", "13912345601", "5");
        book(route, "刘女士", "13912345602", "1");
        Activity home = Host.home("13800000001");
        assertTrue(Host.texts(Host.row(home, "重庆西站")).contains("待出发(2人)"));
        // Pushes for d1001 are cleared once the home screen has loaded, so the count checked later
        // holds only the late booking's push.
        Host.control("pushes?clear=1&alias=d1001");
        Host.tapRow(home, "重庆西站");
        // An array cell lets the lambda keep the activity it found, since a lambda can only
        // capture effectively final locals.
        Activity[] next = {null};
        Host.until(() -> (next[0] = Host.next()) != null);
        Activity list = next[0];
        View slider = list.findViewById(R.id.plChangeState);
        Host.until(() -> slider.getVisibility() == View.VISIBLE);
        // PayType 5 shows as 现金付 and PayType 1 as 线上付; only the first three texts of each row are
        // compared.
        assertEquals(Arrays.asList("陈先生 尾号5601", "已派单(1人)", "现金付"), Host.texts(Host.row(list, "陈先生 尾号5601")).subList(0, 3));
        assertEquals(Arrays.asList("刘女士 尾号5602", "已派单(1人)", "线上付"), Host.texts(Host.row(list, "刘女士 尾号5602")).subList(0, 3));
        assertEquals("开始行程", Host.switchText(slider));

        String late = book(route, "王先生", "13912345603", "5");
        // Exactly one push reached d1001 since the clear: the one for this booking.
        assertEquals(1, Host.pushes("d1001"));
        Host.until(() -> Host.texts(list.getWindow().getDecorView()).contains("王先生 尾号5603"));
        // Three bound rows: the two earlier bookings plus the pushed one.
        assertEquals(3, ((androidx.recyclerview.widget.RecyclerView) list.findViewById(R.id.plRecycler)).getChildCount());

        Host.slide(slider);
        Host.until(() -> (next[0] = Host.next()) != null);
        assertTrue(next[0] instanceof DuringTripActivity);
        // Starting sets the route to status 2 and also sets the booking made after the list opened
        // to status 3, so late orders are included.
        assertEquals(2, Host.record("routes", route).getIntValue("RouteStatus"));
        assertEquals("3", Host.record("orders", late).getString("OrderStatus"));
        List<String> spoken = SpeechSynthesizer.getInstance().getSpokenTexts();
        // Only the latest spoken text is compared, so earlier speech does not affect the result.
        assertEquals("开始行程，赶往乘客上车地点。", spoken.get(spoken.size() - 1));
        // The slider's new text is awaited, not asserted at once, because it changes after the
        // trip screen has opened.
        Host.until(() -> Host.switchText(slider).equals("回到行程"));
    }

    /** A pull to refresh that fails stops the header, so the list can be pulled again. */
    @Test
    public void failedRefreshStops() throws Exception {
        String route = Host.control("route/create?driver_id=1001&From=" + URLEncoder.encode("大学城", "UTF-8"))
                .getJSONObject("data").getString("RouteId");
        book(route, "赵先生", "13912345604", "5");
        Activity home = Host.home("13800000001");
        Host.control("pushes?clear=1&alias=d1001");
        Host.tapRow(home, "大学城");
        Activity[] next = {null};
        Host.until(() -> (next[0] = Host.next()) != null);
        Host.until(() -> next[0].findViewById(R.id.plChangeState).getVisibility() == View.VISIBLE);
        SmartRefreshLayout refresh = next[0].findViewById(R.id.plRefresh);
        // From here on, calls to Driver_Order/ShareRouteOrders fail, so the refresh started by the
        // drag gets an error.
        Host.control("fail?api=Driver_Order/ShareRouteOrders");
        Host.drag(refresh, 400);
        Host.until(() -> "服务暂不可用".equals(ShadowToast.getTextOfLatestToast()));
        // Checked after the error toast: a header still spinning would block another pull.
        assertFalse(refresh.isRefreshing());
    }

    /**
     * Books a type 1 order priced 45.00 on the route and returns its OrderId; payType selects the
     * label the row shows.
     */
    private static String book(String route, String name, String phone, String payType) throws Exception {
        return Host.control("order/create?type=1&Price=45.00&route_id=" + route + "&PassengerName=" + URLEncoder.encode(name, "UTF-8")
                + "&PassengerPhone=" + phone + "&PayType=" + payType).getJSONObject("data").getString("OrderId");
    }
}
