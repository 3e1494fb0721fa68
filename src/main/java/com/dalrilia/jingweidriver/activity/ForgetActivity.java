/*
 * Password-reset form. The `wj_get` button sends `sms_password` with the phone number (what 1000)
 * to request a code. The `wj_affirm` button validates phone, code and both password fields, then
 * sends `reset_password` with phone, code and new password (what 1002). Both requests go to
 * `Url.Login` and share one response listener. That listener shows the returned "info" message and
 * closes the activity only after a successful reset. `wj_back` simply finishes.
 */
package com.dalrilia.jingweidriver.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.app.YActivity;
import com.dalrilia.jingweidriver.date.Url;
import com.dalrilia.jingweidriver.tools.JsonUtils;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetActivity extends YActivity implements View.OnClickListener {

    private EditText wj_phone, wj_number, wj_pass1, wj_pass2;
    private TextView wj_get;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);
        initView();
    }

    private void initView() {
        wj_phone = findViewById(R.id.wj_phone);
        wj_number = findViewById(R.id.wj_number);
        wj_pass1 = findViewById(R.id.wj_pass1);
        wj_pass2 = findViewById(R.id.wj_pass2);
        wj_get = findViewById(R.id.wj_get);
        setOnClickListener();
    }

    private void setOnClickListener() {
        wj_get.setOnClickListener(this);
        findViewById(R.id.wj_back).setOnClickListener(this);
        findViewById(R.id.wj_affirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wj_back:
                finish();
                break;
            // Only the length is checked: any non-empty 11-character text is sent as the phone
            // number, and 10 or 12 characters are rejected with a toast.
            case R.id.wj_get:
                //验证电话号是否正确
                if (TextUtils.isEmpty(wj_phone.getText()) ||
                        wj_phone.getText().toString().length() != 11) {
                    showImgTost("请输入正确的手机号", 3);
                } else {
                    getCode();
                }
                break;
            // The checks run in order, and the first failing one shows its message and returns, so
            // `updateNewPassword` is reached only when phone, code, length and match all pass.
            case R.id.wj_affirm://确定修改密码
                //验证电话号是否正确
                if (TextUtils.isEmpty(wj_phone.getText()) ||
                        wj_phone.getText().toString().length() != 11) {
                    showImgTost("请输入正确的手机号", 3);
                    return;
                }

                if (TextUtils.isEmpty(wj_number.getText())) {
                    showImgTost("请输入验证码", 3);
                    return;
                }
                // The bounds are inclusive: a 6- or 16-character password passes, while 5 or 17
                // characters are rejected.
                if (TextUtils.isEmpty(wj_pass1.getText()) ||
                        wj_pass1.getText().toString().length() < 6 ||
                        wj_pass1.getText().toString().length() > 16) {
                    showImgTost("请输入6-16位密码", 3);
                    return;
                }

                // The confirmation field needs no separate length check, because it must equal
                // `wj_pass1`, which has already passed the 6–16 rule.
                if (!wj_pass1.getText().toString().equals(wj_pass2.getText().toString())) {
                    showImgTost("两次密码输入不一致", 3);
                    return;
                }
                updateNewPassword();
                break;
        }
    }

    /**
     * 更换新密码
     */
    private void updateNewPassword() {
        JsonUtils json = new JsonUtils("reset_password");
        json.putData("mobile", wj_phone.getText().toString());
        json.putData("code", wj_number.getText().toString());
        json.putData("password", wj_pass1.getText().toString());
        // The code 1002 is what `onResponseListener` uses to recognise this reply and close the
        // form on success.
        json.start(1002, Url.Login, onResponseListener);
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        JsonUtils json = new JsonUtils("sms_password");
        json.putData("mobile", wj_phone.getText().toString());
        json.start(1000, Url.Login, onResponseListener);
    }


    OnResponseListener<JSONObject> onResponseListener = new OnResponseListener<JSONObject>() {
        @Override
        public void onStart(int what) {
            // Any code other than 1000 gets the reset message, which covers the 1002 reset
            // request.
            if (what == 1000) {
                showProgressDialog("获取验证码");
            } else {
                showProgressDialog("更换新密码");
            }

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            try {
                JSONObject obj = response.get();
                // "data" is required before the status is read, so a reply without it throws and
                // only prints the stack trace, showing no message.
                JSONObject data = obj.getJSONObject("data");
                if (obj.getInt("status") == 1) {
                    if (what == 1000) {
                        showImgTost(data.getString("info"), 1);
                    }
                    if (what == 1002) {
                        showImgTost(data.getString("info"), 1);
                        // Closing happens only on a successful reset; a successful code request
                        // keeps the form open so the user can type the code.
                        finish();
                    }
                } else {
                    // On a non-1 status, a message is shown only when the server included "info";
                    // otherwise the failure is silent.
                    if (data.has("info"))
                        showImgTost(data.getString("info"), 2);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response) {

        }

        @Override
        public void onFinish(int what) {
            dismissProgressDialog();
        }
    };
}
