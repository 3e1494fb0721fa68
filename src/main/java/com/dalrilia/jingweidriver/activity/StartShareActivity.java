/*
 * Shows the driver's in-progress shared-ride passengers and lets them mark all of them as
 * delivered. On creation it requests order_working (code 1008) and adds every list entry with
 * status "3" to StartShareAdapter. The finish button posts order_sent_all (code 2000). If the
 * reply's status is 1 the screen closes; otherwise the server's info text is shown. Both requests
 * share one listener, which shows a progress dialog on start and dismisses it on finish.
 */
package com.dalrilia.jingweidriver.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.adapter.StartShareAdapter;
import com.dalrilia.jingweidriver.app.YActivity;
import com.dalrilia.jingweidriver.bean.StartShareBean;
import com.dalrilia.jingweidriver.date.Url;
import com.dalrilia.jingweidriver.tools.JsonUtils;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StartShareActivity extends YActivity implements View.OnClickListener {
    private TextView start_map, start_gps, start_finish;
    private ListView start_list;
    private StartShareAdapter mStartShareAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        initView();
        initData();
    }

    private void initData() {
        // The adapter is attached before the request is sent, so rows can be added to it while the
        // reply is parsed.
        mStartShareAdapter = new StartShareAdapter(this);
        start_list.setAdapter(mStartShareAdapter);

        JsonUtils utils = new JsonUtils("order_working");
        // Request code 1008 selects the list branch in responseListener.
        utils.setData().start(1008, Url.Home, responseListener);
    }

    private void initView() {
        start_map = findViewById(R.id.start_map);
        start_gps = findViewById(R.id.start_gps);
        start_list = findViewById(R.id.start_list);
        start_finish = findViewById(R.id.start_finish);
        start_finish.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_finish:
                orderSentAll();
                break;
        }
    }

    private void orderSentAll() {
        JsonUtils utils = new JsonUtils("order_sent_all");
        // Code 2000 selects the completion branch, which decides whether the screen closes.
        utils.setData().start(2000, Url.Home, responseListener);
    }

    private OnResponseListener<JSONObject> responseListener = new OnResponseListener<JSONObject>() {
        @Override
        public void onStart(int what) {
            showProgressDialog();
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            try {
                JSONObject object = response.get();
                // data is read before the switch, so a reply that lacks it throws JSONException
                // and neither branch runs.
                JSONObject data = object.getJSONObject("data");
                switch (what) {
                    case 1008:
                        if (object.getInt("status") == 1) {
                            JSONArray list = data.getJSONArray("list");
                            // Each matching entry is pushed through update() one at a time; an
                            // empty list adds nothing.
                            for (int i = 0; i < list.length(); i++) {
                                JSONObject obj = list.getJSONObject(i);
                                // Only status "3" builds a row; the other listed codes and any
                                // unlisted code fall through with no effect.
                                switch (obj.getString("status")) {
                                    case "3":
                                        StartShareBean bean = new StartShareBean();
                                        bean.setId(obj.getString("item_id"));
                                        bean.setSum(obj.getString("passenger_person"));
                                        bean.setName(obj.getString("passenger_name"));
                                        bean.setTo(obj.getString("to_address"));
                                        bean.setTo_poi(obj.getString("to_poi"));
                                        mStartShareAdapter.update(bean);
                                        break;
                                    case "0":
                                        break;
                                    case "1":
                                        break;
                                    case "2":
                                        break;
                                    case "4":
                                        break;
                                    case "5":
                                        break;
                                    case "6":
                                        break;
                                    case "7":
                                        break;
                                }
                            }
                        }
                        break;
                    case 2000:
                        if (object.getInt("status") == 1) {
                            // On success the info text is shown with style 0 and the screen
                            // closes; a failed status keeps it open and shows style 2.
                            showImgTost(data.getString("info"), 0);
                            finish();
                        }else {
                            showImgTost(data.getString("info"), 2);
                        }
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Network failures produce no message here; onFinish still dismisses the dialog.
        @Override
        public void onFailed(int what, Response<JSONObject> response) {
        }

        @Override
        public void onFinish(int what) {
            dismissProgressDialog();
        }
    };

}
