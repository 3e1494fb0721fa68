/*
 * Declares the Retrofit calls for a shared route: its detail, its passenger orders, departing all
 * of them at once and starting pickup. Each call sends the route_id form field, but its type
 * differs: String for detail and depart-all, and long for the other two, so callers must convert
 * accordingly.
 */
package com.dalrilia.jingweidriver.api;

import com.dalrilia.jingweidriver.bean.RouteModel;
import com.dalrilia.jingweidriver.bean.RouteNewStateModel;
import com.dalrilia.jingweidriver.http.RB;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RouteApi {

    //行程详情
    @FormUrlEncoded
    @POST("Driver_Order/ShareRouteDetail")
    Observable<RB<RouteModel>> routeDetail(@Field("route_id") String routeId);

    //行程下面的乘客列表
    @FormUrlEncoded
    @POST("Driver_Order/ShareRouteOrders")
    Observable<RB<RouteNewStateModel>> loadCarpoolOrderList(@Field("route_id") long routeId);

    //行程内乘客全部发车&开始行程
    @FormUrlEncoded
    @POST("Driver_Operate/DepartShareRoute")
    Observable<RB<RouteNewStateModel>> startRouteAllOrder(@Field("route_id") String routeId);

    //开始接客（只有顺路使用）
    @FormUrlEncoded
    @POST("Driver_Operate/ToPickUpShareRoute")
    Observable<RB<RouteNewStateModel>> routeStartPickUp(@Field("route_id") long routeId);

}
