/*
 * Runs the app-wide continuous location client and turns each fix into shared state, subscriber
 * callbacks and a throttled server report. The private constructor configures a 10-second
 * high-accuracy client once, but no fixes arrive until startLocation is called. Each successful
 * fix is written into AppConfig before LocationListener subscribers are notified, so they can read
 * the new values. At most one report per minute is then sent through HttpService. Failed fixes go
 * only to the error subscribers.
 */
package com.dalrilia.jingweidriver.map;

import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.dalrilia.jingweidriver.api.AppApi;
import com.dalrilia.jingweidriver.app.App;
import com.dalrilia.jingweidriver.app.AppConfig;
import com.dalrilia.jingweidriver.app.UserConfig;
import com.dalrilia.jingweidriver.base.HttpService;
import com.dalrilia.jingweidriver.http.RequestSubResult;
import com.dalrilia.jingweidriver.util.TimeUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 系统全局定位工厂
 * 主要功能:
 *  1.保存系统全局定位点(经纬度,cityCode,address,adCode)信息.
 *  2.在定位成功后调用定位位置信息监听器.
 *  3.定位成功后启动位置上报.
 */
public class MapLocationFactory implements AMapLocationListener {

    private final static String TAG = "MapLocationFactory";
    private static MapLocationFactory factory;
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * 上一次位置上报时间
     */
    private long lastRecordedTime;

    public static MapLocationFactory getInstance() {
        if (null == factory) {
            synchronized (MapLocationFactory.class) {
                if (null == factory) {
                    factory = new MapLocationFactory();
                }
            }
        }
        return factory;
    }

    private MapLocationFactory() {
        mLocationClient = new AMapLocationClient(App.getContext());
        mLocationOption = new AMapLocationClientOption();
        mLocationClient.setLocationListener(this);
        //设置定位模式为高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔
        mLocationOption.setInterval(10000L);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //使用设备传感器
        mLocationOption.setSensorEnable(true);

    }

    public void startLocation() {
        mLocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                Log.d(TAG, "onLocationChanged: 定位成功");
                //系统定位纬度
                AppConfig.latitude = aMapLocation.getLatitude();
                //系统定位经度
                AppConfig.longitude = aMapLocation.getLongitude();
                //转换为long型(保存6位小数)
                AppConfig.latLong = (long) (AppConfig.latitude * 1E06);
                // The cast truncates toward zero, e.g. latitude 30.1234567 gives 30123456; south
                // or west values stay negative.
                AppConfig.lngLong = (long) (AppConfig.longitude * 1E06);
                AppConfig.cityCode = aMapLocation.getCityCode();
                AppConfig.cityName = aMapLocation.getCity();
                //系统定位全地址
                AppConfig.currentAddress = aMapLocation.getAddress();
                AppConfig.adCode = aMapLocation.getAdCode();
                //更新系统位置数据
                LocationListener.getInstance().updateLocation(aMapLocation);
                //距上次上报满一分钟后再上报位置
                long current = TimeUtils.getServiceCurrentTime();
                // E.g. a last report at 120000 and a fix at 175000 give 55000, so nothing is sent;
                // a fix at 180000 gives exactly 60000 and is reported.
                if (60000L <= current - lastRecordedTime) {
                    locationReport(aMapLocation);
                    // Updated even when locationReport returns early for a logged-out user or its
                    // request later fails, so the next attempt waits another minute.
                    lastRecordedTime = current;
                }
            } else {
                //更新定位失败信息
                LocationListener.getInstance().error(aMapLocation);
            }
        }
    }

    /**
     * 客户端定位上报
     * @param aMapLocation 高精度定位信息
     */
    private void locationReport(AMapLocation aMapLocation) {
        if (!UserConfig.getInstance().isLogin()) {
            return;
        }
        float speed = aMapLocation.getSpeed();
        double elevation = aMapLocation.getAltitude();
        float direction = aMapLocation.getBearing();
        int bizStatus = AppConfig.bizStatus;
        String currentOrderId = AppConfig.currentOrderId;
        String routeId = AppConfig.processingRouteId;
        Map<String,Object> params = new LinkedHashMap<>();
        // getSpeed is in metres per second; times 3.6 gives km/h, then truncated, e.g. 4.9 m/s
        // becomes 17.64 and is sent as 17.
        params.put("speed",(int)(speed * 3.6f));
        params.put("elevation", (int)elevation);
        params.put("direction",(int)direction);
        params.put("biz_status",bizStatus);
        params.put("order_id", currentOrderId);
        params.put("route_id", routeId);
        HttpService httpService = new HttpService();
        // onSuccess only logs and onFault does nothing, so no state here changes with the outcome
        // of the request.
        httpService.call(httpService.createApi(AppApi.class).
                locationReport(params), new RequestSubResult<String>() {
            @Override
            protected void onSuccess(String s) {
                Log.d(TAG, "onSuccess: 位置已上报");
            }

            @Override
            protected void onFault(String s) {

            }

        });
    }


}
