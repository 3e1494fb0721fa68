/*
 * Handles the code-entry step of login: it reads the mobile number from the intent, starts a
 * 60-second resend countdown, and logs in once the six input boxes give a code that Testing.length
 * accepts for 6. The request carries the number, the code and device identifiers; on success the
 * user is stored in UserConfig and the app goes home. reacquireCode asks for a new code and, only
 * when that succeeds, restarts the countdown.
 */
package com.dalrilia.jingweidriver.ui.login;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.dalrilia.jingweidriver.api.LoginApi;
import com.dalrilia.jingweidriver.app.AppConfig;
import com.dalrilia.jingweidriver.app.AppFactory;
import com.dalrilia.jingweidriver.app.UserConfig;
import com.dalrilia.jingweidriver.base.ViewModel;
import com.dalrilia.jingweidriver.bean.LoginUser;
import com.dalrilia.jingweidriver.databinding.ActivityCodeGetterBinding;
import com.dalrilia.jingweidriver.http.LoadingDialog;
import com.dalrilia.jingweidriver.http.RequestSubResult;
import com.dalrilia.jingweidriver.manage.CodeEditManager;
import com.dalrilia.jingweidriver.util.Testing;
import com.dalrilia.jingweidriver.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class GetterCodeVM extends ViewModel<ActivityCodeGetterBinding> {

    public ObservableField<String> phoneNumber = new ObservableField<>();
    public ObservableField<String> countdownTime = new ObservableField<>();
    public ObservableBoolean reacquireEnable = new ObservableBoolean(false);//是否允许重新获取

    private String mobileNum;
    private Map<String, Object> map;
    private LoadingDialog loading;
    private CountDownTimer codeTimer;
    private CountDownTimer deviceIdTimer;

    public GetterCodeVM(Context context, ActivityCodeGetterBinding binding) {
        super(context, binding);
        binding.setVm(this);
    }

    @Override
    protected void initialize() {
        new CodeEditManager(bind.lcgN1, bind.lcgN2, bind.lcgN3, bind.lcgN4, bind.lcgN5, bind.lcgN6)
                .setOnCodeListener(code -> {
                    if (Testing.length(code, 6))
                        login(code);
                });

        mobileNum = getIntent().getStringExtra("mobile");
        phoneNumber.set(mobileNum);

        startCountdown();
    }

    /**
     * A fresh map is made on each attempt, so a retry starts from just the number and code before
     * login() adds the device fields.
     */
    private void login(String code) {
        map = new HashMap<>();
        map.put("mobile", mobileNum);
        map.put("code", code);

        login();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick from writing to the observable fields after the screen is gone.
        if (codeTimer != null)
            codeTimer.cancel();
    }

    private void login() {
        LoginApi loginApi = createApi(LoginApi.class);
        map.put("device_id", DeviceUtils.getUniqueDeviceId());
        map.put("mac_address", DeviceUtils.getMacAddress());
        // PhoneUtils can throw SecurityException, for example when phone-state permission is
        // missing; the fallback sends 15-character values taken from a random UUID with its dashes
        // removed and from the Android ID.
        try {
            map.put("imei", TextUtils.isEmpty(PhoneUtils.getIMEI()) ? "" : PhoneUtils.getIMEI());
            map.put("imsi", TextUtils.isEmpty(PhoneUtils.getIMSI()) ? "" : PhoneUtils.getIMSI());
        } catch (SecurityException ignore) {
            map.put("imei", TextUtils.isEmpty(UUID.randomUUID().toString()) ? "" : UUID.randomUUID().toString().replace("-", "").substring(0, 15));
            map.put("imsi", TextUtils.isEmpty(DeviceUtils.getAndroidID()) ? "" : DeviceUtils.getAndroidID().substring(0, 15));
        }
        map.put("mob_device_id", AppConfig.mobDeviceId);
        map.put("ali_device_id", AppConfig.aliDeviceId);
        call(loginApi.loginCode(map), new RequestSubResult<LoginUser>(context) {
            @Override
            protected void onSuccess(LoginUser data) {
                UserConfig.getInstance().initUser(data);
                AppFactory.toHome(GetterCodeVM.this.context);
            }
        });
    }

    private void startCountdown() {
        // 60000 ms in 1000 ms ticks. The label shows whole seconds left, for example 45500 ms
        // gives 45500 / 1000 = 45, shown as "45s". At the end the label switches to the reacquire
        // text and the button is enabled.
        codeTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int now = (int) (millisUntilFinished / 1000);
                countdownTime.set(now + "s");
                reacquireEnable.set(false);
            }

            @Override
            public void onFinish() {
                countdownTime.set("重新获取");
                reacquireEnable.set(true);
            }
        };
        codeTimer.start();
    }

    public void reacquireCode() {
        call(createApi(LoginApi.class).sendCode(phoneNumber.get()),
                new RequestSubResult<String>(context) {

                    @Override
                    protected void onSuccess(String data) {
                        // The running timer is cancelled before a new one is made, so two timers
                        // never update the label at once.
                        if (codeTimer != null)
                            codeTimer.cancel();
                        startCountdown();
                    }

                    @Override
                    protected void onResultInfo(String info) {
                        if (TextUtils.isEmpty(info))
                            return;
                        ToastUtils.show(info);
                    }
                });
    }
}
