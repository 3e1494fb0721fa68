/*
 * View model for the withdrawal screen. It passes the context and binding to the base ViewModel
 * and adds no behaviour of its own.
 */
package com.dalrilia.jingweidriver.ui.wallet;

import android.content.Context;

import com.dalrilia.jingweidriver.base.ViewModel;
import com.dalrilia.jingweidriver.databinding.ActivityWithdrawalBinding;

public class WithdrawVM extends ViewModel<ActivityWithdrawalBinding> {
    public WithdrawVM(Context context, ActivityWithdrawalBinding bind) {
        super(context, bind);
    }

    @Override
    protected void initialize() {

    }
}
