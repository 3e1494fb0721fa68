/*
 * Shows the details of one order and the action button that matches its state. onCreate binds the
 * views, reads the "order_id" extra and sends an "order_detail" request. responseListener copies
 * the reply's "res" object into the string fields. It then fills or hides the fee rows and calls
 * setData and alterButtonState. The views must be bound before the reply arrives, and the fields
 * only hold real values after a reply with status 1.
 */
package com.dalrilia.jingweidriver.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.app.YActivity;
import com.dalrilia.jingweidriver.date.Url;
import com.dalrilia.jingweidriver.tools.JsonUtils;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailsActivity extends YActivity implements View.OnClickListener {

    private LinearLayout details_layout;
    private TextView details_start;
    private TextView details_end;
    private TextView details_status;
    private TextView details_fee;
    private TextView details_kms;
    private TextView details_kms_fee;
    private TextView details_time;
    private TextView details_time_fee;
    private TextView details_gs;
    private TextView details_button;
    private TextView details_text;

    //头像
    private ImageView details_img;
    //姓名
    private TextView details_name;
    //电话
    private TextView details_tel;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        initView();
        // order_id is read after initView but before initData, because initData sends it as
        // "item_id". It is null if the launching intent carried no such extra.
        order_id = getIntent().getStringExtra("order_id");


        initData();

    }

    //请求order_id
    private String order_id;

    //初始化数据
    private void initData() {
        // The JsonUtils chain names the action "order_detail" and adds item_id. It then starts
        // request 0 against Url.Mine, with responseListener handling the reply.
        JsonUtils utils = new JsonUtils("order_detail");
        utils.setData()
                .putData("item_id", order_id)
                .start(0, Url.Mine, responseListener);
    }

    //网路请求
    private OnResponseListener<JSONObject> responseListener = new OnResponseListener<JSONObject>() {
        @Override
        public void onStart(int i) {
            showProgressDialog();
        }

        @Override
        public void onSucceed(int i, Response<JSONObject> response) {

            try {
                JSONObject object = response.get();
                // "data" is read before the status check because both branches need it: success
                // reads data.res and failure reads data.info. If "data" is missing, a
                // JSONException skips every update and details_layout stays invisible.
                JSONObject data = object.getJSONObject("data");
                if (object.getInt("status") == 1) {
                    JSONObject res = data.getJSONObject("res");

                    // Each getString throws if its key is absent. Fields assigned before the
                    // missing key keep their new values, but setData, alterButtonState and the
                    // reveal of the layout are skipped.
                    item_id = res.getString("item_id");
                    order_type = res.getString("order_type");
                    create_time = res.getString("create_time");
                    is_book = res.getString("is_book");
                    book_time = res.getString("book_time");
                    from_address = res.getString("from_address");
                    to_address = res.getString("to_address");
                    status = res.getString("status");
                    cancel_status = res.getString("cancel_status");

                    money = res.getString("money");
                    pay_status = res.getString("pay_status");
                    pay_urged = res.getString("pay_urged");

                    // "money_data" is optional. When present, its values are shown with fixed
                    // prefixes and units; for example, travel_kms "12.5" and meny_kms "30" show as
                    // "里程 12.5 km" and "¥ 30". When absent, all seven fee-related views are
                    // hidden.
                    if (res.has("money_data")) {
                        JSONObject money_data = res.getJSONObject("money_data");

                        fee_min = money_data.getString("fee_min");
                        travel_kms = money_data.getString("travel_kms");
                        travel_minutes = money_data.getString("travel_minutes");
                        meny_kms = money_data.getString("meny_kms");
                        money_minutes = money_data.getString("money_minutes");
                        money_calculate_formula = money_data.getString("money_calculate_formula");
                        money_final = money_data.getString("money_final");
                        money_extra = money_data.getString("money_extra");

                        details_kms.setText("里程 " + travel_kms + " km");
                        details_kms_fee.setText("¥ " + meny_kms);
                        details_time.setText("耗时 " + travel_minutes + " 分钟");
                        details_time_fee.setText("¥ " + money_minutes);
                        details_fee.setText("¥ " + money_final);
                        details_gs.setText(money_calculate_formula);

                    } else {
                        details_kms.setVisibility(View.GONE);
                        details_kms_fee.setVisibility(View.GONE);
                        details_time.setVisibility(View.GONE);
                        details_time_fee.setVisibility(View.GONE);
                        details_fee.setVisibility(View.GONE);
                        details_gs.setVisibility(View.GONE);
                        details_text.setVisibility(View.GONE);
                    }

                    //设置数据
                    setData();
                    //设置button状态
                    alterButtonState();
                    // The layout is revealed only after the text and button have been set, so a
                    // partly filled page is never shown. A reply whose status is not 1 leaves it
                    // invisible.
                    details_layout.setVisibility(View.VISIBLE);

                } else {
                    // When status is not 1, the server's "info" message is shown through
                    // showImgTost with mode 2.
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
            // onFinish runs after both success and failure, so the progress dialog opened in
            // onStart is always dismissed.
            dismissProgressDialog();
        }
    };
    //订单编号
    private String item_id = "";
    //订单类型
    private String order_type = "";
    //订单创建
    private String create_time = "";
    //是否预约单
    private String is_book = "";
    //预约时间
    private String book_time = "";
    //上车地点名称
    private String from_address = "";
    //下车地点名称
    private String to_address = "";
    /**
     * 订单状态
     * 1对应"去接乘客"
     * 2对应"乘客已上车"
     * 3对应"到达目的地"
     * 4对应"请求付款"
     * 5对应"催乘客付款"
     */
    private String status = "";
    /**
     * cancel_status:0 表示未取消，1表示已取消
     */
    private String cancel_status = "";
    //订单金额
    private String money = "";
    /**
     * pay_status值为0未支付，1已支付
     */
    private String pay_status = "";
    //催付款标记
    private String pay_urged = "";
    //最小金额
    private String fee_min = "";
    //公里数，单位是KM
    private String travel_kms = "";
    //耗费分钟
    private String travel_minutes = "";
    //money_kms里程费
    private String meny_kms = "";
    //money_minutes时间费
    private String money_minutes = "";
    //money_calculate_formula，车费的组成公式
    private String money_calculate_formula = "";
    //money_final最终车费
    private String money_final = "";
    //money_extra额外费用
    private String money_extra = "";


    /**
     * 初始化控件
     */
    private void initView() {

        details_text = findViewById(R.id.details_text);
        details_layout = findViewById(R.id.details_layout);

        findViewById(R.id.details_back).setOnClickListener(this);
        details_img = findViewById(R.id.details_img);
        details_name = findViewById(R.id.details_name);
        details_tel = findViewById(R.id.details_tel);
        details_start = findViewById(R.id.details_start);
        details_end = findViewById(R.id.details_end);
        details_status = findViewById(R.id.details_status);
        details_fee = findViewById(R.id.details_fee);
        details_kms = findViewById(R.id.details_kms);
        details_kms_fee = findViewById(R.id.details_kms_fee);
        details_time = findViewById(R.id.details_time);
        details_time_fee = findViewById(R.id.details_time_fee);
        details_gs = findViewById(R.id.details_gs);
        details_button = findViewById(R.id.details_button);

        // INVISIBLE keeps the layout's space but hides the empty fields until a successful reply
        // calls setVisibility(VISIBLE).
        details_layout.setVisibility(View.INVISIBLE);

    }

    //点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.details_back:
                finish();
                break;
        }
    }

    /**
     * 根据状态赋值button
     */
    private void alterButtonState() {
        // Status is matched as a string. Any value without a case, including the initial "",
        // leaves the button's visibility and text as the layout defines them. "6" and "7" also
        // change nothing.
        switch (status) {

            case "0":
                details_button.setVisibility(View.INVISIBLE);
                break;
            case "1":
                details_button.setVisibility(View.VISIBLE);
                details_button.setText("去接乘客");
                break;
            case "2":
                details_button.setVisibility(View.VISIBLE);
                details_button.setText("乘客已上车");
                break;
            case "3":
                details_button.setVisibility(View.VISIBLE);
                details_button.setText("到达目的地");
                break;
            case "4":
                details_button.setVisibility(View.VISIBLE);
                details_button.setText("请求付款");
                break;
            case "5":
                details_button.setVisibility(View.VISIBLE);
                details_button.setText("催乘客付款");
                break;
            case "6":
                break;
            case "7":
                break;
            case "8":
                details_button.setVisibility(View.VISIBLE);
                details_button.setText("评价");
                break;
            case "9":
                details_button.setVisibility(View.INVISIBLE);
                break;

        }
        // This switch runs after the status switch, so a cancelled order hides the button whatever
        // its status. For example, status "4" with cancel_status "1" first sets the text "请求付款"
        // and then hides the button.
        switch (cancel_status) {
            case "0":
                break;
            case "1":
                details_button.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Only "0" and "1" set the payment label and colour. Any other pay_status leaves
     * details_status as the layout defines it.
     */
    private void setData() {
        details_start.setText(from_address);
        details_end.setText(to_address);

        /**
         * pay_status值为0未支付，1已支付
         */
        switch (pay_status) {
            case "0":
                details_status.setText("未支付");
                details_status.setTextColor(ContextCompat.getColor(this, R.color.text_red));
                break;
            case "1":
                details_status.setText("已支付");
                details_status.setTextColor(ContextCompat.getColor(this, R.color.text_g));
                break;
        }
    }
}
