/*
 * Runs the driver's carpool screen. It shows the trip settings, the passengers not yet picked up
 * and the new orders, and it handles departure, rest and seat setup. Every server call goes
 * through the shared responseListener, and the what code picks the branch: 1001 rest, 1002 trip
 * settings, 1008 order list, 1010 depart, 2001 seat info, 2002 seat set. onCreate binds the views,
 * starts the spinning image and calls initWorking, which sends 1002 and 1008. It then registers a
 * push listener: an "order_select" push adds one order row, and an "order_cancel" push runs
 * initWorking again to rebuild both lists from the server.
 */
package com.dalrilia.jingweidriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.adapter.ShareCarAdapter;
import com.dalrilia.jingweidriver.adapter.WeiJieAdapter;
import com.dalrilia.jingweidriver.app.App;
import com.dalrilia.jingweidriver.app.YActivity;
import com.dalrilia.jingweidriver.bean.ShareCarBean;
import com.dalrilia.jingweidriver.bean.WeiJieBean;
import com.dalrilia.jingweidriver.callback.OnNewOrderListener;
import com.dalrilia.jingweidriver.date.Url;
import com.dalrilia.jingweidriver.dialog.MessageDialog;
import com.dalrilia.jingweidriver.dialog.SeatDialog;
import com.dalrilia.jingweidriver.jpush.JPushUtils;
import com.dalrilia.jingweidriver.tools.JsonUtils;
import com.dalrilia.jingweidriver.tools.RotateView;
import com.dalrilia.jingweidriver.tools.TimeUtils;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShareCarActivity extends YActivity implements View.OnClickListener {

    /**
     * Started in initView and again in onResume, and stopped in onPause and onDestroy, so the
     * image spins only while the screen is in front.
     */
    private RotateView rotateView;
    private ImageView pin_iv;
    private Intent intent;
    /**
     * These trip fields are filled only by a 1002 reply whose work_mode is "2" and whose
     * work_status is not "2", and startTimes then renders them.
     */
    private String start_address;
    private String end_address;
    private String ticket_price;
    private String seat_count;
    /**
     * A timestamp string that startTimes parses with Long.parseLong and compares with
     * TimeUtils.getUnixStamp, so both must use the same unit.
     */
    private String strat_time;
    private String seat_left;
    private String passenger_picked;
    private String passenger_unpicked;
    private String start_poi;
    private String start_city;
    private String end_poi;
    private String end_city;
    private TextView pin_start;
    private TextView pin_end;
    private TextView pin_time;
    private TextView pin_piao;
    private TextView pin_sheng;
    private TextView pin_yi;
    private TextView pin_wei;
    private ListView pin_list;
    private ListView wei_list;
    private TextView pin_fc;
    private ImageView pin_ting;
    private TextView pin_cf;
    /**
     * Both adapters are replaced on every initWorking call, which drops any rows added earlier.
     */
    private WeiJieAdapter mWeiJieAdapter;
    private ShareCarAdapter mShareCarAdapter;
    /**
     * Read from the App instance when this activity is constructed, and used in onCreate to
     * register the new order callback, which onDestroy clears.
     */
    private JPushUtils mJPushUtils = App.getContext().mJPushUtils;
    private OnNewOrderListener onNewOrderListener;
    private String strat_times;
    private String type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_car);
        initView();
        initWorking();
        mJPushUtils.setOnNewOrderListener(onNewOrderListener = new OnNewOrderListener() {
            @Override
            public void onNewOrderCallback(JSONObject extra) {
                try {
                    // "data" is read before "type" is checked, so a push without it throws, and
                    // the push is then ignored after the stack trace is printed.
                    JSONObject data = extra.getJSONObject("data");
                    if (extra.getString("type").equals("order_select")) {
                        orderSelect(data);
                    }
                    if (extra.getString("type").equals("order_cancel")) {
                        // A cancel push is not handled row by row. It refetches the settings and
                        // the whole order list instead.
                        initWorking();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The adapters are attached before the 1008 request is sent, so its reply fills the new
     * adapters. initData runs first and sends 1002 for the trip settings.
     */
    public void initWorking() {
        initData();
        mWeiJieAdapter = new WeiJieAdapter(this);
        mShareCarAdapter = new ShareCarAdapter(this);
        pin_list.setAdapter(mShareCarAdapter);
        wei_list.setAdapter(mWeiJieAdapter);
        JsonUtils jsonUtils = new JsonUtils("order_working");
        jsonUtils.setData().start(1008, Url.Home, responseListener);
    }

    /**
     * A pushed order carries its id in "order_id", while list items use "item_id", and both go
     * into the same ShareCarBean id. A missing key silently drops the push.
     */
    private void orderSelect(JSONObject data) {
        try {
            if (data != null) {
                ShareCarBean bean = new ShareCarBean();
                bean.setId(data.getString("order_id"));
                bean.setFrom(data.getString("from_address"));
                bean.setTo(data.getString("to_address"));
                bean.setSum(data.getString("passenger_person"));
                bean.setTime(data.getString("book_time"));
                bean.setKao(data.getString("is_near_window"));
                mShareCarAdapter.update(bean);
            }
        } catch (JSONException e) {

        }
    }

    /**
     * One listener serves every request from this screen. Each branch checks the what code given
     * to start, so a new request needs a new code and a branch here.
     */
    private OnResponseListener<JSONObject> responseListener = new OnResponseListener<JSONObject>() {
        @Override
        public void onStart(int what) {
            // A progress dialog is shown only for depart (1010) and the seat requests (2001,
            // 2002). The other calls run without one.
            if (what == 1010)
                showProgressDialog("准备发车....");
            if (what == 2001 || what == 2002)
                showProgressDialog();
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            System.out.println(response);
            try {
                JSONObject body = response.get();
                // "data" is taken before any status check, so every reply must have it or the
                // whole branch is skipped by the catch.
                JSONObject data = body.getJSONObject("data");
                // When go_rest succeeds, the screen closes with a slide animation and the rest
                // mode change is spoken aloud. Otherwise the server's info text is shown as a
                // toast.
                if (what == 1001) {
                    if (body.getInt("status") == 1) {
                        finish();
                        overridePendingTransition(R.anim.ap2, R.anim.ap1);
                        startSpeaking("设置休息模式");
                    } else {
                        showImgTost(data.getString("info"), 2);
                    }
                }
                // Only work_mode "2" is handled. If work_status is "2", it switches to
                // StartShareActivity. Otherwise it stores the carpool settings and renders them
                // through startTimes.
                if (what == 1002) {
                    JSONObject res = data.getJSONObject("res");
                    if (res.getString("work_mode").equals("2")) {
                        if (res.getString("work_status").equals("2")) {
                            intent = new Intent(ShareCarActivity.this, StartShareActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.ap2, R.anim.ap1);
                        } else {
                            JSONObject carpooling_setting = res.getJSONObject("carpooling_setting");
                            start_address = carpooling_setting.getString("start_address");
                            end_address = carpooling_setting.getString("end_address");
                            ticket_price = carpooling_setting.getString("ticket_price");
                            seat_count = carpooling_setting.getString("seat_count");
                            start_poi = carpooling_setting.getString("start_poi");
                            start_city = carpooling_setting.getString("start_city");
                            end_poi = carpooling_setting.getString("end_poi");
                            end_city = carpooling_setting.getString("end_city");
                            strat_time = carpooling_setting.getString("strat_time");
                            seat_left = carpooling_setting.getString("seat_left");
                            passenger_picked = carpooling_setting.getString("passenger_picked");
                            passenger_unpicked = carpooling_setting.getString("passenger_unpicked");
                            startTimes();
                        }
                    }
                }
                // Each item is sorted by its status. Status "0" goes to the order list as a
                // ShareCarBean, and status "1" goes to the passengers-not-yet-picked-up list as a
                // WeiJieBean. Every other status is ignored.
                if (what == 1008) {
                    if (body.getInt("status") == 1) {
                        JSONArray list = data.getJSONArray("list");
                        for (int i = 0; i < list.length(); i++) {
                            JSONObject obj = list.getJSONObject(i);
                            switch (obj.getString("status")) {
                                case "0":
                                    ShareCarBean bean = new ShareCarBean();
                                    bean.setId(obj.getString("item_id"));
                                    bean.setFrom(obj.getString("from_address"));
                                    bean.setTo(obj.getString("to_address"));
                                    bean.setSum(obj.getString("passenger_person"));
                                    bean.setTime(obj.getString("book_time"));
                                    bean.setKao(obj.getString("is_near_window"));
                                    mShareCarAdapter.update(bean);
                                    break;
                                case "1":
                                    WeiJieBean weiJieBean = new WeiJieBean();
                                    weiJieBean.setId(obj.getString("item_id"));
                                    weiJieBean.setSite(obj.getString("from_address"));
                                    weiJieBean.setSum(obj.getString("passenger_person"));
                                    weiJieBean.setTel(obj.getString("passenger_mobile"));
                                    weiJieBean.setKao(obj.getString("is_near_window"));
                                    weiJieBean.setPoi(obj.getString("from_poi"));
                                    weiJieBean.setName(obj.getString("passenger_name"));
                                    mWeiJieAdapter.update(weiJieBean);
                                    if (wei_list.getCount()==0){
                                        wei_list.setVisibility(View.GONE);
                                        wei_list.setAnimation(AnimationUtils.makeOutAnimation(ShareCarActivity.this, true));
                                    }
                                    break;
                                case "2":
                                    break;
                                case "3":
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
                }
                // When departure succeeds, it opens StartShareActivity without finishing this
                // screen. Otherwise the server's info text is shown as a toast.
                if (what == 1010) {
                    if (body.getInt("status") == 1) {
                        Intent intent = new Intent(ShareCarActivity.this, StartShareActivity.class);
                        startActivity(intent);
                    } else {
                        showImgTost(data.getString("info"), 2);
                    }
                }
                if (what == 2001) {
                    if (body.getInt("status") == 1) {
                        JSONObject res = data.getJSONObject("res");
                        // A seat_count of "5" builds the dialog from seats 2, 5, 6 and 7. Any
                        // other value also sets seats 3 and 4. The picked seat goes to setSeat.
                        if (res.getString("seat_count").equals("5")) {
                            SeatDialog seatDialog = new SeatDialog(ShareCarActivity.this, 5, -1);
                            seatDialog.setOnClickListener(new SeatDialog.OnClickListener() {
                                @Override
                                public void onClick(String str) {
                                    setSeat(str);
                                }
                            });
                            seatDialog.setZ_2(res.getString("seat_2"));
                            seatDialog.setZ_5(res.getString("seat_5"));
                            seatDialog.setZ_6(res.getString("seat_6"));
                            seatDialog.setZ_7(res.getString("seat_7"));
                            seatDialog.show();
                        } else {
                            SeatDialog seatDialog = new SeatDialog(ShareCarActivity.this, 7, -1);
                            seatDialog.setOnClickListener(new SeatDialog.OnClickListener() {
                                @Override
                                public void onClick(String str) {
                                    setSeat(str);
                                }
                            });
                            seatDialog.setZ_2(res.getString("seat_2"));
                            seatDialog.setZ_3(res.getString("seat_3"));
                            seatDialog.setZ_4(res.getString("seat_4"));
                            seatDialog.setZ_5(res.getString("seat_5"));
                            seatDialog.setZ_6(res.getString("seat_6"));
                            seatDialog.setZ_7(res.getString("seat_7"));
                            seatDialog.show();
                        }
                    }
                }
                if (what == 2002) {
                    if (body.getInt("status") == 1) {
                        showImgTost(data.getString("info"), 1);
                    } else {
                        // On failure the message comes from "res", not from "info" as in the
                        // success branch.
                        showImgTost(data.getString("res"), 2);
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
            dismissProgressDialog();
        }
    };

    /**
     * Sends index_info as what code 1002, and its reply decides between switching to
     * StartShareActivity and rendering the trip settings.
     */
    public void initData() {
        JsonUtils jsonUtils = new JsonUtils("index_info");
        jsonUtils.setData().start(1002, Url.Home, responseListener);
    }

    /**
     * The spinning image is started here as well as in onResume, because onResume runs right after
     * onCreate.
     */
    private void initView() {
        pin_start = findViewById(R.id.pin_start);
        pin_end = findViewById(R.id.pin_end);
        pin_time = findViewById(R.id.pin_time);
        pin_piao = findViewById(R.id.pin_piao);
        pin_sheng = findViewById(R.id.pin_sheng);
        pin_yi = findViewById(R.id.pin_yi);
        pin_wei = findViewById(R.id.pin_wei);
        pin_list = findViewById(R.id.pin_list);
        wei_list = findViewById(R.id.wei_list);
        pin_fc = findViewById(R.id.pin_fc);
        pin_ting = findViewById(R.id.pin_ting);
        pin_cf = findViewById(R.id.pin_cf);
        setClickListener();
        pin_iv = findViewById(R.id.pin_iv);
        rotateView = new RotateView(pin_iv);
        rotateView.start();
    }

    private void setClickListener() {
        pin_wei.setOnClickListener(this);
        pin_fc.setOnClickListener(this);
        pin_ting.setOnClickListener(this);
        pin_cf.setOnClickListener(this);
        findViewById(R.id.pin_zhan).setOnClickListener(this);
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.pin_zhan:
                showSeatDialog();
                break;
            case R.id.pin_wei:
                // Toggles the waiting passenger list. It slides in from the right when shown and
                // slides out to the right when hidden.
                if (wei_list.getVisibility() == View.GONE) {
                    wei_list.setVisibility(View.VISIBLE);
                    wei_list.setAnimation(AnimationUtils.makeInAnimation(this, false));
                } else if (wei_list.getVisibility() == View.VISIBLE) {
                    wei_list.setVisibility(View.GONE);
                    wei_list.setAnimation(AnimationUtils.makeOutAnimation(this, true));
                }
                break;
            case R.id.pin_ting:
                goRest();
                break;
            case R.id.pin_cf:
                // The count is parsed back out of the label that startTimes writes. For example,
                // "未接乘客 3人" becomes "3" and then 3. A label in any other shape makes parseInt
                // throw.
                int unpicked = Integer.parseInt(pin_wei.getText().toString().replace("未接乘客", "").replace("人", "").replace(" ", ""));
                // If passengers remain, the driver must confirm in a dialog before depart sends
                // the request.
                if (unpicked > 0) {
                    showMessageDialog("您还未接完所有乘客\n是否继续发车", new MessageDialog.OnClickListener() {
                        @Override
                        public void onConfirm() {
                            depart();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else {
                    depart();
                }
                break;
        }
    }

    /**
     * The seat dialog is built only after the 2001 reply arrives, from the seat values in that
     * reply.
     */
    private void showSeatDialog() {
        JsonUtils jsonUtils = new JsonUtils("pinche_seat_get");
        jsonUtils.setData().start(2001, Url.Home, responseListener);
    }

    private void depart() {
        JsonUtils jsonUtils = new JsonUtils("order_set_out");
        jsonUtils.setData().start(1010, Url.Home, responseListener);
    }

    /**
     * If the start time is already past, it speaks a warning but still renders every label. For
     * example, seat_left "2" and seat_count "5" give "2/5" on the seat line. The unpicked line
     * keeps the format that the pin_cf handler parses.
     */
    private void startTimes() {
        long now = TimeUtils.getUnixStamp();
        long sta = Long.parseLong(strat_time);
        if (now > sta) {
            startSpeaking("时间已过，无法再接新订单");
        }
        pin_start.setText(start_city);
        pin_end.setText(end_city);
        pin_time.setText("出发时间：" + TimeUtils.timeStampToStr(strat_time, "MM-dd HH:mm"));
        pin_piao.setText("票价：" + ticket_price + "元/座");
        pin_sheng.setText("剩余车座：" + seat_left + "/" + seat_count);
        pin_yi.setText("已接乘客 " + passenger_picked + "人");
        pin_wei.setText("未接乘客 " + passenger_unpicked + "人");
    }

    /**
     * Sends pinche_seat_set as what code 2002, and the reply is shown as a success or failure
     * toast.
     */
    private void setSeat(String str) {
        JsonUtils jsonUtils = new JsonUtils("pinche_seat_set");
        jsonUtils.setData().putData("seats", str).start(2002, Url.Home, responseListener);
    }

    /**
     * The screen is closed only after the server confirms rest mode in the 1001 branch.
     */
    private void goRest() {
        JsonUtils jsonUtils = new JsonUtils("go_rest");
        jsonUtils.setData().start(1001, Url.Home, responseListener);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // For the back key, it returns false without calling super.onKeyDown, so back does
                // not leave this screen. All other keys get the default handling.
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Push delivery is resumed each time the screen returns, so order pushes keep reaching the
        // listener set in onCreate.
        JPushInterface.resumePush(getApplicationContext());
        rotateView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        rotateView.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        rotateView.stop();
        mJPushUtils.removeOnNewOrderListener(onNewOrderListener);
    }
}
