/*
 * Checks the update offer shown as NewVersionDialog in four cases. At launch a newer version is
 * offered and its "later" choice is remembered in the versionUpdate preferences. "Update now"
 * downloads the file and asks to install it. A forced update cannot be put off, and a manual check
 * from settings offers it again. version() sets what the server advertises, and start() launches
 * the app and waits for the dialog to show. Each test begins with a cleared preference store and
 * ends with the server back at version 1 and AppConfig.UPDATING cleared, so no offer or flag
 * carries over to the next test.
 */
package com.dalrilia.jingweidriver.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.SPUtils;
import com.dalrilia.jingweidriver.Host;
import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.app.AppConfig;
import com.dalrilia.jingweidriver.ui.login.LoginCodeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class NewVersionDialogTest {
    @BeforeClass
    public static void server() throws Exception {
        Host.init();
    }

    @Before
    public void device() {
        Host.installed();
        SPUtils.getInstance("versionUpdate").clear();  // utilcode keeps its preferences object from one test app to the next
    }

    @After
    public void firstVersion() throws Exception {
        // Back to version 1, so the next test sees no newer version until it calls version().
        version("1", "首个版本");
        // The forced test leaves this flag set while its dialog stays open.
        AppConfig.UPDATING = false;
        SPUtils.getInstance("versionUpdate").clear();
    }

    /** A newer version is offered at start; "later" goes on to login and is remembered, until a still newer one. */
    @Test
    public void laterIsRemembered() throws Exception {
        version("2", "修复已知问题");
        Dialog dialog = start();
        // version("2") advertises the short name 1.1, which the dialog shows with a v prefix next
        // to the changelog.
        assertTrue(Host.texts(dialog.getWindow().getDecorView()).containsAll(java.util.List.of("v1.1", "修复已知问题")));
        Host.clickDialog("稍后再说");
        // What is remembered is the version code, not the short name, so only a higher code is
        // offered again.
        assertEquals("2", SPUtils.getInstance("versionUpdate").getString("isLater"));
        assertTrue(Host.next() instanceof LoginCodeActivity);

        // Forgets earlier dialogs, so the check below sees only what the relaunch shows.
        ShadowDialog.reset();
        Host.launch();
        Host.until(() -> Host.next() instanceof LoginCodeActivity);
        assertFalse(ShadowDialog.getLatestDialog() instanceof NewVersionDialog);

        version("3", "新功能");
        // start() waits for a showing NewVersionDialog, so this line is the check that version 3
        // is offered despite the earlier "later".
        start();
    }

    /** "Update now" downloads the stand-in's file through Aria and asks to install it through the FileProvider. */
    @Test
    public void downloadAndInstall() throws Exception {
        version("2", "修复已知问题");
        start().findViewById(R.id.nvImmediately).performClick();
        // Holds the install intent that the polling lambda finds.
        Intent[] install = {null};
        Host.until(() -> {
            Intent i;  // screens started before (the permission request) are passed over
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (Intent.ACTION_VIEW.equals(i.getAction())) install[0] = i;
            }
            return install[0] != null;
        });
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The file name carries the short name: 1.1 for version 2.
        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "JwDriver1.1.apk");
        // The intent's data must be the content URI that the FileProvider with this authority
        // gives for the downloaded file.
        assertEquals(FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), "com.dalrilia.jingweidriver.driver", apk),
                install[0].getData());
        // The downloaded bytes, read as UTF-8, must be what the server serves for this version.
        assertEquals("stand-in apk 司机端 v1.1 build 2", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    /** A forced update ("强制更新" in the changelog) has no "later" and cannot be dismissed with back. */
    @Test
    public void forcedUpdate() throws Exception {
        version("2", "强制更新：安全修复");
        Dialog dialog = start();
        // With the "later" button gone, updating is the only choice left.
        assertEquals(View.GONE, dialog.findViewById(R.id.nvLater).getVisibility());
        // The dialog shows the changelog with its leading marker removed.
        assertTrue(Host.texts(dialog.getWindow().getDecorView()).contains("：安全修复"));
        dialog.onBackPressed();
        // Lets any dismissal posted by the back press run before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing() && AppConfig.UPDATING);
    }

    /** From settings: a version put off is offered again on a manual check, and "later" there only closes the dialog. */
    @Test
    public void fromSettings() throws Exception {
        version("2", "修复已知问题");
        // Marks version 2 as put off, as a "later" at launch would have done.
        SPUtils.getInstance("versionUpdate").put("isLater", "2");
        Activity home = Host.home("13800000005");
        Host.click(home, "<");
        Host.click(Host.next(), "设置");
        Activity settings = Host.next();
        Host.click(settings, "检查更新");
        Host.until(() -> ShadowDialog.getLatestDialog() instanceof NewVersionDialog && ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));  // a frame
        Host.clickDialog("稍后再说");
        // The dialog closed, the settings screen stayed open and no update is flagged.
        assertFalse(ShadowDialog.getLatestDialog().isShowing() || settings.isFinishing() || AppConfig.UPDATING);
        // Choosing "later" here started no new screen.
        assertEquals(null, Host.next());
    }

    /**
     * Sets the advertised version code, a short name of 1.(code − 1) and the URL-encoded
     * changelog; for example, code 3 gives short name 1.2.
     */
    private static void version(String version, String changelog) throws Exception {
        Host.control("version?version=" + version + "&versionShort=1." + (Integer.parseInt(version) - 1)
                + "&changelog=" + URLEncoder.encode(changelog, "UTF-8"));
    }

    /**
     * Launches the app, waits until the update dialog is showing, lets one frame pass so its views
     * are bound, and returns the dialog.
     */
    private static Dialog start() throws Exception {
        Host.launch();
        Host.until(() -> ShadowDialog.getLatestDialog() instanceof NewVersionDialog && ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));  // a frame
        return ShadowDialog.getLatestDialog();
    }
}
