/*
 * Tracks one order and moves it through its status steps. orderNextStep chooses a server call
 * based on the current status. Each successful reply goes through updateOrderStateJSON, which
 * stores the returned status, stamps local times on the model and pushes "updateOrder" on AppBus.
 * Before the boarding-point and departure steps, it first measures distance through TrackFactory.
 * If that fails, it falls back to an AMap driving-distance search, and then to straight-line
 * distance, before reporting kilometres and elapsed seconds. setOrderModel must come first,
 * because every other public method except getOrderModel dereferences orderModel.
 */
package com.dalrilia.jingweidriver.app;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DistanceItem;
import com.amap.api.services.route.DistanceSearch;
import com.amap.api.track.query.model.DistanceResponse;
import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.api.OrderApi;
import com.dalrilia.jingweidriver.base.HttpService;
import com.dalrilia.jingweidriver.bean.OrderModel;
import com.dalrilia.jingweidriver.dialog.TipDialog;
import com.dalrilia.jingweidriver.http.RequestSubResult;
import com.dalrilia.jingweidriver.map.TrackFactory;
import com.dalrilia.jingweidriver.tts.TripartiteTTS;
import com.dalrilia.jingweidriver.util.TimeUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单状态客户端
 */
public class OrderClient {

    /**
     * Context used for the request callbacks, the AMap DistanceSearch and the cash TipDialog.
     */
    private Context context;
    private OrderApi orderApi;
    /**
     * Creates orderApi and runs every order request together with its RequestSubResult callback.
     */
    private HttpService service;
    /**
     * 订单信息
     */
    private OrderModel orderModel;

    public OrderClient(Context context) {
        this.context = context;
        service = new HttpService();
        orderApi = service.createApi(OrderApi.class);
    }

    /**
     * 初始化订单信息
     *
     * @param orderModel
     */
    public void setOrderModel(OrderModel orderModel) {
        // Replaces the order this client works on; later status changes are written into this same
        // instance.
        this.orderModel = orderModel;
    }

    public OrderModel getOrderModel() {
        return orderModel;
    }

    /**
     * 更新订单状态
     *
     * @param data
     */
    public void updateOrderStateJSON(String data) {
        //更新订单状态
        String status = JSON.parseObject(data).getString("OrderStatus");
        // The status is applied before the push, so subscribers receiving orderModel already see
        // the new status and timestamps. The reply must carry a numeric "OrderStatus"; otherwise
        // Integer.parseInt in updateOrderState throws.
        updateOrderState(status);
        //推送订单状态变化信息给订阅者
        AppBus.getInstance().push("updateOrder", 1, orderModel);
    }

    /**
     * 订单目的地点位置
     *
     * @return latLng
     */
    public LatLng getTargetLatLng() {
        // Below ORDER_STATE_BOARDING the passenger is not yet aboard, so the target is the
        // departure point; from boarding onward it is the destination. As a side effect, this also
        // rewrites the static AppConfig.ic_route_overlay_end icon.
        boolean beforeBoarding = Integer.parseInt(orderModel.getOrderStatus()) < AppConfig.ORDER_STATE_BOARDING;
        if (beforeBoarding) {
            AppConfig.ic_route_overlay_end = R.mipmap.ic_passenger4;//乘客起点
        } else {
            AppConfig.ic_route_overlay_end = R.mipmap.ic_location_end;//终点
        }

        String lat2 = beforeBoarding ? orderModel.getDepLatitude() : orderModel.getDestLatitude();//终点纬度
        String lng2 = beforeBoarding ? orderModel.getDepLongitude() : orderModel.getDestLongitude();//终点经度

        // Stored coordinate strings are divided by AppConfig.COORDINATE_CONVERSION_RATE to build
        // the LatLng. Double.valueOf throws on a null or non-numeric string.
        double latitude = Double.valueOf(lat2) / AppConfig.COORDINATE_CONVERSION_RATE;//纬度
        double longitude = Double.valueOf(lng2) / AppConfig.COORDINATE_CONVERSION_RATE;//经度

        return new LatLng(latitude, longitude);
    }

