package com.dalrilia.jingweidriver.app;

/**
 * 消息中心变量
 */

public interface BusConstant {

    //======================推送部分===================================

    /**
     * 更新推送别名
     */
    String PUSH_UPDATE_ALIAS = "更新推送别名";

    /**
     * 推送新的拼车订单
     */
    String PUSH_NEW_ROUTE_ORDER = "新的拼车订单推送";

    /**
     * 推送新的快车订单
     */
    String PUSH_NEW_EXPRESS_ORDER = "新的快车订单推送";

    /**
     * 行程状态已经更新
     */
    String PUSH_UPDATE_ROUTE_STATUS = "收到推送更新行程状态";

    /**
     * 有订单被取消
     */
    String PUSH_ORDER_CANCEL = "订单已经取消";

    //======================任务部分===================================

    /**
     * 更新当前行程信息
     */
    String UPDATE_CURRENT_ROUTE = "更新当前行程信息";

    /**
     * 启动轨迹服务成功
     */
    String TRACK_START_SUCCESS = "trackStartSuccess";

    /**
     * 订单操作失败
     */
    String ORDER_CHANGE_FAULT = "订单操作失败";

    /**
     * 主动取消订单
     */
    String ORDER_CANCEL = "手动取消订单";

    /**
     * 乘客全部送到，行程结束
     */
    String ROUTE_FINISH = "乘客全部送到，行程结束";

    /**
     * 改变进行中行程ID
     */
    String PROCESSING_ROUTE_ID = "改变进行中行程ID";

    /**
     * 更新行程的订单列表
     */
    String UPDATE_ROUTE_ORDER_LIST = "更新行程订单列表";

    /**
     * 更新单个订单
     */
    String UPDATE_ORDER = "updateOrder";
    /**
     * 快车订单完成
     */
    String EXPRESS_ORDER_FINISH ="快车订单完成";


}
