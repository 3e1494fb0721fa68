/*
 * Signs a driver in and then routes to the home screen. On creation, login_uid and login_key are
 * restored from the private "user" preferences into the static Data fields. If a key is present,
 * the form is skipped: a BaiduTrace is created on App and HomeActivity is opened. Otherwise the
 * login button sends the mobile number and the SHA1 of the password to Url.Login under
 * "check_login". A status of 1 stores the returned credentials in both places before moving on in
 * the same way. A second back press within two seconds ends the process.
 */
package com.dalrilia.jingweidriver.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.app.App;
import com.dalrilia.jingweidriver.app.YActivity;
import com.dalrilia.jingweidriver.date.Data;
import com.dalrilia.jingweidriver.date.Url;
import com.dalrilia.jingweidriver.dialog.CheckDialog;
import com.dalrilia.jingweidriver.tools.BaiduTrace;
import com.dalrilia.jingweidriver.tools.JsonUtils;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends YActivity implements View.OnClickListener {
    Intent intent;
    private EditText login_user;
    private EditText login_pass;
    SharedPreferences preferences;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // The same preferences object is written to in the login callback, so it must be assigned
        // before any request can start.
        preferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        Data.login_uid = preferences.getString("login_uid",null);
        Data.login_key = preferences.getString("login_key",null);
        // A missing key reads as the null default and counts as no saved session. finish() does
        // not end onCreate, so initView below still runs on the auto-login path.
        if (!TextUtils.isEmpty(Data.login_key)) {
            syso(Data.login_uid);
            showImgTost("欢迎回来",0);
            App.getContext().baiduTrace = new BaiduTrace(App.getContext());
            intent = new Intent(this,HomeActivity.class);
            startActivity(intent);
            finish();
        }
        initView();
    }
    private void initView() {
        findViewById(R.id.login_login).setOnClickListener(this);
        findViewById(R.id.login_wj).setOnClickListener(this);
        findViewById(R.id.login_zc).setOnClickListener(this);
        login_user = findViewById(R.id.login_user);
        login_pass = findViewById(R.id.login_pass);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.login_login:
                // login() runs only when editUtil reports false for the two fields.
                if (!editUtil(login_user,login_pass)) {
                    login();
                }
                break;
            case R.id.login_wj:
                intent = new Intent(this,ForgetActivity.class);
                startActivity(intent);
                break;
            case R.id.login_zc:
                intent = new Intent(this,RegisterActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void login() {
        JsonUtils utils = new JsonUtils("check_login");
        utils.putData("mobile",login_user.getText().toString());
        // The password is sent as the result of SHA1, not as typed.
        utils.putData("password",SHA1(login_pass.getText().toString()));
        utils.start(0, Url.Login, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showProgressDialog("正在登陆...");
            }
            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                try {
                    JSONObject object = response.get();
                    // "data" is read before the status check because both branches use it. If it
                    // is absent, a JSONException is thrown and only its stack trace is printed.
                    JSONObject data = object.getJSONObject("data");
                    if (object.getInt("status") == 1) {
                        JSONObject res = data.getJSONObject("res");
                        // The credentials are written to preferences so the next launch can
                        // auto-login. They are also set on Data directly, so HomeActivity sees
                        // them without re-reading preferences.
                        preferences.edit().putString("login_uid",res.getString("login_uid")).apply();
                        preferences.edit().putString("login_key",res.getString("login_key")).apply();
                        Data.login_uid = res.getString("login_uid");
                        Data.login_key = res.getString("login_key");
                        // The tracer is created here just as on the auto-login path, so both ways
                        // into HomeActivity leave App with a BaiduTrace.
                        App.getContext().baiduTrace = new BaiduTrace(App.getContext());
                        intent = new Intent(LoginActivity.this,HomeActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        // Only this exact server message opens the CheckDialog; any other message
                        // is shown as a type 2 image toast.
                        if (data.getString("info").equals("账号未审核，请等待审核")) {
                            CheckDialog checkDialog = new CheckDialog(LoginActivity.this);
                            checkDialog.show();
                        }else {
                            showImgTost(data.getString("info"),2);
                        }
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
                // The progress dialog opened in onStart is dismissed here whether the request
                // succeeded or failed.
                dismissProgressDialog();
            }
        });
    }

    /**
     * Holds the time of the last back press that showed the hint. Starting at 0 makes the first
     * press always show it.
     */
    private long exitTime = 0;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN){
            // For example, a press at 10000 ms shows the hint and stores 10000. A press at 11500
            // is only 1500 ms later, so the app exits. A press at 12500 is 2500 ms later, so the
            // hint is shown again.
            if ((System.currentTimeMillis()-exitTime) > 2000){  //System.currentTimeMillis()无论何时调用，肯定大于2000
                showToast("再按一次退出");
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
                overridePendingTransition(0,0);
            }
            // Returning true consumes the back key, so super never closes the screen on a single
            // press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