    /**
     * 更新订单状态
     *
     * @param status
     */
    private void updateOrderState(String status) {
        // The new status is stored first; only then is it parsed, so a non-numeric status is
        // already saved when parseInt throws.
        orderModel.setOrderStatus(status);

        //自行加入时间
        int currentOrderState = Integer.parseInt(orderModel.getOrderStatus());

        // One timestamp, in AppConfig.TIME_FORMAT, is shared by every branch below. orderNextStep
        // later parses these strings back with the same format.
        String currentTime = TimeUtils.formatServiceDate(AppConfig.TIME_FORMAT);

        //接乘客，提醒-》开始去乘车地点
        if (currentOrderState == AppConfig.ORDER_STATE_PICK_UP) {
            //记录开始去乘车地点时间
            orderModel.setToPickUpTime(currentTime);
        }

        //已到上车地点，提醒 -》等乘客上车
        if (currentOrderState == AppConfig.ORDER_STATE_BOARDING_POINT) {
            //记录开始等候时间
            orderModel.setVehicleReadyTime(currentTime);
        }

        //乘客已上车，提醒->开启行程，开始计时, 行程开始时刻
        if (currentOrderState == AppConfig.ORDER_STATE_BOARDING) {
            //乘客上车时刻
            orderModel.setDepTime(currentTime);
            //重新更新目的地时间
            orderModel.setDestTime(currentTime);
        }

        //乘客下车时刻
        if (currentOrderState == AppConfig.ORDER_STATE_DEPARTURE) {
            // Both DEPARTURE and FINISH overwrite destTime, so the last status reached decides it.
            // The value first written at BOARDING only stands until one of them arrives.
            orderModel.setDestTime(currentTime);
        }

        //开始收取车费
        if (currentOrderState == AppConfig.ORDER_STATE_FINISH) {
            //乘客下车时刻
            orderModel.setDestTime(currentTime);
        }
    }

    /**
     * 当前订单状态
     *
     * @return state
     */
    public int getCurrentOrderState() {
        // Throws NumberFormatException if the stored status is not an integer string.
        return Integer.parseInt(orderModel.getOrderStatus());
    }

    /**
     * 进入下一状态
     */
    public void orderNextStep() {
        // A status matching none of the branches below does nothing: no request, no event.
        int currentOrderState = Integer.parseInt(orderModel.getOrderStatus());
        final String orderId = orderModel.getOrderId();

        if (currentOrderState == AppConfig.ORDER_STATE_DESIGNATE) {
            // The server reply, not a local increment, decides the next status through
            // updateOrderStateJSON.
            service.call(orderApi.pickUpPassengers(orderId), new RequestSubResult<String>(context) {
                @Override
                protected void onSuccess(String s) {
                    updateOrderStateJSON(s);
                    TripartiteTTS.speakText("前往上车地点");
                }

                @Override
                protected void onFault(String msg) {
                    super.onFault(msg);
                    AppBus.getInstance().push("订单操作失败", 1, msg);
                }
            });

        } else if (currentOrderState == AppConfig.ORDER_STATE_PICK_UP) {
            service.call(orderApi.arrivePickUpLocation(orderId), new RequestSubResult<String>(context) {
                @Override
                protected void onSuccess(String s) {
                    updateOrderStateJSON(s);
                    TripartiteTTS.speakText("到达约定上车地点");
                }

                @Override
                protected void onFault(String msg) {
                    super.onFault(msg);
                    AppBus.getInstance().push("订单操作失败", 1, msg);
                }
            });

        } else if (currentOrderState == AppConfig.ORDER_STATE_BOARDING_POINT) {
            // These are the pick-up start and vehicle-ready times that updateOrderState recorded
            // when the earlier statuses arrived.
            long toPickUpTime = TimeUtils.getTimestamp(orderModel.getToPickUpTime(), AppConfig.TIME_FORMAT);
            long vehicleReadyTime = TimeUtils.getTimestamp(orderModel.getVehicleReadyTime(), AppConfig.TIME_FORMAT);

            // Distance is queried over the window from setting off to pick up until the vehicle
            // was ready. passengerGotOnBus then gets vehicleReadyTime, so its time counts seconds
            // spent waiting at the pick-up point.
            TrackFactory.OnQueryDistanceListener listener = new TrackFactory.OnQueryDistanceListener() {
                @Override
                public void onDistanceCallback(final int distance, DistanceResponse distanceResponse) {
                    passengerGotOnBus(context, vehicleReadyTime, distance);
                }

                @Override
                public void onDistanceFailure(int i, String s) {
                    // Falls back to AMap with the same state and start time, so the fallback
                    // reports through passengerGotOnBus as well.
                    enableAMapQueryDistance(currentOrderState, vehicleReadyTime);
                }
            };

            // Asynchronous: the reply arrives at one of the listener methods, and nothing changes
            // until then.
            TrackFactory.getInstance().queryDistance(toPickUpTime, vehicleReadyTime, listener);

        } else if (currentOrderState == AppConfig.ORDER_STATE_BOARDING) {
            // Unlike the other step calls, this callback is built without a context.
            service.call(orderApi.startOrder(orderId), new RequestSubResult<String>() {
                @Override
                protected void onSuccess(String s) {
                    TripartiteTTS.speakText("准备出发，请提醒乘客系好安全带，祝您一路平安！");
                    updateOrderStateJSON(s);
                }

                @Override
                protected void onFault(String msg) {
                    super.onFault(msg);
                    AppBus.getInstance().push("订单操作失败", 1, msg);
                }
            });
        } else if (currentOrderState == AppConfig.ORDER_STATE_DEPARTURE) {

            // depTime was stamped when the status reached ORDER_STATE_BOARDING.
            long depTime = TimeUtils.getTimestamp(orderModel.getDepTime(), AppConfig.TIME_FORMAT);
            TrackFactory.OnQueryDistanceListener listener = new TrackFactory.OnQueryDistanceListener() {
                @Override
                public void onDistanceCallback(final int distance, DistanceResponse distanceResponse) {
                    passengerArrive(context, depTime, distance);
                }

                @Override
                public void onDistanceFailure(int i, String s) {
                    enableAMapQueryDistance(currentOrderState, depTime);
                }
            };
            // The distance window runs from the passenger's boarding time to the current service
            // time, giving the trip mileage passed to passengerArrive.
            TrackFactory.getInstance().queryDistance(depTime, TimeUtils.getServiceCurrentTime(), listener);
        }
    }

