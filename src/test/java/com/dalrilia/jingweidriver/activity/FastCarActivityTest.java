package com.dalrilia.jingweidriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.platform.app.InstrumentationRegistry;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AmapNaviPage;
import com.baidu.tts.client.SpeechSynthesizer;
import com.dalrilia.jingweidriver.Host;
import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.app.App;
import com.dalrilia.jingweidriver.date.Url;
import com.dalrilia.jingweidriver.maptools.GPSNaviActivity;
import com.dalrilia.jingweidriver.tools.BaiduTrace;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FastCarActivityTest {
    @BeforeClass
    public static void server() throws Exception {
        Host.init();
    }

    /** Goes online, a passenger's order is pushed and grabbed; returns the trip screen and the order id. */
    private static Object[] grab() throws Exception {
        FastCarActivity fast = (FastCarActivity) OldDriver.start(OldDriver.home("13700000001"));
        // Drops any pushes already queued for driver 501, so that the one new order is the only
        // message delivered.
        Host.control("pushes?clear=1&alias=501");
        String id = Host.control("old/order_new").getJSONObject("data").getString("item_id");
        assertEquals(1, Host.jpushes("501"));
        List<String> row = Host.texts(fast.findViewById(R.id.fast_list));
        // The row must show the order's start, its end and the distance the app worked out from
        // the launch fix.
        assertTrue(row.toString(), row.contains("解放碑") && row.contains("重庆北站") && row.contains("距离您 2.6413公里"));
        Host.click(fast, "抢单");
        // Host.next builds the trip screen on its own, so the list screen's pause, which a device
        // would run when the trip screen covers it, is called by hand.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(fast);
        StartOrderActivity[] trip = {null};
        Host.until(() -> (trip[0] = (StartOrderActivity) Host.next()) != null);
        // Index 0 is the list screen, 1 the trip screen and 2 the order id.
        return new Object[]{fast, trip[0], id};
    }

    @Test
    public void grabsDrivesDeliversAsksForPayAndRests() throws Exception {
        Object[] grabbed = grab();
        FastCarActivity fast = (FastCarActivity) grabbed[0];
        StartOrderActivity trip = (StartOrderActivity) grabbed[1];
        String id = (String) grabbed[2];
        assertEquals("501", OldDriver.order(id).getString("driver"));
        assertTrue(Host.texts(trip.getWindow().getDecorView()).containsAll(List.of("乘客", "13900000000", "解放碑", "重庆北站")));

        // Moves the main looper's clock a minute on, so the app's timed position upload runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        Host.until(() -> "106.55,29.56".equals(OldDriver.order(id).getString("driver_poi")));
        Host.click(trip, "导航");
        assertTrue(Host.next() instanceof GPSNaviActivity);
        assertEquals(new LatLng(29.5573, 106.5771), AmapNaviPage.getInstance().getParams().getEnd().getCoordinate());
        Host.click(trip, "接到乘客");
        Host.until(() -> Host.texts(trip.getWindow().getDecorView()).contains("赶往目的地"));
        // Status goes 3 on pick-up, 4 on arrival and 5 on the payment request, as the later
        // asserts check.
        assertEquals("3", OldDriver.order(id).getString("status"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));  // the trace takes the car where it picked up
        Host.fix(29.587, 106.55);  // 3.0 km north
        Host.click(trip, "抵达目的地");
        FinishActivity[] finish = {null};
        Host.until(() -> (finish[0] = (FinishActivity) Host.next()) != null);
        assertEquals("4", OldDriver.order(id).getString("status"));
        // The 3.00 km follows from the fix: 0.027° of latitude × about 111.2 km per degree ≈ 3.0
        // km.
        assertTrue(Host.texts(finish[0].getWindow().getDecorView()).containsAll(List.of("13.40", "里程 3.00km")));
        Field entity = BaiduTrace.class.getDeclaredField("entityName");
        entity.setAccessible(true);
        // The trace entity name is built from the driver id, 501.
        assertEquals("myTrace501", entity.get(App.getContext().baiduTrace));
        String server = Url.Home;
        Url.Home = "http://127.0.0.1:1/old/home";  // the network is down for a moment
        try {
            Host.click(finish[0], "请求付款");
            Host.until(() -> "发生错误了！".equals(OldDriver.toast()));
        } finally {
            Url.Home = server;
        }
        Host.click(finish[0], "请求付款");
        Host.until(() -> Host.dialog("再次提醒") != null);
        assertEquals("5", OldDriver.order(id).getString("status"));
        Host.clickDialog("再次提醒");
        Host.until(() -> "已再次提醒乘客支付".equals(OldDriver.toast()));
        assertEquals("1", OldDriver.order(id).getString("pay_urged"));
        Host.clickDialog("继续接单");
        assertTrue(finish[0].isFinishing());
        // Mirrors the pause done by hand in grab, so the list screen is live again when the next
        // order is pushed.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(fast);
        Host.control("old/order_new");
        assertEquals(1, Host.jpushes("501"));
        // The list now holds two rows that show the grab button: the earlier one and the new one.
        assertEquals(2, Host.texts(fast.findViewById(R.id.fast_list)).stream().filter("抢单"::equals).count());

        Host.click(fast, "休息");
        Host.until(fast::isFinishing);
        assertFalse(OldDriver.driver("501").getBooleanValue("online"));
    }

    @Test
    public void pickUpIsRefusedOnceThePassengerCancelled() throws Exception {
        Object[] grabbed = grab();
        StartOrderActivity trip = (StartOrderActivity) grabbed[1];
        Host.control("old/order_cancel?order_id=" + grabbed[2]);
        Host.click(trip, "接到乘客");
        Host.until(() -> "订单状态为“已取消”，不能确认乘客上车".equals(OldDriver.toast()));
        // The refusal leaves the trip screen at the pick-up step.
        assertTrue(Host.texts(trip.getWindow().getDecorView()).containsAll(List.of("赶往乘客上车点", "接到乘客")));
        Host.click((FastCarActivity) grabbed[0], "休息");
        Host.until(((FastCarActivity) grabbed[0])::isFinishing);
    }

    @Test
    public void aGrabOfACancelledOrderShowsTheServersRefusal() throws Exception {
        FastCarActivity fast = (FastCarActivity) OldDriver.start(OldDriver.home("13700000001"));
        Host.control("pushes?clear=1&alias=501");
        String id = Host.control("old/order_new").getJSONObject("data").getString("item_id");
        Host.jpushes("501");
        // The cancellation happens after the push arrives but before the tap, so the server
        // refuses the grab.
        Host.control("old/order_cancel?order_id=" + id);
        Host.click(fast, "抢单");
        Host.until(() -> "订单已取消".equals(OldDriver.toast()));
        Host.click(fast, "休息");
        Host.until(fast::isFinishing);
    }

    @Test
    public void anOrderPushedAfterRestingIsNotAnnounced() throws Exception {
        FastCarActivity fast = (FastCarActivity) OldDriver.start(OldDriver.home("13700000001"));
        Host.control("pushes?clear=1&alias=501");
        Host.control("old/order_new");  // reaches the phone only after the driver has rested
        Host.click(fast, "休息");
        Host.until(fast::isFinishing);
        // The finishing screen is paused and destroyed by hand, so the late push arrives with no
        // screen alive.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(fast);
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(fast);
        List<String> said = SpeechSynthesizer.getInstance().getSpokenTexts();
        int before = said.size();
        assertEquals(1, Host.jpushes("501"));
        // The failure message lists whatever was spoken after resting.
        assertEquals(said.subList(before, said.size()).toString(), before, said.size());
    }

    @Test
    public void comingBackToTheScreenStartsNoFurtherLocationClient() throws Exception {
        FastCarActivity fast = (FastCarActivity) OldDriver.start(OldDriver.home("13700000001"));
        android.location.LocationManager gps = fast.getSystemService(android.location.LocationManager.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));  // the upload's own retry while it had no fix
        // Takes a baseline of the GPS listeners once the upload's retry has started its client.
        int listening = shadowOf(gps).getLocationUpdateListeners().size();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(fast);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(fast);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        // An equal count means the resume registered no second listener.
        assertEquals(listening, shadowOf(gps).getLocationUpdateListeners().size());
        Host.click(fast, "休息");
        Host.until(fast::isFinishing);
    }
}
