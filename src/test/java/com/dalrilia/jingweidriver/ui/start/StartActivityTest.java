package com.dalrilia.jingweidriver.ui.start;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.dalrilia.jingweidriver.Host;
import com.dalrilia.jingweidriver.ui.login.LoginCodeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowProcess;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    @BeforeClass
    public static void server() throws Exception {
        Host.init();
    }

    @Test
    public void freshInstallReachesLogin() throws Exception {
        Activity start = Host.launch();
        Activity[] next = new Activity[1];
        Host.until(() -> (next[0] = Host.next()) != null);
        assertTrue(next[0] instanceof LoginCodeActivity);
        assertTrue(start.isFinishing());
    }

    @Test
    public void refusingEndsTheAppAndTheNextStartReachesLogin() throws Exception {
        StartActivity start = Host.start(StartActivity.class, new Intent(RuntimeEnvironment.getApplication(), StartActivity.class));
        ShadowActivity.PermissionsRequest r = shadowOf(start).getLastRequestedPermission();
        int[] denied = new int[r.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        start.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, denied);
        shadowOf(Looper.getMainLooper()).idle();
        Host.clickDialog("我拒绝");
        assertTrue(start.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));

        RuntimeEnvironment.getApplication().onCreate();  // the new process
        freshInstallReachesLogin();
    }
}