    /**
     * 备用高德距离测量
     *
     * @param state
     * @param startTime
     */
    private void enableAMapQueryDistance(final int state, long startTime) {
        //起始点坐标
        LatLng latLng1 = AppFactory.getLatLng(orderModel.getDepLatitude(), orderModel.getDepLongitude());
        //终点坐标
        LatLng latLng2 = AppFactory.getLatLng(orderModel.getDestLatitude(), orderModel.getDestLongitude());

        // Whatever the state, the AMap query always measures from the order's departure
        // coordinates to its destination coordinates, with the departure point as the single
        // origin.
        List<LatLonPoint> latlonPoints = new ArrayList<LatLonPoint>();
        latlonPoints.add(new LatLonPoint(latLng1.latitude, latLng1.longitude));


        DistanceSearch distanceSearch = new DistanceSearch(context);
        distanceSearch.setDistanceSearchListener(((distanceResult, errorCode) -> {
            // On success with an empty or null result list, nothing is reported and the step stops
            // here.
            if (errorCode == AMapException.CODE_AMAP_SUCCESS) {//返回1000说明成功
                List<DistanceItem> list = distanceResult.getDistanceResults();
                if (list != null && list.size() > 0) {
                    DistanceItem item = list.get(0);
                    // getDistance returns metres as a float; the cast drops the fraction, so
                    // 1234.9 becomes 1234.
                    int distance = (int) item.getDistance();
                    if (state == AppConfig.ORDER_STATE_BOARDING_POINT) {
                        passengerGotOnBus(context, startTime, distance);
                    }

                    if (state == AppConfig.ORDER_STATE_DEPARTURE) {
                        passengerArrive(context, startTime, distance);
                    }
                }
            } else {
                //测量失败时改用直线距离
                double distance = AMapUtils.calculateLineDistance(latLng1, latLng2);
                // If the search fails, the straight-line metres between the same two points are
                // reported instead, also truncated to int.
                if (state == AppConfig.ORDER_STATE_BOARDING_POINT) {
                    passengerGotOnBus(context, startTime, (int) distance);
                }

                if (state == AppConfig.ORDER_STATE_DEPARTURE) {
                    passengerArrive(context, startTime, (int) distance);
                }
            }
        }));
        //初始化搜索对象
        DistanceSearch.DistanceQuery distanceQuery = new DistanceSearch.DistanceQuery();
        //开始上车位置
        distanceQuery.setOrigins(latlonPoints);
        //终点坐标
        distanceQuery.setDestination(new LatLonPoint(latLng2.latitude, latLng2.longitude));
        //驾车距离
        distanceQuery.setType(DistanceSearch.TYPE_DRIVING_DISTANCE);
        // The search runs asynchronously, and its result only reaches the listener set above.
        distanceSearch.calculateRouteDistanceAsyn(distanceQuery);//开始搜索路由规划方案
    }

