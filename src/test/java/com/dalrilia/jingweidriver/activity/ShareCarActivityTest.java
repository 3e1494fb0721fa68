/*
 * Plays out a carpool driver's work on the share screen. Driver 502 logs in and starts, and
 * passenger orders are made on the server and pushed to him. The tests accept and refuse orders,
 * mark passengers picked up and delivered, navigate to a drop-off and set seats. They also see the
 * server refuse a departure with nobody aboard, and tap two list rows in quick succession. The
 * server's order status moves to "1" on acceptance, "3" on pickup and "4" on delivery. Each test
 * ends with rest, which finishes the screen, and one test checks that this leaves the driver
 * offline.
 */
package com.dalrilia.jingweidriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AmapNaviPage;
import com.dalrilia.jingweidriver.Host;
import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.maptools.GPSNaviActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShareCarActivityTest {
    @BeforeClass
    public static void server() throws Exception {
        Host.init();
    }

    /** The carpool driver goes online; passengers' requests (one id each) are pushed to his screen. */
    private static ShareCarActivity online(String[] ids) throws Exception {
        ShareCarActivity share = (ShareCarActivity) OldDriver.start(OldDriver.home("13700000002"));
        // Clearing alias 502's queued pushes first means Host.jpushes delivers only the orders
        // this call creates.
        Host.control("pushes?clear=1&alias=502");
        for (int i = 0; i < ids.length; i++) {
            // Each pass creates one order and writes its item_id into the caller's array, so
            // ids[0] is the first one pushed. An empty array creates none.
            ids[i] = Host.control("old/order_select").getJSONObject("data").getString("item_id");
        }
        Host.jpushes("502");
        return share;
    }

    private static void rest(ShareCarActivity share) throws Exception {
        share.findViewById(R.id.pin_ting).performClick();
        Host.until(share::isFinishing);
    }

    private static List<String> texts(android.app.Activity a) {
        return Host.texts(a.getWindow().getDecorView());
    }

    @Test
    public void acceptsPicksUpDepartsAndDeliversEachAndAll() throws Exception {
        String[] ids = new String[3];
        ShareCarActivity share = online(ids);
        assertTrue(texts(share).containsAll(List.of("重庆", "成都", "票价：90.00元/座")));
        // Refusing the first request must set its cancel_status to "1" on the server, and the next
        // request's 接受 must appear.
        Host.click(share, "拒绝");
        Host.until(() -> "已为您拒绝了乘客".equals(OldDriver.toast()) && texts(share).contains("接受"));
        assertEquals("1", OldDriver.order(ids[0]).getString("cancel_status"));
        Host.click(share, "接受");
        Host.until(() -> "抢单成功".equals(OldDriver.toast()) && texts(share).contains("接受"));
        Host.click(share, "接受");
        // After the third acceptance the screen shows two waiting passengers, and ids[2] has
        // status "1".
        Host.until(() -> texts(share).contains("未接乘客 2人"));
        assertEquals("1", OldDriver.order(ids[2]).getString("status"));

        Host.click(share, "未接乘客 2人");
        Host.until(() -> texts(share).contains("已接到"));  // the list it opens has loaded
        Host.click(share, "已接到");
        Host.until(() -> texts(share).containsAll(List.of("未接乘客 1人", "已接到")));
        // The second "已接到" picks up the other waiting passenger, which turns the count into "已接乘客
        // 2人".
        Host.click(share, "已接到");
        Host.until(() -> texts(share).contains("已接乘客 2人"));
        assertEquals("3", OldDriver.order(ids[1]).getString("status"));
        Host.click(share, "出发");
        StartShareActivity[] trip = {null};
        // The one-cell array lets the wait's lambda keep the StartShareActivity it found.
        Host.until(() -> (trip[0] = (StartShareActivity) Host.next()) != null);
        assertTrue(OldDriver.driver("502").getBooleanValue("departed"));
        Host.until(() -> texts(trip[0]).contains("已送达"));
        // The two rows of passengers aboard each show "乘客：乘客".
        assertEquals(2, texts(trip[0]).stream().filter("乘客：乘客"::equals).count());

        Host.click(trip[0], "去送");
        LocationActivity map = (LocationActivity) Host.next();
        assertEquals("重庆北站", ((android.widget.TextView) map.findViewById(R.id.mdd_site)).getText().toString());
        Host.click(map, "开始导航");
        assertTrue(Host.next() instanceof GPSNaviActivity);
        // Navigation must end at 29.611, 106.551, set on AmapNaviPage before GPSNaviActivity
        // starts.
        assertEquals(new LatLng(29.611, 106.551), AmapNaviPage.getInstance().getParams().getEnd().getCoordinate());
        Host.click(map, "返回");
        assertTrue(map.isFinishing());

        // The shown-dialog count from before the tap lets the check find exactly one new dialog,
        // the progress dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        Host.click(trip[0], "已送达");
        Host.until(() -> "4".equals(OldDriver.order(ids[1]).getString("status")));
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());  // the progress dialog while it was sent
        Host.click(trip[0], "全部送达");
        // "全部送达" delivers the remaining passenger and finishes the trip screen, after which ids[2]
        // is "4" and departed is false.
        Host.until(trip[0]::isFinishing);
        assertEquals("4", OldDriver.order(ids[2]).getString("status"));
        assertFalse(OldDriver.driver("502").getBooleanValue("departed"));
        rest(share);
        // Resting must clear the driver's online flag on the server.
        assertFalse(OldDriver.driver("502").getBooleanValue("online"));
    }

    @Test
    public void chosenSeatsReachTheServer() throws Exception {
        ShareCarActivity share = online(new String[0]);
        Host.click(share, "座位");
        Host.until(() -> Host.dialog("确定") != null);
        // The seat view is found inside the dialog the "确定" lookup returns, and seat_6 is tapped
        // before confirming.
        Host.dialog("确定").findViewById(R.id.seat_6).performClick();
        Host.clickDialog("确定");
        Host.until(() -> "座位已设置".equals(OldDriver.toast()));
        assertEquals("1", OldDriver.driver("502").getJSONObject("seats").getString("seat_6"));
        rest(share);
    }

    @Test
    public void departingWithNobodyAboardShowsTheServersRefusal() throws Exception {
        String[] ids = new String[1];
        ShareCarActivity share = online(ids);
        Host.click(share, "接受");
        Host.until(() -> texts(share).contains("未接乘客 1人"));
        Host.click(share, "出发");
        Host.clickDialog("确认");
        Host.until(() -> "还没有乘客上车，不能发车".equals(OldDriver.toast()));
        assertFalse(OldDriver.driver("502").getBooleanValue("departed"));
        // The accepted order is cancelled through the control endpoint before resting, so it does
        // not wait for tests that go online later.
        Host.control("old/order_cancel?order_id=" + ids[0]);
        rest(share);
    }

    /** Taps the view with this id on rows 0 and 1 of the list, the second before the app has taken the answer to the first. */
    private static void tapBoth(ListView list, int id, String[] ids, String status) throws Exception {
        list.getChildAt(0).findViewById(id).performClick();
        // The loop polls at most 100 times with 50 ms between checks (5 s), and ends once either
        // order reaches the status, meaning the server has applied the first tap. The 300 ms pause
        // then places the second tap before the app has handled the first reply.
        for (int i = 0; i < 100 && !status.equals(OldDriver.order(ids[0]).getString("status"))
                && !status.equals(OldDriver.order(ids[1]).getString("status")); i++) Thread.sleep(50);
        Thread.sleep(300);
        list.getChildAt(1).findViewById(id).performClick();
        // Both orders must reach the status, so the second tap has to take effect even though the
        // first was still being handled.
        Host.until(() -> status.equals(OldDriver.order(ids[0]).getString("status")) && status.equals(OldDriver.order(ids[1]).getString("status")));
    }

    @Test
    public void picksUpAndDeliversTwoPassengersTappedInQuickSuccession() throws Exception {
        String[] ids = new String[2];
        ShareCarActivity share = online(ids);
        Host.click(share, "接受");
        Host.until(() -> "抢单成功".equals(OldDriver.toast()) && texts(share).contains("接受"));
        Host.click(share, "接受");
        Host.until(() -> texts(share).contains("未接乘客 2人"));
        Host.click(share, "未接乘客 2人");
        // tapBoth reads rows 0 and 1, so both rows must be in the list first.
        Host.until(() -> ((ListView) share.findViewById(R.id.wei_list)).getChildCount() == 2);
        tapBoth(share.findViewById(R.id.wei_list), R.id.wei_yi, ids, "3");
        Host.until(() -> texts(share).contains("已接乘客 2人"));
        Host.click(share, "出发");
        StartShareActivity[] trip = {null};
        Host.until(() -> (trip[0] = (StartShareActivity) Host.next()) != null);
        Host.until(() -> ((ListView) trip[0].findViewById(R.id.start_list)).getChildCount() == 2);
        tapBoth(trip[0].findViewById(R.id.start_list), R.id.start_sd, ids, "4");
        // Once both passengers are delivered, no row shows "已送达" any longer.
        Host.until(() -> !texts(trip[0]).contains("已送达"));
        Host.click(trip[0], "全部送达");
        Host.until(trip[0]::isFinishing);
        rest(share);
    }
}
