/*
 * Drives the carpool passenger list for the current route held by AppClient. Initialize captures
 * the route and its id, attaches an OrderAdapter and loads the route's orders. The load writes
 * those orders into AppClient, not the adapter, and the adapter takes them when the order-list bus
 * event fires. Other subscriptions refresh the route model and switch, add new carpool orders,
 * update cancelled ones and close the screen when the route ends. As the sliding switch's
 * listener, onFinish advances the route according to its current status.
 */
package com.dalrilia.jingweidriver.ui.ordering;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.dalrilia.jingweidriver.api.RouteApi;
import com.dalrilia.jingweidriver.app.AppBus;
import com.dalrilia.jingweidriver.app.AppClient;
import com.dalrilia.jingweidriver.app.AppConfig;
import com.dalrilia.jingweidriver.app.AppFactory;
import com.dalrilia.jingweidriver.base.ViewModel;
import com.dalrilia.jingweidriver.bean.OrderModel;
import com.dalrilia.jingweidriver.bean.RouteModel;
import com.dalrilia.jingweidriver.bean.RouteNewStateModel;
import com.dalrilia.jingweidriver.databinding.ActivityPassengerListBinding;
import com.dalrilia.jingweidriver.http.RequestSubResult;
import com.dalrilia.jingweidriver.tts.TripartiteTTS;
import com.dalrilia.jingweidriver.view.SlidingSwitchView;

