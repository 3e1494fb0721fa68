/*
 * Opens driver 501's trips from home and checks the list against the orders in the control state.
 * The same ids must appear, newest create_time first, after load-more at the end and after
 * pull-to-refresh at the top. Tapping order 9001 must open its details with places, payment, fare
 * and distance. ids reads each row's trips_id from a fresh adapter view per index.
 */
package com.dalrilia.jingweidriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dalrilia.jingweidriver.Host;
import com.dalrilia.jingweidriver.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MyTripsActivityTest {
    @BeforeClass
    public static void server() throws Exception {
        Host.init();
    }

    @Test
    public void tripsArePagedRefreshedAndOpenTheirDetails() throws Exception {
        OldDriver.home("13700000001").findViewById(R.id.home_dr_xc).performClick();
        Activity trips = Host.next();
        ListView list = trips.findViewById(R.id.trips_list);
        Host.until(() -> list.getAdapter().getCount() > 0);
        // Expected ids are the orders whose driver is 501, sorted by create_time descending, so a
        // later order comes first.
        List<String> mine = Host.control("old/state").getJSONObject("data").getJSONArray("orders").toJavaList(JSONObject.class)
                .stream().filter(o -> o.getString("driver").equals("501"))
                .sorted(Comparator.comparing((JSONObject o) -> o.getLongValue("create_time")).reversed())
                .map(o -> o.getString("item_id")).collect(Collectors.toList());
        assertEquals(mine, ids(list));

        View refresh = trips.findViewById(R.id.trips_refresh);
        Host.drag(refresh, -200);  // to the list's end
        Host.drag(refresh, -200);
        // The list shows its loading text while the next page is asked for.
        assertTrue(Host.texts(refresh).contains("正在加载..."));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Host.until(() -> "已经加载全部了".equals(OldDriver.toast()));
        Host.drag(refresh, 200);  // to the list's top
        Host.drag(refresh, 200);
        assertTrue(Host.texts(refresh).contains("正在刷新..."));
        // The adapter from before the refresh is kept, so the wait below ends only once a new
        // adapter has been set.
        Object first = list.getAdapter();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Host.until(() -> list.getAdapter() != first && list.getAdapter().getCount() > 0);
        assertEquals(mine, ids(list));

        // The row for order 9001 is found by its place in the expected list, which the checks
        // above made equal to the shown order.
        list.getAdapter().getView(mine.indexOf("9001"), null, list).performClick();
        Activity details = Host.next();
        assertTrue(details instanceof OrderDetailsActivity);
        // Waits until the details layout is visible before reading its texts.
        Host.until(() -> details.findViewById(R.id.details_layout).getVisibility() == View.VISIBLE);
        List<String> shown = Host.texts(details.findViewById(R.id.details_layout));
        assertTrue(shown.toString(), shown.containsAll(List.of("解放碑", "江北机场", "已支付", "¥ 56.60", "里程 21.00 km")));
    }

    private static List<String> ids(ListView list) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            ids.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.trips_id)).getText().toString());
        }
        return ids;
    }
}
