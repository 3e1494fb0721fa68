/*
 * Shows a titled list of items fetched from the server. onCreate reads the title, cid, url and
 * action extras, then initView sets the title and initData posts a JSON request. When the reply's
 * status is 1, each entry of data.list becomes a ParseBean, and the beans fill a ParseAdapter
 * attached to the ListView.
 */
package com.dalrilia.jingweidriver.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.adapter.ParseAdapter;
import com.dalrilia.jingweidriver.app.YActivity;
import com.dalrilia.jingweidriver.bean.ParseBean;
import com.dalrilia.jingweidriver.date.Data;
import com.dalrilia.jingweidriver.date.Url;
import com.dalrilia.jingweidriver.tools.JsonUtils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParseActivity extends YActivity {

    private String title;
    private TextView textView;
    private ListView listView;

    private String action;
    private String url;
    private String cid;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parse);
        title = getIntent().getStringExtra("title");
        cid = getIntent().getStringExtra("cid");



        // TextUtils.isEmpty is true for both a missing extra and "", so either one falls back to
        // Url.Discovery.
        if (TextUtils.isEmpty(getIntent().getStringExtra("url"))) {
            url = Url.Discovery;
        } else {
            url = getIntent().getStringExtra("url");
        }
        action = getIntent().getStringExtra("action");

        initView();
        initData();
    }

    private void initView() {
        findViewById(R.id.parse_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        textView = findViewById(R.id.parse_title);
        listView = findViewById(R.id.parse_list);
        textView.setText(title);
    }

    private void initData() {
        // The action extra is passed to the JsonUtils constructor. The login credentials come from
        // the static values held in Data.
        JsonUtils jsonUtils = new JsonUtils(action);
        jsonUtils.putData("login_uid", Data.login_uid);
        jsonUtils.putData("login_key", Data.login_key);
        // cid is added only when non-empty, so requests without one omit the key entirely.
        if (!TextUtils.isEmpty(cid)) {
            jsonUtils.putData("cid", cid);
        }

        Request<JSONObject> request = NoHttp.createJsonObjectRequest(url, RequestMethod.POST);
        // The JSON body built by jsonUtils.end() is sent in a POST to the chosen url.
        request.setDefineRequestBodyForJson(jsonUtils.end());
        // Every call to initData adds its request to the app-wide request queue.
        RequestQueue queue = NoHttp.getRequestQueueInstance();
        queue.add(0, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int i) {
                showProgressDialog();
            }

            @Override
            public void onSucceed(int i, Response<JSONObject> response) {
                System.out.println(response.get().toString());
                try {
                    JSONObject object = response.get();
                    JSONObject data = object.getJSONObject("data");
                    int status = object.getInt("status");
                    // Only status 1 fills the list. Any other status leaves the ListView without
                    // an adapter and shows no message.
                    if (status == 1) {
                        JSONArray list = data.getJSONArray("list");

                        ParseAdapter mParseAdapter = new ParseAdapter(ParseActivity.this);
                        ArrayList<ParseBean> mArrayList = new ArrayList<ParseBean>();
                        // Every entry must have item_id, title and view_url. One missing key
                        // throws, which abandons the loop before the adapter is attached, so
                        // nothing is listed.
                        for (int index = 0; index < list.length(); index++) {
                            JSONObject obj = list.getJSONObject(index);
                            ParseBean bean = new ParseBean();
                            bean.setItem_id(obj.getString("item_id"));
                            bean.setTitle(obj.getString("title"));
                            bean.setView_url(obj.getString("view_url"));
                            mArrayList.add(bean);
                        }
                        mParseAdapter.update(mArrayList);
                        listView.setAdapter(mParseAdapter);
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
                dismissProgressDialog();
            }
        });
    }
}