public class CarpoolVM extends ViewModel<ActivityPassengerListBinding>
    implements SlidingSwitchView.OnStateChangeListener {
  private final static String TAG = "CarpoolVM";
  private RouteApi routeApi;
  private OrderAdapter adapter;
  /**
   * Latest route model. It is replaced whenever the route-info event arrives, and the status and
   * id checks use it.
   */
  private RouteModel routeModel;
  /**
   * Id of the route this screen was opened for. It is fixed at initialize and used for requests
   * and for the route-ended check.
   */
  private long routeId;

  public CarpoolVM(Context context, ActivityPassengerListBinding bind) {
    super(context, bind);
    this.routeApi = createApi(RouteApi.class);
    // The handlers use adapter and routeModel, so they expect initialize to have run before the
    // first event arrives.
    AppBus.getInstance().subscribe(this, "更新行程订单列表", (key, data) -> {
      Log.d(TAG, "CarpoolVM: "+Thread.currentThread());
      // The list is read back from AppClient, which loadData and startRoute write to.
      adapter.setNewData(AppClient.getInstance().getCurrentOrderList());
    });
    AppBus.getInstance().subscribe(this, "更新当前行程信息", (key, data) -> {
      routeModel = (RouteModel) data;
      initModel();
    });
    AppBus.getInstance().subscribe(this, "乘客全部送到，行程结束", (key, data) -> {
      // Closes the screen when there is no current route any more, or when it matches this
      // screen's id. A current route with another id leaves the screen open.
      RouteModel route = AppClient.getInstance().getCurrentRoute();
      if (route == null) {
        finish();
        return;
      }
      if (route.getRouteId() == routeId) {
        finish();
      }
    });
    AppBus.getInstance().subscribe(this, "收到推送更新行程状态", (key, data) -> {
      RouteModel route = (RouteModel) data;
      // Only a status push for the displayed route is copied into AppClient. Pushes for other
      // routes are ignored.
      if (route.getRouteId() == routeModel.getRouteId()) {
        AppClient.getInstance().setCurrentRouteStatus(route.getRouteStatus());
      }
    });
    AppBus.getInstance().subscribe(this, "新的拼车订单推送", (key, data) -> {
      OrderModel model = (OrderModel) data;
      if (model == null) {
        return;
      }
      // Only carpool orders (type "1") on this route are added; the adapter holds AppClient's list
      // itself (setNewData keeps it), so this one add keeps both in step.
      if (model.getOrderType().equals("1")
          && Integer.valueOf(model.getRouteId()) == routeModel.getRouteId()) {
        adapter.addData(model);
      }
    });
    AppBus.getInstance().subscribe(this, "订单已经取消", (key, data) -> {
      OrderModel orderModel = (OrderModel) data;
      if (orderModel == null) {
        return;
      }
      // A cancelled order is replaced in place through updateOrder, so its row stays and shows the
      // new data. The type and route filter is the same as for new orders.
      if (orderModel.getOrderType().equals("1")
          && Integer.valueOf(orderModel.getRouteId()) == routeModel.getRouteId()) {
        adapter.updateOrder(orderModel);
      }
    });
    AppBus.getInstance().subscribe(this, "手动取消订单", (key, data) -> {
      // The payload is an order id that is looked up in the adapter. An empty id, or one the
      // adapter does not hold, ends the handler.
      String orderId = String.valueOf(data);
      if (TextUtils.isEmpty(orderId)) {
        return;
      }
      OrderModel order = adapter.getOrder(orderId);
      if (order == null) {
        return;
      }
      if (order.getOrderType().equals("1")
          && Integer.valueOf(order.getRouteId()) == routeModel.getRouteId()) {
        adapter.updateOrder(order);
      }
    });
  }

  private void initModel() {
    int routeStatus = routeModel.getRouteStatus();
    // The switch is usable only while the route status is below ROUTE_STATE_FINISH and at least
    // one order is listed. Its label comes from AppFactory for the current route.
    bind.plChangeState.setEnabled(routeStatus < AppConfig.ROUTE_STATE_FINISH && adapter.getData().size() > 0);
    bind.plChangeState.setText(AppFactory.getRouteSwitchContent(routeModel));
  }

  @Override
  protected void initialize() {
    routeModel = AppClient.getInstance().getCurrentRoute();
    adapter = new OrderAdapter(context);
    bind.plRecycler.setAdapter(adapter);
    // routeId is read once here and stays fixed, even when later events replace routeModel.
    routeId = AppClient.getInstance().getCurrentRoute().getRouteId();
    loadData(false);
  }

  public void loadData(boolean isRefresh) {
    call(routeApi.loadCarpoolOrderList(routeId), new RequestSubResult<RouteNewStateModel>(context,
        isRefresh) {
      @Override protected void onSuccess(RouteNewStateModel model) {
        // The switch becomes visible only after a load succeeds.
        bind.plChangeState.setVisibility(View.VISIBLE);
        // The adapter is not updated directly here. Only the order-list bus handler sets its data.
        AppClient.getInstance().setCurrentOrderList(model.getList());
        AppClient.getInstance().setCurrentRouteStatus(model.getRouteStatus());
        bind.plRefresh.finishRefresh();
      }

      @Override protected void onFault(String msg) {
        super.onFault(msg);
        bind.plRefresh.finishRefresh();
      }
    });
  }

  @Override
  public void onFinish() {
    // Team or wait asks the server to start the pickup. Pick-up or routing just opens the trip
    // screen. Finish or close only resets the switch. Any other status leaves the switch as it is.
    int routeStatus = routeModel.getRouteStatus();
    if (routeStatus == AppConfig.ROUTE_STATE_TEAM || routeStatus == AppConfig.ROUTE_STATE_WAIT) {
      startRoute();
    } else if (routeStatus == AppConfig.ROUTE_STATE_PICK_UP || routeStatus == AppConfig.ROUTE_STATE_ROUTING) {
      startActivity(DuringTripActivity.class);
      bind.plChangeState.resetState();
    } else if (routeStatus == AppConfig.ROUTE_STATE_FINISH || routeStatus == AppConfig.ROUTE_STATE_CLOSE) {
      bind.plChangeState.resetState();
    }
  }

  private void startRoute() {
    // The trip screen opens and the new orders and status are stored only after the server accepts
    // the start. On failure only the switch is reset.
    call(routeApi.routeStartPickUp(routeId), new RequestSubResult<RouteNewStateModel>(context) {
      @Override protected void onSuccess(RouteNewStateModel model) {
        startActivity(DuringTripActivity.class);
        AppClient.getInstance().setCurrentOrderList(model.getList());
        AppClient.getInstance().setCurrentRouteStatus(model.getRouteStatus());
        TripartiteTTS.speakText("开始行程，赶往乘客上车地点。");
        bind.plChangeState.resetState();
      }

      @Override protected void onFault(String msg) {
        super.onFault(msg);
        bind.plChangeState.resetState();
      }
    });
  }
}
