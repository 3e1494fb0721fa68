/*
 * Drives the express-car home screen: it fills the order list from the home model cached in
 * UserConfig, reloads that model from the server, and switches the driver between taking orders
 * and resting. AppBus subscriptions keep the list in step with pushed events. showWait mirrors
 * AppConfig.workStatue for the layout.
 */
package com.dalrilia.jingweidriver.ui.express;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.databinding.ObservableBoolean;

import com.dalrilia.jingweidriver.api.AppApi;
import com.dalrilia.jingweidriver.app.AppBus;
import com.dalrilia.jingweidriver.app.AppClient;
import com.dalrilia.jingweidriver.app.AppConfig;
import com.dalrilia.jingweidriver.app.UserConfig;
import com.dalrilia.jingweidriver.base.EmptyModel;
import com.dalrilia.jingweidriver.base.ViewModel;
import com.dalrilia.jingweidriver.bean.HomeModel;
import com.dalrilia.jingweidriver.bean.OrderModel;
import com.dalrilia.jingweidriver.databinding.ActivityExpressBinding;
import com.dalrilia.jingweidriver.dialog.ModeDialog;
import com.dalrilia.jingweidriver.http.RequestSubResult;
import com.dalrilia.jingweidriver.map.MapNavigateFactory;
import com.dalrilia.jingweidriver.tts.TripartiteTTS;
import com.dalrilia.jingweidriver.ui.message.MessageAdapter;
import com.dalrilia.jingweidriver.ui.ordering.LocationActivity;
import com.dalrilia.jingweidriver.ui.ordering.OrderAdapter;

public class ExpressVM extends ViewModel<ActivityExpressBinding> {
    /**
     * Read once when the view model is built; afterwards waitOrder and rest set it together with
     * AppConfig.workStatue.
     */
    public ObservableBoolean showWait = new ObservableBoolean(AppConfig.workStatue == AppConfig.WORK_STATUS_IN_SERVICE);

    private static final String TAG = "ExpressVM";
    private AppApi appApi;
    private OrderAdapter adapter;
    private MessageAdapter msgAdapter;

    public ExpressVM(Context context, ActivityExpressBinding binding) {
        super(context, binding);
        binding.setVm(this);
        appApi = createApi(AppApi.class);

        // The handlers use adapter, which initialize creates, so they rely on initialize having
        // run. A new order is appended and made the current order; the location screen opens only
        // in express-car work mode.
        AppBus.getInstance().subscribe(this, "新的快车订单推送", (key, data) -> {
            Log.d(TAG, "ExpressVM: 新定单推送：" + data);
            OrderModel orderModel = (OrderModel) data;
            adapter.addData(orderModel);
            AppClient.getInstance().setCurrentOrder(orderModel);
            if (AppConfig.workMode == AppConfig.WORK_MODE_EXPRESS_CAR)
                startActivity(LocationActivity.class);
        });

        AppBus.getInstance().subscribe(this, "快车订单完成", (key, data) -> initData(false));

        // Cancellations with an empty route id are ignored.
        AppBus.getInstance().subscribe(this, "订单已经取消", ((key, data) -> {
            OrderModel orderModel = (OrderModel) data;
            if (TextUtils.isEmpty(orderModel.getRouteId()))
                return;
            adapter.remove(orderModel);
        }));

        // This payload is an order id, looked up in the adapter to find the order to remove.
        AppBus.getInstance().subscribe(this, "手动取消订单", ((key, data) -> {
            String orderId = data.toString();
            if (TextUtils.isEmpty(orderId))
                return;
            OrderModel order = adapter.getOrder(orderId);
            adapter.remove(order);
        }));

    }

    @Override
    protected void initialize() {
        adapter = new OrderAdapter(context);
        bind.expOrderRecycler.setAdapter(adapter);

        // setModel runs after the adapter is attached, so cached orders show at once without a
        // request.
        setModel();

        msgAdapter = new MessageAdapter(context);
        msgAdapter.addData(new EmptyModel());
        msgAdapter.addData(new EmptyModel());
        bind.expMsgRecycler.setAdapter(msgAdapter);
    }

    /**
     * When no home model is cached nothing changes, and the list keeps its current rows.
     */
    private void setModel() {
        HomeModel model = UserConfig.getInstance().getHomeModel();
        if (model != null) {
            bind.setModel(model);
            adapter.setNewData(model.getExpressOrders());
        }
    }

    /**
     * Only on success are the speech prompt, showWait and the global work status updated, so a
     * failed request leaves the status as it was.
     */
    public void waitOrder() {
        call(appApi.startWork(), new RequestSubResult<String>(context, "正在切换") {
            @Override
            protected void onSuccess(String data) {
                TripartiteTTS.speakText("开始听单");
                showWait.set(true);
                AppConfig.workStatue = AppConfig.WORK_STATUS_IN_SERVICE;
            }
        });
    }

    public void rest() {
        call(appApi.stopWork(), new RequestSubResult<String>(context) {
            @Override
            protected void onSuccess(String data) {
                TripartiteTTS.speakText("已切换为休息状态");
                showWait.set(false);
                AppConfig.workStatue = AppConfig.WORK_STATUS_REST;
            }
        });
    }

    public void realTimeTraffic() {
        new MapNavigateFactory(context).startEmptyNavigate();
    }

    public void showModeDialog() {
        new ModeDialog(context).show();
    }

    /**
     * For a pull refresh the request gets no context. Success caches the data and rebinds it
     * through setModel. Success and failure both stop the refresh animation, checking bind first
     * because the screen may be gone when the answer arrives.
     */
    public void initData(boolean isRefresh) {
        call(appApi.carpoolHome(), new RequestSubResult<HomeModel>(isRefresh ? null : context) {
            @Override
            protected void onSuccess(HomeModel data) {
                UserConfig.getInstance().setHomeData(data);
                setModel();

                if (bind != null)
                    bind.expRefresh.finishRefresh();
            }

            @Override
            protected void onFault(String msg) {
                super.onFault(msg);
                if (bind != null)
                    bind.expRefresh.finishRefresh();
            }
        });
    }
}
