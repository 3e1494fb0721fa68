/*
 * Walks through a password reset under Robolectric. It starts on the login screen, goes to the
 * reset screen, takes the SMS code from Host.control, sets a new password and signs in with it.
 * Host starts screens, clicks by visible text and waits until a condition holds. OldDriver reads
 * the last toast and the stored driver record. Driver 504 is still under review, so the sign-in
 * ends at a notice dialog and leaves no session.
 */
package com.dalrilia.jingweidriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.dalrilia.jingweidriver.Host;
import com.dalrilia.jingweidriver.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ForgetActivityTest {
    @BeforeClass
    public static void server() throws Exception {
        Host.init();
    }

    /**
     * Replaces the text of the EditText with this id; a view of another type fails with
     * ClassCastException.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The driver not yet reviewed resets his password by SMS code, signs in with it and is told to wait. */
    @Test
    public void resetsPasswordBySmsCodeThenSignsInToTheReviewNotice() throws Exception {
        LoginActivity login = Host.start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        Host.click(login, "忘记密码");
        ForgetActivity forget = (ForgetActivity) Host.next();
        type(forget, R.id.wj_phone, "13700000004");
        Host.click(forget, "获取验证码");
        // The code is read only after the sent toast appears, so the control query sees the code
        // this click asked for.
        Host.until(() -> "验证码已发送".equals(OldDriver.toast()));
        type(forget, R.id.wj_number, Host.control("sms?mobile=13700000004").getJSONObject("data").getString("code"));
        type(forget, R.id.wj_pass1, "654321");
        type(forget, R.id.wj_pass2, "654321");
        Host.click(forget, "确认修改");
        Host.until(forget::isFinishing);
        assertEquals("密码已重置，请登录", OldDriver.toast());
        // The stored password must equal LoginActivity.SHA1 of the new password, not the plain
        // text.
        assertEquals(login.SHA1("654321"), OldDriver.driver("504").getString("password"));

        type(login, R.id.login_user, "13700000004");
        type(login, R.id.login_pass, "654321");
        Host.click(login, "登录");
        Host.until(() -> Host.dialog("您的账号正在审核中，请耐心等待") != null);
        Host.clickDialog("我知道了");
        assertNull(Host.dialog("您的账号正在审核中，请耐心等待"));
        // Dismissing the review notice keeps the login screen open, and no session is recorded for
        // 504.
        assertFalse(login.isFinishing());
        assertNull(Host.control("old/state").getJSONObject("data").getJSONObject("sessions").getString("504"));
    }
}
