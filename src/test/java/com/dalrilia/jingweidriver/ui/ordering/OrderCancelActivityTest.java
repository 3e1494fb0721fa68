/*
 * Drives the order-cancel screen from start to finish under Robolectric. An express order is
 * created through Host.control and opened from driver 13800000003's home list. It is cancelled
 * through the reason and confirm dialogs, then read back with Host.record, which must show the new
 * status and the joined reason. Host.init runs once for the class, before any test. Both tests
 * rest 13800000002 before logging in, and both use clickLast because the cancel screen shows
 * "取消订单" as its title and also as its button.
 */
package com.dalrilia.jingweidriver.ui.ordering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalrilia.jingweidriver.Host;
import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.api.AppApi;
import com.dalrilia.jingweidriver.http.HttpRequest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

@RunWith(RobolectricTestRunner.class)
public class OrderCancelActivityTest {
    @BeforeClass
    public static void server() throws Exception {
        Host.init();
    }

    /** The driver cancels an express order with a reason and a detail; the stand-in keeps both. */
    @Test
    public void cancelWithAReason() throws Exception {
        Host.rest("13800000002");  // so the express order goes to 1003
        Host.login("13800000003");
        // Blocks on the first emission of startWork, so that call has finished before the order is
        // created and assigned.
        HttpRequest.getInstance().create(AppApi.class).startWork().blockingFirst();
        String id = Host.control("order/create?type=3&PassengerName=" + URLEncoder.encode("孙女士", "UTF-8"))
                .getJSONObject("data").getString("OrderId");
        // The rest of the test needs this order on the home list of the driver logged in above, so
        // the assignment is checked before any screen is touched.
        assertEquals("1003", Host.record("orders", id).getString("DriverId"));
        Activity home = Host.home("13800000003");
        Host.tapRow(home, "孙女士 尾号0000");
        Activity trip = Host.next();
        Host.click(trip, "取消订单");
        Activity cancel = Host.next();
        assertTrue(cancel instanceof OrderCancelActivity);
        clickLast(cancel.getWindow().getDecorView(), "取消订单");  // the button, not the title that reads the same
        // The reason is tapped before the detail is typed here; aReasonIsAskedFirst types the
        // detail first.
        Host.clickDialog("联系不上乘客");
        ((EditText) Host.dialog("确认取消").findViewById(R.id.dcrDetail)).setText("电话无人接听");
        Host.clickDialog("确认取消");
        // The cancel request finishes asynchronously, and the result dialog appearing is the sign
        // it has returned.
        Host.until(() -> Host.dialog("订单已取消") != null);
        assertEquals("99", Host.record("orders", id).getString("OrderStatus"));
        // The stored reason is the tapped reason and the typed detail joined by a full-width
        // colon: 联系不上乘客 and 电话无人接听 give 联系不上乘客：电话无人接听.
        assertEquals("联系不上乘客：电话无人接听", Host.record("orders", id).getString("CancelReason"));
        Host.clickDialog("确认");
        // Confirming the result closes both the cancel screen and the trip screen under it, and
        // the home list loses the row.
        assertTrue(cancel.isFinishing());
        assertTrue(trip.isFinishing());
        assertFalse(Host.texts(home.getWindow().getDecorView()).contains("孙女士 尾号0000"));
    }

    /** Confirming with only a detail typed asks for a reason and sends nothing; the reason tapped then goes with it. */
    @Test
    public void aReasonIsAskedFirst() throws Exception {
        Host.rest("13800000002");
        Host.login("13800000003");
        HttpRequest.getInstance().create(AppApi.class).startWork().blockingFirst();
        String id = Host.control("order/create?type=3&PassengerName=" + URLEncoder.encode("钱先生", "UTF-8"))
                .getJSONObject("data").getString("OrderId");
        Activity home = Host.home("13800000003");
        Host.tapRow(home, "钱先生 尾号0000");
        Host.click(Host.next(), "取消订单");
        clickLast(Host.next().getWindow().getDecorView(), "取消订单");
        ((EditText) Host.dialog("确认取消").findViewById(R.id.dcrDetail)).setText("电话无人接听");
        Host.clickDialog("确认取消");
        // The toast is read with no wait, so the missing reason must be caught at once, before any
        // network round trip.
        assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());
        Host.clickDialog("乘客放弃乘车");
        Host.clickDialog("确认取消");
        Host.until(() -> Host.dialog("订单已取消") != null);
        // The detail typed before the refused confirm is still in the dialog, so it is joined to
        // the reason tapped afterwards.
        assertEquals("乘客放弃乘车：电话无人接听", Host.record("orders", id).getString("CancelReason"));
    }

    /** Taps the last view in the tree (depth first, from the end) that shows this text. */
    private static boolean clickLast(View v, String text) {
        // Children are searched from last to first and before the view itself, so the deepest,
        // last match wins; on the cancel screen that is the button rather than the title.
        if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                if (clickLast(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        // contentEquals compares the characters of any CharSequence, so styled text matches as
        // well as plain strings.
        if (!(v instanceof TextView) || !text.contentEquals(((TextView) v).getText())) return false;
        v.performClick();
        // Runs the work the click posted to the main looper, so a dialog or screen it opens exists
        // when the caller looks for it.
        ShadowLooper.idleMainLooper();
        return true;
    }
}
