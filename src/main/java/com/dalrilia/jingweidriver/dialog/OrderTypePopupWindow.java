/*
 * Shows a full-screen popup where the driver picks between the "快车" and "拼车" modes and, for "拼车",
 * enters start and end places, a departure time, a fare and a seat count. The constructor loads
 * the last values from the SPUtils store "order_type" and inflates the view once. Each
 * showPopupWindow pushes those values into the views and opens a new PopupWindow. Clicks change
 * the cached fields through SearchingDialog and YWheelPicker callbacks. On OK the values are
 * saved, checked, and sent by updateType to Url.Home, and a successful reply closes the popup and
 * reports the mode through OnPopCallback.
 */
package com.dalrilia.jingweidriver.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.app.YActivity;
import com.dalrilia.jingweidriver.date.Data;
import com.dalrilia.jingweidriver.date.Url;
import com.dalrilia.jingweidriver.maptools.SearchingDialog;
import com.dalrilia.jingweidriver.tools.JsonUtils;
import com.dalrilia.jingweidriver.tools.SPUtils;
import com.dalrilia.jingweidriver.tools.YWheelPicker;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderTypePopupWindow implements View.OnClickListener {

    private SPUtils spUtils;
    private PopupWindow mPopupWindow;
    private EditText pop_type_fee, pop_type_sum;
    private TextView pop_type_pin, pop_type_kuai, pop_type_no, pop_type_from, pop_type_to, pop_type_time;
    private LinearLayout pop_type_layout;

    private YActivity activity;
    private Context context;

    /**
     * Cached copies of the saved keys; strat_time holds the picker's timestamp that is sent to the
     * server, while strat_times holds the readable date shown in pop_type_time.
     */
    private String start_address, end_address, ticket_price, seat_count, type, start_poi, start_city, end_poi, end_city, strat_time, strat_times;

    /**
     * The context is cast to YActivity, so any other Context throws ClassCastException here; the
     * activity is needed for toasts, speech and the progress dialog.
     */
    public OrderTypePopupWindow(Context context) {
        this.context = context;
        this.activity = (YActivity) context;
        spUtils = new SPUtils(context, "order_type");
        start_address = spUtils.getData("start_address");
        end_address = spUtils.getData("end_address");
        ticket_price = spUtils.getData("ticket_price");
        seat_count = spUtils.getData("seat_count");
        type = spUtils.getData("type");

        start_poi = spUtils.getData("start_poi");
        start_city = spUtils.getData("start_city");
        end_poi = spUtils.getData("end_poi");
        end_city = spUtils.getData("end_city");
        strat_time = spUtils.getData("strat_time");
        strat_times = spUtils.getData("strat_times");

        initView();
    }

    /**
     * Runs on every show, so edits made after a previous show but never saved by OK are
     * overwritten with the cached fields; showType runs first, which turns a null stored type into
     * "快车".
     */
    private void initData() {
        showType(type);
        pop_type_from.setText(start_address);
        pop_type_to.setText(end_address);
        pop_type_fee.setText(ticket_price);
        pop_type_sum.setText(seat_count);
        pop_type_time.setText(strat_times);
    }

    /**
     * The null check means inflation and listener setup happen once per instance; the views found
     * here are reused by every PopupWindow created later.
     */
    private void initView() {
        if (view == null) {
            // 一个自定义的布局，作为显示的内容
            view = LayoutInflater.from(context).inflate(
                    R.layout.pop_home_type, null);

            // pop_type_no gets no click listener; showType only toggles its visibility.
            pop_type_no = view.findViewById(R.id.pop_type_no);
            pop_type_pin = view.findViewById(R.id.pop_type_pin);
            pop_type_kuai = view.findViewById(R.id.pop_type_kuai);
            pop_type_from = view.findViewById(R.id.pop_type_from);
            pop_type_to = view.findViewById(R.id.pop_type_to);
            pop_type_time = view.findViewById(R.id.pop_type_time);
            pop_type_fee = view.findViewById(R.id.pop_type_fee);
            pop_type_sum = view.findViewById(R.id.pop_type_sum);
            pop_type_layout = view.findViewById(R.id.pop_type_layout);

            // 添加按钮监听
            pop_type_from.setOnClickListener(this);
            pop_type_to.setOnClickListener(this);
            pop_type_pin.setOnClickListener(this);
            pop_type_kuai.setOnClickListener(this);
            pop_type_time.setOnClickListener(this);
            view.findViewById(R.id.pop_type_ok).setOnClickListener(this);
        }
    }

    private View view;
    private OnPopCallback onPopCallback;

    private View.OnClickListener listener;
    /**
     * Holds the latest place-search dialog; each tap on from or to replaces it with a new one.
     */
    private SearchingDialog searchingDialog;

    public void setOnPopCallback(OnPopCallback onPopCallback) {
        this.onPopCallback = onPopCallback;
    }

    /**
     * Called only after the server replies with status 1, with the mode string that was active.
     */
    public interface OnPopCallback {
        void onDismissCallback(String type);
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            // Each mode button passes its own label to showType, so the label must match "快车" or
            // "拼车" exactly for the backgrounds to change; any other text still becomes the type.
            case R.id.pop_type_pin:
            case R.id.pop_type_kuai:
                String showTxt = ((TextView) v).getText().toString();
                showType(showTxt);
                break;

            case R.id.pop_type_from:
                searchingDialog = new SearchingDialog(context, "设置起点", 2);
                searchingDialog.setOnSearchedListener(new SearchingDialog.OnSearchedListener() {
                    @Override
                    public void onLatLngCallback(String site, LatLonPoint poi, String city) {
                        pop_type_from.setText(site);
                        // The chosen place updates both the view and the cached fields, but
                        // nothing is persisted until OK runs saveParams.
                        start_poi = Data.lat2lon(poi);
                        start_address = site;
                        start_city = Data.formatCity(city);
                    }
                });
                break;
            case R.id.pop_type_to:
                searchingDialog = new SearchingDialog(context, "设置终点", 2);
                searchingDialog.setOnSearchedListener(new SearchingDialog.OnSearchedListener() {
                    @Override
                    public void onLatLngCallback(String site, LatLonPoint poi, String city) {
                        pop_type_to.setText(site);
                        end_poi = Data.lat2lon(poi);
                        end_address = site;
                        end_city = Data.formatCity(city);
                    }
                });
                break;
            case R.id.pop_type_time:
                YWheelPicker yWheelPicker = new YWheelPicker(context);
                yWheelPicker.setOnConfirmClickListener(new YWheelPicker.ConfirmClickListener() {
                    @Override
                    public void onCallback(String date, String timestamp) {
                        pop_type_time.setText(date);
                        strat_time = timestamp;
                        strat_times = date;
                    }
                });
                yWheelPicker.showPicker();
                break;
            case R.id.pop_type_ok:
                // Saving comes before validation, so even incomplete input is stored and reappears
                // at the next show.
                saveParams();
                // In "快车" mode none of the fields are checked, and mode 1 is sent with whatever
                // values are cached.
                if (type.equals("快车")) {
                    updateType(1);
                    return;
                }
                // Checks run in order from, to, time, fee, seats, and only the first empty field
                // is reported; the time check reuses the view's hint as its message.
                if (TextUtils.isEmpty(pop_type_from.getText().toString())) {
                    activity.showImgTost("请您设置发车地区", 3);
                } else if (TextUtils.isEmpty(pop_type_to.getText().toString())) {
                    activity.showImgTost("请您设置目的地", 3);
                } else if (TextUtils.isEmpty(pop_type_time.getText().toString())) {
                    activity.showImgTost(pop_type_time.getHint().toString(), 3);
                } else if (TextUtils.isEmpty(pop_type_fee.getText().toString())) {
                    activity.showImgTost("请您设置好单程票价", 3);
                } else if (TextUtils.isEmpty(pop_type_sum.getText().toString())) {
                    activity.showImgTost("请设置可搭乘人数", 3);
                } else {
                    // Fare and seats are copied from the edit texts only here, while places and
                    // time come from the callbacks.
                    ticket_price = pop_type_fee.getText().toString();
                    seat_count = pop_type_sum.getText().toString();
                    updateType(2);
                }

                break;
        }
    }

    /**
     * mode goes into mode_type and also serves as the request's what value: 1 for "快车", 2 for
     * "拼车"; the route fields are sent in both modes.
     */
    private void updateType(final int mode) {
        JsonUtils utils = new JsonUtils("mode_switch");
        utils.setData().putData("mode_type", String.valueOf(mode)).putData("start_poi", start_poi).putData("start_address", start_address)
                .putData("start_city", start_city).putData("end_poi", end_poi).putData("end_address", end_address).putData("end_city", end_city)
                .putData("strat_time", strat_time).putData("ticket_price", ticket_price).putData("seat_count", seat_count)
                .start(mode, Url.Home, new OnResponseListener<JSONObject>() {
                    @Override
                    public void onStart(int what) {
                        activity.showProgressDialog();
                    }

                    @Override
                    public void onSucceed(int what, Response<JSONObject> response) {
                        try {
                            JSONObject obj = response.get();
                            // The data object is read before the status check, so a reply without
                            // it throws JSONException, which is only printed and leaves the popup
                            // open.
                            JSONObject data = obj.getJSONObject("data");
                            if (obj.getInt("status") == 1) {
                                // The popup closes before the callback, so the listener sees it
                                // already dismissed.
                                dismiss();
                                activity.startSpeaking("完成设置");
                                if (onPopCallback != null) {
                                    onPopCallback.onDismissCallback(type);
                                }
                            } else {
                                activity.showImgTost(data.getString("info"), 3);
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
                        // Pairs with onStart so the progress dialog is hidden whether the request
                        // succeeds or fails.
                        activity.dismissProgressDialog();
                    }
                });
    }

    /**
     * Place names, fare and seats are read from the views, while coordinates, cities and times
     * come from the fields; type is saved separately by showType.
     */
    private void saveParams() {

        spUtils.put("start_address", pop_type_from.getText().toString())
                .put("end_address", pop_type_to.getText().toString())
                .put("ticket_price", pop_type_fee.getText().toString())
                .put("seat_count", pop_type_sum.getText().toString())
                .put("start_poi", start_poi)
                .put("start_city", start_city)
                .put("end_poi", end_poi)
                .put("end_city", end_city)
                .put("strat_times", strat_times)
                .put("strat_time", strat_time);
    }

    /**
     * A null value defaults to "快车"; the choice is stored at once, so switching modes persists
     * even if OK is never pressed, and the mode name is spoken each time.
     */
    private void showType(String showTxt) {
        if (showTxt == null) type = "快车";
        else type = showTxt;

        spUtils.put("type", type);

        switch (type) {
            case "快车":
                activity.startSpeaking("快车");
                pop_type_kuai.setBackgroundResource(R.drawable.yjbj_1501);
                pop_type_pin.setBackgroundResource(R.drawable.yjbj_150);
                // pop_type_no is shown only in "快车" mode and hidden in "拼车".
                pop_type_no.setVisibility(View.VISIBLE);
                break;
            case "拼车":
                activity.startSpeaking("拼车");
                pop_type_kuai.setBackgroundResource(R.drawable.yjbj_150);
                pop_type_pin.setBackgroundResource(R.drawable.yjbj_1501);
                pop_type_no.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * height is used as the distance from the top; the layout height is set to height - 80 pixels,
     * e.g. 1000 gives 920, while its current width is kept.
     */
    public void showPopupWindow(final int height) {
        initData();

        System.out.println("与顶部的距离---" + height);
        ViewTreeObserver vto = pop_type_layout.getViewTreeObserver();
        // Two new listeners are added on each show; each removes itself on its first pass, and
        // the first sets the size once, since setting the size lays the popup out again.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                pop_type_layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                        pop_type_layout.getWidth(), height - 80);
                pop_type_layout.setLayoutParams(linearParams);
                pop_type_layout.setGravity(Gravity.CENTER_HORIZONTAL);
            }
        });
        pop_type_layout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        pop_type_layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
        // 创建一个PopupWindow对象

        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Focusable lets the EditTexts in the popup receive keyboard input; a new PopupWindow is
        // built on every call.
        mPopupWindow.setFocusable(true);

        // 设置点击窗口外边窗口消失
        mPopupWindow.setOutsideTouchable(true);

        // 显示窗口
        mPopupWindow.showAsDropDown(new View(context));

        activity.startSpeaking("设置模式");
    }

    /**
     * Requires an earlier showPopupWindow, since mPopupWindow is null until then.
     */
    public void dismiss() {
        // 隐藏弹窗
        mPopupWindow.dismiss();

    }

}
