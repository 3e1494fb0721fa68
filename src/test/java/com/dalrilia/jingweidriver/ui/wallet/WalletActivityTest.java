/*
 * Starts the wallet screen directly, checks that its texts include the title 钱包, and checks that
 * tapping 提现 opens WithdrawActivity.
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

@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {
    @BeforeClass
    public static void server() throws Exception {
        Host.init();
    }

    @Test
    public void withdrawOpensWithdrawScreen() throws Exception {
        // The intent carries no extras and no login is made, so the screen is shown from an empty
        // start.
        WalletActivity wallet = Host.start(WalletActivity.class, new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class));
        assertTrue(Host.texts(wallet.getWindow().getDecorView()).contains("钱包"));
        Host.click(wallet, "提现");
        assertTrue(Host.next() instanceof WithdrawActivity);
    }
}
