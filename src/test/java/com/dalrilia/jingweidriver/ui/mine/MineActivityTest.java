/*
 * Opens the "me" screen from the home title. It checks the screen shows the driver's name, plate,
 * completed-order count, income and days since joining. The count and income are recomputed from
 * the server's orders, so the expected texts follow the data.
 */
package com.dalrilia.jingweidriver.ui.mine;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.dalrilia.jingweidriver.Host;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MineActivityTest {
    @BeforeClass
    public static void server() throws Exception {
        Host.init();
    }

    /** The home's title opens "me", showing Driver_Mine/BaseInfo: name, plate, days since joining, orders done, income. */
    @Test
    public void profileAndTotals() throws Exception {
        Activity home = Host.home("13800000001");
        Host.click(home, "<");
        Activity mine = Host.next();
        assertTrue(mine instanceof MineActivity);
        int done = 0;
        // Scale 2 makes the sum print with two decimals, e.g. 0.00 when no order counts, as the
        // screen shows it.
        BigDecimal income = BigDecimal.ZERO.setScale(2);
        for (Object o : Host.control("state").getJSONObject("data").getJSONArray("orders")) {
            JSONObject order = (JSONObject) o;
            // Only orders of driver 1001 with status 11 count as done; each adds its FactPrice to
            // the income.
            if ("1001".equals(order.getString("DriverId")) && "11".equals(order.getString("OrderStatus"))) {
                done++;
                income = income.add(new BigDecimal(order.getString("FactPrice")));
            }
        }
        // The days since joining are counted up to today, so this expected text changes from day
        // to day.
        List<String> expected = List.of("张建国", "渝A12345", String.valueOf(done), income.toString(),
                String.valueOf(ChronoUnit.DAYS.between(LocalDate.parse("2023-03-15"), LocalDate.now())));
        Host.until(() -> Host.texts(mine.getWindow().getDecorView()).containsAll(expected));
    }
}
