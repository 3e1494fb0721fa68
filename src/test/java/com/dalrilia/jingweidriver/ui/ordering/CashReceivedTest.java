/*
 * Follows an express order whose cash the driver first says was not received, then confirms from
 * the order log. The order is moved up to its last step through the API. The driver then opens it
 * from home and finishes it with the slider. Only the last step and the cash handling go through
 * the screens, and each result is checked in the server's order record.
 */
package com.dalrilia.jingweidriver.ui.ordering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dalrilia.jingweidriver.Host;
import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.api.AppApi;
import com.dalrilia.jingweidriver.api.OrderApi;
import com.dalrilia.jingweidriver.http.HttpRequest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CashReceivedTest {
    @BeforeClass
    public static void server() throws Exception {
        Host.init();
    }

    /** Cash the driver said he did not get is confirmed later from the order log. */
    @Test
    public void cashConfirmedFromTheOrderLog() throws Exception {
        Host.rest("13800000003");  // so the express order goes to 1002
        Host.login("13800000002");
        // The driver goes to work through the API so the express order created next can be given
        // to it.
        HttpRequest.getInstance().create(AppApi.class).startWork().blockingFirst();
        String id = Host.control("order/create?type=3&PassengerName=" + URLEncoder.encode("钱先生", "UTF-8"))
                .getJSONObject("data").getString("OrderId");
        OrderApi api = HttpRequest.getInstance().create(OrderApi.class);  // the trip up to its last step
        api.pickUpPassengers(id).blockingFirst();
        api.arrivePickUpLocation(id).blockingFirst();
        api.passengerGotOnBus(id, "0.80", 60, "").blockingFirst();
        api.startOrder(id).blockingFirst();
        Activity home = Host.home("13800000002");
        Host.tapRow(home, "钱先生 尾号0000");
        Activity trip = Host.next();
        // A location fix is fed through Host.fix before the final slide.
        Host.fix(29.58, 106.56);
        Host.slide(trip.findViewById(R.id.locChangeState));
        Host.until(() -> Host.dialog("没有收到") != null);
        Host.clickDialog("没有收到");
        // Saying no cash arrived still completes the order (status 11) but leaves PayStatus at 0.
        assertEquals("11", Host.record("orders", id).getString("OrderStatus"));
        assertEquals("0", Host.record("orders", id).getString("PayStatus"));

        Host.click(trip, "订单详情");
        Activity log = Host.next();
        // While unpaid, the log shows the masked price and the button to confirm cash.
        assertTrue(Host.texts(log.getWindow().getDecorView()).containsAll(Arrays.asList("*.**", "确认已收现金")));
        Host.click(log, "确认已收现金");
        Host.until(() -> Host.dialog("已确认收到现金") != null);
        // Confirming sets PayStatus to 1 on the server.
        assertEquals("1", Host.record("orders", id).getString("PayStatus"));
        // Idling 100 ms lets the log update; it must then show the paid text and no longer the
        // confirm button.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        List<String> texts = Host.texts(log.getWindow().getDecorView());
        assertTrue(texts.contains("已支付") && !texts.contains("确认已收现金"));
    }
}
