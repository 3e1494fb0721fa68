/*
 * Shows the driver's invite page: it loads the invite details from the server when it opens, shows
 * the reward amount, and lets the user share the invite link through Share.wxShare. onCreate finds
 * the views first and then calls initData, so the response callback can write into tj_money. The
 * fields filled in onSucceed (title, content, url) are the state the share buttons read later.
 * Until that response has succeeded, those fields are still null when a share button is pressed.
 */
package com.dalrilia.jingweidriver.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.app.YActivity;
import com.dalrilia.jingweidriver.date.Data;
import com.dalrilia.jingweidriver.date.Url;
import com.dalrilia.jingweidriver.tools.JsonUtils;
import com.dalrilia.jingweidriver.tools.Share;
import com.squareup.picasso.Picasso;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class RecommendedActivity extends YActivity implements View.OnClickListener{

    /**
     * Set from the background thread that onSucceed starts, once the picture URL has been
     * downloaded.
     */
    private Bitmap bitmap;
    private TextView tj_money;

    /**
     * Copied one by one from data.res in a status-1 response; each keeps its previous value, null
     * at first, if that response never arrives.
     */
    private String invite_code, title, content, prize_money, picture, url;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommended);
        initView();
        initData();
    }

    private void initView() {
        tj_money = findViewById(R.id.tj_money);
        findViewById(R.id.tj_back).setOnClickListener(this);
        findViewById(R.id.tj_wx).setOnClickListener(this);
        findViewById(R.id.tj_pyq).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The two share buttons differ only in the last argument passed to Share.wxShare: tj_wx
        // passes 1 and tj_pyq passes 2.
        switch (view.getId()) {
            case R.id.tj_back:
                finish();
                break;
            case R.id.tj_wx:
                // This progress dialog is closed by onPause, when the share hand-off moves another
                // screen in front of this one.
                showProgressDialog("正在打开微信...");
                Share.wxShare(getApplicationContext(), title, content, url, 1);
                break;
            case R.id.tj_pyq:
                showProgressDialog("正在打开微信...");
                Share.wxShare(getApplicationContext(), title, content, url, 2);
                break;
        }
    }

    private void initData() {
        // The "recommend" body carries the login pair from Data and is sent as a JSON POST to
        // Url.Mine on NoHttp's shared request queue with what = 0.
        JsonUtils mJsonUtils = new JsonUtils("recommend");
        mJsonUtils.putData("login_uid", Data.login_uid);
        mJsonUtils.putData("login_key", Data.login_key);
        Request<JSONObject> mRequest = NoHttp.createJsonObjectRequest(Url.Mine, RequestMethod.POST);
        mRequest.setDefineRequestBodyForJson(mJsonUtils.end());
        RequestQueue mRequestQueue = NoHttp.getRequestQueueInstance();
        mRequestQueue.add(0, mRequest, new OnResponseListener<JSONObject>(){
            @Override
            public void onStart(int what) {
                showProgressDialog();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                JSONObject jsons = response.get();
                try {
                    // "data" is read before status is checked, so a response without it throws
                    // JSONException and nothing below runs, whatever its status.
                    JSONObject mObject = jsons.getJSONObject("data");
                    if (jsons.getInt("status") == 1) {
                        JSONObject res = mObject.getJSONObject("res");
                        invite_code = res.getString("invite_code");
                        title = res.getString("title");
                        content = res.getString("content");
                        prize_money = res.getString("prize_money");
                        picture = res.getString("picture");
                        url = res.getString("url");
                        // Picasso's synchronous get() blocks while it downloads, so it has to run
                        // off the main thread; the label text below does not wait for it.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    bitmap = Picasso.with(RecommendedActivity.this).load(picture).get();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                        // For example, prize_money "20" gives the label "您将获得20元奖励".
                        tj_money.setText("您将获得" + prize_money + "元奖励");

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
                // Runs after the response has been handled and closes the dialog that onStart
                // opened.
                dismissProgressDialog();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes any progress dialog still showing when the screen loses focus, for example the
        // one opened before sharing.
        dismissProgressDialog();
    }
}
