package com.dalrilia.jingweidriver.app;

/**
 * Global mutable state and constants; the fields are read and written without synchronisation.
 */
public class AppConfig {

    //记录当前用户或订单
    public static String currentOrderId = "0";//当前订单ID
    public static String processingRouteId = "0";//进行中行程ID
    public static String mobDeviceId = "1";
    public static String mobile;    //登陆的手机号

    public static double latitude;
    public static double longitude;
    /**
     * Coordinates scaled by COORDINATE_CONVERSION_RATE; for example, a latitude of 29.56 is stored
     * as 29560000.
     */
    public static long latLong;
    public static long lngLong;
    public static String cityCode = "0";
    public static String adCode = "0";
    public static String cityName;
    public static String currentAddress;
    public static int bizStatus = 4;
    public static long serviceTimeCheck;                //检查服务期限时间

    public static String leaveDate = "";

    public static final String PGY_SERVICE_KEY = "YOUR_PGY_API_KEY"; //服务接口 API Key
    public static final String PGY_APP_KEY = "YOUR_PGY_APP_KEY"; //应用 App Key
    public static final String PUSH_XIAOMI_APPID = "YOUR_XIAOMI_APP_ID"; //阿里云推送 小米 AppID
    public static final String PUSH_XIAOMI_APPKEY = "YOUR_XIAOMI_APP_KEY"; //阿里云推送 小米 AppKey
    public static final String FIR_APP_ID = "YOUR_FIR_APP_ID"; //fir.im 应用ID
    public static final String FIR_APP_TOKEN = "YOUR_FIR_APP_TOKEN"; //fir.im Token

    public static String aliDeviceId; //记录阿里云推送 Device ID

    public static final long TRACK_SERVICE_ID = 59715; //轨迹服务ID

    public static final String TIME_FORMAT = "yyyyMMddHHmmss"; //接口请求用时间 日期格式
    public static final String SIGN_KEY = "secret_key"; //生成 Sign用的私钥字符串
    /**
     * Multiply degrees by this rate to get latLong and lngLong.
     */
    public static final long COORDINATE_CONVERSION_RATE = 1000000L; //经纬度强制转换比率 1e6
    public static final long REPORTING_INTERVAL = 60000L; //上报位置 时间间隔 1分钟

    public static boolean UPDATING; //当前是否正在检查更新

    public static final int PUSH_REFRESH_DATA = 991; //推送消息 刷新数据
    public static final int PUSH_SIGN_OUT = 992; //推送消息 退出登录
    public static final int PUSH_CHAT_MESSAGE = 997; //推送消息 聊天消息
    public static final int PUSH_SYSTEM_MESSAGE = 999; //推送消息 系统消息
    public static final int PUSH_ORDER_DISPATCHED = 101; //推送消息 新订单
    public static final int PUSH_UPDATE_ROUTE_STATE = 200; //推送消息 更新行程状态
    public static final int PUSH_ORDER_CANCEL = 199; //推送消息 取消订单
    public static final int PUSH_ORDER_PAID = 301; //推送消息 乘客支付成功
    public static final int PUSH_PASSENGER_LOCATION_CHANGE = 401; //推送消息 乘客修改上下车点

    /**
     * The order state values are not in flow order: PICK_UP is 3 but BOARDING_POINT is 5, so
     * compare states by name, not by their numbers.
     */
    public static final int ORDER_STATE_DESIGNATE = 1; // DESIGNATE 已指派
    public static final int ORDER_STATE_BOARDING_POINT = 5; // BOARDING_POINT has arrived at the boarding point
    public static final int ORDER_STATE_PICK_UP = 3; //Pick up
    public static final int ORDER_STATE_CREATE = 0; //CREATE   Order Creation
    public static final int ORDER_STATE_BOARDING = 7; //BOARDING 乘客上车
    public static final int ORDER_STATE_DEPARTURE = 9; //DEPARTURE   行程中
    public static final int ORDER_STATE_FINISH = 11; //FINISH 已完成
    public static final int ORDER_STATE_CANCEL = 99; //CANCEL 订单取消

    public static final int ORDER_TYPE_CARPOOL = 1; //CARPOOL 顺路订单
    public static final int ORDER_TYPE_EXPRESS_CAR = 3; //EXPRESS_CAR 网约订单
    public static final int ORDER_TYPE_SPECIAL_CAR = 5; //SPECIAL_CAR 包车订单
    public static final int ORDER_TYPE_TAXI = 7; //TAXI 出租订单
    public static final int ORDER_TYPE_BUS = 9; //BUS 大巴订单

    public static final int PAY_TYPE_UNKNOWN = 0; // UNKNOWN
    public static final int PAY_TYPE_WECHAT = 1; // WECHAT
    public static final int PAY_TYPE_ALI_PAY = 2; // ALI_PAY
    public static final int PAY_TYPE_UNION_PAY = 3; // UNION_PAY
    public static final int PAY_TYPE_BALANCE = 4; // BALANCE
    public static final int PAY_TYPE_CASH = 5; // CASH
    public static final boolean PAY_TYPE_ALLOW_CASH = true; // 目前此版本是否允许现金支付

    public static final int PAY_STATUS_UNPAY = 0; // Wait for payment
    public static final int PAY_STATUS_PAID = 1; // Pay
    public static final int PAY_STATUS_UNKNOWN = 2;

    /**
     * WORK_STATUS_REST: 休
     * WORK_STATUS_IN_SERVICE: 工
     */
    public static final int WORK_STATUS_REST = 0;
    public static final int WORK_STATUS_IN_SERVICE = 1;

    /**
     * WORK_MODE_CARPOOL: 顺路拼车
     * WORK_MODE_EXPRESS_CAR: 网约车
     * WORK_MODE_TAXI: 出租车
     * WORK_MODE_SPECIAL_CAR: 包车
     * WORK_MODE_BUS: 大巴
     */
    public static int workMode;
    /**
     * Work modes reuse the order type values, so a mode can be compared directly with an order
     * type.
     */
    public static final int WORK_MODE_CARPOOL = ORDER_TYPE_CARPOOL;
    public static final int WORK_MODE_EXPRESS_CAR = ORDER_TYPE_EXPRESS_CAR;
    public static final int WORK_MODE_SPECIAL_CAR = ORDER_TYPE_SPECIAL_CAR;
    public static final int WORK_MODE_TAXI = ORDER_TYPE_TAXI;
    public static final int WORK_MODE_BUS = ORDER_TYPE_BUS;

    public static int workStatue;//工作状态 0 休工，1开工（即可接单）

    /**0 是初始状态, 1是可以接单（顺路有空座）, 2是接人, 3是行程(顺路专用), 4是完成, 5是关闭(顺路专用)*/
    public static final int ROUTE_STATE_TEAM = 0;
    public static final int ROUTE_STATE_WAIT = 1;
    public static final int ROUTE_STATE_PICK_UP = 2;
    public static final int ROUTE_STATE_ROUTING = 3;
    public static final int ROUTE_STATE_FINISH = 4;
    public static final int ROUTE_STATE_CLOSE = 5;


    public static int ic_route_overlay_end;
}
