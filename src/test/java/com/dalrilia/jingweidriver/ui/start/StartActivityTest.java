/*
 * Checks the start screen's paths to the code login. The cases are a plain launch, refusing the
 * whole permission request, refusing only storage, a request answered with empty arrays, and a
 * version service answer that is not an integer. Permission answers are fed by calling
 * onRequestPermissionsResult directly with the request Robolectric recorded. The main looper is
 * then run, so the screen's reaction is visible. Two tests reuse freshInstallReachesLogin as their
 * second half.
 */
package com.dalrilia.jingweidriver.ui.start;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;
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
        // The start screen moves on asynchronously, so the test waits until any new activity has
        // been started.
        Host.until(() -> (next[0] = Host.next()) != null);
        assertTrue(next[0] instanceof LoginCodeActivity);
        assertTrue(start.isFinishing());
    }

    @Test
    public void refusingEndsTheAppAndTheNextStartReachesLogin() throws Exception {
        StartActivity start = Host.start(StartActivity.class, new Intent(RuntimeEnvironment.getApplication(), StartActivity.class));
        ShadowActivity.PermissionsRequest r = shadowOf(start).getLastRequestedPermission();
        // Every requested permission is answered as denied.
        int[] denied = new int[r.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        start.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, denied);
        shadowOf(Looper.getMainLooper()).idle();
        Host.clickDialog("我拒绝");
        assertTrue(start.isFinishing());
        // Refusing ends the process, which Robolectric records for the current pid instead of
        // killing it.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));

        RuntimeEnvironment.getApplication().onCreate();  // the new process
        freshInstallReachesLogin();
    }

    @Test
    public void refusingOnlyWriteStorageNamesStorage() throws Exception {
        StartActivity start = Host.start(StartActivity.class, new Intent(RuntimeEnvironment.getApplication(), StartActivity.class));
        ShadowActivity.PermissionsRequest r = shadowOf(start).getLastRequestedPermission();
        // The other entries stay 0, which is PERMISSION_GRANTED, so only write storage is refused.
        int[] results = new int[r.requestedPermissions.length];
        results[Arrays.asList(r.requestedPermissions).indexOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)] = PackageManager.PERMISSION_DENIED;
        start.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));  // a frame: the dialog's bindings are applied
        // The refusal dialog names only 存储, one name per line after its heading.
        assertTrue(Host.texts(Host.dialog("我拒绝").getWindow().getDecorView()).contains("经纬出行需要您开启以下权限\n存储\n"));
    }

    /** An interrupted request (empty arrays) is no grant: the start waits for the user's answer. */
    @Test
    public void interruptedRequestIsNoGrant() throws Exception {
        StartActivity start = Host.start(StartActivity.class, new Intent(RuntimeEnvironment.getApplication(), StartActivity.class));
        // The request code is the one actually requested, so only the empty arrays differ from a
        // real answer.
        start.onRequestPermissionsResult(shadowOf(start).getLastRequestedPermission().requestCode, new String[0], new int[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        // After the empty answer, a real grant still moves the start on to login.
        Host.grant(start);
        Host.fix(29.56, 106.55);
        Activity[] next = new Activity[1];
        Host.until(() -> (next[0] = Host.next()) != null);
        assertTrue(next[0] instanceof LoginCodeActivity);
    }

    /** The version service gives a version that is no build number: the start goes on to login. */
    @Test
    public void unreadableVersionGoesOnToLogin() throws Exception {
        // With version 1.2, Integer.parseInt in the update check throws, and the check then shows
        // nothing.
        Host.control("version?version=1.2");
        try {
            freshInstallReachesLogin();
        } finally {
            // Restores an integer version so later tests in the class, which share this service,
            // see the usual answer.
            Host.control("version?version=1");
        }
    }
}
