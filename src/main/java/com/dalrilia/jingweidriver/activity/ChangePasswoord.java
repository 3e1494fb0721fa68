/*
 * Changes the login password. The affirm button checks three fields in order and, when they pass,
 * sends SHA1 values of the old and new passwords with the current login uid and key. On status 1
 * the reply's login_key replaces Data.login_key, so later requests built from it use the new key.
 * The screen stays open whether the change succeeds or fails.
 */
package com.dalrilia.jingweidriver.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.app.YActivity;
import com.dalrilia.jingweidriver.date.Data;
import com.dalrilia.jingweidriver.date.Url;
import com.dalrilia.jingweidriver.tools.JsonUtils;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改密码
 */
public class ChangePasswoord extends YActivity {

    private EditText pass_pass1, pass_pass2, pass_pass3;
    /**
     * Filled only after validation passes, and read by updata.
     */
    private String password_old, password_new;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        initView();
    }

    private void initView() {
        pass_pass1 = findViewById(R.id.pass_pass1);
        pass_pass2 = findViewById(R.id.pass_pass2);
        pass_pass3 = findViewById(R.id.pass_pass3);

        findViewById(R.id.pass_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.pass_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks stop at the first empty field and show that field's hint as the message,
                // so the hint text also serves as the prompt.
                if (TextUtils.isEmpty(pass_pass1.getText())) {
                    showImgTost(pass_pass1.getHint().toString(), 3);
                } else if (TextUtils.isEmpty(pass_pass2.getText())) {
                    showImgTost(pass_pass2.getHint().toString(), 3);
                } else if (TextUtils.isEmpty(pass_pass3.getText())) {
                    showImgTost(pass_pass3.getHint().toString(), 3);
                } else if (!pass_pass2.getText().toString().equals(pass_pass3.getText().toString())) {
                    // Reached when fields two and three differ in any character, for example
                    // "abc1" and "abc2"; field one is never compared with them.
                    showImgTost("两次密码输入不一致", 3);
                } else {
                    password_old = pass_pass1.getText().toString();
                    password_new = pass_pass2.getText().toString();
                    updata();
                }
            }
        });

    }

    /**
     * 修改密码
     */
    private void updata() {
        JsonUtils json = new JsonUtils("password_update");
        // Both passwords are sent as SHA1 values from the inherited helper, never as the typed
        // text.
        json.putData("password_old", SHA1(password_old));
        json.putData("password_new", SHA1(password_new));
        json.putData("login_uid", Data.login_uid);
        json.putData("login_key", Data.login_key);
        json.start(0, Url.Mine, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showProgressDialog();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                JSONObject object = response.get();
                try {
                    // data is read before status, so a reply without it throws and is only logged,
                    // and no message is shown.
                    JSONObject data = object.getJSONObject("data");
                    if (object.getInt("status") == 1) {
                        JSONObject res = data.getJSONObject("res");
                        showImgTost(data.getString("info"), 1);
                        // The old login_key is replaced here, so requests built later from
                        // Data.login_key send the new one.
                        Data.login_key = res.getString("login_key");
                    } else {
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
                // Closes the dialog opened in onStart, whether the request succeeded or failed.
                dismissProgressDialog();
            }
        });
    }

}
