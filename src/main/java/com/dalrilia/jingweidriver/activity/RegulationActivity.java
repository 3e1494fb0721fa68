/*
 * Shows the fare rules for the user's city: on opening it sends the login pair and Data.city to
 * the server and fills six labels from the reply. The click listener on the back button and the
 * labels are set up before initData runs, so the callbacks can write into the labels. Only the
 * first entry of the returned list is shown.
 */
package com.dalrilia.jingweidriver.activity;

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

public class RegulationActivity extends YActivity {

    private TextView gz_city, gz_type, gz_text1, gz_text2, gz_text3, gz_text4;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regulation);
        initView();
    }

    private void initView() {
        gz_city = findViewById(R.id.gz_city);
        gz_type = findViewById(R.id.gz_type);
        gz_text1 = findViewById(R.id.gz_text1);
        gz_text2 = findViewById(R.id.gz_text2);
        gz_text3 = findViewById(R.id.gz_text3);
        gz_text4 = findViewById(R.id.gz_text4);

        findViewById(R.id.gz_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Called only after the labels are found, because the response handler writes into them.
        initData();
    }

    private void initData() {
        // A "valuation_info" request to Url.Mine through JsonUtils.start, with what = 0.
        JsonUtils mJsonUtils = new JsonUtils("valuation_info");
        mJsonUtils.putData("login_uid", Data.login_uid);
        mJsonUtils.putData("login_key", Data.login_key);
        mJsonUtils.putData("city", Data.city);

        mJsonUtils.start(0, Url.Mine, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showProgressDialog();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                JSONObject jsons = response.get();
                try {
                    JSONObject mObject = jsons.getJSONObject("data");
                    if (jsons.getInt("status") == 1) {
                        // Only the first entry of list is used; an empty or missing list throws
                        // JSONException, which is caught, so the labels stay as they are in the
                        // layout.
                        JSONObject obj = mObject.getJSONArray("list").getJSONObject(0);
                        // The city label takes the name returned by the server, which may differ
                        // from the Data.city that was sent.
                        gz_city.setText(mObject.getString("city"));
                        gz_type.setText(obj.getString("title"));
                        // Each value gets its unit appended as text. For example, money_km "2.5"
                        // shows "2.5元/公里". The four labels are starting fare, per-kilometre rate,
                        // per-minute rate and minimum charge.
                        gz_text1.setText(obj.getString("money_start")+"元起步价");
                        gz_text2.setText(obj.getString("money_km")+"元/公里");
                        gz_text3.setText(obj.getString("money_minute")+"元/分钟");
                        gz_text4.setText(obj.getString("money_min")+"元最低消费");

                    } else showImgTost(mObject.getString("info"), 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {

            }

            @Override
            public void onFinish(int what) {
                // Closes the dialog from onStart after the reply has been handled.
                dismissProgressDialog();
            }
        });
    }

}
