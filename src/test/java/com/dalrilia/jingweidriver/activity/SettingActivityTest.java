/*
 * Walks a logged-in seed driver through the settings screen. The about and terms pages load their
 * server addresses in a WebView. The service page copies its address to the clipboard, and the
 * password is changed and then set back. The update check reports the latest version, and signing
 * out returns to login with the user preferences emptied. Two smaller tests cover an empty
 * password field and a settings fetch that fails.
 */
package com.dalrilia.jingweidriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalrilia.jingweidriver.Host;
import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.app.YActivity;
import com.dalrilia.jingweidriver.date.Data;
import com.dalrilia.jingweidriver.date.Url;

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

    @Test
    public void passwordPagesServiceUpdateAndSignOut() throws Exception {
        Activity home = OldDriver.home("13700000001");
        home.findViewById(R.id.home_dr_sz).performClick();
        Activity setting = Host.next();
        // Settings load behind a "正在加载..." dialog, so nothing is tapped until it closes.
        Host.until(() -> Host.dialog("正在加载...") == null);
        String server = System.getProperty("jingwei.server");
        // Each pair is a row's label and the address its page must load. The label must also
        // appear as the web screen's title.
        String[][] pages = {{"关于我们", server + "old/page/about"}, {"服务条款", server + "old/page/provision"}};
        for (String[] page : pages) {
            Host.click(setting, page[0]);
            Activity web = Host.next();
            assertEquals(page[0], ((TextView) web.findViewById(R.id.web_title)).getText().toString());
            assertEquals(page[1], shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        }

        Host.click(setting, "联系客服");
        Activity service = Host.next();
        Host.until(() -> Host.texts(service.getWindow().getDecorView()).contains("023-60000000"));
        Host.click(service, "service@example.com");
        assertEquals("已复制内容到剪切板", ShadowToast.getTextOfLatestToast());
        assertEquals("service@example.com", ((ClipboardManager) service.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());

        Host.click(setting, "修改密码");
        Activity password = Host.next();
        try {
            change(password, "123456", "654321");
            assertEquals("密码已修改", OldDriver.toast());
            assertEquals(((YActivity) password).SHA1("654321"), OldDriver.driver("501").getString("password"));
            // After the change, the server's session for driver 501 must equal the Data.login_key
            // the app now holds, so the app took the key the server issued.
            assertEquals(Data.login_key, Host.control("old/state").getJSONObject("data").getJSONObject("sessions").getString("501"));
        } finally {
            // The password goes back to 123456 even if an assertion fails, because OldDriver.home
            // logs every seed driver in with that password.
            change(password, "654321", "123456");
        }

        Host.click(setting, "版本更新");
        Host.until(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        Host.click(setting, "退出账号");
        assertTrue(Host.next() instanceof LoginActivity);
        assertTrue(setting.isFinishing() && home.isFinishing());
        // Signing out must leave the "user" preferences file with no entries at all.
        assertTrue(setting.getSharedPreferences("user", Context.MODE_PRIVATE).getAll().isEmpty());
    }

    @Test
    public void emptyPasswordFieldIsNamed() throws Exception {
        Activity password = Host.start(ChangePasswoord.class, new Intent(RuntimeEnvironment.getApplication(), ChangePasswoord.class));
        Host.click(password, "确认修改");
        assertEquals("请输入原密码", OldDriver.toast());
    }

    @Test
    public void pagesThatCannotBeFetchedAreToldOf() throws Exception {
        String served = Url.Mine;
        // Url.Mine is static. Pointing it at port 1 makes the fetch fail, and finally restores it
        // for later tests.
        Url.Mine = "http://127.0.0.1:1/old/mine";  // no server answers there
        try {
            Host.start(SettingActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
            Host.until(() -> Host.dialog("正在加载...") == null);
            assertEquals("发生错误了！", OldDriver.toast());
        } finally {
            Url.Mine = served;
        }
    }

    private static void change(Activity screen, String old, String renewed) throws Exception {
        ((TextView) screen.findViewById(R.id.pass_pass1)).setText(old);
        ((TextView) screen.findViewById(R.id.pass_pass2)).setText(renewed);
        ((TextView) screen.findViewById(R.id.pass_pass3)).setText(renewed);
        // Keeping the key from before the tap makes the wait need both the dialog closed and a new
        // Data.login_key. The dialog closing alone does not end it.
        String before = Data.login_key;
        Host.click(screen, "确认修改");
        Host.until(() -> Host.dialog("正在加载...") == null && !before.equals(Data.login_key));
    }
}