    /**
     * 乘客已下车,开始计费
     */
    private void passengerArrive(Context context, long depTime, int meters) {
        //距离，单位公里
        BigDecimal distance = new BigDecimal(meters);
        BigDecimal decimal = new BigDecimal("1000");
        // Converts metres to kilometres with two decimals, always rounding up. For example, 12345
        // m becomes 12.35 and 1 m becomes 0.01, while 0 m stays 0.00.
        distance = distance.divide(decimal, 2, RoundingMode.UP);
        // Milliseconds since boarding become whole seconds, truncated; for example, 95500 ms
        // becomes 95.
        long time = (TimeUtils.getServiceCurrentTime() - depTime) / 1000;

        // Sends the order id, the kilometre string, the trip seconds and the driver's current
        // address.
        service.call(orderApi.passengerArrive(orderModel.getOrderId(),
                distance.toString(),//行程消耗的里程数
                time,//行程中总耗时
                AppConfig.currentAddress), new RequestSubResult<String>(context) {
            @Override
            protected void onSuccess(String s) {

                TripartiteTTS.speakText("乘客已送达");
                updateOrderStateJSON(s);
                // Runs after updateOrderStateJSON, so the dialog check sees the status the server
                // just returned.
                showCashReceiptTipDialog();
                // Only in express-car mode is the "快车订单完成" event pushed after a drop-off.
                if (AppConfig.workMode == AppConfig.WORK_MODE_EXPRESS_CAR) {
                    AppBus.getInstance().push("快车订单完成", 1, null);
                }
            }

            @Override
            protected void onFault(String msg) {
                super.onFault(msg);
                AppBus.getInstance().push("订单操作失败", 1, msg);
            }
        });
    }

    /**
     * 乘客已上车
     */
    private void passengerGotOnBus(Context context, long vehicleReadyTime, int meters) {
        //距离，单位公里
        BigDecimal distance = new BigDecimal(meters);
        BigDecimal decimal = new BigDecimal("1000");
        // Same rounding as passengerArrive: metres to kilometres, two decimals, rounded up.
        distance = distance.divide(decimal, 2, RoundingMode.UP);
        // Seconds from vehicle-ready until now, i.e. how long the empty car waited.
        long time = (TimeUtils.getServiceCurrentTime() - vehicleReadyTime) / 1000;

        // No onFault override here, so a failure gets only RequestSubResult's default handling and
        // no AppBus event.
        service.call(orderApi.passengerGotOnBus(orderModel.getOrderId(),
                distance.toString(),//行程消耗的里程数
                time,//行程中总空车时间
                AppConfig.currentAddress), new RequestSubResult<String>(context) {
            @Override
            protected void onSuccess(String s) {
                TripartiteTTS.speakText("乘客已上车");
                updateOrderStateJSON(s);
            }
        });
    }

    /**
     * 如果收钱
     */
    private void showCashReceiptTipDialog() {
        // Shown only when the order has reached ORDER_STATE_FINISH and its pay type is "5", which
        // the dialog text treats as cash.
        if (getCurrentOrderState() == AppConfig.ORDER_STATE_FINISH && orderModel.getPayType().equals("5")) {//现金支付
            TipDialog tipDialog = new TipDialog(context);
            tipDialog.setContent("该乘客支付方式为现金支付，请您确认是否已经收到了现金？");
            tipDialog.setCancel("没有收到");
            tipDialog.setAffirm("已收现金");
            // Either button routes to cashReceived with true for "已收现金" and false for "没有收到".
            tipDialog.setOnClickListener(this::cashReceived);
            tipDialog.show();
        }
    }

    private void cashReceived(boolean isSure) {
        // Declining sends nothing, so the cash confirmation only goes out on an explicit yes.
        if (!isSure) return;
        // The empty callback leaves success and failure to RequestSubResult's defaults.
        service.call(orderApi.cashReceived(orderModel.getOrderId()), new RequestSubResult<String>(context) {
        });
    }

    /**
     * 目标地址信息
     */
    public String getTargetAddress() {

        // Uses the same threshold as getTargetLatLng, so the address and the map target always
        // refer to the same point.
        boolean arriveToDepAddress = Integer.parseInt(orderModel.getOrderStatus()) < AppConfig.ORDER_STATE_BOARDING;
        if (arriveToDepAddress) {
            return orderModel.getDeparture();
        }
        return orderModel.getDestination();
    }

}
