/*
 * Driver's waiting screen while taking fast-car orders. It registers a new-order callback on the
 * app-wide JPushUtils. Pushes of type "order_new" are spoken aloud and shown as a one-row list
 * through OrderAdapter. Location upload through YUploadInfo runs between onResume and onPause, and
 * it is destroyed in onDestroy. The rest button calls "go_rest" and closes the screen only when
 * the server agrees. Back is blocked, so that button is the way out.
 */
package com.dalrilia.jingweidriver.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.adapter.OrderAdapter;
import com.dalrilia.jingweidriver.app.App;
import com.dalrilia.jingweidriver.app.YActivity;
import com.dalrilia.jingweidriver.bean.OrderBean;
import com.dalrilia.jingweidriver.callback.OnNewOrderListener;
import com.dalrilia.jingweidriver.date.Data;
import com.dalrilia.jingweidriver.date.Url;
import com.dalrilia.jingweidriver.jpush.JPushUtils;
import com.dalrilia.jingweidriver.maptools.YUploadInfo;
import com.dalrilia.jingweidriver.tools.JsonUtils;
import com.dalrilia.jingweidriver.tools.RotateView;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FastCarActivity extends YActivity {
    /**
     * Shared instance from App. setOnNewOrderListener in onCreate points its new-order callback at
     * this activity, onResume points it back after FinishActivity has set its own, and onDestroy
     * clears it.
     */
    private JPushUtils mJPushUtils = App.getContext().mJPushUtils;
    private OnNewOrderListener onNewOrderListener;
    private ImageView fast_quan;

    private ListView fast_list;
    private OrderAdapter mAdapter;
    private ArrayList<OrderBean> mArrayList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fast_car);
        initView();
        // Created in onCreate before onResume can call startUpload, so yUploadInfo is never null
        // in the lifecycle methods below.
        yUploadInfo = new YUploadInfo(getApplicationContext());
        mAdapter = new OrderAdapter(this);
        fast_list.setAdapter(mAdapter);
        //新的订单产生的回调
        mJPushUtils.setOnNewOrderListener(onNewOrderListener = new OnNewOrderListener() {
            /**
             * 新订单回调
             */
            @Override
            public void onNewOrderCallback(JSONObject object) {
                try {
                    JSONObject data = object.getJSONObject("data");
                    String type = object.getString("type");
                    // Only pushes whose "type" is "order_new" reach onNewOrder. Other types are
                    // ignored, and a push without "data" or "type" is logged and dropped.
                    if (type.equals("order_new")) {
                        onNewOrder(data);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void onNewOrder(JSONObject data) {
        System.out.println("新的订单---" + data.toString());
        // A fresh list each time means the adapter always shows just the newest order, not a
        // growing history.
        mArrayList = new ArrayList<>();
        OrderBean bean = new OrderBean();
        try {
            // All four keys are read before anything is spoken or displayed, so a missing key
            // skips both the speech and the list update.
            String order_id = data.getString("order_id");//订单号
            String to_address = data.getString("to_address");//送儿到地址
            String from_address = data.getString("from_address");//从哪接的
            String from_pio = data.getString("from_pio");
            startSpeaking("新的订单，距离您" + Data.OfTwo(from_pio) + "公里，乘客在" + from_address + "，要去往" + to_address);
            bean.setOrder_id(order_id);
            bean.setFrom(from_address);
            bean.setTo(to_address);
            // The distance text runs from_pio through Data.OfTwo, the same value used in the
            // spoken announcement above.
            bean.setTitle("距离您 " + Data.OfTwo(from_pio) + "公里");
            bean.setType("1");
            mArrayList.add(bean);
            mAdapter.update(mArrayList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        findViewById(R.id.fast_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goRest();
            }
        });
        fast_list = findViewById(R.id.fast_list);
        fast_quan = findViewById(R.id.fast_quan);
        // The ring image starts rotating as soon as the view is set up; nothing here stops it.
        RotateView rotateView = new RotateView(fast_quan);
        rotateView.start();
    }

    public void visibleOrGoneList() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        syso("停止高德位置上传");
        // destroy() is followed by clearUserInfoAsyn(), the same clearing call onPause makes after
        // stopUpload().
        yUploadInfo.destroy();
        yUploadInfo.clearUserInfoAsyn();
        // Lets go of the app-wide callback unless another screen has set its own since.
        mJPushUtils.removeOnNewOrderListener(onNewOrderListener);
    }

    YUploadInfo yUploadInfo;

    @Override
    protected void onResume() {
        super.onResume();
        //开始位置上传
        syso("开启高德位置上传");
        // Uploading only while visible: every onResume restarts it and the matching onPause stops
        // it.
        yUploadInfo.startUpload();
        mJPushUtils.setOnNewOrderListener(onNewOrderListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //停止位置上传
        syso("停止高德位置上传");
        yUploadInfo.stopUpload();
        yUploadInfo.clearUserInfoAsyn();
    }

    /**
     * 接口--开启休息模式
     */
    private void goRest() {
        // The request is built with action "go_rest" plus the login credentials from Data, and it
        // is sent to Url.Home with what 0.
        JsonUtils u = new JsonUtils("go_rest");
        u.putData("login_uid", Data.login_uid);
        u.putData("login_key", Data.login_key);
        u.start(0, Url.Home, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int i) {

            }

            @Override
            public void onSucceed(int i, Response<JSONObject> response) {
                System.out.println(response);
                JSONObject json = response.get();
                try {
                    // Status 1 closes the screen with a custom transition and announces rest mode.
                    // Any other status keeps the driver here and shows the server's data.info.
                    if (json.getInt("status") == 1) {
                        finish();
                        // overridePendingTransition must come right after finish() for these
                        // animations to replace the default exit.
                        overridePendingTransition(R.anim.ap2, R.anim.ap1);
                        startSpeaking("设置休息模式");
                    } else {
                        JSONObject data = json.getJSONObject("data");
                        showImgTost(data.getString("info"), 2);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int i, Response<JSONObject> response) {

            }

            @Override
            public void onFinish(int i) {

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super keeps the default back handling from running, so
        // the screen stays until goRest succeeds.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
