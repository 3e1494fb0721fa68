/*
 * Drives the home screen: it loads the home payload from carpoolHome, caches it in UserConfig and
 * splits its shared routes between a today list and a reserve list, each shown by its own
 * RouteAdapter. The constructor subscribes to AppBus events that either patch one route in both
 * adapters or reload the payload. The adapters are only created in initialize, so those handlers
 * need it to have run before an event arrives. waitOrder and rest switch the work state on the
 * server and mirror it in showWait and AppConfig.workStatue.
 */
package com.dalrilia.jingweidriver.ui.main;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;

import com.dalrilia.jingweidriver.api.AppApi;
import com.dalrilia.jingweidriver.app.AppBus;
import com.dalrilia.jingweidriver.app.AppConfig;
import com.dalrilia.jingweidriver.app.UserConfig;
import com.dalrilia.jingweidriver.base.ViewModel;
import com.dalrilia.jingweidriver.bean.HomeModel;
import com.dalrilia.jingweidriver.bean.OrderModel;
import com.dalrilia.jingweidriver.bean.RouteModel;
import com.dalrilia.jingweidriver.databinding.ActivityMainBinding;
import com.dalrilia.jingweidriver.dialog.ModeDialog;
import com.dalrilia.jingweidriver.dialog.QrCodeDialog;
import com.dalrilia.jingweidriver.http.DownloadFileClient;
import com.dalrilia.jingweidriver.http.RequestSubResult;
import com.dalrilia.jingweidriver.tts.TripartiteTTS;
import com.dalrilia.jingweidriver.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class MainVM extends ViewModel<ActivityMainBinding> {

    /**
     * Starts from AppConfig.workStatue at construction; after that, only waitOrder and rest change
     * it here.
     */
    public ObservableBoolean showWait = new ObservableBoolean(AppConfig.workStatue == AppConfig.WORK_STATUS_IN_SERVICE);
    private AppApi appApi;
    private RouteAdapter todayOrderAdapter, reserveOrderAdapter;

    public MainVM(Context context, ActivityMainBinding bind) {
        super(context, bind);
        // Exposes this view model to the layout's binding expressions.
        bind.setVm(this);
        appApi = createApi(AppApi.class);

        // Each route update goes to both adapters; each adapter replaces only a row with the same
        // route id, so only the list that holds the route changes.
        AppBus.getInstance().subscribe(this, "更新当前行程信息", (event, value) -> {
            if (value == null) return;
            RouteModel model = (RouteModel) value;
            todayOrderAdapter.updateRouteModel(model);
            reserveOrderAdapter.updateRouteModel(model);
        });

        AppBus.getInstance().subscribe(this, "收到推送更新行程状态", (event, value) -> {
            RouteModel model = (RouteModel) value;
            todayOrderAdapter.updateRouteModel(model);
            reserveOrderAdapter.updateRouteModel(model);
        });

        AppBus.getInstance().subscribe(this, "新的拼车订单推送", (event, value) -> {
            OrderModel model = (OrderModel) value;
            // Only orders of type "1" trigger a silent reload; other types leave the lists as they
            // are.
            if (model != null && model.getOrderType().equals("1")) {
                initData(true);
            }
        });

        AppBus.getInstance().subscribe(this, "订单已经取消", (event, value) -> {
            OrderModel model = (OrderModel) value;
            if (model != null && model.getOrderType().equals("1")) {
                initData(true);
            }
        });

        AppBus.getInstance().subscribe(this, "手动取消订单", (event, value) -> {
            // String.valueOf turns null into the text "null", so only an empty string stops here;
            // any other id reloads with the loading dialog.
            String routeId = String.valueOf(value);
            if (TextUtils.isEmpty(routeId)) return;
            initData(false);
        });
    }

    @Override
    protected void initialize() {
        todayOrderAdapter = new RouteAdapter(context);
        reserveOrderAdapter = new RouteAdapter(context);
        bind.amTodayOrderRv.setAdapter(todayOrderAdapter);
        bind.amReserveOrderRv.setAdapter(reserveOrderAdapter);

        // Fills the lists from the cached payload if there is one, otherwise starts a load that
        // shows the loading dialog.
        setModel();

        AppBus.getInstance().subscribe(this, "乘客全部送到，行程结束", (event, value) -> initData(true));
    }

    private DownloadFileClient client;

    @Override
    protected void onDestroy() {
        if (client != null) client.unregister();
        super.onDestroy();
    }

    public void initData(boolean isRefresh) {
        // A null context means no loading dialog; isRefresh is true only for silent reloads such
        // as pull-to-refresh and push events.
        call(appApi.carpoolHome(), new RequestSubResult<HomeModel>(isRefresh ? null : context) {
            @Override
            protected void onSuccess(HomeModel data) {
                // The payload is stored before setModel because setModel reads it back from
                // UserConfig, not from this callback.
                UserConfig.getInstance().setHomeData(data);
                setModel();
                // Guarded because bind can be null here; finishing in both callbacks stops the
                // header however the request ends.
                if (bind != null) bind.amRefresh.finishRefresh();
            }

            @Override
            protected void onFault(String msg) {
                super.onFault(msg);
                if (bind != null) bind.amRefresh.finishRefresh();
            }
        });
    }

    /**
     * Rebuilds both lists from the cached payload: a route booked to depart today goes to the
     * today list, and every other route, past or future, goes to the reserve list. For example,
     * routes booked today, tomorrow and yesterday give one today entry and two reserve entries.
     * With no cached payload it requests one, and a successful load calls setModel again.
     */
    private void setModel() {
        HomeModel model = UserConfig.getInstance().getHomeModel();
        if (model != null) {
            bind.setModel(model);
            List<RouteModel> todayOrderList = new ArrayList<>();
            List<RouteModel> reserveOrderList = new ArrayList<>();
            for (int i = 0; i < model.getShareRoutes().size(); i++) {
                RouteModel route = model.getShareRoutes().get(i);
                if (TimeUtils.isToday(route.getBookDepartTime())) {
                    todayOrderList.add(route);
                } else {
                    reserveOrderList.add(route);
                }
            }
            todayOrderAdapter.setNewData(todayOrderList);
            reserveOrderAdapter.setNewData(reserveOrderList);

            // Each list shows this placeholder text when it has no routes.
            todayOrderAdapter.setEmptyView("暂无行程");
            reserveOrderAdapter.setEmptyView("暂无行程");

        } else {
            initData(false);
        }
    }

    public void waitOrder() {
        // The server switch comes first; showWait, the voice prompt and AppConfig change only on
        // success, so a failed request keeps the old state.
        call(appApi.startWork(), new RequestSubResult<String>(context, "正在切换") {
            @Override
            protected void onSuccess(String data) {
                showWait.set(true);
                TripartiteTTS.speakText("开始听单");
                AppConfig.workStatue = AppConfig.WORK_STATUS_IN_SERVICE;
            }
        });
    }

    public void rest() {
        call(appApi.stopWork(), new RequestSubResult<String>(context) {
            @Override
            protected void onSuccess(String data) {
                showWait.set(false);
                TripartiteTTS.speakText("已切换为休息状态");
                AppConfig.workStatue = AppConfig.WORK_STATUS_REST;
            }
        });
    }

    public void switchMode() {
        new ModeDialog(context).show();
    }

    public void showQrCode() {
        new QrCodeDialog(context).show();
    }
}
