package com.dalrilia.jingweidriver.app;

import static org.junit.Assert.assertEquals;

import com.dalrilia.jingweidriver.bean.OrderModel;
import com.dalrilia.jingweidriver.bean.RouteModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AppFactoryTest {
    /** The carpool slider's text and state for a passenger follow where the route's other passengers are. */
    @Test
    public void carpoolStepDependsOnTheOtherPassengers() {
        RouteModel route = new RouteModel();
        route.setRouteStatus(2);
        AppClient.getInstance().setCurrentRoute(route);
        OrderModel aboard = order("7");
        OrderModel waiting = order("3");
        OrderModel cancelled = order("99");
        AppClient.getInstance().setCurrentOrderList(new ArrayList<>(Arrays.asList(aboard, waiting, cancelled)));
        assertStep("等待去接其他乘客", false, aboard);
        assertStep("到达上车地点", true, waiting);
        waiting.setOrderStatus("5");
        assertStep("乘客已上车", true, waiting);
        waiting.setOrderStatus("7");  // all aboard: now they can be driven on
        assertStep("赶往目的地", true, aboard);
        aboard.setOrderStatus("9");
        assertStep("乘客已送到", true, aboard);
        aboard.setOrderStatus("11");
        assertStep("订单已完成", false, aboard);
        assertStep("订单已取消", false, cancelled);
        assertStep("去接乘客", true, order("1"));
    }

    /** The order's menu and status texts per state; a finished order not yet paid shows "*.**". */
    @Test
    public void menuAndStatusFollowTheOrderState() {
        // each case: order status, pay status, menu text, status text
        String[][] cases = {{"1", "0", "取消订单", "已派单"}, {"9", "0", "取消订单", "已出发"}, {"11", "0", "联系客服", "*.**"},
                {"11", "1", "联系客服", "已完成"}, {"99", "0", "", "已取消"}, {"0", "0", "", "已下单"}};
        for (String[] c : cases) {
            OrderModel o = order(c[0]);
            o.setPayStatus(c[1]);
            assertEquals(c[2], AppFactory.getOrderMenu(c[0]));
            assertEquals(c[3], AppFactory.getOrderStatus(o));
        }
    }

    private static void assertStep(String text, boolean enabled, OrderModel o) {
        assertEquals(text, AppFactory.changeRouteOrderSwitchContent(o));
        assertEquals(enabled, AppFactory.currentRouteOrderEnable(o));
    }

    private static OrderModel order(String status) {
        OrderModel o = new OrderModel();
        o.setOrderStatus(status);
        return o;
    }
}
