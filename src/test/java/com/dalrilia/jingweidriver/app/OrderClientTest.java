/*
 * Tests how OrderClient moves an order through its steps. In the first test, status answers fed in
 * as JSON stamp step times on the shared OrderModel and are announced on AppBus. In the second,
 * run against the test server, a step refused after a cancel is shown to the driver and leaves the
 * model as it was. Host is prepared once for the class, and the tests then reach the server
 * through Host.control, Host.login and the app's own API interfaces. Events heard on AppBus go
 * into one list that the assertions read.
 */
package com.dalrilia.jingweidriver.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dalrilia.jingweidriver.Host;
import com.dalrilia.jingweidriver.api.OrderApi;
import com.dalrilia.jingweidriver.bean.OrderModel;
import com.dalrilia.jingweidriver.http.HttpRequest;
import com.dalrilia.jingweidriver.util.TimeUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OrderClientTest {
    /**
     * JUnit makes a new instance for each test method, so each test starts with an empty list; the
     * subscribers add to it.
     */
    private final List<Object> heard = new ArrayList<>();

    /**
     * Runs once, before any test of the class and so before the first other Host call.
     */
    @BeforeClass
    public static void server() throws Exception {
        Host.init();
    }

    /** Each answered step stamps its time on the order and tells the screens. */
    @Test
    public void answeredStepsStampTheirTimes() {
        OrderModel o = new OrderModel();
        OrderClient client = new OrderClient(Robolectric.setupActivity(Activity.class));
        client.setOrderModel(o);
        AppBus.getInstance().subscribe(this, "updateOrder", (what, model) -> heard.add(model));
        // Stamps are fixed-width yyyyMMddHHmmss strings, so string order is time order: a stamp
        // one second later always sorts after this one, because every field keeps its width.
        String now = TimeUtils.formatServiceDate("yyyyMMddHHmmss");
        client.updateOrderStateJSON("{\"OrderStatus\":\"3\"}");
        assertTrue(o.getToPickUpTime().compareTo(now) >= 0);
        assertNull(o.getVehicleReadyTime());
        client.updateOrderStateJSON("{\"OrderStatus\":\"5\"}");
        assertTrue(o.getVehicleReadyTime().compareTo(o.getToPickUpTime()) >= 0);
        client.updateOrderStateJSON("{\"OrderStatus\":\"7\"}");
        assertTrue(o.getDepTime().compareTo(o.getVehicleReadyTime()) >= 0);
        // Status 7 stamps departure and destination with the same value; the step to 11 stamps the
        // destination again, no earlier than departure.
        assertEquals(o.getDepTime(), o.getDestTime());
        client.updateOrderStateJSON("{\"OrderStatus\":\"11\"}");
        assertEquals("11", o.getOrderStatus());
        assertTrue(o.getDestTime().compareTo(o.getDepTime()) >= 0);
        // The bus delivers on the main looper, so the four updates (one per step, each carrying
        // the same model) reach the list only once it has run.
        ShadowLooper.idleMainLooper();
        assertEquals(4, heard.size());
        assertTrue(heard.stream().allMatch(m -> m == o));
    }

    /** A step the server refuses shows its message and leaves the order at the step it had reached. */
    @Test
    public void aRefusedStepLeavesTheOrderAsItWas() throws Exception {
        // The route and its order are made on the server side, then fetched as the logged-in
        // driver, so the client works on the server's copy of the order.
        String route = Host.control("route/create?driver_id=1001").getJSONObject("data").getString("RouteId");
        String id = Host.control("order/create?type=1&Price=45.00&route_id=" + route)
                .getJSONObject("data").getString("OrderId");
        Host.login("13800000001");
        OrderModel o = HttpRequest.getInstance().create(OrderApi.class).orderDetail(id).blockingFirst().data;
        OrderClient client = new OrderClient(Robolectric.setupActivity(Activity.class));
        client.setOrderModel(o);
        AppBus.getInstance().subscribe(this, "订单操作失败", (what, msg) -> heard.add(msg));
        client.orderNextStep();
        // The first step is answered asynchronously; waiting for status 3 keeps the cancel from
        // racing it.
        Host.until(() -> o.getOrderStatus().equals("3"));
        Host.control("order/cancel?order_id=" + id);  // the passenger cancels before the next step
        client.orderNextStep();
        String why = "订单状态为“已取消”，不能到达上车地点";
        Host.until(() -> heard.contains(why));
        assertEquals(why, ShadowToast.getTextOfLatestToast());
        // Locally nothing moved past status 3, while the server's record already holds the cancel
        // status.
        assertEquals("3", o.getOrderStatus());
        assertNull(o.getVehicleReadyTime());
        assertEquals("99", Host.record("orders", id).getString("OrderStatus"));
    }
}
