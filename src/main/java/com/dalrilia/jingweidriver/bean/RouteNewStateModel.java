package com.dalrilia.jingweidriver.bean;

import com.dalrilia.jingweidriver.base.Model;

import java.util.ArrayList;
import java.util.List;

/**
 * A carpool route's orders and its status, as the route operations return them.
 */
public class RouteNewStateModel extends Model {

    private List<OrderModel> list = new ArrayList<>();
    private int RouteStatus;

    public List<OrderModel> getList() {
        return list;
    }

    public void setList(List<OrderModel> list) {
        this.list = list;
    }

    public int getRouteStatus() {
        return RouteStatus;
    }

    public void setRouteStatus(int routeStatus) {
        RouteStatus = routeStatus;
    }
}
