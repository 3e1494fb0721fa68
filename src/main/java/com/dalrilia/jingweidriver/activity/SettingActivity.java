/*
 * Shows the settings screen and routes each tapped row to another screen, a manual update check, a
 * web page or logout. onCreate wires the row listeners and then calls getUrl, which asks the
 * server for the about and terms page addresses using the stored login uid and key. Both address
 * fields stay null until that reply succeeds, so a tap on either row before then sends a null
 * view_url. The update library is kept in step with the activity through onResume and onStop.
 */
package com.dalrilia.jingweidriver.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import cn.hugeterry.updatefun.UpdateFunGO;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.app.YActivity;
import com.dalrilia.jingweidriver.date.Data;
import com.dalrilia.jingweidriver.date.Url;
import com.dalrilia.jingweidriver.tools.JsonUtils;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingActivity extends YActivity implements View.OnClickListener {
    /**
     * A single Intent field is reused by every branch of onClick and by quitLogin.
     */
    private Intent intent;
    /**
     * Set only by a getUrl reply whose status is 1, and read when the about row is tapped.
     */
    private String about_view_url;
    private String provision_view_url;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setOnClickListener();
        // getUrl is asynchronous, so the layout is usable before the addresses arrive.
        getUrl();
    }

    private void setOnClickListener() {
        findViewById(R.id.set_back).setOnClickListener(this);
        findViewById(R.id.set_xg).setOnClickListener(this);
        findViewById(R.id.set_gx).setOnClickListener(this);
        findViewById(R.id.set_lx).setOnClickListener(this);
        findViewById(R.id.set_gy).setOnClickListener(this);
        findViewById(R.id.set_tk).setOnClickListener(this);
        findViewById(R.id.set_quit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.set_back:
                finish();
                break;
            case R.id.set_xg:
                intent = new Intent(this, ChangePasswoord.class);
                startActivity(intent);
                break;
            case R.id.set_gx:
                // Lets the update library run a check on demand, in addition to any automatic
                // check it makes.
                UpdateFunGO.manualStart(this);
                break;
            case R.id.set_lx:
                intent=new Intent(this,ServiceActivity.class);
                startActivity(intent);
                break;
            case R.id.set_gy:
                intent = new Intent(this, WebActivity.class);
                intent.putExtra("view_url", about_view_url);
                // The page title is the tapped row's own label, so this row must be a TextView for
                // the cast to hold.
                intent.putExtra("title", ((TextView) view).getText().toString());
                startActivity(intent);
                break;
            case R.id.set_tk:
                intent = new Intent(this, WebActivity.class);
                intent.putExtra("view_url", provision_view_url);
                intent.putExtra("title", ((TextView) view).getText().toString());
                startActivity(intent);
                break;
            case R.id.set_quit:
                quitLogin();
                break;
            default:
                break;
        }
    }

    /**
     * Clears every key in the "user" preferences, not just the login values, then opens
     * LoginActivity. It finishes this screen and also the home screen through its static
     * reference, so going back from login cannot return to a logged-in screen.
     */
    private void quitLogin() {
        SharedPreferences preferences = getSharedPreferences("user", MODE_PRIVATE);
        preferences.edit().clear().apply();
        intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
        HomeActivity.homeActivity.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The update library is told about resume and stop so it can tie its own work to this
        // activity's lifecycle.
        UpdateFunGO.onResume(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        UpdateFunGO.onStop(this);
    }
    private void getUrl() {
        // The action name goes into the JsonUtils constructor, and the uid and key are added
        // before start sends the request with what code 0.
        JsonUtils jsonUtils = new JsonUtils("info_index");
        jsonUtils.putData("login_uid", Data.login_uid);
        jsonUtils.putData("login_key", Data.login_key);
        jsonUtils.start(0, Url.Mine, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showProgressDialog();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                JSONObject body = response.get();
                try {
                    // "data" is read before the status check, so a reply without it throws, and
                    // the exception is caught and printed.
                    JSONObject data = body.getJSONObject("data");
                    if (body.getInt("status") == 1) {
                        JSONObject res = data.getJSONObject("res");
                        provision_view_url = res.getString("provision_view_url");
                        about_view_url = res.getString("about_view_url");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {
                showImgTost("发生错误了！", 4);
            }

            @Override
            public void onFinish(int what) {
                // onFinish runs after both success and failure, so the dialog shown in onStart is
                // always dismissed.
                dismissProgressDialog();
            }
        });
    }
}
