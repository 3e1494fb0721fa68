/*
 * Shows a paged withdrawal history in a pull-to-refresh list. initData posts the current page
 * number with the login credentials. On status 1 it copies page_cur and page_size from the reply
 * into page and page_size, builds CashBeans from list, and passes them to the adapter. Pulling
 * down resets page to 1 and installs a fresh adapter before fetching. Pulling up advances page and
 * fetches only while it stays below page_size, and both gestures wait two seconds before acting.
 */
package com.dalrilia.jingweidriver.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.widget.ListView;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.adapter.CashAdapter;
import com.dalrilia.jingweidriver.app.YActivity;
import com.dalrilia.jingweidriver.bean.CashBean;
import com.dalrilia.jingweidriver.date.Data;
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

/**
 * 提现记录
 */
public class CashListActivity extends YActivity {

    private TwinklingRefreshLayout cash_refresh;
    private HeadView mHeadView;
    private BottomView mBottomView;
    private ListView cash_list;
    private CashAdapter adapter;
    /**
     * A 1-based page number sent to the server, overwritten by page_cur after each successful
     * reply.
     */
    private int page = 1;
    private ArrayList<CashBean> arrayList;
    /**
     * Upper bound for load-more, taken from the reply; it is 0 until the first reply arrives, so
     * an early pull-up shows the end-of-list toast.
     */
    private int page_size;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_list);
        // Created before initView because initView installs them as the refresh header and footer.
        mHeadView = new HeadView(this);
        mBottomView = new BottomView(this);
        initView();
        // The adapter is created after initView has bound cash_list, and initData runs last
        // because its callback updates the adapter.
        adapter = new CashAdapter(this);
        cash_list.setAdapter(adapter);
        initData();
    }

    private void initView() {
        cash_refresh = findViewById(R.id.cash_refresh);
        cash_list = findViewById(R.id.cash_list);

        cash_refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                //使用Handler延迟2秒执行
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //结束加载更多
                        refreshLayout.finishLoadmore();
                        mBottomView.reset();
                        // page grows even when no request is made; for example, with page_size 3 a
                        // pull-up moves page to 2 and fetches, and the next moves it to 3, which
                        // is not below 3, so the toast appears.
                        page = page + 1;
                        if (page < page_size) {
                            initData();
                        } else {
                            showImgTost("已经加载全部，没有更多了", 0);
                        }
                    }
                }, 2000);
            }

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                //使用Handler延迟2秒执行
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //结束下拉刷新
                        refreshLayout.finishRefreshing();
                        mHeadView.reset();
                        page = 1;
                        // A new adapter drops rows from earlier pages before page 1 is fetched
                        // again.
                        adapter = new CashAdapter(CashListActivity.this);
                        cash_list.setAdapter(adapter);
                        initData();
                    }
                }, 2000);
            }
        });

        cash_refresh.setHeaderView(mHeadView);
        cash_refresh.setBottomView(mBottomView);

    }

    /**
     * 初始化数据
     */
    private void initData() {
        // A fresh list is made on each call, so adapter.update receives only the rows of the page
        // just fetched.
        arrayList = new ArrayList<>();
        JsonUtils json = new JsonUtils("cash_list");
        json.putData("login_key", Data.login_key);
        json.putData("login_uid", Data.login_uid);
        json.putData("page", String.valueOf(page));

        json.start(0, Url.Mine, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                syso(response);
                JSONObject object = response.get();
                try {
                    JSONObject data = object.getJSONObject("data");
                    if (object.getInt("status") == 1) {
                        // The server's page_cur replaces the local counter, keeping later
                        // load-more steps in line with what was actually returned.
                        page = data.getInt("page_cur");
                        page_size = data.getInt("page_size");
                        JSONArray list = data.getJSONArray("list");
                        // Any missing key throws before adapter.update is reached, so a page with
                        // one bad item shows none of its rows.
                        for (int i = 0; i < list.length(); i++) {
                            JSONObject obj = list.getJSONObject(i);
                            CashBean bean = new CashBean();
                            bean.setItem_id(obj.getString("item_id"));
                            bean.setBank_title(obj.getString("bank_title"));
                            bean.setCar_tail(obj.getString("card_tail"));
                            bean.setCreate_time(obj.getString("create_time"));
                            bean.setStatus(obj.getString("status"));
                            bean.setRefuse_reason(obj.getString("refuse_reason"));
                            bean.setMoney(obj.getString("money"));
                            arrayList.add(bean);
                        }
                        // An empty page still reaches adapter.update below, after the toast.
                        if (list.length() == 0) {
                            showImgTost("已经加载全部，没有更多了", 0);
                        }
                        adapter.update(arrayList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            // A failed request leaves the list and the page counter as they are.
            @Override
            public void onFailed(int what, Response<JSONObject> response) {

            }

            @Override
            public void onFinish(int what) {

            }
        });

    }
}
