/*
 * Checks sign-in on the login screen. A correct password opens home and saves the session key in
 * the "user" preferences, so a second login screen closes at once with a welcome toast. A wrong
 * password keeps the screen open with the server's message and saves no key. signIn starts a fresh
 * login screen, fills mobile and password and taps sign-in without waiting; callers wait for the
 * outcome.
 */
package com.dalrilia.jingweidriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dalrilia.jingweidriver.Host;
import com.dalrilia.jingweidriver.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @BeforeClass
    public static void server() throws Exception {
        Host.init();
    }

    private static LoginActivity signIn(String mobile, String password) {
        LoginActivity login = Host.start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.login_user)).setText(mobile);
        ((EditText) login.findViewById(R.id.login_pass)).setText(password);
        Host.click(login, "登录");
        return login;
    }

    private static String savedKey() {
        // Reads login_key from the private "user" preferences; null means no key was saved.
        return RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).getString("login_key", null);
    }

    @Test
    public void signsInWithPasswordAndNextTimeWithTheSavedKey() throws Exception {
        LoginActivity login = signIn("13700000001", "123456");
        Host.until(login::isFinishing);
        assertTrue(Host.next() instanceof HomeActivity);
        // The saved key must equal the session the control state records for driver 501.
        assertEquals(Host.control("old/state").getJSONObject("data").getJSONObject("sessions").getString("501"), savedKey());

        LoginActivity again = Host.start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        // With a key saved, the login screen finishes during start, with no input.
        assertTrue(again.isFinishing());
        assertEquals("欢迎回来", OldDriver.toast());
        HomeActivity home = (HomeActivity) Host.next();
        Host.until(() -> ((TextView) home.findViewById(R.id.home_dr_user)).getText().toString().equals("赵师傅"));
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersWord() throws Exception {
        LoginActivity login = signIn("13700000001", "654321");
        Host.until(() -> "密码错误".equals(OldDriver.toast()));
        assertFalse(login.isFinishing());
        // A refused sign-in leaves no key.
        assertNull(savedKey());
    }
}
