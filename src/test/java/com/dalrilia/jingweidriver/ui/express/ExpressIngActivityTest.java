/*
 * Starts the express in-progress screen under Robolectric. It checks that the map slot holds a map
 * view. It then checks that tapping the cancel-order text launches the order-cancel screen.
 * Host.init runs once for the class, before the activity is started.
 */
package com.dalrilia.jingweidriver.ui.express;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.amap.api.maps.MapView;
import com.dalrilia.jingweidriver.Host;
import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.ui.ordering.OrderCancelActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExpressIngActivityTest {
    @BeforeClass
    public static void server() throws Exception {
        Host.init();
    }

    @Test
    public void showsMapAndMenuOpensCancel() {
        ExpressIngActivity ing = Host.start(ExpressIngActivity.class, new Intent(RuntimeEnvironment.getApplication(), ExpressIngActivity.class));
        assertTrue(ing.findViewById(R.id.eiMapView) instanceof MapView);
        Host.click(ing, "取消订单");
        // Robolectric records started activities instead of running them, so the cancel screen is
        // read back from the application's queue of started intents.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderCancelActivity.class.getName(), next.getComponent().getClassName());
    }
}
