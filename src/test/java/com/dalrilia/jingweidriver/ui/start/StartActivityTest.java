package com.dalrilia.jingweidriver.ui.start;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.dalrilia.jingweidriver.Host;
import com.dalrilia.jingweidriver.ui.login.LoginCodeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    @BeforeClass
    public static void server() throws Exception {
        Host.init();
    }

    @Test
    public void freshInstallReachesLogin() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        StartActivity start = Host.start(StartActivity.class, launch);
        Host.grant(start);
        Host.fix(29.56, 106.55);
        Activity[] next = new Activity[1];
        Host.until(() -> (next[0] = Host.next()) != null);
        assertTrue(next[0] instanceof LoginCodeActivity);
        assertTrue(start.isFinishing());
    }
}
