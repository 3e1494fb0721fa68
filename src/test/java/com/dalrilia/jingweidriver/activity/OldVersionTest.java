package com.dalrilia.jingweidriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dalrilia.jingweidriver.Host;
import com.dalrilia.jingweidriver.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OldVersionTest {
    @BeforeClass
    public static void server() throws Exception {
        Host.init();
    }

    @Test
    public void welcomeGuidesOnceThenLeadsToLogin() throws Exception {
        WelcomeActivity welcome = Host.start(WelcomeActivity.class, new Intent());
        View button = welcome.findViewById(R.id.wel_button);
        assertEquals(View.GONE, button.getVisibility());
        ((ViewPager) welcome.findViewById(R.id.wel_pager)).setCurrentItem(1);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        assertTrue(Host.next() instanceof LoginActivity);
        assertTrue(welcome.isFinishing());

        WelcomeActivity again = Host.start(WelcomeActivity.class, new Intent());
        assertTrue(again.isFinishing());
        assertTrue(Host.next() instanceof LoginActivity);
    }

    @Test
    public void screenOfEachPartShowsItsViews() throws Exception {
        Class<?>[] screens = {HomeActivity.class, MyTripsActivity.class, MyPurseActivity.class,
                SettingActivity.class, FindActivity.class};
        int[] views = {R.id.home_button, R.id.trips_list, R.id.purse_money, R.id.set_quit, R.id.find_fqa};
        for (int i = 0; i < screens.length; i++) {
            @SuppressWarnings("unchecked")
            Activity screen = Host.start((Class<Activity>) screens[i], new Intent(RuntimeEnvironment.getApplication(), screens[i]));
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(screen.isFinishing());
            assertTrue(screen.findViewById(views[i]).isShown());
        }
    }
}
