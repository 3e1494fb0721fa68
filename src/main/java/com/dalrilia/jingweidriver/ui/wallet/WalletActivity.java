/*
 * Wallet screen: it hands the base Activity the activity_wallet layout and a WalletVM built from
 * this activity and the generated binding, then attaches a click listener to the title view's
 * menu.
 */
package com.dalrilia.jingweidriver.ui.wallet;

import android.view.View;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.base.Activity;
import com.dalrilia.jingweidriver.databinding.ActivityWalletBinding;

/**
 * 钱包
 */
public class WalletActivity extends Activity<ActivityWalletBinding,WalletVM>{
    @Override
    protected WalletVM bindViewModel() {
        return new WalletVM(this,bind);
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void initialize() {
        bind.walletTitleView.setMenuClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
