/*
 * Screen where the user enters the SMS code for the number passed in; it only sets dark status-bar
 * icons, and GetterCodeVM handles the countdown and login.
 */
package com.dalrilia.jingweidriver.ui.login;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.base.Activity;
import com.dalrilia.jingweidriver.databinding.ActivityCodeGetterBinding;
import com.gyf.immersionbar.ImmersionBar;

public class GetterCodeActivity extends Activity<ActivityCodeGetterBinding, GetterCodeVM> {

    private static final String TAG = "GetterCodeActivity";

    @Override
    protected GetterCodeVM bindViewModel() {
        return new GetterCodeVM(this, bind);
    }

    @Override
    protected void initialize() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_code_getter;
    }
}
