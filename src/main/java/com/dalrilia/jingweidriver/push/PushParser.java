/*
 * Turns an incoming push payload into app actions. parserData reads a numeric m_type and a JSON
 * m_data body, picks the OrderId or RouteId out of the body and hands it to parser. parser sends
 * each type to an asynchronous detail request made through HttpService.call. When a result
 * arrives, it is spoken through TripartiteTTS and/or posted on AppBus for the screens to refresh.
 * Sign-out is the one type acted on directly, without a network request.
 */
package com.dalrilia.jingweidriver.push;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalrilia.jingweidriver.api.OrderApi;
import com.dalrilia.jingweidriver.api.RouteApi;
import com.dalrilia.jingweidriver.app.AppBus;
import com.dalrilia.jingweidriver.app.AppConfig;
import com.dalrilia.jingweidriver.app.AppFactory;
import com.dalrilia.jingweidriver.base.HttpService;
import com.dalrilia.jingweidriver.bean.OrderModel;
import com.dalrilia.jingweidriver.bean.RouteModel;
import com.dalrilia.jingweidriver.http.RequestSubResult;
import com.dalrilia.jingweidriver.manage.ActivityManager;
import com.dalrilia.jingweidriver.tts.TripartiteTTS;
import com.dalrilia.jingweidriver.ui.login.LoginCodeActivity;

import java.util.Map;

/**
 * 推送解析
 */
public class PushParser extends HttpService
{
    /**
     * API proxies are created once per PushParser instance, when the fields are initialised.
     */
    private RouteApi routeApi = createApi(RouteApi.class);
    private OrderApi orderApi = createApi(OrderApi.class);
    
    /**
     * 退出登录
     */
    private void signOut()
    {
        // The current activity is captured before appExit so there is still a context from which
        // to launch the login screen; with no activity the app only exits.
        Activity activity = ActivityManager.getInstance().getCurrentActivity();
        if (activity == null)
        {
            ActivityManager.getInstance().appExit();
            return;
        }
        ActivityManager.getInstance().appExit();
        activity.startActivity(new Intent(activity, LoginCodeActivity.class));
    }
    
    /**
     * 获取行程详情并通知更新界面
     */
    private void updateRouteStatus(String id)
    {
        // Null route details are dropped; otherwise the route is posted on the bus with type 1 for
        // open screens to refresh.
        call(routeApi.routeDetail(id), new RequestSubResult<RouteModel>()
        {
            @Override
            protected void onSuccess(RouteModel data)
            {
                if (data == null)
                {
                    return;
                }
                AppBus.getInstance().push("收到推送更新行程状态", 1, data);
            }
        });
    }
    
    /**
     * 获取详情
     */
    private void orderDetail(int type, String id)
    {
        // The original push type is carried through to orderPush so one detail request serves the
        // dispatched, paid and cancelled cases.
        call(orderApi.orderDetail(id), new RequestSubResult<OrderModel>()
        {
            @Override
            protected void onSuccess(OrderModel data)
            {
                orderPush(type, data);
            }
        });
    }
    
