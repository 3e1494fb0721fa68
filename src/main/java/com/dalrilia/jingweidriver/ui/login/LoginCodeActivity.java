/*
 * Hosts the phone-number step of code login: it sets dark status-bar icons and passes null as the
 * title's back listener. Sending the code and moving on are left to LoginCodeVM.
 */
package com.dalrilia.jingweidriver.ui.login;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.base.Activity;
import com.dalrilia.jingweidriver.databinding.ActivityLoginCodeBinding;
import com.gyf.immersionbar.ImmersionBar;

public class LoginCodeActivity extends Activity<ActivityLoginCodeBinding, LoginCodeVM> {

    private static final String TAG = "LoginCodeActivity";

    @Override
    protected LoginCodeVM bindViewModel() {
        return new LoginCodeVM(this, bind);
    }

    @Override
    protected void initialize() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

        bind.alcTitleView.setBackClickListener(null);
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    @Override
    protected int createLayout() {
        return R.layout.activity_login_code;
    }
}
