/*
 * Shows one order on a map screen: the target address, the estimated distance and time, the
 * boarding time, and a sliding switch that moves the order to its next state. The order is the
 * app-wide current order, read once during initialize, so a caller must set it in AppClient before
 * opening this screen. initModel recomputes every shown value from that order. It runs at start,
 * on each order update from AppBus, and when a cancellation matches this order; a manual cancel of
 * the same order id closes the screen.
 */
package com.dalrilia.jingweidriver.ui.ordering;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.dalrilia.jingweidriver.app.AppBus;
import com.dalrilia.jingweidriver.app.AppClient;
import com.dalrilia.jingweidriver.app.AppConfig;
import com.dalrilia.jingweidriver.app.AppFactory;
import com.dalrilia.jingweidriver.app.OrderClient;
import com.dalrilia.jingweidriver.base.ViewModel;
import com.dalrilia.jingweidriver.bean.OrderModel;
import com.dalrilia.jingweidriver.databinding.ActivityLocationBinding;
import com.dalrilia.jingweidriver.map.MapNavigateFactory;
import com.dalrilia.jingweidriver.map.RoutePlanFactory;
import com.dalrilia.jingweidriver.tts.TripartiteTTS;
import com.dalrilia.jingweidriver.util.TimeUtils;
import com.dalrilia.jingweidriver.view.SlidingSwitchView;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class LocationVM extends ViewModel<ActivityLocationBinding> implements SlidingSwitchView.OnStateChangeListener, RoutePlanFactory.OnMileageTimeListener {
    private OrderModel orderModel;
    private RoutePlanFactory routePlanFactory;
    public ObservableField<String> targetAddress = new ObservableField<>();
    public ObservableField<String> targetMileage = new ObservableField<>("全程**公里，预计**分钟");
    public ObservableField<String> boardingTime = new ObservableField<>("**月**日**时**分");
    public ObservableField<String> switchContent = new ObservableField<>("到达目的地");
    public ObservableBoolean showSwitch = new ObservableBoolean(true);
    private OrderClient orderClient;

    public LocationVM(Context context, ActivityLocationBinding bind) {
        super(context, bind);
        bind.setVm(this);
    }

    @Override
    protected void initialize() {
        orderClient = new OrderClient(context);

        orderModel = AppClient.getInstance().getCurrentOrder();
        // orderClient is pointed at the same current order that this view model displays, so
        // next-step requests act on it.
        orderClient.setOrderModel(orderModel);

        routePlanFactory = new RoutePlanFactory(context, bind.locMapView);
        routePlanFactory.setOnMileageTimeListener(this);

        //订单更新，重新计算
        AppBus.getInstance().subscribe(this, "updateOrder", (tag, content) -> {
            initModel();
        });
        //订单已经取消
        AppBus.getInstance().subscribe(this, "订单已经取消", (tag, content) -> {
            OrderModel orderModel = (OrderModel) content;
            // An event without a route id is ignored. Otherwise, only a cancellation of this same
            // order is spoken and its new status copied in, and the refresh then makes the target
            // and switch follow that status.
            if (TextUtils.isEmpty(orderModel.getRouteId())) return;
            if (this.orderModel.getOrderId().equals(orderModel.getOrderId())) {
                TripartiteTTS.speakText("当前订单已被乘客取消");
                this.orderModel.setOrderStatus(orderModel.getOrderStatus());
                initModel();
            }
        });
        //手动取消订单
        AppBus.getInstance().subscribe(this, "手动取消订单", (tag, content) -> {
            String orderId = (String) content;
            if (TextUtils.isEmpty(orderId)) return;
            if (orderId.equals(this.orderModel.getOrderId())) {
                finish();
            }
        });
        initModel();
    }

    private void initModel() {
        // The status is held as a numeric string and parsed here. The planner gets the target that
        // AppFactory picks for this order.
        updateUi(Integer.parseInt(orderModel.getOrderStatus()));
        boardingTime.set(TimeUtils.conversionFormat(orderModel.getDepartTime(), "MM月dd日 HH:mm", "yyyyMMddHHmmss"));
        bind.setModel(orderModel);
        routePlanFactory.setRouteCoordinatePoints(AppFactory.getOrderTarget(orderModel));
    }

    /**
     * 更新订单状态
     * 1、改变目标地址
     * 2、改变状态按钮
     */
    private void updateUi(int orderStatus) {
        switchContent.set(AppFactory.changeOrderSwitchContent(orderStatus));
        bind.locChangeState.resetState();
        // The switch stays usable only below the finish state. The target is the departure point
        // before boarding and the destination from boarding onwards.
        bind.locChangeState.setEnabled(orderStatus < AppConfig.ORDER_STATE_FINISH);
        targetAddress.set(orderStatus < AppConfig.ORDER_STATE_BOARDING ? orderModel.getDeparture() : orderModel.getDestination());

    }

    /**
     * 乘客详情
     */
    public void orderLog() {
        startActivity(OrderLogActivity.class);
    }

    /**
     * 导航
     */
    public void navigate() {
        // Uses the address that updateUi last chose and the coordinates AppFactory picks for the
        // order.
        new MapNavigateFactory(context).startNavigate(targetAddress.get(), AppFactory.getOrderTarget(orderModel));
    }

    //修改订单进度
    @Override
    public void onFinish() {
        // Called when the sliding switch reaches its end. The order's progress is handed to
        // orderClient; this screen refreshes when an order update arrives on AppBus.
        orderClient.orderNextStep();
    }

    /**
     * 路径规划回调
     */
    @Override
    public void onMileageTime(long mileage, long time) {
        // Rounds metres to one decimal of a kilometre, half up: 1549 m gives 1.5 and 1550 m gives
        // 1.6.
        BigDecimal km = new BigDecimal(mileage).divide(new BigDecimal(1000), 1, RoundingMode.HALF_UP);
        String timeContent = TimeUtils.getDepictTimeSecond(time);
        targetMileage.set("全程" + km.toString() + "公里，预计行驶" + timeContent);
    }
}
