/*
 * Runs the driver's home screen. It asks for location permission and, once granted, starts tracing
 * and location updates. It loads the driver profile into the side drawer and polls the server
 * every 60 seconds for daily stats and the current work mode. Every server reply reaches one
 * shared listener, which branches on the request code and then updates views, the static Data
 * fields or the shared FastCarData, or opens another screen. The mode string in type decides what
 * the main button does, and the state flag gates both polling chains.
 */
package com.dalrilia.jingweidriver.activity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.hugeterry.updatefun.UpdateFunGO;
import cn.hugeterry.updatefun.config.UpdateKey;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.app.App;
import com.dalrilia.jingweidriver.app.YActivity;
import com.dalrilia.jingweidriver.date.Data;
import com.dalrilia.jingweidriver.date.FastCarData;
import com.dalrilia.jingweidriver.date.Url;
import com.dalrilia.jingweidriver.dialog.HomeGuideDialog;
import com.dalrilia.jingweidriver.dialog.OrderTypePopupWindow;
import com.dalrilia.jingweidriver.maptools.YAMapLBS;
import com.dalrilia.jingweidriver.tools.JsonUtils;
import com.dalrilia.jingweidriver.tools.TimeUtils;
import com.squareup.picasso.Picasso;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeActivity extends YActivity implements Animation.AnimationListener, View.OnClickListener {
    private RelativeLayout home_relative;
    private TextView home_type;
    private DrawerLayout home_drawer;
    private ImageView home_dr_img;
    private TextView home_gr;
    private TextView home_zx;
    private TextView home_dr_user;
    private TextView home_yj;
    private TextView home_cd;
    private ImageView home_button;
    private OrderTypePopupWindow popupWindow;
    /**
     * Current order mode label. onClick matches these exact strings, and changeType only ever
     * assigns one of its three case labels.
     */
    private String type = "快车";
    private TextView home_state;
    private LinearLayout home_dl_left;
    private LinearLayout home_dl_main;
    /**
     * Reused by every navigation branch. Each branch overwrites it before starting an activity, so
     * it carries nothing between calls.
     */
    private Intent intent;
    /**
     * Handles the result of the request code 100 location permission request, which arrives
     * through onRequestPermissionsResult. On success it starts the app-wide trace and a fresh
     * location client. On failure it offers a settings dialog under code 101, which is separate
     * from the network request code 101.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            App.getContext().baiduTrace.startTrace();
            yaMapLBS = new YAMapLBS(HomeActivity.this);
            yaMapLBS.startLocation();
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            AndPermission.defaultSettingDialog(HomeActivity.this, 101)
                    .setTitle("权限申请失败")
                    .setMessage("经纬出行需要访问您的位置来为您提供更好的服务，由于获取权限失败，请您到设置页面手动授权，否则功能无法正常使用！")
                    .setPositiveButton("去设置")
                    .show();
        }
    };
    /**
     * Stays null until the permission callback succeeds, and is replaced on each success.
     */
    private YAMapLBS yaMapLBS;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Publishes the running instance through the static field so it can be reached without a
        // reference.
        homeActivity = this;
        // The grant or denial comes back through onRequestPermissionsResult to permissionListener,
        // not as a return value here.
        AndPermission.with(this)
                .requestCode(100)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .send();
        preferences = getSharedPreferences("HomeTag", MODE_PRIVATE);
        // The guide dialog appears only while the "tag" key is unset. Writing it right after
        // showing means later launches skip the dialog until the app's preferences are cleared.
        if (TextUtils.isEmpty(preferences.getString("tag", null))) {
            HomeGuideDialog mHomeGuideDialog = new HomeGuideDialog(this);
            mHomeGuideDialog.show();
            preferences.edit().putString("tag", "tag").apply();
        }
        // initView must come first, because replies to the requests sent by initData and initMode
        // write into the views it looks up.
        initView();
        initData();
        initMode();
        popupWindow = new OrderTypePopupWindow(this);
        // While the popup is open the label reads "完成", so performClick takes the dismiss branch
        // of onClick and resets the label to "模式" after the new mode is stored.
        popupWindow.setOnPopCallback(new OrderTypePopupWindow.OnPopCallback() {
            @Override
            public void onDismissCallback(String type) {
                HomeActivity.this.type = type;
                home_type.performClick();
                home_state.setText("当前模式：" + type);
            }
        });
        /*================================================= 应用更新 ==================================================*/
        UpdateKey.API_TOKEN = "YOUR_API_TOKEN";
        UpdateKey.APP_ID = "YOUR_APP_ID";
        UpdateKey.DialogOrNotification = 1;
        // The update checker is started here and also receives this activity's onResume and onStop
        // calls.
        UpdateFunGO.init(this);
        /*================================================= 极光推送 ==================================================*/
        JPushInterface.resumePush(getApplicationContext());
        // Registers the logged-in uid as the push alias for this device. The callback only prints
        // the result code and message.
        JPushInterface.setAlias(getApplicationContext(), Data.login_uid, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
                System.out.println("设置别名状态:" + i + "\n " + s);
            }
        });
    }

    /**
     * Sends mode_info with code 1002 to Url.Home, and the 1002 branch of the shared listener
     * passes the returned work_mode to changeType. A fresh timer is stored in modeTimer on each
     * round, so onPause cancels only the pending one.
     */
    private void initMode() {
        if (state) {
            JsonUtils utils = new JsonUtils("mode_info");
            utils.setData().start(1002, Url.Home, onResponseListener);
            // The interval equals the duration, so only onFinish does any work.
            modeTimer = new CountDownTimer(60000, 60000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    // This timer re-runs initMode every 60 s, which sends another mode_info
                    // request and starts another timer. The chain continues only while state is
                    // true. onPause clears state and cancels the pending timer, and onResume
                    // starts the chain again.
                    initMode();
                }
            }.start();
        }
    }

    /**
     * Looks up the views and wires every click to onClick. home_type starts hidden and only
     * becomes visible when changeType receives mode "1" or "2".
     */
    private void initView() {
        home_relative = findViewById(R.id.home_relative);
        home_type = findViewById(R.id.home_type);
        home_type.setVisibility(View.GONE);
        home_drawer = findViewById(R.id.home_drawer);
        home_dr_img = findViewById(R.id.home_dr_img);
        home_button = findViewById(R.id.home_button);
        home_dl_main = findViewById(R.id.home_dl_main);
        home_dl_left = findViewById(R.id.home_dl_left);
        home_drawer.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // Moves the main content along with the drawer instead of letting the drawer cover
                // it. For example, a 300 px drawer at offset 0.5 shifts the main layout to x =
                // 150.
                home_dl_main.setX(drawerView.getWidth() * slideOffset);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
            }

            @Override
            public void onDrawerClosed(View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }

        });
        findViewById(R.id.home_dr_xc).setOnClickListener(this);
        findViewById(R.id.home_dr_qb).setOnClickListener(this);
        findViewById(R.id.home_dr_xx).setOnClickListener(this);
        findViewById(R.id.home_dr_cl).setOnClickListener(this);
        findViewById(R.id.home_dr_tj).setOnClickListener(this);
        findViewById(R.id.home_dr_sz).setOnClickListener(this);
        findViewById(R.id.home_dr_bj).setOnClickListener(this);
        findViewById(R.id.home_gr).setOnClickListener(this);
        findViewById(R.id.home_fx).setOnClickListener(this);
        findViewById(R.id.home_wz).setOnClickListener(this);
        findViewById(R.id.home_zn).setOnClickListener(this);
        findViewById(R.id.home_xx).setOnClickListener(this);
        // home_gr is both registered above and kept as a field.
        home_gr = findViewById(R.id.home_gr);
        home_zx = findViewById(R.id.home_zx);
        home_dr_user = findViewById(R.id.home_dr_user);
        home_yj = findViewById(R.id.home_yj);
        home_cd = findViewById(R.id.home_cd);
        home_state = findViewById(R.id.home_state);
        home_button.setOnClickListener(this);
        home_type.setOnClickListener(this);
    }

    /**
     * Dispatches on the clicked view id. Most drawer and toolbar items just open an activity
     * through the shared intent field.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_gr:
                home_drawer.openDrawer(home_dl_left);
                break;
            case R.id.home_fx:
                intent = new Intent(this, FindActivity.class);
                startActivity(intent);
                break;
            case R.id.home_wz:
                intent = new Intent(this, SiteActivity.class);
                intent.putExtra("title", "位置");
                startActivity(intent);
                break;
            case R.id.home_zn:
                intent = new Intent(this, GuideActivity.class);
                startActivity(intent);
                break;
            case R.id.home_type:
                if (home_type.getText().toString().equals("模式")) {
                    // Places the popup at home_type's y inside the outer layout. For example, with
                    // a top of 20 inside home_relative and home_relative's own top at 100, the
                    // popup opens at 120.
                    popupWindow.showPopupWindow(home_type.getTop() + home_relative.getTop());
                    home_type.setText("完成");
                } else {
                    popupWindow.dismiss();
                    home_type.setText("模式");
                }
                break;
            case R.id.home_button:
                // "快车" and "拼车" send go_work with codes 4 and 6, and those codes select the
                // matching reply branch. "旅游包车" opens JobCarActivity directly without a request.
                // Any other value does nothing.
                switch (type) {
                    case "快车":
                        goWork(4);
                        break;
                    case "拼车":
                        goWork(6);
                        break;
                    case "旅游包车":
                        intent = new Intent(this, JobCarActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.ap2, R.anim.ap1);
                        break;
                }
                break;
            case R.id.home_dr_bj:
                intent = new Intent(this, PersonalInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.home_dr_xc:
                intent = new Intent(this, MyTripsActivity.class);
                startActivity(intent);
                break;
            case R.id.home_dr_qb:
                intent = new Intent(this, MyPurseActivity.class);
                startActivity(intent);
                break;
            case R.id.home_dr_cl:
                intent = new Intent(this, MyCarActivity.class);
                startActivity(intent);
                break;
            case R.id.home_dr_tj:
                intent = new Intent(this, RecommendedActivity.class);
                startActivity(intent);
                break;
            case R.id.home_dr_sz:
                intent = new Intent(this, SettingActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * what doubles as the request code and the selector of the reply branch in onResponseListener,
     * where only 4 and 6 are handled.
     */
    private void goWork(int what) {
        JsonUtils utils = new JsonUtils("go_work");
        utils.putData("login_uid", Data.login_uid);
        utils.putData("login_key", Data.login_key);
        utils.start(what, Url.Home, onResponseListener);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // AndPermission matches the code and calls permissionListener's onSucceed or onFailed.
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The loops that onPause ended start again here; the first resume finds them running.
        if (!state) {
            state = true;
            indexInfo();
            initMode();
        }
        UpdateFunGO.onResume(this);
        setData();
    }

    @Override
    protected void onStop() {
        // Clearing state here as well means no timer firing after this point sends another
        // request.
        state = false;
        super.onStop();
        UpdateFunGO.onStop(this);
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * Time in ms of the last back press that showed the toast. Starting at 0 makes the first press
     * always show it.
     */
    private long firstTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // A second press within 2000 ms exits, and exactly 2000 ms still counts. For example,
            // a press at 10000 shows the toast; a press at 11500 (difference 1500) exits, while
            // one at 12500 (difference 2500) shows the toast again and resets firstTime.
            if (System.currentTimeMillis() - firstTime > 2000) {
                showToast("再按一次退出程序");
                firstTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Fills the drawer header from the static Data fields. It runs on each resume and again after
     * the profile reply so a late reply still shows. The avatar loads only for a non-empty URL,
     * resized to 400×400, with the default image shown while loading and on error.
     */
    private void setData() {
        home_dr_user.setText(Data.nick_name);
        if (!TextUtils.isEmpty(Data.head_portrait))
            Picasso.with(this).load(Data.head_portrait).resize(400, 400)
                    .error(R.mipmap.sj_moren)
                    .placeholder(R.mipmap.sj_moren)
                    .into(home_dr_img);
    }

    /**
     * The NoHttp app-wide request queue instance, which initData uses directly.
     */
    RequestQueue requestQueue = NoHttp.getRequestQueueInstance();

    /**
     * Requests the profile (info_get) from Url.Mine, whose reply under code 101 fills Data and the
     * drawer. It then calls indexInfo, which sends the first index_info request and starts its
     * polling chain.
     */
    private void initData() {
        JsonUtils utils = new JsonUtils("info_get");
        utils.putData("login_uid", Data.login_uid);
        utils.putData("login_key", Data.login_key);
        // This request goes straight onto the app-wide queue with code 101. The other calls go
        // through JsonUtils.start.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(Url.Mine, RequestMethod.POST);
        request.setDefineRequestBodyForJson(utils.end());
        requestQueue.add(101, request, onResponseListener);
        indexInfo();
    }

    private SharedPreferences preferences;
    /**
     * Every request made by this activity reports here, and the what code picks the branch. A
     * reply without a "data" object, or any missing field, raises JSONException, which ends
     * handling silently. Failed requests have no effect.
     */
    private OnResponseListener<JSONObject> onResponseListener = new OnResponseListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            syso(response);
            try {
                JSONObject jsonObject = response.get();
                JSONObject data = jsonObject.getJSONObject("data");
                switch (what) {
                    // Updates the daily stats and resumes unfinished work. Mode "1" with status
                    // "1" reopens FastCarActivity, and status "2" restores the current order
                    // before opening StartOrderActivity. Mode "2" with status "1" or "2" reopens
                    // ShareCarActivity.
                    case 4001:
                        if (jsonObject.getInt("status") == 1) {
                            JSONObject res = data.getJSONObject("res");
                            home_zx.setText("在线" + TimeUtils.formatSecond(res.getString("online_seconds")));
                            home_yj.setText("已接" + res.getString("order_count") + "单");
                            home_cd.setText("成单" + res.getString("order_money") + "元");
                            if (res.getString("work_mode").equals("1")) {
                                if (res.getString("work_status").equals("1")) {
                                    intent = new Intent(HomeActivity.this, FastCarActivity.class);
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.ap2, R.anim.ap1);
                                }
                                if (res.getString("work_status").equals("2")) {
                                    // Only the first working order is used. An empty list throws
                                    // JSONException, which is caught, so no order screen opens.
                                    JSONObject obj = res.getJSONArray("order_working_list").getJSONObject(0);
                                    // Fills the app-wide FastCarData, so StartOrderActivity can
                                    // read the order from App after it starts.
                                    FastCarData fastCarData = App.getContext().fastCarData;
                                    fastCarData.setOrder_id(obj.getString("item_id"));
                                    fastCarData.setPassenger_id(obj.getString("passenger_id"));
                                    fastCarData.setPassenger_name(obj.getString("passenger_name"));
                                    fastCarData.setPassenger_mobile(obj.getString("passenger_mobile"));
                                    fastCarData.setFrom_address(obj.getString("from_address"));
                                    fastCarData.setFrom_poi(obj.getString("from_poi"));
                                    fastCarData.setTo_address(obj.getString("to_address"));
                                    fastCarData.setTo_poi(obj.getString("to_poi"));
                                    fastCarData.setPush_key(obj.getString("push_key"));
                                    fastCarData.setPush_flag(obj.getString("push_flag"));
                                    intent = new Intent(HomeActivity.this, StartOrderActivity.class);
                                    startActivity(intent);
                                }
                            }
                            if (res.getString("work_mode").equals("2")) {
                                if (res.getString("work_status").equals("1") || res.getString("work_status").equals("2")) {
                                    intent = new Intent(HomeActivity.this, ShareCarActivity.class);
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.ap2, R.anim.ap1);
                                }
                            }
                        }
                        break;
                    case 101:
                        if (jsonObject.getInt("status") == 1) {
                            JSONObject res = data.getJSONObject("res");
                            // Copies the profile into the static Data fields, then refreshes the
                            // drawer from them.
                            Data.nick_name = res.getString("nick_name");
                            Data.head_portrait = res.getString("head_portrait");
                            Data.sex = res.getString("sex");
                            Data.car_number = res.getString("car_number");
                            Data.company = res.getString("company");
                            Data.mobile = res.getString("mobile");
                            setData();
                        }
                        break;
                    case 4:
                        // A non-1 status shows the server's "info" message with a cross, and the
                        // driver stays on this screen.
                        if (jsonObject.getInt("status") == 1) {
                            intent = new Intent(HomeActivity.this, FastCarActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.ap2, R.anim.ap1);
                            startSpeaking("开始听单");
                        } else
                            showImgTost(data.getString("info"), 2);
                        break;
                    // Same as code 4 but for "拼车": success opens ShareCarActivity, and failure
                    // shows the server's info message.
                    case 6:
                        if (jsonObject.getInt("status") == 1) {
                            intent = new Intent(HomeActivity.this, ShareCarActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.ap2, R.anim.ap1);
                            startSpeaking("开始听单");
                        } else
                            showImgTost(data.getString("info"), 2);
                        break;
                    // The polled work mode is applied through changeType, which can change both
                    // type and the visibility of the mode button.
                    case 1002:
                        if (jsonObject.getInt("status") == 1) {
                            JSONObject res = data.getJSONObject("res");
                            changeType(res.getString("work_mode"));
                        }
                        break;
                }
            } catch (JSONException ignored) {
            }
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response) {

        }

        @Override
        public void onFinish(int what) {
        }
    };
    /**
     * Starts true so the first initData and initMode calls in onCreate send requests. Both polling
     * methods check it before sending and rescheduling.
     */
    private boolean state = true;
    /**
     * Each holds the timer from the latest round of its chain, and onPause cancels both.
     */
    private CountDownTimer modeTimer, infoTimer;

    /**
     * Sends index_info with code 4001, then schedules the next call after 60 s. The 1 s ticks do
     * nothing, and the chain stops once state is false.
     */
    private void indexInfo() {
        if (state) {
            JsonUtils jsonUtils = new JsonUtils("index_info");
            jsonUtils.setData().start(4001, Url.Home, onResponseListener);
            infoTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    indexInfo();
                }
            }.start();
        }
    }

    /**
     * Maps the server's work_mode to a label. Modes "1" and "2" show the mode button so the driver
     * can switch, and "3" hides it. An unknown value leaves type unchanged but still rewrites the
     * status text. For example, "2" sets type to "拼车" and the text to "当前模式：拼车".
     */
    private void changeType(String mode) {
        switch (mode) {
            case "1":
                type = "快车";
                home_type.setVisibility(View.VISIBLE);
                break;
            case "2":
                type = "拼车";
                home_type.setVisibility(View.VISIBLE);
                break;
            case "3":
                type = "旅游包车";
                home_type.setVisibility(View.GONE);
                break;
        }
        home_state.setText("当前模式：" + type);
    }

    @Override
    protected void onPause() {
        // Runs whenever another screen covers this one, including those opened from a 4001 reply.
        // No new index_info request is sent while away, so those screens are not reopened by
        // polling.
        super.onPause();
        state = false;
        modeTimer.cancel();
        infoTimer.cancel();
    }

    /**
     * Set in onCreate. Nothing in this class clears it.
     */
    public static HomeActivity homeActivity;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any remaining timer round from sending requests once the activity is gone.
        state = false;
    }
}
