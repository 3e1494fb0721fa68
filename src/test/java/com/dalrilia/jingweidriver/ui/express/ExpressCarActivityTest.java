/*
 * Tests the express home and the start flow: a kept session restored at launch, a taxi-mode
 * account turned away with a tip, and a failed refresh that must stop. driver() reads a driver's
 * record from the server state, so ids the app holds in UserConfig can be compared with it. The
 * first test sets UserConfig's static config field to null by reflection, so the launch has to
 * load the session again instead of reusing the one in memory.
 */
package com.dalrilia.jingweidriver.ui.express;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.dalrilia.jingweidriver.Host;
import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.app.UserConfig;
import com.dalrilia.jingweidriver.dialog.TipDialog;
import com.dalrilia.jingweidriver.ui.login.LoginCodeActivity;
import com.dalrilia.jingweidriver.ui.start.PushActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ExpressCarActivityTest {
    @BeforeClass
    public static void server() throws Exception {
        Host.init();
    }

    /** A kept session is restored at start and opens the express home; the track is started and bound, the push alias set. */
    @Test
    public void sessionRestoredAtStart() throws Exception {
        Host.login("13800000003");
        Field config = UserConfig.class.getDeclaredField("config");
        config.setAccessible(true);
        // config is a static field, hence the null target object.
        config.set(null, null);

        Host.launch();
        Activity[] home = {null};
        // Holds the screen the launch opens, so the lambda can set it.
        Host.until(() -> (home[0] = Host.next()) != null);
        assertTrue(home[0] instanceof ExpressCarActivity);
        assertTrue(Host.texts(home[0].getWindow().getDecorView()).contains("92"));

        // Until the app has started and bound its track, the server keeps TerminalId at 0.
        Host.until(() -> !"0".equals(driver("1003").getString("TerminalId")));
        JSONObject d = driver("1003");
        assertEquals(UserConfig.getInstance().getTerminalId(), d.getLongValue("TerminalId"));
        assertEquals(UserConfig.getInstance().getTrackId(), d.getLongValue("TrackId"));
        // A track id of zero would mean no track was made.
        assertNotEquals(0, d.getLongValue("TrackId"));
        // A true result means a notice to the driver's alias was delivered, which needs the alias
        // to have been set at start.
        assertTrue(PushServiceFactory.getCloudPushService().deliverNotice("d1003", PushActivity.class.getName(),
                "", "", Collections.singletonMap("m_type", "991")));
    }

    /** A work mode the app does not serve (taxi): the "not opened" tip, then the login page. */
    @Test
    public void otherModeTip() throws Exception {
        Host.login("13800000004");
        Host.launch();
        Host.until(() -> ShadowDialog.getLatestDialog() instanceof TipDialog);
        // The tip's first text names the taxi service as not yet opened.
        assertTrue(Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).get(0).startsWith("暂未开通“出租车”服务"));
        Host.clickDialog("确认");
        assertTrue(Host.next() instanceof LoginCodeActivity);
    }

    /** A pull to refresh that fails stops the header, so the home can be pulled again. */
    @Test
    public void failedRefreshStops() throws Exception {
        Activity home = Host.home("13800000002");
        Host.settle();
        SmartRefreshLayout refresh = home.findViewById(R.id.expRefresh);
        // From here on, the server fails the home data call that the refresh makes.
        Host.control("fail?api=Driver_Home/Base");
        Host.drag(refresh, 400);
        Host.until(() -> "服务暂不可用".equals(ShadowToast.getTextOfLatestToast()));
        // The header stopped refreshing after the failure, so another pull can start.
        assertFalse(refresh.isRefreshing());
    }

    /**
     * Finds the driver by DriverId in the server state; the AssertionError carries the id that was
     * not found.
     */
    private static JSONObject driver(String id) throws Exception {
        for (Object d : Host.control("state").getJSONObject("data").getJSONArray("drivers")) {
            if (id.equals(((JSONObject) d).getString("DriverId"))) return (JSONObject) d;
        }
        throw new AssertionError(id);
    }
}
