/*
 * Drives ModeDialog from a driver's home. Days off are picked in its seven-day list and saved,
 * then the mode switches send the driver to the express home and back again. Each check reads the
 * driver's record from the server state through driver(), and open() is called again for each
 * change. The order matters: the days saved first must still be on the record after both switches.
 */
package com.dalrilia.jingweidriver.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.dalrilia.jingweidriver.Host;
import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.ui.express.ExpressCarActivity;
import com.dalrilia.jingweidriver.ui.main.MainActivity;
import com.dalrilia.jingweidriver.util.TimeUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ModeDialogTest {
    @BeforeClass
    public static void server() throws Exception {
        Host.init();
    }

    /** Days off picked in ModeDialog go with ModeSwitchToShare; express and back open the other home each time. */
    @Test
    public void daysOffAndModeSwitch() throws Exception {
        Activity home = Host.home("13800000005");
        RecyclerView days = open(home).findViewById(R.id.dmsDayOffDateRv);
        // Rows 1 and 3 are compared below with the same indices of TimeUtils' coming-week list, as
        // formatted by day().
        assertEquals(7, days.getAdapter().getItemCount());
        days.findViewHolderForAdapterPosition(1).itemView.performClick();
        days.findViewHolderForAdapterPosition(3).itemView.performClick();
        Host.clickDialog("保存设置");
        List<String> off = List.of(day(1), day(3));
        // The days are saved in click order, so the server's list must equal both days as
        // yyyy-MM-dd strings, in that order.
        Host.until(() -> driver().getJSONArray("ShareAbsenceDays").toJavaList(String.class).equals(off));

        open(home).findViewById(R.id.dmsKcSwitch).performClick();
        Host.clickDialog("保存设置");
        // A one-element array, so the lambda given to Host.until can keep the activity it found.
        Activity[] next = {null};
        Host.until(() -> (next[0] = Host.next()) != null);
        assertTrue(next[0] instanceof ExpressCarActivity);
        assertTrue(home.isFinishing());
        // The server stores WorkMode 3 after the express switch and 1 after switching back.
        assertEquals(3, driver().getIntValue("WorkMode"));

        open(next[0]).findViewById(R.id.dmsPcSwitch).performClick();
        Host.clickDialog("保存设置");
        Host.until(() -> (next[0] = Host.next()) != null);
        assertTrue(next[0] instanceof MainActivity);
        assertEquals(1, driver().getIntValue("WorkMode"));
        assertEquals(off, driver().getJSONArray("ShareAbsenceDays").toJavaList(String.class));
    }

    /**
     * Opens the mode dialog from the given activity's entry and returns it; the assertion fails if
     * any other dialog came up last.
     */
    private static Dialog open(Activity home) {
        Host.click(home, "模式切换");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // a frame: the dialog's bindings are applied
        assertTrue(ShadowDialog.getLatestDialog() instanceof ModeDialog);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Formats the day at the given index of TimeUtils' coming-week list as yyyy-MM-dd, the form
     * the server keeps in ShareAbsenceDays.
     */
    private static String day(int fromToday) {
        return TimeUtils.formatDate(TimeUtils.getNextOneWeekTimes().get(fromToday), "yyyy-MM-dd");
    }

    /**
     * Finds driver 1005 in the server state by DriverId; the AssertionError means no such driver
     * is there.
     */
    private static JSONObject driver() throws Exception {
        for (Object d : Host.control("state").getJSONObject("data").getJSONArray("drivers")) {
            if ("1005".equals(((JSONObject) d).getString("DriverId"))) return (JSONObject) d;
        }
        throw new AssertionError();
    }
}
