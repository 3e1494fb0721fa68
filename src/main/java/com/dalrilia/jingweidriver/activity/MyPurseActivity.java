/*
 * Shows the driver's wallet balance and leads to cash withdrawal, withdrawal history, a rules web
 * page and a regulations screen. initData asks Url.Mine for "account_info" using the login_uid and
 * login_key held in Data since login. On status 1 it displays money_balance and keeps
 * rule_view_url for the rules button. Every other button only starts an activity or closes this
 * one, so they work before the balance arrives.
 */
package com.dalrilia.jingweidriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.app.YActivity;
import com.dalrilia.jingweidriver.date.Data;
import com.dalrilia.jingweidriver.date.Url;
import com.dalrilia.jingweidriver.tools.JsonUtils;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPurseActivity extends YActivity implements View.OnClickListener {
    private Intent intent;
    private TextView purse_money;
    /**
     * This stays null until account_info succeeds. Tapping purse_sm earlier passes a null view_url
     * to WebActivity.
     */
    private String rule_view_url;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_purse);
        initView();
        initData();
    }
    private void initView() {
        purse_money = findViewById(R.id.purse_money);
        findViewById(R.id.purse_back).setOnClickListener(this);
        findViewById(R.id.purse_cash).setOnClickListener(this);
        findViewById(R.id.purse_jl).setOnClickListener(this);
        findViewById(R.id.purse_sm).setOnClickListener(this);
        findViewById(R.id.purse_gz).setOnClickListener(this);
        findViewById(R.id.purse_bank).setOnClickListener(this);
    }

    private void initData() {
        JsonUtils utils = new JsonUtils("account_info");
        // The credentials come from the static Data fields, which LoginActivity sets both on
        // auto-login and after a successful login.
        utils.putData("login_uid",Data.login_uid);
        utils.putData("login_key",Data.login_key);
        utils.start(0, Url.Mine, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showProgressDialog();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                JSONObject object = response.get();
                try {
                    JSONObject data = object.getJSONObject("data");
                    // A reply whose status is not 1 changes nothing on screen; the balance view
                    // keeps its layout text, and rule_view_url stays null.
                    if (object.getInt("status") == 1){
                        JSONObject res = data.getJSONObject("res");
                        rule_view_url = res.getString("rule_view_url");
                        purse_money.setText(res.getString("money_balance"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {
                // A failed request shows a generic error toast of type 4, and onFinish still
                // dismisses the progress dialog afterwards.
                showImgTost("发生错误了！",4);
            }

            @Override
            public void onFinish(int what) {
                dismissProgressDialog();
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.purse_back:
                finish();
                break;
            case R.id.purse_cash:
                intent = new Intent(this,CashActivity.class);
                startActivity(intent);
                break;
            case R.id.purse_jl:
                intent = new Intent(this,CashListActivity.class);
                startActivity(intent);
                break;
            case R.id.purse_sm:
                intent = new Intent(this,WebActivity.class);
                // The web page gets a fixed title plus whatever URL the account_info reply
                // supplied.
                intent.putExtra("title","规则说明");
                intent.putExtra("view_url",rule_view_url);
                startActivity(intent);
                break;
            case R.id.purse_gz:
                intent = new Intent(this,RegulationActivity.class);
                startActivity(intent);
                break;
        }
    }
}
