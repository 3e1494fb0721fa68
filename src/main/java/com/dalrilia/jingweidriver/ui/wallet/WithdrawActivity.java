/*
 * Withdrawal screen opened from WalletVM.withdraw. It hands the base Activity the
 * activity_withdrawal layout and a WithdrawVM built from this activity and its binding, and does
 * nothing in its own initialize step.
 */
package com.dalrilia.jingweidriver.ui.wallet;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.base.Activity;
import com.dalrilia.jingweidriver.databinding.ActivityWithdrawalBinding;

/**
 * 提现
 */
public class WithdrawActivity extends Activity<ActivityWithdrawalBinding,WithdrawVM>{
    @Override
    protected WithdrawVM bindViewModel() {
        return new WithdrawVM(this,bind);
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_withdrawal;
    }

    @Override
    protected void initialize() {

    }
}
