/*
 * Static helpers that turn order, payment and route status codes into display labels, button text
 * and enable flags by comparing them with AppConfig constants, and that format times, passenger
 * names, plates, online time and map coordinates. Codes usually arrive as strings and go straight
 * to Integer.parseInt, so null, empty or non-numeric input throws NumberFormatException unless a
 * method checks TextUtils.isEmpty first. routeSwitchEnable, isPickUpAll, currentRouteOrderEnable
 * and changeRouteOrderSwitchContent read the current route and order list from the AppClient
 * singleton, so their answers change with that shared state. getOrderTarget also writes the shared
 * AppConfig.ic_route_overlay_end icon as a side effect.
 */
package com.dalrilia.jingweidriver.app;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.bean.OrderModel;
import com.dalrilia.jingweidriver.bean.RouteModel;
import com.dalrilia.jingweidriver.util.TimeUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 公共工具和对象传递函数
 */

public class AppFactory {
    /**
     * 拨打电话
     */
    public static void callPhone(View v, String phone) {
        Context context = v.getContext();
        //用intent启动拨打电话
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL only opens the dialer with the number filled in, so the user still has to
        // press call.
        intent.setData(Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }

    /**
     * 返回主界面
     */
    public static void toHome(Context context) {
        //更新状态
        UserClient client = new UserClient(context);
        // The client state is reset first, then PUSH_UPDATE_ALIAS is posted on AppBus with the
        // current uid so listeners can rebind the push alias.
        client.initState();
        //更新推送别名
        AppBus.getInstance().push(BusConstant.PUSH_UPDATE_ALIAS, 1, UserConfig.getUid());
    }

    /**
     * 判断下单类型
     */
    public static String orderType(String code) {
        // Codes that match no case fall through to the generic unknown label, but a non-numeric
        // code throws.
        switch (Integer.parseInt(code)) {
            case AppConfig.ORDER_TYPE_CARPOOL:
                return "城际拼车";
            case AppConfig.ORDER_TYPE_EXPRESS_CAR:
                return "快车";
            case AppConfig.ORDER_TYPE_SPECIAL_CAR:
                return "专车";
            case AppConfig.ORDER_TYPE_TAXI:
                return "出租车";
            case AppConfig.ORDER_TYPE_BUS:
                return "旅游包车";
        }
        return "未知";
    }

    /**
     * 判断订单状态
     */
    public static String orderState(String code) {
        switch (Integer.parseInt(code)) {
            case AppConfig.ORDER_STATE_CREATE:
                return "已下单";
            case AppConfig.ORDER_STATE_DESIGNATE:
                return "已派单";
            case AppConfig.ORDER_STATE_PICK_UP:
                return "接驾中";
            case AppConfig.ORDER_STATE_BOARDING_POINT:
                return "车已到";
            case AppConfig.ORDER_STATE_BOARDING:
                return "已接到";
            case AppConfig.ORDER_STATE_DEPARTURE:
                return "已出发";
            case AppConfig.ORDER_STATE_FINISH:
                return "已完成";
            case AppConfig.ORDER_STATE_CANCEL:
                return "已取消";
        }
        return "未知状态";
    }

    /**
     * 获取列表中的订单状态
     */
    public static String getOrderStatus(OrderModel orderModel) {
        // Cancelled returns at once. FINISH has no break, so a finished order that is not unpaid
        // falls out of the switch to orderState, giving "已完成".
        int orderStatus = Integer.parseInt(orderModel.getOrderStatus());
        switch (orderStatus) {
            case AppConfig.ORDER_STATE_CANCEL:
                return "已取消";
            case AppConfig.ORDER_STATE_FINISH:
                //完成未支付
                if (Integer.parseInt(orderModel.getPayStatus()) == AppConfig.PAY_STATUS_UNPAY) {
                    // Finished but unpaid orders show this placeholder instead of a status word.
                    return "*.**";
                }
        }

        return orderState(orderModel.getOrderStatus());
    }


    public static String getOrderMenu(String status) {
        if (TextUtils.isEmpty(status)) {
            return "";
        }
        int code = Integer.parseInt(status);
        // Codes below ORDER_STATE_DESIGNATE and cancelled orders get no menu. Finished orders get
        // the customer-service entry, and every other code gets the cancel entry.
        if (code < AppConfig.ORDER_STATE_DESIGNATE || code == AppConfig.ORDER_STATE_CANCEL) {
            return "";
        } else if (code == AppConfig.ORDER_STATE_FINISH) {
            return "联系客服";
        }
        return "取消订单";
    }


    /**
     * 判断订单是否取消
     */
    public static boolean isOrderCancel(String status) {
        if (TextUtils.isEmpty(status)) {
            return false;
        }
        // An empty status counts as not cancelled rather than throwing.
        return Integer.parseInt(status) == AppConfig.ORDER_STATE_CANCEL;
    }

    /**
     * 判断订单是否完成
     */
    public static boolean isOrderFinish(String status) {
        if (TextUtils.isEmpty(status)) {
            return false;
        }
        return Integer.parseInt(status) == AppConfig.ORDER_STATE_FINISH;
    }

    /**
     * 获取支付状态
     */
    public static String getPayStatus(String status) {
        if (TextUtils.isEmpty(status)) {
            return "未知";
        }
        int code = Integer.parseInt(status);
        if (code == AppConfig.PAY_STATUS_PAID) {
            return "已支付";
        } else if (code == AppConfig.PAY_STATUS_UNPAY) {
            return "未支付";
        }
        return "未知";
    }

    public static String getOrderTime(String time) {
        // A "0" time is treated like a missing one and shows as empty text.
        if (TextUtils.isEmpty(time) || time.equals("0")) {
            return "";
        } else {
            return departureTime(time);
        }
    }

    public static int getInt(String src) {
        if (TextUtils.isEmpty(src)) {
            // Returns -1 for empty input, but non-numeric text still throws.
            return -1;
        }
        return Integer.parseInt(src);
    }


    public static String orderState(String code, String size) {
        return orderState(code) + "(" + size + "人)";
    }


    public static String nameAndNumberOfPeople(String name, String size) {
        return name + "(" + size + "人)";
    }

    /**
     * 计算在线时长
     */
    public static String onlineDuration(long seconds) {

        // Integer division drops the leftover seconds, then hours are cut to one decimal without
        // rounding up. For example, 5430 s gives 90 min and "1.5h", and 5399 s gives 89 min, 1.483
        // and "1.4h".
        long minutes = seconds / 60;

        return new BigDecimal(minutes).divide(new BigDecimal(60), 1, RoundingMode.DOWN) + "h";

    }

    public static SpannableString passengerNameTailNumber(OrderModel order) {
        String phone = order.getPassengerPhone();
        String name = order.getPassengerName();

        try {

            // This runs before any null or empty check. A null phone, or one shorter than 4
            // characters, throws here and ends in the catch, which returns a red "异常订单".
            String tailPhone = phone.substring(phone.length() - 4);
            if (TextUtils.isEmpty(name) && !TextUtils.isEmpty(phone)) {
                // With no name, the first 3 digits and the last 4 are shown around a mask, so
                // "12345678901" becomes "123****8901".
                phone = phone.substring(0, 3);
                return new SpannableString(phone + "****" + tailPhone);
            } else if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(phone)) {
                SpannableString span = new SpannableString(name + " 尾号" + tailPhone);

                RelativeSizeSpan textSize = new RelativeSizeSpan(0.75f);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#999999"));
                // The spans start at name.length() + 1, just past the name and its space, and run
                // to the end. For the name "张三" they cover index 3 onward, so only the "尾号" suffix
                // is shrunk to 75% and turned grey.
                span.setSpan(textSize, name.length() + 1, span.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                span.setSpan(foregroundColorSpan, name.length() + 1, span.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                return span;
            }

            return new SpannableString("某乘客");
        } catch (Exception e) {

            SpannableString span = new SpannableString("异常订单");
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.RED);
            span.setSpan(foregroundColorSpan, 0, span.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            return span;
        }
    }

    /**
     * 格式化出发时间
     */
    public static String departureTime(String time) {

        if (TextUtils.isEmpty(time)) {
            return "";
        }

        // Parses the time with AppConfig.TIME_FORMAT, then re-formats it as month/day hour:minute.
        return TimeUtils.formatDate(TimeUtils.getTimestamp(time, AppConfig.TIME_FORMAT), "MM月dd日 HH:mm");
    }

    /**
     * 根据订单状态和支付状态返回历史订单的状态
     */
    public static String historyOrderStatus(OrderModel model) {
        String orderStatus = model.getOrderStatus();
        if (TextUtils.isEmpty(orderStatus)) {
            return "未知状态";
        }
        //先翻译成数字
        int orderStatusCode = Integer.parseInt(orderStatus);
        //判断
        if (orderStatusCode == AppConfig.ORDER_STATE_FINISH) {
            // Finished orders show their payment state. Any other status uses the driver-action
            // wording of changeOrderSwitchContent, not orderState.
            switch (Integer.parseInt(model.getPayStatus())) {
                case AppConfig.PAY_STATUS_UNPAY:
                    return "未支付";
                case AppConfig.PAY_STATUS_PAID:
                    return "已支付";
            }
            return "未知";
        }
        return changeOrderSwitchContent(orderStatusCode);
    }

    /**
     * 返回行程状态的文案
     */
    public static String getRouteSwitchContent(RouteModel routeModel) {
        switch (routeModel.getRouteStatus()) {
            case AppConfig.ROUTE_STATE_TEAM:
                return "行程拼座中（可直接开始）";
            case AppConfig.ROUTE_STATE_WAIT:
                return "开始行程";
            case AppConfig.ROUTE_STATE_PICK_UP:
                return "回到行程";
            case AppConfig.ROUTE_STATE_ROUTING:
                return "赶往目的地";
            case AppConfig.ROUTE_STATE_FINISH:
                return "行程已完成";
            case AppConfig.ROUTE_STATE_CLOSE:
                return "行程已关闭";
        }
        return "未知状态";
    }

    /**
     * 返回行程切换按钮是否有效
     */
    public static boolean routeSwitchEnable() {
        // Throws if AppClient has no current route. The switch is enabled only for WAIT, PICK_UP
        // and ROUTING.
        int routeStatus = AppClient.getInstance().getCurrentRoute().getRouteStatus();
        return routeStatus == AppConfig.ROUTE_STATE_WAIT || routeStatus == AppConfig.ROUTE_STATE_PICK_UP || routeStatus == AppConfig.ROUTE_STATE_ROUTING;
    }

    /**
     * 返回订单对应的地图经纬度
     */
    public static LatLng getOrderTarget(OrderModel order) {
        // Before the passenger boards, the target is the departure point with the pickup icon.
        // From BOARDING on, it is the destination with the end icon. The icon goes into a shared
        // static field that later overlay code reads.
        boolean startFlag = Integer.parseInt(order.getOrderStatus()) < AppConfig.ORDER_STATE_BOARDING;
        if (startFlag) {
            AppConfig.ic_route_overlay_end = R.mipmap.ic_overlay_passenger;
        } else {
            AppConfig.ic_route_overlay_end = R.mipmap.ic_overlay_passenger_end;
        }
        // Stored coordinates are scaled numeric strings, and dividing by
        // COORDINATE_CONVERSION_RATE turns them into degrees for LatLng.
        double latitude = Double.valueOf(startFlag ? order.getDepLatitude() : order.getDestLatitude()) / AppConfig.COORDINATE_CONVERSION_RATE;
        double longitude = Double.valueOf(startFlag ? order.getDepLongitude() : order.getDestLongitude()) / AppConfig.COORDINATE_CONVERSION_RATE;

        return new LatLng(latitude, longitude);
    }

    public static LatLng getLatLng(String lat, String lng) {
        double latitude = Double.valueOf(lat) / AppConfig.COORDINATE_CONVERSION_RATE;
        double longitude = Double.valueOf(lng) / AppConfig.COORDINATE_CONVERSION_RATE;
        return new LatLng(latitude, longitude);
    }

    public static String numberPlateName(String abb, String number) {
        return abb + "·" + number;
    }

    /**
     * 判断当前行程的所有乘客是否全部接到
     */
    public static boolean isPickUpAll() {
        //遍历行程中的订单
        for (OrderModel orderModel : AppClient.getInstance().getCurrentOrderList()) {
            // Any single order still before BOARDING makes the answer false. An empty order list
            // returns true.
            if (Integer.parseInt(orderModel.getOrderStatus()) < AppConfig.ORDER_STATE_BOARDING) {
                return false;
            }
        }
        return true;
    }


    /**
     * 判断当前行程订单列表item是否可点击
     *
     * @param model 订单
     */
    public static boolean currentRouteOrderEnable(OrderModel model) {
        int status = Integer.parseInt(model.getOrderStatus());
        //已完成，取消的不可点击
        if (status <= AppConfig.ORDER_STATE_CREATE || status >= AppConfig.ORDER_STATE_FINISH) {
            return false;
        }
        //已接到的需乘客全部接到后才可点
        if (status == AppConfig.ORDER_STATE_BOARDING) {
            return isPickUpAll();
        }
        return true;
    }

    /**
     * 判断当前行程的订单切换按钮文字
     *
     * @param model 订单
     */
    public static String changeRouteOrderSwitchContent(OrderModel model) {
        // The base label comes from changeOrderSwitchContent and may then be overridden. The two
        // overrides need opposite isPickUpAll results, so at most one applies for a given order
        // list.
        int orderStatus = Integer.parseInt(model.getOrderStatus());
        //普通情况
        String content = changeOrderSwitchContent(orderStatus);
        //行程中的订单的个性化按钮文本
        int routeStatus = AppClient.getInstance().getCurrentRoute().getRouteStatus();

        //已上车乘客全部到达后，才切换行程状态
        if (orderStatus >= AppConfig.ORDER_STATE_BOARDING && !isPickUpAll()) {
            // Applies to any order at BOARDING or later while another passenger is still waiting,
            // and hides the normal next action.
            content = "等待去接其他乘客";
        }

        //所有乘客已到达，开始行程才能赶往目的地
        if (orderStatus == AppConfig.ORDER_STATE_BOARDING && routeStatus >= AppConfig.ROUTE_STATE_PICK_UP && isPickUpAll()) {
            // Applies only to a boarded order once every passenger is aboard and the route status
            // is at least ROUTE_STATE_PICK_UP.
            content = "赶往目的地";
        }

        return content;
    }

    /**
     * 切换订单的文本内容
     */
    public static String changeOrderSwitchContent(int orderStatus) {
        // historyOrderStatus and changeRouteOrderSwitchContent share these labels, so editing one
        // changes both screens.
        switch (orderStatus) {
            case AppConfig.ORDER_STATE_CREATE:
                return "等待派单";
            case AppConfig.ORDER_STATE_DESIGNATE:
                return "去接乘客";
            case AppConfig.ORDER_STATE_PICK_UP:
                return "到达上车地点";
            case AppConfig.ORDER_STATE_BOARDING_POINT:
                return "乘客已上车";
            case AppConfig.ORDER_STATE_BOARDING:
                return "开始行程";
            case AppConfig.ORDER_STATE_DEPARTURE:
                return "乘客已送到";
            case AppConfig.ORDER_STATE_FINISH:
                return "订单已完成";
            case AppConfig.ORDER_STATE_CANCEL:
                return "订单已取消";
        }
        return "未知状态";
    }

    /**
     * 行程状态
     */
    public static String routeState(int status) {
        switch (status) {
            case AppConfig.ROUTE_STATE_TEAM:
                return "拼座中";
            case AppConfig.ROUTE_STATE_WAIT:
                return "待出发";
            case AppConfig.ROUTE_STATE_PICK_UP:
                return "接驾中";
            case AppConfig.ROUTE_STATE_ROUTING:
                return "行程中";
            case AppConfig.ROUTE_STATE_FINISH:
                return "已完成";
            case AppConfig.ROUTE_STATE_CLOSE:
                return "已关闭";
        }
        return "未知状态";
    }
}
