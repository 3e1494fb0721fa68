/*
 * Drives the in-trip screen for a route that carries several passengers. It lists the route's
 * orders as avatars, plans and draws the route to the selected order's target, and moves that
 * order forward through a sliding switch. Selecting an avatar updates the shared current order in
 * AppClient and in an OrderClient. Later order updates on AppBus rebuild the target, the switch
 * text and the enabled state from that order. Other bus events reload the passenger list, reset
 * the switch after a failed operation, and handle cancellations; once every passenger has arrived,
 * the end of the trip is announced.
 */
package com.dalrilia.jingweidriver.ui.ordering;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.databinding.ObservableField;

import com.dalrilia.jingweidriver.api.RouteApi;
import com.dalrilia.jingweidriver.app.AppBus;
import com.dalrilia.jingweidriver.app.AppClient;
import com.dalrilia.jingweidriver.app.AppConfig;
import com.dalrilia.jingweidriver.app.AppFactory;
import com.dalrilia.jingweidriver.app.OrderClient;
import com.dalrilia.jingweidriver.base.Activity;
import com.dalrilia.jingweidriver.base.ViewModel;
import com.dalrilia.jingweidriver.bean.OrderModel;
import com.dalrilia.jingweidriver.bean.RouteNewStateModel;
import com.dalrilia.jingweidriver.databinding.ActivityDuringTripBinding;
import com.dalrilia.jingweidriver.http.RequestSubResult;
import com.dalrilia.jingweidriver.map.MapNavigateFactory;
import com.dalrilia.jingweidriver.map.RoutePlanFactory;
import com.dalrilia.jingweidriver.tts.TripartiteTTS;
import com.dalrilia.jingweidriver.util.TimeUtils;
import com.dalrilia.jingweidriver.view.SlidingSwitchView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class DuringTripVM extends ViewModel<ActivityDuringTripBinding> implements
        AvatarAdapter.OnSelectedPassengerListener, SlidingSwitchView.OnStateChangeListener, RoutePlanFactory.OnMileageTimeListener {
    private static final String TAG = "DuringTripVM";
    private RoutePlanFactory routePlanFactory;
    private AvatarAdapter avatarAdapter;
    private List<OrderModel> orderList;
    /**
     * Order of the passenger selected in the avatar list. initModel, startRouteAllOrder and the
     * cancel handler all read it, and onPassenger is the only place in this class that assigns it.
     */
    private OrderModel orderModel;
    public ObservableField<String> targetAddress = new ObservableField<>("目标地址");
    public ObservableField<String> estimateMileageTime = new ObservableField<>("全程3.2公里，预计10分钟");
    private RouteApi routeApi;
    private OrderClient orderClient;

    public DuringTripVM(Context context, ActivityDuringTripBinding bind) {
        super(context, bind);
        bind.setVm(this);
        routeApi = createApi(RouteApi.class);
        orderClient = new OrderClient(context);

        // These handlers use avatarAdapter and routePlanFactory, which initialize creates. An
        // order update first rebuilds the target and switch from the selected order, then checks
        // whether the whole trip is done.
        AppBus.getInstance().subscribe(this, "updateOrder", (tag, content) -> {
            Log.d(TAG, "DuringTripVM: 更新订单");
            initModel();
            changeOrderState();
        });
        //更新当前行程下乘客列表
        AppBus.getInstance().subscribe(this, "更新行程订单列表", (tag, content) -> {
            orderList = AppClient.getInstance().getCurrentOrderList();
            avatarAdapter.setNewData(orderList);
        });
        AppBus.getInstance().subscribe(this, "订单操作失败", (tag, content) ->
                bind.dtChangeState.resetState());
        //订单已经取消
        AppBus.getInstance().subscribe(this, "订单已经取消", (tag, content) -> {
            OrderModel orderModel = (OrderModel) content;
            if (TextUtils.isEmpty(orderModel.getRouteId())) return;
            // A cancellation on the current route is spoken and refreshes the avatar list; one on
            // another route only gets a spoken notice. The route id arrives as a string and is
            // parsed before it is compared with the current route's numeric id.
            if (Long.parseLong(orderModel.getRouteId()) == AppClient.getInstance().getCurrentRoute().getRouteId()) {
                TripartiteTTS.speakText("当前行程有乘客取消订单！");
                // The switch is refreshed only when the adapter reports that it held the cancelled
                // order; the status is copied only when that order is the selected one.
                if (avatarAdapter.updateOrder(orderModel)) {
                    if (this.orderModel.getOrderId().equals(orderModel.getOrderId()))
                        this.orderModel.setOrderStatus(orderModel.getOrderStatus());
                    initModel();
                }
            } else {
                TripartiteTTS.speakText("您有其他行程的乘客取消了订单！");
            }
        });
    }

    /**
     * 当前订单完成
     * 1、如果乘客已全部送达就结束行程
     */
    private void changeOrderState() {
        // Nothing is spoken or pushed when the activity is already finishing; otherwise the
        // trip-finished event is pushed with the value 1.
        if (AppClient.getInstance().isAllArriveDestination()) {
            if (!((Activity) context).isFinishing()) {
                TripartiteTTS.speakText("乘客已全部送达，行程已结束，感谢您使用经纬出行，经纬出行提醒您注意休息，避免疲劳驾驶！");
                AppBus.getInstance().push("乘客全部送到，行程结束", 1, null);
            }
        }
    }


    @Override
    protected void initialize() {
        orderList = AppClient.getInstance().getCurrentOrderList();
        routePlanFactory = new RoutePlanFactory(context, bind.dtMapView);
        routePlanFactory.setOnMileageTimeListener(this);

        avatarAdapter = new AvatarAdapter(context);
        avatarAdapter.setOnSelectedPassengerListener(this);
        bind.duPassengerRv.setAdapter(avatarAdapter);
        avatarAdapter.setNewData(orderList);
    }

    /**
     * 订单的计算都是根据当前选中乘客的订单制定
     */
    private void initModel() {
        // The target coordinates and address come from orderClient, which onPassenger points at
        // the selected order. The switch text and enabled flag come from that same order, and
        // resetState returns the slider to its start after each refresh.
        routePlanFactory.setRouteCoordinatePoints(orderClient.getTargetLatLng());
        targetAddress.set(orderClient.getTargetAddress());
        bind.dtChangeState.setText(AppFactory.changeRouteOrderSwitchContent(orderModel));
        bind.dtChangeState.setEnabled(AppFactory.currentRouteOrderEnable(orderModel));
        bind.dtChangeState.resetState();
    }

    //点击乘客头像
    @Override
    public void onPassenger(OrderModel orderModel) {
        // Keeps three references in step: this view model's field, the OrderClient used for
        // targets and next steps, and the app-wide current order that other screens read.
        this.orderModel = orderModel;
        orderClient.setOrderModel(this.orderModel);
        AppClient.getInstance().setCurrentOrder(this.orderModel);
    }

    @Override
    public void onFinish() {
        /**
         * 乘客全部上车且当前状态是7时，整个行程一起出发
         */
        if (AppFactory.isPickUpAll() && orderClient.getCurrentOrderState() == AppConfig.ORDER_STATE_BOARDING) {
            startRouteAllOrder();
            return;
        }
        orderClient.orderNextStep();
    }

    //发车
    private void startRouteAllOrder() {
        // On success, the spoken message includes the planner's distance and time text. The
        // returned order list and route status replace the copies held here and in AppClient.
        call(routeApi.startRouteAllOrder(orderModel.getRouteId()), new RequestSubResult<RouteNewStateModel>(context) {
            @Override
            protected void onSuccess(RouteNewStateModel data) {
                Log.d("行程出发", "onSuccess: " + data);

                TripartiteTTS.speakText("准备出发，请提醒乘客系好安全带，" + routePlanFactory.getSpeakContent() + "，祝您一路顺风");
                orderList = data.getList();
                AppClient.getInstance().setCurrentRouteStatus(data.getRouteStatus());
                AppClient.getInstance().setCurrentOrderList(data.getList());
            }
        });
    }

    @Override
    public void onMileageTime(long distance, long time) {
        // Converts metres to kilometres with one decimal, rounded half up: 3250 m gives 3.25,
        // shown as 3.3, and 3249 m shows as 3.2. TimeUtils turns the time in seconds into text.
        BigDecimal km = new BigDecimal(distance).divide(new BigDecimal(1000), 1, RoundingMode.HALF_UP);
        String timeContent = TimeUtils.getDepictTimeSecond(time);
        estimateMileageTime.set("全程" + km.toString() + "公里，预计行驶" + timeContent);
    }

    /**
     * 目的地导航
     */
    public void navigation() {
        // Starts navigation to the same address and coordinates that orderClient gives the route
        // planner.
        new MapNavigateFactory(context).startNavigate(orderClient.getTargetAddress(), orderClient.getTargetLatLng());
    }

    public void passengerDetail() {
        startActivity(OrderLogActivity.class);
    }
}
