/*
 * Shows one passenger order and lets the driver mark it complete. The order arrives as a JSON
 * string in the launching intent's "data" extra. initData fills the text views and keeps order_id.
 * The finish button sends that order_id with the "order_delivery" action to Url.Home and closes
 * the screen when the server answers with status 1. initView must run before initData, because
 * initData writes into the views it looks up.
 */
package com.dalrilia.jingweidriver.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.app.YActivity;
import com.dalrilia.jingweidriver.date.Url;
import com.dalrilia.jingweidriver.tools.JsonUtils;
import com.dalrilia.jingweidriver.tools.TimeUtils;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPassengerActivity extends YActivity implements View.OnClickListener {

    private TextView pa_from;
    private TextView pa_to;
    private TextView pa_dt;
    private TextView pa_dh;
    private ImageView pa_img;
    private TextView pa_name;
    private TextView pa_time;
    private String order_id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_passenger);
        initView();
        String json = getIntent().getStringExtra("data");
        initData(json);
    }

    private void initView() {
        pa_dt = findViewById(R.id.pa_dt);
        pa_dh = findViewById(R.id.pa_dh);
        pa_img = findViewById(R.id.pa_img);
        pa_name = findViewById(R.id.pa_name);
        pa_time = findViewById(R.id.pa_time);
        pa_from = findViewById(R.id.pa_from);
        pa_to = findViewById(R.id.pa_to);
        findViewById(R.id.pa_finish).setOnClickListener(this);
    }

    private void initData(String s) {
        try {
            JSONObject object = new JSONObject(s);
            pa_name.setText("乘客："+object.getString("passenger_name"));
            // book_time is converted by TimeUtils into a "MM-dd  HH:mm" string, then the rent days
            // are appended. For example, a rent_days of "3" adds two spaces followed by "3天".
            pa_time.setText("用车时间："+TimeUtils.timeStampToStr(object.getString("book_time"),"MM-dd  HH:mm")+"  "+object.getString("rent_days")+"天");
            pa_from.setText(object.getString("from_address"));
            pa_to.setText(object.getString("to_address"));
            // order_id is read last. If any earlier key is missing, the JSONException skips this
            // line and order_id stays null when finishOrder later sends it.
            order_id = object.getString("order_id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.pa_finish:
                finishOrder();
                break;
        }
    }

    private void finishOrder() {
        // Only order_id is added explicitly, and the request goes to the Url.Home endpoint under
        // the order_delivery action.
        JsonUtils utils = new JsonUtils("order_delivery").setData().putData("order_id",order_id);
        utils.start(0, Url.Home, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showProgressDialog("请求完成订单...");
            }
            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                try {
                    JSONObject object = response.get();
                    JSONObject data = object.getJSONObject("data");
                    // On status 1, the server's info is shown as a type 1 toast and the screen
                    // closes. Any other status shows it as type 2 and leaves the screen open, so
                    // the button can be pressed again.
                    if (object.getInt("status") == 1) {
                        showImgTost(data.getString("info"),1);
                        finish();
                    } else {
                        showImgTost(data.getString("info"),2);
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
                // The progress dialog from onStart is closed here on both success and failure.
                dismissProgressDialog();
            }
        });
    }
}
