/*
 * Checks the welcome screen's first run. The guide's button stays hidden until the pager reaches
 * its second page. Tapping it opens login and finishes the welcome screen, and a later start of
 * the welcome screen finishes at once and leads to login.
 */
package com.dalrilia.jingweidriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dalrilia.jingweidriver.Host;
import com.dalrilia.jingweidriver.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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

        // This second start comes after the guide was tapped through above, so the two halves must
        // run in this order within the one test.
        WelcomeActivity again = Host.start(WelcomeActivity.class, new Intent());
        assertTrue(again.isFinishing());
        assertTrue(Host.next() instanceof LoginActivity);
    }
}
