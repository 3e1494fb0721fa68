/*
 * Feedback form: the driver picks a category from a drop-down popup and types text, then both are
 * posted as "feedback_add" with the login credentials. Choosing a popup entry sets both the type
 * field and the label shown on feed_type. Submit checks that the content is not empty and that a
 * type is chosen before any request goes out. The server's info message is shown for both
 * outcomes.
 */
package com.dalrilia.jingweidriver.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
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

public class FeedbackActivity extends YActivity implements View.OnClickListener {
    private TextView feed_type;
    private PopupWindow mPopupWindow;
    private EditText feed_content;
    /**
     * The chosen option's visible text, sent as-is as "type"; null until an option is tapped.
     */
    private String type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        initView();
    }

    private void initView() {
        feed_type= findViewById(R.id.feed_type);
        feed_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTypePopupWindow();
            }
        });
        findViewById(R.id.feed_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        feed_content= findViewById(R.id.feed_content);
        findViewById(R.id.feed_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Content is checked first, so with both fields empty only the content prompt
                // appears.
                if (TextUtils.isEmpty(feed_content.getText())){
                    showImgTost("说点什么吧！", 0);
                }else if (TextUtils.isEmpty(type)){
                    showImgTost("请选择反馈类型", 3);
                }else {
                    submit();
                }
            }
        });

    }

    private void showTypePopupWindow() {
        View mContentView = LayoutInflater.from(this).inflate(R.layout.popupwindow_type, null);
        mContentView.findViewById(R.id.pop_gnxz).setOnClickListener(this);
        mContentView.findViewById(R.id.pop_ymwt).setOnClickListener(this);
        mContentView.findViewById(R.id.pop_czwt).setOnClickListener(this);
        mContentView.findViewById(R.id.pop_zfwt).setOnClickListener(this);
        mContentView.findViewById(R.id.pop_qtyj).setOnClickListener(this);
        // A new popup is inflated on every tap of feed_type, and mPopupWindow always points to the
        // latest one.
        mPopupWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        // Giving the popup a background drawable is what lets outside touches and back dismiss it
        // on older Android versions alongside setOutsideTouchable.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        // Anchored directly below the type field.
        mPopupWindow.showAsDropDown(feed_type);
    }

    /**
     * 接口-反馈提交
     */
    private void submit() {
        JsonUtils u = new JsonUtils("feedback_add");
        u.putData("login_uid", Data.login_uid);
        u.putData("login_key", Data.login_key);
        u.putData("type", type);
        u.putData("content",feed_content.getText().toString());

        // Unlike goRest elsewhere, the body from u.end() is attached to a NoHttp JSON request by
        // hand and posted to Url.Discovery on the app-wide queue.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(Url.Discovery, RequestMethod.POST);
        request.setDefineRequestBodyForJson(u.end());
        RequestQueue queue = NoHttp.getRequestQueueInstance();
        queue.add(0, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showProgressDialog("正在提交反馈信息...");
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                try {
                    JSONObject object = response.get();
                    JSONObject data = object.getJSONObject("data");
                    int status = object.getInt("status");
                    // Both branches show data.info and differ only in showImgTost's second
                    // argument. A reply without "data" throws, is logged, and shows nothing.
                    if (status == 1) {
                        showImgTost(data.getString("info"),0);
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
                dismissProgressDialog();
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.pop_gnxz:
            case R.id.pop_ymwt:
            case R.id.pop_czwt:
            case R.id.pop_zfwt:
            case R.id.pop_qtyj:
                // Taking the label straight from the tapped TextView keeps the submitted type
                // identical to what feed_type will display.
                type=((TextView)view).getText().toString();
                dismissPopupWindow(view);
                break;
        }
    }

    /**
     * 销毁Popupwindow
     */
    private void dismissPopupWindow(View view) {
        // Null check guards against dismissing before any popup was created.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        feed_type.setText(((TextView)view).getText());
    }
}
