/*
 * Drives phone-code login against the server prepared once per class. A ten-digit number is
 * refused. An eleven-digit one opens the code screen and finishes the login screen. A wrong code
 * is rejected, the resend unlocks after the countdown and yields a new code, and the right code
 * lands on the home screen. Codes are read back from the server's control endpoint through sms(),
 * and type() fills the six boxes.
 */
package com.dalrilia.jingweidriver.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalrilia.jingweidriver.Host;
import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.app.UserConfig;
import com.dalrilia.jingweidriver.ui.main.MainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginCodeActivityTest {
    private static final String MOBILE = "13800000001";
    /**
     * The six one-digit boxes of the code screen, in the order the code's characters are put into
     * them.
     */
    private static final int[] BOXES = {R.id.lcgN1, R.id.lcgN2, R.id.lcgN3, R.id.lcgN4, R.id.lcgN5, R.id.lcgN6};

    @BeforeClass
    public static void server() throws Exception {
        Host.init();
    }

    @Before
    public void device() {
        Host.installed();
    }

    /** Number (a short one refused), the code sent, a wrong code, the resend after the countdown, home. */
    @Test
    public void numberCodeHome() throws Exception {
        LoginCodeActivity login = Host.start(LoginCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginCodeActivity.class));
        EditText phone = login.findViewById(R.id.alcPhone);
        // Ten digits, one short of a full mobile number, so a toast must appear and no screen may
        // open.
        phone.setText("1380000000");
        Host.click(login, "获取验证码");
        assertEquals("请输入完整的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(Host.next());

        phone.setText(MOBILE);
        Host.click(login, "获取验证码");
        Activity[] next = {null};
        // The one-element array lets the lambda keep the activity it found while Host.until polls.
        Host.until(() -> (next[0] = Host.next()) != null);
        GetterCodeActivity getter = (GetterCodeActivity) next[0];
        assertTrue(login.isFinishing());
        assertTrue(Host.texts(getter.getWindow().getDecorView()).contains("+86 " + MOBILE));

        String code = sms();
        // Makes a code that is surely wrong by changing only the last digit: a 9 becomes 0 and any
        // other digit becomes 9, e.g. 123456 turns into 123459.
        type(getter, code.substring(0, 5) + (code.charAt(5) == '9' ? '0' : '9'));
        Host.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserConfig.getInstance().isLogin());
        // Six delete key presses on the last box, one per digit, before the resend and the correct
        // code.
        for (int i = 0; i < 6; i++) {
            getter.findViewById(R.id.lcgN6).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        }

        // The resend label is found by position: the second child of the parent of the lcgAid3
        // view.
        TextView resend = (TextView) ((ViewGroup) getter.findViewById(R.id.lcgAid3).getParent()).getChildAt(1);
        assertTrue(resend.getText().toString().matches("\\d+s"));
        // Advancing the main looper 61 seconds runs the whole countdown, after which the label
        // must show the resend text again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取", resend.getText().toString());
        Host.click(getter, "重新获取");
        Host.until(() -> resend.getText().toString().matches("\\d+s"));
        assertFalse(resend.isEnabled());
        // The resend must make the server issue a new code, different from the rejected one.
        assertFalse(sms().equals(code));

        type(getter, sms());
        Host.until(() -> (next[0] = Host.next()) != null);
        assertTrue(next[0] instanceof MainActivity);
        // The token stored at login must equal the one the server keeps in its sessions map under
        // this user's id.
        assertEquals(UserConfig.getToken(), Host.control("state").getJSONObject("data")
                .getJSONObject("sessions").getString(UserConfig.getUid()));
    }

    /**
     * Asks the server's control endpoint for the code last sent to the test number.
     */
    private static String sms() throws Exception {
        return Host.control("sms?mobile=" + MOBILE).getJSONObject("data").getString("code");
    }

    /**
     * Puts character i of the code into box i for the first six characters, then idles the main
     * looper so work posted by the edits runs. The code must have at least six characters.
     */
    private static void type(Activity a, String code) {
        for (int i = 0; i < 6; i++) ((EditText) a.findViewById(BOXES[i])).setText(code.substring(i, i + 1));
        ShadowLooper.idleMainLooper();
    }
}
