/*
 * View model for the wallet screen. The constructor sets this object as the binding's vm variable,
 * and withdraw opens WithdrawActivity through the inherited startActivity.
 */
package com.dalrilia.jingweidriver.ui.wallet;

import android.content.Context;

import com.dalrilia.jingweidriver.base.ViewModel;
import com.dalrilia.jingweidriver.databinding.ActivityWalletBinding;

public class WalletVM extends ViewModel<ActivityWalletBinding> {
    public WalletVM(Context context, ActivityWalletBinding bind) {
        super(context, bind);
        bind.setVm(this);
    }

    @Override
    protected void initialize() {

    }

    /**
     * 提现
     */
    public void withdraw(){
        //跳转到提现模块
        startActivity(WithdrawActivity.class);
    }
}
