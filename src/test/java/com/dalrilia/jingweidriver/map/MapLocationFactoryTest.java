/*
 * Checks that location fixes update AppConfig at once, while reports of the logged-in driver's
 * position to the server are held to one a minute. position() reads driver 1005's Position from
 * the server state, or an empty object when none is there yet. The test first waits for the report
 * made after login. A fix within that minute must then not be sent, and one after it must.
 */
package com.dalrilia.jingweidriver.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.dalrilia.jingweidriver.Host;
import com.dalrilia.jingweidriver.app.AppConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapLocationFactoryTest {
    @BeforeClass
    public static void server() throws Exception {
        Host.init();
    }

    /**
     * J26 and its gate: each fix updates AppConfig; the logged-in driver's position reaches the stand-in, not
     * again within the minute (the app's clock is the host's, so the test waits that minute out).
     */
    @Test
    public void fixesReportedOnceAMinute() throws Exception {
        Host.home("13800000005");
        // Waits until the report sent after login matches the latitude the app holds.
        Host.until(() -> position().getLongValue("poi_latitude") == AppConfig.latLong);
        long reported = System.currentTimeMillis();
        Host.fix(29.625, 106.5);
        // Degrees are kept as millionths: 29.625 becomes 29625000.
        assertEquals(29625000L, AppConfig.latLong);
        assertEquals(106500000L, AppConfig.lngLong);
        // Half a second plus idling gives any early report time to reach the server, so its
        // absence is meaningful.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals(29625000L, position().getLongValue("poi_latitude"));

        // Sleeps until 61.5 s after the first report was seen, which is past the one-minute gate.
        Thread.sleep(reported + 61500 - System.currentTimeMillis());
        Host.fix(29.75, 106.25);
        Host.until(() -> position().getLongValue("poi_latitude") == 29750000L);
        assertEquals(106250000L, position().getLongValue("poi_longitude"));
        assertEquals("4", position().getString("biz_status"));
    }

    private static JSONObject position() throws Exception {
        for (Object d : Host.control("state").getJSONObject("data").getJSONArray("drivers")) {
            if ("1005".equals(((JSONObject) d).getString("DriverId"))) {
                JSONObject p = ((JSONObject) d).getJSONObject("Position");
                return p == null ? new JSONObject() : p;
            }
        }
        throw new AssertionError();
    }
}
