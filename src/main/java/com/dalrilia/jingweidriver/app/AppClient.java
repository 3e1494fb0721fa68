/*
 * Holds the driver's current route, its order list, the current order and a temporarily saved
 * order as one process-wide singleton. The setters for route, order list and current order publish
 * the new value on AppBus under a fixed key, so listeners hear of changes asynchronously on the
 * bus thread. init subscribes this instance to route-ID messages and stores each one in
 * AppConfig.processingRouteId.
 */
package com.dalrilia.jingweidriver.app;

import com.dalrilia.jingweidriver.bean.OrderModel;
import com.dalrilia.jingweidriver.bean.RouteModel;

import java.util.ArrayList;
import java.util.List;

public class AppClient {

    private static AppClient appClient;
    private AppBus bus;
    private RouteModel currRouteModel;
    private List<OrderModel> orderList;
    private OrderModel currOrder;
    private OrderModel temporaryOrder;



    public static AppClient getInstance() {
        if (AppClient.appClient == null) {
            synchronized (AppClient.class) {
                if (AppClient.appClient == null) {
                    AppClient.appClient = new AppClient();
                }
            }
        }
        return AppClient.appClient;
    }

    private AppClient() {
        this.bus = AppBus.getInstance();
        orderList = new ArrayList<>();
    }


    public void init() {
        this.bus.subscribe(this, "改变进行中行程ID", (what, object) -> {
            AppConfig.processingRouteId = String.valueOf(object);
        });

    }


    @Override
    protected void finalize() throws Throwable {
        this.bus.unsubscribe(this);
        super.finalize();
    }


    public List<OrderModel> getCurrentOrderList() {
        return orderList;
    }

    public void setCurrentOrderList(List<OrderModel> orderList) {
        this.orderList = orderList;
        // Subscribers receive the same list object this client holds, so changing the list in a
        // listener changes the client's list.
        AppBus.getInstance().push("更新行程订单列表",1,this.orderList);
    }

    /**
     * 当前行程
     */
    public RouteModel getCurrentRoute() {
        return this.currRouteModel;
    }

    public void setCurrentRoute(RouteModel route) {
        this.currRouteModel = route;
        AppBus.getInstance().push("更新当前行程信息",1,this.currRouteModel);
    }

    /**
     * 设置当前行程的某个订单
     */
    public void setCurrentOrder(OrderModel order){
        currOrder=order;
        // Setting a current order discards any saved temporary order. The message is sent even
        // when order is null.
        this.temporaryOrder =null;
        AppBus.getInstance().push("updateOrder",1,currOrder);

        if (currOrder==null) return;
        // Every list entry with the same order ID is replaced, not just the first one, which keeps
        // the list in step with the current order.
        for (int i = 0; i < orderList.size(); i++) {
            if (orderList.get(i) != null) {
                if (orderList.get(i).getOrderId().equals(order.getOrderId())) {
                    orderList.set(i, currOrder);
                }
            }
        }
    }

    public OrderModel getCurrentOrder() {
        return this.currOrder;
    }


    public void setCurrentRouteStatus(int state) {
        // Throws NullPointerException if no route has been set yet.
        this.currRouteModel.setRouteStatus(state);
        AppBus.getInstance().push("更新当前行程信息",1,currRouteModel);
    }

    /**
     * 判断是否全部到达终点
     */
    public boolean isAllArriveDestination(){
        if(orderList == null||orderList.size() == 0)return false;
        for (int i = 0; i < orderList.size(); i++) {
            // Status strings are parsed as ints and compared with ORDER_STATE_FINISH, which is 11.
            // A cancelled order at 99 also passes, so statuses 11 and 99 give true, while 11 and 9
            // give false. A non-numeric status throws NumberFormatException.
            if (Integer.parseInt(orderList.get(i).getOrderStatus())<AppConfig.ORDER_STATE_FINISH){
                return false;
            }
        }
        return true;
    }


    /**
     * 设置暂时的订单保存
     * 目前用于新订单通知的暂时保存
     * @param order 保存的订单
     */
    public void setTemporaryOrder(OrderModel order){
        temporaryOrder =order;
    }

    /**
     * 获取暂时的订单
     */
    public OrderModel getTemporaryOrder(){
        return temporaryOrder;
    }


    public void removeOrder(OrderModel orderModel){
        if (orderList==null||orderList.size()==0)return;
        for (int i = 0; i < orderList.size(); i++) {
            OrderModel orders = orderList.get(i);
            if (orders.getOrderId().equals(orderModel.getOrderId())){
                // Removes only the first order with a matching ID. Breaking right after the
                // removal stops the loop from reading past a shifted index.
                orderList.remove(orders);
                break;
            }
        }
    }
}
