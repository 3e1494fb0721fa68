/*
 * Shows the support contact details (phone, QQ, WeChat, email) fetched from the server, and copies
 * any of them to the clipboard when tapped. onCreate sets up the views first and then sends the
 * "contact_info" request, so the labels exist when the reply fills them. The same click handler
 * serves the back button and all four contact labels.
 */
package com.dalrilia.jingweidriver.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.app.YActivity;
import com.dalrilia.jingweidriver.date.Data;
import com.dalrilia.jingweidriver.date.Url;
import com.dalrilia.jingweidriver.tools.JsonUtils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceActivity extends YActivity implements View.OnClickListener {

    private TextView contact_tel, contact_qq, contact_wechat, contact_email;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);
        initView();
        // Runs after initView because the response writes straight into the four contact labels.
        getContactInformation();
    }

    private void initView() {
        findViewById(R.id.service_back).setOnClickListener(this);
        contact_tel = findViewById(R.id.contact_tel);
        contact_qq = findViewById(R.id.contact_qq);
        contact_wechat = findViewById(R.id.contact_wechat);
        contact_email = findViewById(R.id.contact_email);
        // The four contact labels are also buttons; a tap copies whatever text the label holds at
        // that moment.
        contact_tel.setOnClickListener(this);
        contact_qq.setOnClickListener(this);
        contact_wechat.setOnClickListener(this);
        contact_email.setOnClickListener(this);
    }

    private void getContactInformation() {
        JsonUtils mJsonUtils = new JsonUtils("contact_info");
        mJsonUtils.putData("login_uid", Data.login_uid);
        mJsonUtils.putData("login_key", Data.login_key);
        // JsonUtils is used here only to build the body through end(); the request is built by
        // hand as a JSON POST to Url.Discovery and placed on NoHttp's shared queue.
        Request<JSONObject> mRequest = NoHttp.createJsonObjectRequest(Url.Discovery, RequestMethod.POST);
        mRequest.setDefineRequestBodyForJson(mJsonUtils.end());
        RequestQueue mRequestQueue = NoHttp.getRequestQueueInstance();
        mRequestQueue.add(0, mRequest, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showProgressDialog("正在请求联系方式");
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                try {
                    JSONObject jsons = response.get();
                    // On status 1, each label is filled from data.res. If any one of the four keys
                    // is missing, a JSONException stops the filling at that point, and the labels
                    // after it keep their layout text.
                    if (jsons.getInt("status") == 1) {
                        JSONObject mObject = jsons.getJSONObject("data");
                        JSONObject res = mObject.getJSONObject("res");
                        contact_tel.setText(res.getString("tel"));
                        contact_qq.setText(res.getString("qq"));
                        contact_wechat.setText(res.getString("wechat"));
                        contact_email.setText(res.getString("email"));

                    } else
                        showImgTost(jsons.getJSONObject("data").getString("info"), 4);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {

            }

            @Override
            public void onFinish(int what) {
                // Closes the "正在请求联系方式" dialog opened in onStart.
                dismissProgressDialog();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.service_back:
                finish();
                break;
            // The four contact cases fall through to one shared branch, which copies the tapped
            // label.
            case R.id.contact_tel:
            case R.id.contact_qq:
            case R.id.contact_wechat:
            case R.id.contact_email:
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // The clip label is null and the text is the label's current contents; before the
                // reply arrives, that is the layout's text.
                cmb.setPrimaryClip(ClipData.newPlainText(null, ((TextView)view).getText()));
                showToast("已复制内容到剪切板");
                break;
        }
    }
}
