/*
 * Checks that sharing an invitation falls back to the system share sheet when WeChat is absent.
 * The seed driver opens the recommend screen from home and waits for the reward text. He taps
 * share, and the test reads the chooser intent the application started and the plain-text message
 * inside it.
 */
package com.dalrilia.jingweidriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dalrilia.jingweidriver.Host;
import com.dalrilia.jingweidriver.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecommendedActivityTest {
    @BeforeClass
    public static void server() throws Exception {
        Host.init();
    }

    @Test
    public void shareWithoutWeChatOffersTheSystemSheet() throws Exception {
        OldDriver.home("13700000001").findViewById(R.id.home_dr_tj).performClick();
        Activity recommended = Host.next();
        TextView prize = recommended.findViewById(R.id.tj_money);
        // Waiting for the reward text means the screen's data has loaded before share is tapped.
        Host.until(() -> prize.getText().toString().equals("您将获得50.00元奖励"));
        Host.click(recommended, "分享给微信好友");
        assertNotNull(Host.dialog("正在打开微信..."));
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The shared text ends with the recommend page address built from the jingwei.server
        // system property, so the expectation follows whatever server the build points at.
        assertEquals("邀请好友成为司机\n好友通过您的邀请码注册并完成首单，您可获得奖励。\n" + System.getProperty("jingwei.server") + "old/page/recommend",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