    /**
     * 订单推送
     */
    private void orderPush(int type, OrderModel data)
    {
        // Orders with no data or no order type are ignored; a non-numeric order type makes
        // Integer.parseInt throw NumberFormatException.
        if (data == null)
        {
            return;
        }
        String strType = data.getOrderType();
        if (TextUtils.isEmpty(strType))
        {
            return;
        }
        int orderType = Integer.parseInt(strType);
        switch (type)
        {
            // Only carpool and express orders react here; any other order type is neither spoken
            // nor posted.
            case AppConfig.PUSH_ORDER_DISPATCHED:
                //订单推送
                if (orderType == AppConfig.ORDER_TYPE_CARPOOL)
                {
                    // Details are read out only while the driver is in carpool work mode;
                    // otherwise a generic reminder plays. The bus event is posted in both cases.
                    if (AppConfig.workMode == AppConfig.WORK_MODE_CARPOOL)
                    {
                        TripartiteTTS.speakText("拼车订单！"+ AppFactory.getOrderTime(data.getDepartTime())+"由" + data.getDeparture() + "出发，去往" + data.getDestination());
                    }
                    else
                    {
                        TripartiteTTS.speakText("拼车行程有更新，请注意查看并合理安排时间！");
                    }
                    AppBus.getInstance().push("新的拼车订单推送", 1, data);
                }
                if (orderType == AppConfig.ORDER_TYPE_EXPRESS_CAR)
                {
                    TripartiteTTS.speakText("快车订单：从"+ data.getDeparture()+ "出发，目的地"+ data.getDestination());
                    AppBus.getInstance().push("新的快车订单推送", 1, data);
                }
                break;
            // Cancellation posts a bus event but plays no speech.
            case AppConfig.PUSH_ORDER_CANCEL:
                AppBus.getInstance().push("订单已经取消", 1, data);
                break;
            // Payment plays speech only and posts nothing on the bus.
            case AppConfig.PUSH_ORDER_PAID:
                TripartiteTTS.speakText("乘客已支付！");
                break;
        }
    }
    
    /**
     * 推送解析
     */
    public void parserData(Map<String, String> map)
    {

        // Payloads without a non-null m_type are ignored entirely.
        if (map.containsKey("m_type") && map.get("m_type") != null)
        {
            String strType = map.get("m_type");
            if (TextUtils.isEmpty(strType))
            {
                return;
            }
            // The type is trimmed before parsing, so " 3 " becomes 3; other non-numeric text
            // throws NumberFormatException.
            int type = Integer.parseInt(strType.trim());
            String msgBody = map.get("m_data");
            // m_data must be non-empty for every type, sign-out included, so a sign-out push with
            // no body does nothing.
            if (TextUtils.isEmpty(msgBody))
            {
                return;
            }
            JSONObject json = JSON.parseObject(msgBody);
            switch (type)
            {
                case AppConfig.PUSH_ORDER_DISPATCHED:
                case AppConfig.PUSH_ORDER_PAID:
                    parser(type, json.getString("OrderId"));
                    break;
                case AppConfig.PUSH_UPDATE_ROUTE_STATE:
                    parser(type, json.getString("RouteId"));
                    break;
                // Refresh, passenger-location and chat types are accepted but have no action.
                case AppConfig.PUSH_REFRESH_DATA:
                    break;
                // Sign-out is handled here and not passed to parser, whose sign-out case is empty.
                case AppConfig.PUSH_SIGN_OUT:
                    signOut();
                    break;
                case AppConfig.PUSH_PASSENGER_LOCATION_CHANGE:
                    break;
                case AppConfig.PUSH_CHAT_MESSAGE:
                    break;
                case AppConfig.PUSH_ORDER_CANCEL:
                    parser(type, json.getString("OrderId"));
                    break;
            }
        }
    }
    
    /**
     * Public entry for callers that already hold a type and id; it repeats the routing of
     * parserData minus payload parsing.
     */
    public void parser(int type, String id)
    {
        switch (type)
        {
            case AppConfig.PUSH_ORDER_DISPATCHED:
            case AppConfig.PUSH_ORDER_PAID:
            case AppConfig.PUSH_ORDER_CANCEL:
                orderDetail(type, id);
                break;
            case AppConfig.PUSH_UPDATE_ROUTE_STATE:
                //更新行程，订单页面通知更新
                updateRouteStatus(id);
                break;
            case AppConfig.PUSH_REFRESH_DATA:
                break;
            case AppConfig.PUSH_SIGN_OUT:
                break;
            case AppConfig.PUSH_PASSENGER_LOCATION_CHANGE:
                break;
            case AppConfig.PUSH_CHAT_MESSAGE:
                break;
        }
    }
}
