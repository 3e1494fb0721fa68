/*
 * Collects the server base URL and the endpoint paths the driver app calls: login, going on or off
 * duty, order steps, history and position reports. It also holds two update-check URLs.
 */
package com.dalrilia.jingweidriver.http;

public interface ApiServer {

    /* 线上环境 */
    String SERVER_URL = "https://api.service.example/";

    /* 登陆验证码 */
    String LOGIN_CODE = "Driver_Login/MobileCode";
    /* 获取登陆验证码 */
    String SEND_CODE = "Driver_Login/SendCode";
    /* 首页车导信息 */
    String HOME_CARPOOL = "Driver_Home/Base";
    /* 拼车订单 */
    String CARPOOL_API = "Driver_Order/ShareRouteOrders";
    /* 开工 */
    String START_WORK = "Driver_Home/GoWork";
    /* 休息 */
    String STOP_WORK = "Driver_Home/GoRest";
    /* 切换到拼车模式 */
    String WORK_MODE_ROUTE = "Driver_Home/ModeSwitchToShare";
    /* 切换到快车模式 */
    String WORK_MODE_EXPRESS = "Driver_Home/ModeSwitchToExpress";
    /* 绑定轨迹id */
    String TRACK_BIND = "Driver_Home/TrackBind";
    /* 开始执行订单 */
    String START_ORDER = "Driver_Operate/Depart";
    /* 到达乘客上车点 */
    String ARRIVE_PICK_UP_LOCATION = "Driver_Operate/VehicleReady";
    /* 接到所有乘客 */
    String PASSENGER_GOT_ON_BUS = "Driver_Operate/PassengerReady";
    /* 到达乘客下车点 */
    String ORDER_ARRIVE = "Driver_Operate/Arrive";
    /* 无法联系取消订单 */
    String ORDER_CANCEL = "Driver_Operate/Cancel";
    /* 拼单现金收取 */
    String CASH_RECEIVE = "Driver_Operate/CashReceived";
    /* 我的 */
    String DRIVER_MINE = "Driver_Mine/BaseInfo";
    /* 订单历史 */
    String ORDER_HISTORY = "Driver_Order/OrdersHistory";
    /* 司机点击拼车订单 */
    String TO_PICK_UP = "Driver_Operate/ToPickUp";
    /* 司机获取拼车订单详情 */
    String ORDER_DETAIL = "Driver_Order/Detail";
    /* 去取（送）拼车批量订单上 */
    String ROUTE_START_PICK_UP = "Driver_Operate/ToPickUpShareRoute";
    /* 去取（送）拼车全部订单上 */
    String ROUTE_START_ALL_ORDER = "Driver_Operate/DepartShareRoute";
    /* 获取拼车线路信息 */
    String ROUTE_DETAIL = "Driver_Order/ShareRouteDetail";
    /* 拼车上报司机位置 */
    String LOCATION_REPORT = "Driver_Position/Driver";
    /**
     * Unlike the endpoint paths, this and the next constant are absolute URLs, so they do not
     * depend on SERVER_URL.
     */
    @Deprecated
    String PGY_UPDATE = "https://www.pgyer.com/apiv2/app/check";
    /* FIR app检查更新 */
    String FIR_UPDATE = "http://api.fir.im/apps/latest";

}
