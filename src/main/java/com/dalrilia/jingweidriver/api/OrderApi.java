/*
 * Declares the Retrofit calls for one order: fetching its detail, the status steps a driver
 * reports (depart, at pickup, passenger ready, arrived, cash received, cancel) and paged history.
 * Every step call identifies the order by the order_id form field and returns only a String inside
 * RB, so the new order state does not come back with it. The passenger-ready and arrival calls
 * also carry a mileage as a String, a duration as a long and a supplement_area field.
 */
package com.dalrilia.jingweidriver.api;

import com.dalrilia.jingweidriver.bean.OrderModel;
import com.dalrilia.jingweidriver.http.RB;
import com.dalrilia.jingweidriver.http.RBL;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * orderHistory sends only a page number and returns one page of orders as RBL nested inside RB.
 * Method names do not always match their paths, for example pickUpPassengers posts ToPickUp, so go
 * by the path.
 */
public interface OrderApi {
    //订单详情
    @FormUrlEncoded
    @POST("Driver_Order/Detail")
    Observable<RB<OrderModel>> orderDetail(@Field("order_id") String orderId);


    //开始行程&出发
    @FormUrlEncoded
    @POST("Driver_Operate/Depart")
    Observable<RB<String>> startOrder(@Field("order_id") String order_id);

    //司机到达上车点（只有顺路使用）
    @FormUrlEncoded
    @POST("Driver_Operate/VehicleReady")
    Observable<RB<String>> arrivePickUpLocation(@Field("order_id") String order_id);

    //乘客在上车点
    @FormUrlEncoded
    @POST("Driver_Operate/ToPickUp")
    Observable<RB<String>> pickUpPassengers(@Field("order_id") String order_id);

    //乘客到达上车点
    @FormUrlEncoded
    @POST("Driver_Operate/PassengerReady")
    Observable<RB<String>> passengerGotOnBus(@Field("order_id") String order_id,@Field("wait_mile") String wait_mile,
            @Field("wait_time") long wait_time,@Field("supplement_area") String supplement_area);

    //到达目的地
    @FormUrlEncoded
    @POST("Driver_Operate/Arrive")
    Observable<RB<String>> passengerArrive(@Field("order_id") String order_id,@Field("drive_mile") String drive_mile,
            @Field("drive_time") long drive_time,@Field("supplement_area") String supplement_area);

    //现金支付
    @FormUrlEncoded
    @POST("Driver_Operate/CashReceived")
    Observable<RB<String>> cashReceived(@Field("order_id") String order_id);

    //取消订单
    @FormUrlEncoded
    @POST("Driver_Operate/Cancel")
    Observable<RB<String>> orderCancel(@Field("order_id") String order_id,
                                       @Field("cancel_reason") String cancel_reason);


    //订单历史
    @FormUrlEncoded
    @POST("Driver_Order/OrdersHistory")
    Observable<RB<RBL<OrderModel>>> orderHistory(@Field("page") int page);




}
