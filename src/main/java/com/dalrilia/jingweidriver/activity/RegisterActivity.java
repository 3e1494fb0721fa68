/*
 * Runs driver sign-up: the user requests an SMS code, fills in three document screens, picks a
 * registration type and submits everything in one "check_reg" request. A successful code request
 * starts a 60-second resend countdown and calls UploadPrepare.start with the phone number. The
 * three document screens open only while UploadPrepare.data_id is non-empty. Each document screen
 * returns its values through onActivityResult into the string fields. register() then reads all of
 * those fields together with the type set by onAffirm. A guide dialog is shown the first time the
 * screen opens.
 */
package com.dalrilia.jingweidriver.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.app.YActivity;
import com.dalrilia.jingweidriver.date.Url;
import com.dalrilia.jingweidriver.dialog.RegisterGuideDialog;
import com.dalrilia.jingweidriver.dialog.RegisterTypeDialog;
import com.dalrilia.jingweidriver.tools.JsonUtils;
import com.dalrilia.jingweidriver.tools.UploadPrepare;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends YActivity implements View.OnClickListener, RegisterTypeDialog.OnTypeListener {

    /**
     * Phone, SMS code, and the password typed twice; reg_yz is the button that requests the code
     * and also shows the countdown.
     */
    private EditText reg_phone, reg_code, reg_pass1, reg_pass2;
    private TextView reg_yz;

    private Intent intent;
    private SharedPreferences mSharedPreferences;

    /**
     * Form values gathered across several screens; any that the user never filled stay null and
     * are still passed to putData in register().
     */
    private String mobile, code, password, type, nick_name, id_number,
            id_pic_front, id_pic_backend, id_pic_hand, id_car_pic, car_color,
            car_model, car_number, car_pic_front, car_pic_side, car_pic_backend;

    /**
     * Last type confirmed in RegisterTypeDialog, -1 until a choice is made; it is handed back to
     * the dialog each time it opens.
     */
    int tag = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        initView();

        //第一次注册时弹框引导
        mSharedPreferences = getSharedPreferences("RegisterTag", MODE_PRIVATE);
        // The "tag" preference is empty only on the first visit; it is written right after the
        // dialog is shown, so the guide appears just once per installation unless app data is
        // cleared.
        if (TextUtils.isEmpty(mSharedPreferences.getString("tag", null))) {
            RegisterGuideDialog mRegisterGuideDialog = new RegisterGuideDialog(this);
            mRegisterGuideDialog.show();
            mSharedPreferences.edit().putString("tag", "tag").apply();
        }

    }

    private void initView() {

        findViewById(R.id.reg_back).setOnClickListener(this);
        findViewById(R.id.reg_sf).setOnClickListener(this);
        findViewById(R.id.reg_js).setOnClickListener(this);
        findViewById(R.id.reg_cl).setOnClickListener(this);
        findViewById(R.id.reg_type).setOnClickListener(this);
        findViewById(R.id.reg_submit).setOnClickListener(this);

        reg_yz = findViewById(R.id.reg_yz);
        reg_yz.setOnClickListener(this);

        reg_phone = findViewById(R.id.reg_phone);

        reg_code = findViewById(R.id.reg_code);
        reg_pass1 = findViewById(R.id.reg_pass1);
        reg_pass2 = findViewById(R.id.reg_pass2);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reg_back:
                finish();
                break;

            case R.id.reg_yz:
                // When editUtil reports a problem with the phone field, no code is requested.
                if (editUtil(reg_phone))
                    break;
                else
                    getCode();
                break;

            case R.id.reg_sf:
                // The document screens depend on UploadPrepare.data_id, so they stay locked with a
                // "get the code first" toast until it has been set.
                if (!TextUtils.isEmpty(UploadPrepare.data_id)) {
                    intent = new Intent(this, IdentityActivity.class);
                    // Request codes 1, 2 and 3 select which group of fields onActivityResult
                    // fills.
                    startActivityForResult(intent, 1);
                } else showImgTost("请先获取验证码", 3);
                break;

            case R.id.reg_js:
                if (!TextUtils.isEmpty(UploadPrepare.data_id)) {
                    intent = new Intent(this, DrivingActivity.class);
                    startActivityForResult(intent, 2);
                } else showImgTost("请先获取验证码", 3);
                break;

            case R.id.reg_cl:
                if (!TextUtils.isEmpty(UploadPrepare.data_id)) {
                    intent = new Intent(this, CarActivity.class);
                    startActivityForResult(intent, 3);
                } else showImgTost("请先获取验证码", 3);
                break;

            case R.id.reg_type:
                RegisterTypeDialog mRegisterTypeDialog = new RegisterTypeDialog(this);
                mRegisterTypeDialog.show(tag);
                mRegisterTypeDialog.setOnTypeListener(this);
                break;

            case R.id.reg_submit:
                mobile = reg_phone.getText().toString();
                code = reg_code.getText().toString();
                // A mismatch sets password to null, which the empty check below turns into the
                // "passwords differ" message.
                if (reg_pass1.getText().toString().equals(reg_pass2.getText().toString()))
                    password = reg_pass1.getText().toString();
                else password = null;

                // Checks run in this order and stop at the first failure: phone, code, length of
                // the first password, match, type. For example, "abc123" and "abc124" pass the
                // 6-character check but fail the match. Two empty passwords are equal but are
                // caught by the length check first.
                if (TextUtils.isEmpty(mobile)) {
                    showImgTost("请输入手机号", 3);
                    break;
                } else if (TextUtils.isEmpty(code)) {
                    showImgTost("请输入验证码", 3);
                    break;
                } else if (reg_pass1.getText().toString().length() < 6) {
                    showImgTost("密码不可少于6位", 3);
                    break;
                } else if (TextUtils.isEmpty(password)) {
                    showImgTost("两次密码输入不一致", 3);
                    break;
                } else if (TextUtils.isEmpty(type)) {
                    showImgTost("请选择注册类型", 3);
                    break;
                } else {
                    register();
                }
                break;

        }
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        JsonUtils mJsonUtils = new JsonUtils("sms");
        // The "sms" request goes to Url.Login with only the phone number as typed.
        mJsonUtils.putData("mobile", reg_phone.getText().toString());
        mJsonUtils.start(0, Url.Login, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showProgressDialog();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                JSONObject jsons = response.get();
                try {
                    JSONObject mObject = jsons.getJSONObject("data");
                    if (jsons.getInt("status") == 1) {
                        // 60 000 ms in total with a tick every 1 000 ms. onTick gets the remaining
                        // milliseconds, so 45 300 shows "45秒". The button stays disabled until
                        // onFinish enables it again as "重新获取".
                        CountDownTimer mTimer = new CountDownTimer(60 * 1000, 1 * 1000) {
                            @Override
                            public void onTick(long l) {
                                reg_yz.setText(l / 1000 + "秒");
                                reg_yz.setEnabled(false);
                            }

                            @Override
                            public void onFinish() {
                                reg_yz.setEnabled(true);
                                reg_yz.setText("重新获取");
                            }
                        };
                        mTimer.start();
                        showImgTost(mObject.getString("info"), 1);
                        // Runs only after the server has accepted the code request; the document
                        // screens need UploadPrepare.data_id to be set before they will open.
                        UploadPrepare.start(reg_phone.getText().toString());
                    } else showImgTost(mObject.getString("info"), 2);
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
        });
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onAffirm(int tag) {
        this.tag = tag;
        // The confirmed index becomes the type string sent to the server; tag 2 gives "2".
        type = String.valueOf(tag);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A screen closed without a result Intent leaves every field unchanged; resultCode is not
        // checked, so any returned Intent is read.
        if (data != null)

            switch (requestCode) {
                // Overwrites the name, ID number and three ID photo values with whatever the
                // identity screen returned; missing extras become null.
                case 1: //身份信息
                    nick_name = data.getStringExtra("nick_name");
                    id_number = data.getStringExtra("id_number");

                    id_pic_front = data.getStringExtra("id_pic_front");
                    id_pic_backend = data.getStringExtra("id_pic_backend");
                    id_pic_hand = data.getStringExtra("id_pic_hand");
                    break;

                case 2: //驾驶证认证

                    // The driving-licence screen returns only one value.
                    id_car_pic = data.getStringExtra("id_car_pic");
                    break;

                case 3: //车辆信息
                    // The vehicle screen returns colour, model, plate number and three vehicle
                    // photos.
                    car_color = data.getStringExtra("car_color");
                    car_model = data.getStringExtra("car_model");
                    car_number = data.getStringExtra("car_number");

                    car_pic_front = data.getStringExtra("car_pic_front");
                    car_pic_side = data.getStringExtra("car_pic_side");
                    car_pic_backend = data.getStringExtra("car_pic_backend");
                    break;
            }
    }

    private void register() {
        JsonUtils mJsonUtils = new JsonUtils("check_reg");
        mJsonUtils.putData("mobile", mobile);
        mJsonUtils.putData("code", code);
        // The password is sent only after being passed through SHA1, which is not defined in this
        // class.
        mJsonUtils.putData("password", SHA1(password));

        mJsonUtils.putData("type", type);

        mJsonUtils.putData("nick_name", nick_name);
        mJsonUtils.putData("id_number", id_number);

        mJsonUtils.putData("car_model", car_model);
        mJsonUtils.putData("car_number", car_number);
        mJsonUtils.putData("car_color", car_color);

        mJsonUtils.putData("id_pic_front", id_pic_front);
        mJsonUtils.putData("id_pic_backend", id_pic_backend);
        mJsonUtils.putData("id_pic_hand", id_pic_hand);

        mJsonUtils.putData("car_pic_front", car_pic_front);
        mJsonUtils.putData("car_pic_side", car_pic_side);
        mJsonUtils.putData("car_pic_backend", car_pic_backend);

        mJsonUtils.putData("id_car_pic", id_car_pic);

        // Sent to the same Url.Login endpoint as the SMS request; the "check_reg" name passed to
        // JsonUtils is what separates the two.
        mJsonUtils.start(0, Url.Login, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showProgressDialog("提交注册...");
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                JSONObject jsons = response.get();
                try {
                    if (jsons.getInt("status") == 1) {
                        // On success a toast in style 0 is shown and the screen closes; "data" is
                        // read only when the status is not 1.
                        showImgTost("恭喜！注册成功！\n 工作人员会在3个工作日内审核\n请您耐心等待", 0);
                        finish();
                    } else {
                        JSONObject mObject = jsons.getJSONObject("data");
                        // The server's reason for refusing the sign-up is shown with style 2, and
                        // the form stays open for another attempt.
                        showImgTost(mObject.getString("info"), 2);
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
                // Closes the "提交注册..." dialog opened in onStart.
                dismissProgressDialog();
            }
        });
    }
}
