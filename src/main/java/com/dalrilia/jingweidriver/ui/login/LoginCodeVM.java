/*
 * Sends a login code to the number typed into alcPhone. When the server accepts, it opens
 * GetterCodeActivity with that number and finishes this screen, so back from the code screen does
 * not return here. It also links to the join-driver screen.
 */
package com.dalrilia.jingweidriver.ui.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dalrilia.jingweidriver.api.LoginApi;
import com.dalrilia.jingweidriver.base.ViewModel;
import com.dalrilia.jingweidriver.databinding.ActivityLoginCodeBinding;
import com.dalrilia.jingweidriver.http.RequestSubResult;
import com.dalrilia.jingweidriver.util.Testing;
import com.dalrilia.jingweidriver.util.ToastUtils;

public class LoginCodeVM extends ViewModel<ActivityLoginCodeBinding> {

    private LoginCodeModel codeModel;

    public LoginCodeVM(Context context, ActivityLoginCodeBinding binding) {
        super(context, binding);
        binding.setVm(this);
    }

    @Override
    protected void initialize() {
        codeModel = new LoginCodeModel();
        bind.setModel(codeModel);
    }

    public void codeLogin() {
        // The number is captured before the check and reused in the success callback as the
        // "mobile" extra that GetterCodeVM reads.
        String mobile = bind.alcPhone.getText().toString();
        if (Testing.isMobile(bind.alcPhone, "请输入完整的手机号")) {
            call(createApi(LoginApi.class).sendCode(mobile),
                    new RequestSubResult<String>(context) {
                        @Override
                        protected void onSuccess(String data) {
                            intent = new Intent(LoginCodeVM.this.context, GetterCodeActivity.class);
                            intent.putExtra("mobile", mobile);
                            startActivity(intent);
                            finish();
                        }

                        @Override
                        protected void onResultInfo(String info) {
                            // Server info text is shown as a toast only when it is not empty.
                            if (TextUtils.isEmpty(info))
                                return;
                            ToastUtils.show(info);
                        }
                    });
        }
    }

    public void joinDriver() {
        startActivity(JoinDriverActivity.class);
    }

    public void localNumber() {

    }
}
