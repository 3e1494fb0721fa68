/*
 * Lists the driver's past orders page by page inside a pull-to-refresh layout. initData sends
 * "order_list" with the current page number to Url.Mine. It turns each element of the returned
 * list into a TripsBean and hands the batch to TripsAdapter.update, and it advances page after
 * every status 1 reply. Pulling down calls initValues, which builds a new adapter and resets page
 * to 1. Pulling up calls initData for the next page. Both wait two seconds before closing the
 * indicator and sending the request.
 */
package com.dalrilia.jingweidriver.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.adapter.TripsAdapter;
import com.dalrilia.jingweidriver.app.YActivity;
import com.dalrilia.jingweidriver.bean.TripsBean;
import com.dalrilia.jingweidriver.date.Url;
import com.dalrilia.jingweidriver.tools.JsonUtils;
import com.dalrilia.jingweidriver.view.BottomView;
import com.dalrilia.jingweidriver.view.HeadView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyTripsActivity extends YActivity {
    private ListView trips_list;
    private TripsAdapter mAdapter;
    private TwinklingRefreshLayout trips_refresh;
    private ArrayList<TripsBean> mArrayList;
    /**
     * This is the page number the next initData call requests. It starts at 1, and initValues
     * resets it to 1.
     */
    private int page = 1;
    private int page_count = 0;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_trips);
        initView();
        initValues();
    }
    private void initValues() {
        // A fresh adapter replaces the old one on each refresh, so the list is empty until page 1
        // comes back.
        mAdapter = new TripsAdapter(this);
        trips_list.setAdapter(mAdapter);
        page = 1;
        initData();
    }

    /**
     * trips_list is looked up at the end of initView. onCreate calls initView before initValues,
     * so setAdapter never sees a null list.
     */
    private void initView() {
        trips_refresh = findViewById(R.id.trips_refresh);
        findViewById(R.id.trips_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        trips_refresh.setHeaderView(new HeadView(this));
        trips_refresh.setBottomView(new BottomView(this));
        trips_refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // The refresh indicator closes after the two-second delay, and the reload starts
                // only then, so nothing is visibly loading while the request runs.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        trips_refresh.finishRefreshing();
                        // For example, after pages 1 to 3 have loaded, page is 4. A refresh sets
                        // it back to 1 and shows only the new first page.
                        initValues();
                    }
                }, 2000);
            }
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        trips_refresh.finishLoadmore();
                        initData();
                    }
                }, 2000);
            }
        });
        trips_list = findViewById(R.id.trips_list);
    }

    private void initData() {
        syso("加载页数--"+page);
        // Each call builds a new list holding just this page's items. Whether the list view then
        // shows old rows as well depends on how TripsAdapter.update treats it.
        mArrayList = new ArrayList<>();
        JsonUtils utils = new JsonUtils("order_list");
        utils.setData().putData("page",String.valueOf(page));
        utils.start(0, Url.Mine, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {

            }
            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                syso(response);
                try {
                    JSONObject object = response.get();
                    JSONObject data = object.getJSONObject("data");
                    if (object.getInt("status") == 1) {
                        JSONArray list = data.getJSONArray("list");
                        // page advances even when the list is empty. For example, if page 5
                        // returns no items, page becomes 6, the "all loaded" toast appears, and
                        // the next pull-up requests page 6.
                        page++;
                        if (list.length() > 0) {
                            for (int i = 0; i < list.length(); i++) {
                                JSONObject res = list.getJSONObject(i);
                                TripsBean bean = new TripsBean();
                                bean.setItem_id(res.getString("item_id"));
                                bean.setOrder_type(res.getString("order_type"));
                                bean.setCreate_time(res.getString("create_time"));
                                bean.setIs_book(res.getString("is_book"));
                                bean.setBook_time(res.getString("book_time"));
                                bean.setFrom_address(res.getString("from_address"));
                                bean.setTo_address(res.getString("to_address"));
                                bean.setStatus(res.getString("status"));
                                bean.setCancel_status(res.getString("cancel_status"));
                                bean.setMoney(res.getString("money"));
                                bean.setPay_status(res.getString("pay_status"));
                                mArrayList.add(bean);
                            }
                            // The adapter is updated only after the loop. If one element throws a
                            // JSONException, none of the page's parsed items reach the list.
                            mAdapter.update(mArrayList);
                        } else {
                            // An empty page is reported with a type 3 toast and leaves the adapter
                            // untouched.
                            showImgTost("已经加载全部了",3);
                        }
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

            }
        });
    }
}
