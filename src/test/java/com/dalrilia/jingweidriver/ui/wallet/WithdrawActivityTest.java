/*
 * Starts the withdraw screen directly with an empty intent and checks that one of its shown texts
 * is 提现.
 */
package com.dalrilia.jingweidriver.ui.wallet;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dalrilia.jingweidriver.Host;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest {
    @BeforeClass
    public static void server() throws Exception {
        Host.init();
    }

    @Test
    public void showsWithdrawPage() {
        WithdrawActivity withdraw = Host.start(WithdrawActivity.class, new Intent(RuntimeEnvironment.getApplication(), WithdrawActivity.class));
        List<String> texts = Host.texts(withdraw.getWindow().getDecorView());
        // The collected texts serve as the failure message, so a failed run shows what the screen
        // displayed.
        assertTrue(texts.toString(), texts.contains("提现"));
    }
}
