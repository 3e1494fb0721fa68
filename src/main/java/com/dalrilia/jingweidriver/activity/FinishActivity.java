/*
 * Shows the fare breakdown of the current fast-car order and lets the driver ask the passenger to
 * pay. The order comes from the shared `App.getContext().fastCarData`, and the text views are
 * filled once in `onCreate`. Tapping the finish button sends `order_pay_request` to `Url.Home`
 * with the login uid, key and order id. When the status is 1, a `WaitPayDialog` appears whose
 * callbacks either close the screen or send `order_pay_urged` for the same order. Both requests
 * share one response listener, which tells them apart by the codes 101 and 102. The back key is
 * blocked while this screen is open.
 */
package com.dalrilia.jingweidriver.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.app.App;
import com.dalrilia.jingweidriver.app.YActivity;
import com.dalrilia.jingweidriver.callback.OnNewOrderListener;
import com.dalrilia.jingweidriver.date.Data;
import com.dalrilia.jingweidriver.date.FastCarData;
import com.dalrilia.jingweidriver.date.Url;
import com.dalrilia.jingweidriver.dialog.WaitPayDialog;
import com.dalrilia.jingweidriver.jpush.JPushUtils;
import com.dalrilia.jingweidriver.tools.JsonUtils;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class FinishActivity extends YActivity {
    private ImageView finish_img;
    private TextView  finish_tel, finish_from, finish_to, finish_fee;
    private TextView  finish_kms, finish_kms_fee, finish_min, finish_min_fee;
    private TextView  finish_formula, finish_extra;
    private FastCarData orderData;
    private JPushUtils mJPushUtils;
    private OnNewOrderListener onNewOrderListener;
    private String     order_id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish);
        // `initData` reads this shared order object straight away in `onCreate`, so it must
        // already be filled when this activity starts.
        orderData = App.getContext().fastCarData;
        mJPushUtils = App.getContext().mJPushUtils;
        // Installs this activity's listener on the `JPushUtils` instance held by `App`. A push
        // payload without a "type" key throws a `JSONException`, which is caught and printed.
        // `onDestroy` clears it unless another screen has set its own since.
        mJPushUtils.setOnNewOrderListener(onNewOrderListener = new OnNewOrderListener() {
            @Override
            public void onNewOrderCallback(JSONObject data) {
                try {
                    String type = data.getString("type");
                    if (type.equals("order_pay")) {
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // `initView` must run first, because `initData` writes into the `TextView` fields that
        // `initView` looks up; in the other order they would still be null.
        initView();
        initData();
    }

    private void initView() {
        finish_img = findViewById(R.id.finish_img);
        finish_tel = findViewById(R.id.finish_tel);
        finish_from = findViewById(R.id.finish_from);
        finish_to = findViewById(R.id.finish_to);
        finish_fee = findViewById(R.id.finish_fee);
        finish_kms = findViewById(R.id.finish_kms);
        finish_kms_fee = findViewById(R.id.finish_kms_fee);
        finish_min = findViewById(R.id.finish_min);
        finish_min_fee = findViewById(R.id.finish_min_fee);
        finish_formula = findViewById(R.id.finish_formula);
        finish_extra = findViewById(R.id.finish_extra);
        findViewById(R.id.finish_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //完成订单
                requestPay();
            }
        });
    }

    private void initData() {
        finish_tel.setText(orderData.getPassenger_mobile());
        finish_from.setText(orderData.getFrom_address());
        finish_to.setText(orderData.getTo_address());
        finish_fee.setText(orderData.getMoney_final());
        // Each label is built by string concatenation around the getter's value, e.g. a
        // `getTravel_kms()` of "12.5" shows as "里程 12.5km".
        finish_kms.setText("里程 " + orderData.getTravel_kms() + "km");
        finish_kms_fee.setText("¥ " + orderData.getMoney_kms());
        finish_min.setText("时间 " + orderData.getTravel_minutes() + "分钟");
        finish_min_fee.setText("¥ " + orderData.getMoney_minutes());
        finish_formula.setText(orderData.getMoney_calculate_formula());
        finish_extra.setText(orderData.getMoney_extra());
    }


    /**
     * Shared by `requestPay` (what 101) and `urgePassengerPay` (what 102). `onStart` opens the
     * progress dialog and `onFinish` closes it, so each request shows and hides its own dialog.
     */
    private OnResponseListener<JSONObject> onResponseListener = new OnResponseListener<JSONObject>() {
        @Override
        public void onStart(int what) {
            showProgressDialog("请求支付...");
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            try {
                JSONObject obj = response.get();
                // "data" is read before "status" is checked, so a reply without a "data" object
                // throws here; neither branch then runs and the exception is only printed.
                JSONObject data = obj.getJSONObject("data");
                if (what == 101) {
                    if (obj.getInt("status") == 1) {
                        startSpeaking("已提醒乘客付款,请等待片刻");

                        // A new dialog is created on every successful 101 reply and stored in the
                        // field, so the callbacks below can dismiss the one that is showing.
                        waitPayDialog = new WaitPayDialog(FinishActivity.this);
                        //设置回调
                        waitPayDialog.setOnWaitPayListener(new WaitPayDialog.OnWaitPayCallback() {
                            @Override
                            public void onGoOnCallback() {
                                // The dialog is dismissed before `finish()`, so it is not left
                                // attached to the closing activity.
                                waitPayDialog.dismiss();
                                finish();
                            }

                            @Override
                            public void onWarmCallback() {
                                // The dialog stays open, and a 102 request urges the passenger
                                // again; its reply only shows a toast.
                                urgePassengerPay();
                            }
                        });
                        waitPayDialog.show();

                    } else {
                        showImgTost(data.getString("info"), 2);
                    }
                }

                if (what == 102) {
                    if (obj.getInt("status") == 1) {//再次提醒已经成功了

                        showImgTost(data.getString("info"), 0);
                    } else {
                        showImgTost(data.getString("info"), 2);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response) {
            showImgTost("发生错误了！", 4);
        }

        @Override
        public void onFinish(int what) {
            dismissProgressDialog();
        }
    };

    /**
     * 请求支付
     */
    private void requestPay() {
        // `order_id` is cached in a field so that `urgePassengerPay`, which is reached only
        // through the dialog opened after this request succeeds, reuses the same id.
        order_id = orderData.getOrder_id();
        JsonUtils json = new JsonUtils("order_pay_request");
        json.putData("login_uid", Data.login_uid)
                .putData("login_key", Data.login_key)
                .putData("order_id", order_id)
                .start(101, Url.Home, onResponseListener);
    }

    WaitPayDialog waitPayDialog;

    /**
     * 再次提醒支付
     */
    private void urgePassengerPay() {
        JsonUtils json = new JsonUtils("order_pay_urged");
        json.putData("login_uid", Data.login_uid)
                .putData("login_key", Data.login_key)
                .putData("order_id", order_id)
                .start(102, Url.Home, onResponseListener);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super means the default back handling never runs, so the
        // only ways out are the dialog's continue callback or other activity logic; every other
        // key goes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showImgTost("当前页面禁止返回\n请按流程操作", 3);
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mJPushUtils.removeOnNewOrderListener(onNewOrderListener);
    }

}
