/*
 * Walks the settings screen reached through the home screen's "<" button and the "me" screen. A
 * manual update check must report that nothing is newer. Clearing the cache must drop a value put
 * into CacheDiskUtils. Signing out must clear the login and the saved user data and close all
 * three screens. It then restarts from StartActivity, which, once permissions and a location fix
 * are given, reaches the code login.
 */
package com.dalrilia.jingweidriver.ui.set;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.dalrilia.jingweidriver.Host;
import com.dalrilia.jingweidriver.app.UserConfig;
import com.dalrilia.jingweidriver.ui.login.LoginCodeActivity;
import com.dalrilia.jingweidriver.ui.start.StartActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @BeforeClass
    public static void server() throws Exception {
        Host.init();
    }

    /** Settings from "me": check for an update (none newer), clear the cache, sign out back to the start and login. */
    @Test
    public void updateCacheSignOut() throws Exception {
        Activity home = Host.home("13800000005");
        Host.click(home, "<");
        Activity mine = Host.next();
        Host.click(mine, "设置");
        Activity settings = Host.next();
        assertTrue(settings instanceof SettingActivity);

        Host.click(settings, "检查更新");
        // The update check answers asynchronously, so the toast is awaited.
        Host.until(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // A known key is cached first, so clearing has something to remove that can be checked.
        CacheDiskUtils.getInstance().put("home", "cached");
        Host.click(settings, "清除缓存");
        assertNull(CacheDiskUtils.getInstance().getString("home"));

        Host.click(settings, "退出登录");
        Host.clickDialog("确定");
        assertFalse(UserConfig.getInstance().isLogin());
        assertNull(RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).getString("data", null));
        assertTrue(home.isFinishing() && mine.isFinishing() && settings.isFinishing());
        Activity start = Host.next();
        assertTrue(start instanceof StartActivity);
        // Permissions are granted and a location fix is given before waiting for the start screen
        // to move on.
        Host.grant(start);
        Host.fix(29.56, 106.55);
        Activity[] next = {null};
        Host.until(() -> (next[0] = Host.next()) != null);
        assertTrue(next[0] instanceof LoginCodeActivity);
    }
}
