/*
 * Tests the trip history list, which loads ten orders a page. The first test pulls up for a second
 * page and opens an order's log from a row. The second makes a page request fail and checks that
 * the next pull brings that same page. Each test first books and cancels eleven orders on route
 * 2003, one more than a page, then reaches the history screen from home through the "me" screen.
 */
package com.dalrilia.jingweidriver.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrilia.jingweidriver.Host;
import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.api.OrderApi;
import com.dalrilia.jingweidriver.app.AppClient;
import com.dalrilia.jingweidriver.http.HttpRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalrilia.jingweidriver.ui.ordering.OrderLogActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HistoryOrderActivityTest {
    @BeforeClass
    public static void server() throws Exception {
        Host.init();
    }

    /** History pages by ten, pulling up loads the next page, and a row opens that order's log. */
    @Test
    public void pagedHistoryToOrderLog() throws Exception {
        // Eleven orders, one more than a page of ten, so a second page exists.
        for (int i = 0; i < 11; i++) {  // passengers book the driver's route and cancel
            String id = Host.control("order/create?type=1&route_id=2003").getJSONObject("data").getString("OrderId");
            Host.control("order/cancel?order_id=" + id);
        }
        Host.control("pushes?clear=1&alias=d1005");
        Activity home = Host.home("13800000005");
        Host.click(home, "<");
        Activity mine = Host.next();
        Host.click(mine, "历史行程");
        Activity history = Host.next();
        assertTrue(history instanceof HistoryOrderActivity);
        RecyclerView list = history.findViewById(R.id.hoRecycler);
        // The first page must hold exactly ten rows before the pull up.
        Host.until(() -> list.getAdapter().getItemCount() == 10);
        list.scrollToPosition(9);  // the user scrolls to the end, then pulls up
        // Idling 50 ms lets the scroll settle so the list sits at its end; the negative drag that
        // follows pulls up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Host.drag(history.findViewById(R.id.hoRefresh), -400);
        Host.until(() -> list.getAdapter().getItemCount() > 10);

        // Row 10 is the first row of the second page. It must be scrolled into view before its
        // view holder exists to be clicked.
        list.scrollToPosition(10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        list.findViewHolderForAdapterPosition(10).itemView.performClick();
        assertTrue(Host.next() instanceof OrderLogActivity);
        // Clicking the row keeps that order as the temporary order, and these cancelled orders
        // carry status 99.
        assertEquals("99", AppClient.getInstance().getTemporaryOrder().getOrderStatus());
    }

    /** A pull up that fails stops the footer; the next pull up brings that same page. */
    @Test
    public void failedPageIsLoadedAgain() throws Exception {
        for (int i = 0; i < 11; i++) {
            String id = Host.control("order/create?type=1&route_id=2003").getJSONObject("data").getString("OrderId");
            Host.control("order/cancel?order_id=" + id);
        }
        Host.control("pushes?clear=1&alias=d1005");
        Activity home = Host.home("13800000005");
        Host.click(home, "<");
        Host.click(Host.next(), "历史行程");
        Activity history = Host.next();
        RecyclerView list = history.findViewById(R.id.hoRecycler);
        SmartRefreshLayout refresh = history.findViewById(R.id.hoRefresh);
        Host.until(() -> list.getAdapter().getItemCount() == 10);
        list.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // Makes the server fail the history API, so this pull up ends with the error toast.
        Host.control("fail?api=Driver_Order/OrdersHistory");
        Host.drag(refresh, -400);
        Host.until(() -> "服务暂不可用".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the footer must no longer be loading, or the next pull up could not
        // start.
        assertFalse(refresh.isLoading());

        // The successful second pull shows the failure affected one request only.
        Host.drag(refresh, -400);
        Host.until(() -> list.getAdapter().getItemCount() > 10);
        // Fetches page 2 straight from the API and compares its first order with row 10. This
        // shows the failed page was asked for again rather than skipped.
        String second = HttpRequest.getInstance().create(OrderApi.class).orderHistory(2).blockingFirst().data.list.get(0).getOrderId();
        assertEquals(second, ((HistoryOrderAdapter) list.getAdapter()).getData().get(10).getOrderId());
    }
}
