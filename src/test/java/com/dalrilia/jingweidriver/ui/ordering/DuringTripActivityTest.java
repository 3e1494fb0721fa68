/*
 * Drives a carpool route from the driver's screens against the test server. Passengers are booked
 * through book(), and the driver opens the route from home and starts it from the passenger list.
 * Each passenger is then picked up and dropped off with the trip screen's slider. The first test
 * checks every status the server records, the cash and online payments, the distances counted and
 * the closing speech. The second checks that a cancel by an unselected passenger leaves the
 * selected passenger's switch unchanged.
 */
package com.dalrilia.jingweidriver.ui.ordering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.tts.client.SpeechSynthesizer;
import com.dalrilia.jingweidriver.Host;
import com.dalrilia.jingweidriver.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DuringTripActivityTest {
    @BeforeClass
    public static void server() throws Exception {
        Host.init();
    }

    /** A carpool trip with three passengers, step by step, cash paid or not, until the route is over. */
    @Test
    public void carpoolTripStepByStep() throws Exception {
        String route = Host.control("route/create?driver_id=1001&From=" + URLEncoder.encode("沙坪坝", "UTF-8"))
                .getJSONObject("data").getString("RouteId");
        // As the ending shows, pay type 5 leads to the cash dialog (first and third passengers)
        // and pay type 1 is paid online (second passenger).
        String a = book(route, "甲", "5", "29541000");
        String b = book(route, "乙", "1", "29600000");
        List<String> spoken = SpeechSynthesizer.getInstance().getSpokenTexts();
        // The speech count is taken now so the closing phrase is looked for only among phrases
        // spoken afterwards.
        int before = spoken.size();
        Activity home = Host.home("13800000001");
        // The driver's pushes are cleared here, so the push counts checked later start from this
        // point.
        Host.control("pushes?clear=1&alias=d1001");
        Host.tapRow(home, "沙坪坝");
        Activity list = Host.next();
        Host.until(() -> list.findViewById(R.id.plChangeState).getVisibility() == View.VISIBLE);
        Host.slide(list.findViewById(R.id.plChangeState));
        Activity[] next = {null};
        Host.until(() -> (next[0] = Host.next()) != null);
        DuringTripActivity trip = (DuringTripActivity) next[0];
        View slider = trip.findViewById(R.id.dtChangeState);
        TextView target = trip.findViewById(R.id.dtAddress);
        assertEquals("甲上车点", target.getText().toString());
        // The header must show the whole trip's kilometres and expected drive time.
        assertTrue(Host.texts(trip.getWindow().getDecorView()).stream().anyMatch(t -> t.matches("全程[\\d.]+公里，预计行驶.+")));

        String c = book(route, "丙", "5", "29560000");  // a third passenger books while the trip is on
        // Two pushes for the driver must have arrived since the clear.
        assertEquals(2, Host.pushes("d1001"));
        // each step: the row tapped first (or none), the slider's text, the order it moves, the status it reaches
        String[][] steps = {
                {null, "到达上车地点", a, "5"}, {null, "乘客已上车", a, "7"},
                {"乙(1人)", "到达上车地点", b, "5"}, {null, "乘客已上车", b, "7"},
                {"丙(1人)", "去接乘客", c, "3"}, {null, "到达上车地点", c, "5"}, {null, "乘客已上车", c, "7"},
                {null, "赶往目的地", c, "9"}, {null, "乘客已送到", c, "11"},
                {"乙(1人)", "乘客已送到", b, "11"}, {"甲(1人)", "乘客已送到", a, "11"}};
        // Latitude rises 0.004 per fix and two fixes per step, so each step moves 0.008 degrees;
        // over the eleven steps it goes from 29.54 to 29.628.
        double lat = 29.54;
        for (String[] step : steps) {
            Host.settle();
            // Tapping a passenger's row selects that passenger, which is how the slider moves from
            // one order to another.
            if (step[0] != null) Host.tapRow(trip, step[0]);
            assertEquals(step[1], Host.switchText(slider));
            if (step[1].equals("到达上车地点") || step[1].equals("赶往目的地")) Thread.sleep(1100);
            Host.fix(lat += 0.004, 106.5);  // the car moves on: two fixes, so the trip counts distance
            Host.fix(lat += 0.004, 106.5);
            // the app stamps the steps and asks the distances on the server's time, which it knows to the second
            if (step[1].equals("到达上车地点") || step[1].equals("乘客已送到")) Thread.sleep(2100);
            Host.slide(slider);
            // Each step waits for the server to record its status, then for the slider's text to
            // change, before the next step starts.
            Host.until(() -> Host.record("orders", step[2]).getString("OrderStatus").equals(step[3]));
            Host.until(() -> !Host.switchText(slider).equals(step[1]));
            // With the first passenger aboard, the screen shows the route's destination and the
            // slider is disabled until another passenger is selected.
            if (step[2].equals(a) && step[3].equals("7")) {  // 甲 aboard: the others are still to be picked up
                assertEquals("成都", target.getText().toString());
                assertEquals("等待去接其他乘客", Host.switchText(slider));
                assertFalse(slider.isEnabled());
            }
            if (step[2].equals(c) && step[3].equals("9")) {
                // The route reaches RouteStatus 3 once the third passenger is being taken to the
                // destination.
                assertEquals(3, Host.record("routes", route).getIntValue("RouteStatus"));
            }
            if (step[2].equals(c) && step[3].equals("11")) {  // 丙 pays cash
                Host.until(() -> Host.dialog("已收现金") != null);
                Host.clickDialog("已收现金");
            }
        }
        // 甲 pays cash too, but the driver got none; 乙 pays online
        Host.until(() -> Host.dialog("没有收到") != null);
        // Dropping off the first passenger ends the route; answering that no cash came keeps its
        // PayStatus at 0.
        Host.clickDialog("没有收到");
        Host.control("order/pay?order_id=" + b);
        // The online payment of the second order brings the driver's pushes to three.
        assertEquals(3, Host.pushes("d1001"));
        // The last phrase must be the paid notice and the passenger list screen must be finishing,
        // since the route is over.
        Host.until(() -> spoken.get(spoken.size() - 1).equals("乘客已支付！") && list.isFinishing());
        assertTrue(spoken.subList(before, spoken.size()).contains(
                "乘客已全部送达，行程已结束，感谢您使用经纬出行，经纬出行提醒您注意休息，避免疲劳驾驶！"));
        // RouteStatus 4 once every passenger has been delivered.
        assertEquals(4, Host.record("routes", route).getIntValue("RouteStatus"));
        for (String id : new String[] {a, b, c}) {
            JSONObject order = Host.record("orders", id);
            // Only the first passenger stays unpaid. Both distances must exceed 0.4, from the
            // fixes fed during the steps.
            assertEquals(id.equals(a) ? "0" : "1", order.getString("PayStatus"));
            assertTrue(order.toString(),
                    order.getDoubleValue("WaitMile") > 0.4 && order.getDoubleValue("DriveMile") > 0.4);
        }
    }

    /** A passenger who is not the selected one cancels: the selected passenger's switch stays as it was. */
    @Test
    public void otherPassengerCancels() throws Exception {
        String route = Host.control("route/create?driver_id=1001&From=" + URLEncoder.encode("观音桥", "UTF-8"))
                .getJSONObject("data").getString("RouteId");
        book(route, "丁", "1", "29541000");
        String e = book(route, "戊", "1", "29600000");
        Activity home = Host.home("13800000001");
        Host.control("pushes?clear=1&alias=d1001");
        Host.tapRow(home, "观音桥");
        Activity list = Host.next();
        Host.until(() -> list.findViewById(R.id.plChangeState).getVisibility() == View.VISIBLE);
        Host.slide(list.findViewById(R.id.plChangeState));
        Activity[] next = {null};
        Host.until(() -> (next[0] = Host.next()) != null);
        View slider = next[0].findViewById(R.id.dtChangeState);
        Host.settle();
        assertEquals("到达上车地点", Host.switchText(slider));
        Host.control("order/cancel?order_id=" + e);
        // Host.pushes is called for the driver alias before the switch is read again, so the
        // cancel is handled first.
        Host.pushes("d1001");
        // The selected passenger's switch keeps its text and stays enabled.
        assertEquals("到达上车地点", Host.switchText(slider));
        assertTrue(slider.isEnabled());
    }

    /**
     * Books a carpool order (type 1) on the route at price 45.00, with the passenger's name, pay
     * type and a pickup named after the passenger at the given latitude. It returns the server's
     * OrderId. Text values are URL-encoded because they are Chinese.
     */
    private static String book(String route, String name, String payType, String lat) throws Exception {
        return Host.control("order/create?type=1&Price=45.00&route_id=" + route
                + "&PassengerName=" + URLEncoder.encode(name, "UTF-8") + "&PayType=" + payType
                + "&Departure=" + URLEncoder.encode(name + "上车点", "UTF-8")
                + "&DepLatitude=" + lat + "&DepLongitude=106460000")
                .getJSONObject("data").getString("OrderId");
    }
}
